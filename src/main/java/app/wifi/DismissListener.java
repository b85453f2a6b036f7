/*
 * Stateless dialog button listener that dismisses the dialog whichever button was pressed, and one
 * instance serves every dialog.
 */
package app.wifi;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
