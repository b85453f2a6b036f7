/*
 * Click handler for the main screen, where the action code given at construction picks the effect.
 * Code 0 goes back through onBackPressed, codes 1 and 2 both launch the server-selection launcher,
 * and any other code calls onConnectClicked. The activity is held for the lifetime of the listener
 * and is checked for null on every click.
 */
package app.ui;

import android.view.View;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final VMainActivity activity;

    public MainClickListener(VMainActivity vMainActivity, int i) {
        this.action = i;
        this.activity = vMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VMainActivity vMainActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity, "this$0");
                vMainActivity.onBackPressed();
                return;
            case 1:
                VMainActivity vMainActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity2, "this$0");
                // Codes 1 and 2 run identical code; the launch passes null for both the input and
                // the options.
                vMainActivity2.serviceSelectLauncher.launch(null, null);
                return;
            case 2:
                VMainActivity vMainActivity3 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity3, "this$0");
                vMainActivity3.serviceSelectLauncher.launch(null, null);
                return;
            // Any code other than 0, 1 or 2 lands here.
            default:
                VMainActivity vMainActivity4 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity4, "this$0");
                vMainActivity4.onConnectClicked();
                return;
        }
    }
}
