/*
 * A dialog button handler for the main activity: whichever button it is attached to, it dismisses
 * the dialog and then finishes the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final VMainActivity activity;

    public ExitDialogListener(VMainActivity vMainActivity) {
        this.activity = vMainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        VMainActivity vMainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity, "this$0");
        // The dialog is dismissed first so that it is not left attached to an activity that is
        // being finished.
        dialogInterface.dismiss();
        vMainActivity.finish();
    }
}
