/*
 * Handler run with a selected WifiItem that either asks for the overlay permission or opens the
 * password dialog. On Android 10 and later, without draw-over-apps permission, it shows a tips
 * dialog whose GO button runs OverlayPermissionAction. Otherwise it opens WifiPasswordFragment
 * with the value WifiPasswordStore holds for the SSID, and the dialog's result goes to
 * ConnectLambda.
 */
package app.wifi;

import android.os.Build;
import android.provider.Settings;

import com.cydeto.privacywifiprotection.MainActivity;

import java.util.Objects;

import app.config.WifiPasswordStore;
import kotlin.Unit;
import app.dialog.WifiPasswordFragment;
import app.dialog.CommonDialogFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.WifiItem;
import kotlin.jvm.internal.Lambda;

public final class WifiResultHandler
extends Lambda
implements Function1 {
    public final MainActivity activity;

    public WifiResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object object) {
        WifiItem wifi = (WifiItem)object;
        Intrinsics.checkNotNullParameter(wifi, "it");
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "context");
        // Below Android 10 the permission is never checked, so the password dialog opens for any
        // non-null SSID.
        boolean needsOverlayPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? !Settings.canDrawOverlays(mainActivity) : false;
        if (needsOverlayPermission) {
            MainActivity host = this.activity;
            Objects.requireNonNull(host);
            new CommonDialogFragment("Connected WiFi requires permission, do you want to enable it?", null, null, "GO", new OverlayPermissionAction(host), null, 38).show(host.getSupportFragmentManager(), "tips");
        } else {
            MainActivity host = this.activity;
            Objects.requireNonNull(host);
            String ssid = wifi.ssid;
            // An item without an SSID does nothing, so no dialog opens and no connection starts.
            if (ssid != null) {
                new WifiPasswordFragment(WifiPasswordStore.INSTANCE.get(ssid), ssid, new ConnectLambda(host, ssid, wifi)).show(host.getSupportFragmentManager(), "showConnectWiFi");
            }
        }
        return Unit.INSTANCE;
    }
}
