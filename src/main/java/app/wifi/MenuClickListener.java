/*
 * Click handler shared by several menu entries, with each instance fixed to one destination by its
 * action code. A click starts the matching screen from MainActivity. The network test, security
 * check and default destination need a network connection and otherwise show a short toast. The
 * default destination is also blocked by a policy dialog whenever the CountryGate flag is set.
 * Settings and history open without any check.
 */
package app.wifi;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cydeto.privacywifiprotection.MainActivity;
import com.cydeto.privacywifiprotection.activity.SettingActivity;
import com.cydeto.privacywifiprotection.activity.VMainActivity;
import com.cydeto.privacywifiprotection.detect.NetworkTestActivity;
import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity;
import com.cydeto.privacywifiprotection.history.HistoryActivity;

import app.setup2.CountryGate;
import kotlin.jvm.internal.Intrinsics;
import app.util.WifiUtilsKt;

public final class MenuClickListener
implements View.OnClickListener {
    // 0 settings, 1 history, 2 network test, 3 security check, any other value VMainActivity
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    public final void onClick(View view) {
        // For example, action 2 with no connection only shows the toast, and action 7 takes the
        // default branch.
        switch (this.action) {
            default: {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The flag is checked before the connection, so with the flag set the dialog
                // appears even when offline.
                if (CountryGate.inAllowedCountry) {
                    // The dialog's only button uses the shared dismissing listener.
                    new AlertDialog.Builder(mainActivity).setMessage("Due to the policy reason , this service is not available in your country").setPositiveButton("Confirm", DismissListener.INSTANCE).show();
                    return;
                }
                if (WifiUtilsKt.isNetworkConnected(mainActivity)) {
                    mainActivity.startActivity(new Intent(mainActivity, VMainActivity.class));
                    return;
                }
                Toast.makeText(mainActivity, "Please connect to the Internet first", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (WifiUtilsKt.isNetworkConnected(mainActivity)) {
                    mainActivity.startActivity(new Intent(mainActivity, SecurityDetectActivity.class));
                    return;
                }
                Toast.makeText(mainActivity, "Please connect to the Internet first", Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (WifiUtilsKt.isNetworkConnected(mainActivity)) {
                    mainActivity.startActivity(new Intent(mainActivity, NetworkTestActivity.class));
                    return;
                }
                Toast.makeText(mainActivity, "Please connect to the Internet first", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
            }
            // Case 0 leaves the switch and reaches the settings code below, while every other
            // branch returns first.
            case 0: 
        }
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
    }
}
