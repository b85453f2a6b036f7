/*
 * Click handler on the result screen that either leaves the screen or starts one of two network
 * checks. The stored activity serves both as the context for the connectivity check and as the
 * origin of each explicit Intent. The two launching branches share the same guard, so without a
 * connection they produce only a short toast and start nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cydeto.privacywifiprotection.activity.VResultActivityPwp;
import com.cydeto.privacywifiprotection.detect.NetworkTestActivity;
import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity;

/**
 * Action 0 goes back, 1 opens the network test, and any other value opens the security check.
 */
public final class ResultClickListener implements View.OnClickListener {
    /**
     * Any int is accepted at construction; negative values and values above 1 all fall into the
     * default branch.
     */
    public final int action;
    public final VResultActivityPwp activity;

    public ResultClickListener(VResultActivityPwp vResultActivityPwp, int i) {
        this.action = i;
        this.activity = vResultActivityPwp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VResultActivityPwp vResultActivityPwp = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vResultActivityPwp, "this$0");
                // Goes through the back-press dispatcher rather than finishing directly, so back
                // callbacks registered on it get the first chance to handle the press.
                vResultActivityPwp.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                VResultActivityPwp vResultActivityPwp2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vResultActivityPwp2, "this$0");
                // Each test screen opens only when isNetworkConnected returns true; otherwise a short toast
                // asks for a connection and nothing starts.
                if (app.util.WifiUtilsKt.isNetworkConnected(vResultActivityPwp2)) {
                    // An explicit Intent that names the test class, started with the result
                    // activity as its context.
                    vResultActivityPwp2.startActivity(new Intent(vResultActivityPwp2, NetworkTestActivity.class));
                    return;
                } else {
                    Toast.makeText(vResultActivityPwp2, "Please connect to the Internet first", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                VResultActivityPwp vResultActivityPwp3 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vResultActivityPwp3, "this$0");
                // Same guard and toast text as case 1; only the target activity class differs.
                if (app.util.WifiUtilsKt.isNetworkConnected(vResultActivityPwp3)) {
                    vResultActivityPwp3.startActivity(new Intent(vResultActivityPwp3, SecurityDetectActivity.class));
                    return;
                } else {
                    Toast.makeText(vResultActivityPwp3, "Please connect to the Internet first", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
