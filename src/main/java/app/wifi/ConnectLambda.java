package app.wifi;

import com.cydeto.privacywifiprotection.MainActivity;

import app.core.Unit;
import app.coroutines.CoroutineLauncher;
import app.dispatch.Dispatchers;
import app.functional.Function1;
import app.lang.Intrinsics;
import app.lifecycle.LifecycleScopes;
import app.model.WifiItem;
import app.util.collection.Lambda;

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
    public Object apply(Object object) {
        // The lambda argument is the password typed in the connect dialog and must not be null.
        String password = (String)object;
        Intrinsics.checkNotNullParameter(password, "pwd");
        MainActivity mainActivity = this.activity;
        String ssid = this.ssid;
        WifiItem wifi = this.wifi;
        // The status text is set on the calling thread before the job starts, and the connection
        // itself runs on the background dispatcher tied to the activity's lifecycle scope.
        MainActivity.accessBinding(mainActivity).statusText.setText("Connecting...");
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(mainActivity), Dispatchers.background, 0, new ConnectWifiJob(mainActivity, ssid, password, wifi, null), 2, null);
        return Unit.INSTANCE;
    }
}
