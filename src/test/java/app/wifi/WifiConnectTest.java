/*
 * Drives MainActivity's home list with three scanned networks: one WPA2, one WEP and one open. A
 * row tap opens either the overlay-permission tips dialog or the password dialog, and the dialog's
 * connect button starts the connector. The connect helper then plays the access point: it
 * publishes connection info and a CONNECTED network state only when the network the app enabled
 * holds the expected key. Each outcome is read from the status text, the latest toast and
 * WifiPasswordStore.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.privacywifiprotection.MainActivity;
import com.privacy.wifi.protection.connect.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import app.config.WifiPasswordStore;
import app.dialog.CommonDialogFragment;
import app.dialog.WifiPasswordFragment;

/** Connecting from the home list: the password dialog, the connect through WifiManager and its 8 s wait. */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Robolectric shadow of this manager supplies the scan results and records which network
     * the app enabled.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Grants fine location so home does not stop to ask for it. It seeds three scan results at
     * -40, -50 and -60 dBm on 2412 MHz, builds the activity through setup, and drains the main
     * looper so posted work such as filling the list has run.
     */
    private MainActivity home() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("Lab", "00:00:00:00:00:02", "[WEP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:03", "[ESS]", -60, 2412)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Clicks the first row whose SSID label equals ssid and drains the looper so the resulting
     * dialog is shown. It throws an AssertionError when no laid-out row matches.
     */
    private static void tap(MainActivity activity, String ssid) {
        RecyclerView list = activity.getBinding().recyclerView;
        // A RecyclerView that is never attached to a window has no child rows until it is measured
        // and laid out; 1000 by 2000 pixels leaves room for all three rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.equals(((TextView) row.findViewById(R.id.tv_connected_ssid)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + ssid);
    }

    /**
     * Finds the password dialog by the tag it is shown under; the result is null when no such
     * dialog is showing.
     */
    private static WifiPasswordFragment dialog(MainActivity activity) {
        return (WifiPasswordFragment) activity.getSupportFragmentManager().findFragmentByTag("showConnectWiFi");
    }

    /**
     * Types the password, connects, and plays the access point: the network comes up only when the
     * enabled configuration carries the given key (WPA's preSharedKey, WEP's first key). Then runs the 8 s wait.
     */
    private void connect(MainActivity activity, String typed, String key) throws InterruptedException {
        WifiPasswordFragment dialog = dialog(activity);
        Object earlier = activity.getWifiConnector().job; // a former connect's watcher stays set
        dialog.binding.etWifiPwd.setText(typed);
        dialog.binding.tvConnect.performClick();
        assertEquals("Connecting...", activity.getBinding().statusText.getText().toString());
        // Polls up to 500 times at 10 ms each, about 5 s, until the connector's job differs from
        // the one seen before the click, which marks the new connect as started.
        for (int i = 0; i < 500 && activity.getWifiConnector().job == earlier; i++) {
            Thread.sleep(10); // the connect itself runs on a background dispatcher
        }
        // The shadow keeps the last enableNetwork call, and its first element is the network id.
        int enabled = shadowOf(wifi).getLastEnabledNetwork().first;
        for (WifiConfiguration config : wifi.getConfiguredNetworks()) {
            // WPA-PSK configurations carry the key in preSharedKey and others carry it in
            // wepKeys[0]. The expected key is compared inside double quotes, for example
            // "pw-Office" against \"pw-Office\". A null key stands for an open network and accepts
            // the enabled configuration as it is.
            String given = config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) ? config.preSharedKey : config.wepKeys[0];
            if (config.networkId == enabled && (key == null || ("\"" + key + "\"").equals(given))) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                // The configured SSID is quoted, so the quotes are stripped before it is set as
                // the reported connection's name.
                shadowOf(info).setSSID(config.SSID.replace("\"", ""));
                shadowOf(wifi).setConnectionInfo(info);
                // The success cases publish both the connection info and this CONNECTED Wi-Fi
                // state. The wrong-password case publishes neither, and its wait ends in failure.
                shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            }
        }
        // The wait reads System.currentTimeMillis, which runs in real time here: step both clocks.
        for (int i = 0; i < 120 && "Connecting...".equals(activity.getBinding().statusText.getText().toString()); i++) {
            // Runs at most 120 rounds of 300 ms looper time plus 100 ms sleep, about 12 s of wall
            // time, which outlasts the 8 s wait. The loop stops as soon as the status leaves
            // Connecting...
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * Without the overlay permission, a secured row shows the tips dialog, whose positive button
     * opens the overlay settings screen. With it, the WPA and the WEP networks each open an empty
     * dialog, show an ad, connect with the typed password and store it. A later tap prefills and
     * focuses the stored password, and the eye icon toggles its visibility.
     */
    @Test
    public void securedNetworkAsksForOverlayThenConnectsWithTheRightPasswordAndOffersItNextTime() throws Exception {
        MainActivity activity = home();
        tap(activity, "Office");
        CommonDialogFragment tips = (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tips");
        tips.binding.positiveButton.performClick();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).getNextStartedActivity().getAction());

        // From here on, a tap on a secured row goes straight to the password dialog.
        ShadowSettings.setCanDrawOverlays(true);
        for (String ssid : new String[] {"Office", "Lab"}) {
            tap(activity, ssid);
            // Nothing has been stored for this SSID yet, so the field starts empty.
            assertEquals("", dialog(activity).binding.etWifiPwd.getText().toString());
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the helper's 200 ms, then the ad's load
            assertEquals(1, dialog(activity).binding.adParent.getChildCount());
            connect(activity, "pw-" + ssid, "pw-" + ssid);
            assertEquals("Connect successful!", activity.getBinding().statusText.getText().toString());
            assertEquals("connect successful!", ShadowToast.getTextOfLatestToast());
            // Only a successful connect saves the typed password under the bare SSID.
            assertEquals("pw-" + ssid, WifiPasswordStore.INSTANCE.get(ssid));
        }

        tap(activity, "Office");
        WifiPasswordFragment again = dialog(activity);
        assertEquals("pw-Office", again.binding.etWifiPwd.getText().toString());
        assertTrue(again.binding.etWifiPwd.hasFocus());
        // Each eye click flips the input type between a visible password and a hidden text
        // password.
        again.binding.ivEye.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, again.binding.etWifiPwd.getInputType());
        again.binding.ivEye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, again.binding.etWifiPwd.getInputType());
    }

    /**
     * The typed key differs from the one the played access point accepts, so the network never
     * comes up. The wait runs out, the status text is cleared, a failure toast shows, and nothing
     * is stored for the SSID.
     */
    @Test
    public void wrongPasswordNeverBringsTheNetworkUpSoTheUserIsToldAndNothingIsSaved() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = home();
        tap(activity, "Office");
        connect(activity, "wrong", "right");
        assertEquals("", activity.getBinding().statusText.getText().toString());
        assertEquals("connect failed!", ShadowToast.getTextOfLatestToast());
        assertNull(WifiPasswordStore.INSTANCE.get("Office"));
    }

    /**
     * An open network is connected with an empty password. The configuration it creates uses key
     * management NONE, and no entry is written to the password store.
     */
    @Test
    public void openNetworkConnectsWithAnEmptyPasswordAndLeavesNoEntry() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = home();
        tap(activity, "Cafe");
        connect(activity, "", null);
        assertEquals("Connect successful!", activity.getBinding().statusText.getText().toString());
        // The first configured network must allow KeyMgmt.NONE, the key management of an open
        // configuration.
        assertTrue(wifi.getConfiguredNetworks().get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertNull(WifiPasswordStore.INSTANCE.get("Cafe"));
    }
}
