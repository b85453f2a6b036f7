/*
 * Callback that receives the password typed for a chosen network, shows a connecting status and
 * starts the connection attempt in the background. The activity, SSID and WifiItem are captured at
 * construction and passed with the password to ConnectWifiJob.
 */
package app.wifi;

import com.cydeto.privacywifiprotection.MainActivity;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.model.WifiItem;
import kotlin.jvm.internal.Lambda;

public final class ConnectLambda
extends Lambda
implements Function1 {
    public final MainActivity activity;
    public final String ssid;
    public final WifiItem wifi;

    public ConnectLambda(MainActivity mainActivity, String ssid, WifiItem wifi) {
        super(1);
        this.activity = mainActivity;
        this.ssid = ssid;
        this.wifi = wifi;
    }

    @Override
    public Object invoke(Object object) {
        String password = (String)object;
        // A null password throws here, before the status text changes.
        Intrinsics.checkNotNullParameter(password, "pwd");
        MainActivity mainActivity = this.activity;
        String ssid = this.ssid;
        WifiItem wifi = this.wifi;
        mainActivity.getBinding().statusText.setText("Connecting...");
        // The job runs on the IO dispatcher inside the activity's lifecycle scope, so it is
        // cancelled when the activity is destroyed, while the text update above runs on the
        // calling thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectWifiJob(mainActivity, ssid, password, wifi));
        return Unit.INSTANCE;
    }
}
