/*
 * Handles results from two activity-result launchers on the main screen, and the action code given
 * at construction decides how to read the result object. Code 0 reads it as a Boolean and, when
 * that is false, logs an event and toggles the connection through the view model. Any other code
 * reads it as a selected server bean and, when it is present, stores the bean's name and country
 * in the view model before starting a connection.
 */
package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import app.setup2.EventLogger;
import app.vpn.VpnViewModel;

import java.util.Objects;

public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int action;
    public final VMainActivity activity;

    public ActivityResultCallback(VMainActivity vMainActivity, int i) {
        this.action = i;
        this.activity = vMainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            case 0:
                VMainActivity vMainActivity = this.activity;
                Boolean denied = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity, "this$0");
                // The toggle runs only for false; true returns with no effect, and a null result
                // throws when it is unboxed.
                if (!denied.booleanValue()) {
                    EventLogger.logEventWithDefaults(EventLogger.INSTANCE, "pwp_v_get_permission", null, 2);
                    vMainActivity.getViewModel().toggleConnection();
                    return;
                }
                return;
            default:
                VMainActivity vMainActivity2 = this.activity;
                SerPwpBean serPwpBean = (SerPwpBean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vMainActivity2, "this$0");
                // A null bean leaves the view model untouched and starts nothing.
                if (serPwpBean != null) {
                    VpnViewModel viewModel = vMainActivity2.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Name and country are stored before onConnectClicked runs, so that call
                    // already sees the new values in the view model.
                    viewModel.setServerName(serPwpBean.getSerName());
                    viewModel.setServerCountry(serPwpBean.getPwp_crn());
                    vMainActivity2.onConnectClicked();
                    return;
                }
                return;
        }
    }
}
