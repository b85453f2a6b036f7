/*
 * Runs the launch flow with the app's own application class. The splash either shows the app-open
 * ad and starts MainActivity when the ad closes, or, when every open ad unit is marked unfilled,
 * starts MainActivity after its wait. Home is built with a known current network and two scan
 * results to check its icons, list order, location request and pull-to-refresh. A stop and restart
 * checks the hot-start splash. MobileAds.unfilledAdUnitIds and CountryGate.inAllowedCountry are
 * static, so they are reset after each test.
 */
package com.cydeto.privacywifiprotection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.privacywifiprotection.activity.SettingActivity;
import com.cydeto.privacywifiprotection.activity.SplashActivity;
import com.cydeto.privacywifiprotection.activity.VMainActivity;
import com.cydeto.privacywifiprotection.ad.AdBean;
import com.cydeto.privacywifiprotection.detect.NetworkTestActivity;
import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity;
import com.cydeto.privacywifiprotection.history.HistoryActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.MobileAds;
import com.privacy.wifi.protection.connect.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import app.selnolio.AdConfigCache;
import app.setup2.CountryGate;
import ui.bindings.HomeBinding;

/** The start path: splash, open ad, home screen, its icons and list, and the hot start. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @After
    public void clearUnfilled() {
        MobileAds.unfilledAdUnitIds.clear();
        CountryGate.inAllowedCountry = false;
    }

    /** Runs the main looper in real-time steps (the splash's first wait runs on a worker, its 10 s are wall-clock time) until the activity starts another. */
    private static Intent nextStarted(Activity activity, int seconds) throws InterruptedException {
        // seconds * 5 rounds of 200 ms move both the looper clock and the wall clock by the
        // requested number of seconds; the method returns null if nothing was started in that
        // time.
        for (int i = 0; i < seconds * 5; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(200);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void splashShowsTheOpenAdAndOpensHomeWhenItCloses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no unit marked unfilled, the open ad loads, so within 12 s the splash starts the ad
        // activity.
        Intent ad = nextStarted(splash, 12);
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // Backing out of the ad closes it, and the splash must then open home within one more
        // second and finish itself.
        Robolectric.buildActivity(AdActivity.class, ad).setup().get().onBackPressed();
        Intent home = nextStarted(splash, 1);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutAnOpenAdOpensHomeAfterItsTenSeconds() throws Exception {
        // Marks every open ad unit id from the cached ad configuration as unfilled, so each load
        // fails and only the splash's timer leads on.
        for (AdBean bean : AdConfigCache.getAdListBean().getOpen_pwifip()) {
            MobileAds.unfilledAdUnitIds.add(bean.getPwpro_idd());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 14 s leaves room past the 10 s wait.
        Intent home = nextStarted(splash, 14);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Grants or denies fine location, then sets the current connection to HomeNet with network id
     * 3 at -50 dBm. It adds two scan results, an open Cafe at -80 and a WPA2 Office at -40, and
     * runs the looper for 2 s so the title and list are filled.
     */
    private static MainActivity home(boolean locationGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (locationGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult open = ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:01", "[ESS]", -80, 2412);
        ScanResult secured = ShadowScanResult.newInstance("Office", "00:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40, 2412);
        shadowOf(wifi).setScanResults(Arrays.asList(open, secured));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return activity;
    }

    @Test
    public void homeIconsOpenTheirScreens() {
        MainActivity activity = home(true);
        HomeBinding binding = activity.getBinding();
        // Each row pairs a home icon with the activity class its click must start.
        Object[][] icons = {{binding.settingIcon, SettingActivity.class}, {binding.historyIcon, HistoryActivity.class},
                {binding.networkTestIcon, NetworkTestActivity.class}, {binding.securityIcon, SecurityDetectActivity.class},
                {binding.vpnIcon, VMainActivity.class}};
        for (Object[] icon : icons) {
            ((android.view.View) icon[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent only.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(((Class<?>) icon[1]).getName(), next.getComponent().getClassName());
        }
        // where the region is restricted, the VPN icon only tells the policy
        CountryGate.inAllowedCountry = true;
        binding.vpnIcon.performClick();
        // The earlier intents were all consumed, so null here means this click started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void homeShowsTheCurrentWifiAndTheScanResultsOrAsksForLocation() {
        MainActivity activity = home(true);
        HomeBinding binding = activity.getBinding();
        assertEquals("HomeNet", binding.connectTitleText.getText().toString());
        RecyclerView list = binding.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // There are two items, one per scan result; the current network HomeNet appears in the
        // title, not as a row.
        assertEquals(2, list.getAdapter().getItemCount());
        // the strongest network first
        assertEquals("Office", ((TextView) list.getChildAt(0).findViewById(R.id.tv_connected_ssid)).getText().toString());
        // With the permission granted, home requests no permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // With the permission denied, home asks for fine location when it starts.
        MainActivity asking = home(false);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
    }

    /**
     * Each round swaps in a single new scan result, triggers a pull with autoRefresh and runs the
     * looper for 3 s. The controller's list must then start with that round's network, so a pull
     * reads the scan results again.
     */
    @Test
    public void eachPullReadsTheScanListAgain() {
        MainActivity activity = home(true);
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        for (String ssid : new String[] {"Hotel", "Airport"}) {
            shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance(ssid, "00:00:00:00:00:03", "[ESS]", -60, 2412)));
            assertTrue(activity.getBinding().refreshLayout.autoRefresh());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(ssid, activity.getWifiController().getWifiList().getValue().get(0).ssid);
        }
    }

    /**
     * A background span of one looper second followed by a restart starts nothing. Three
     * wall-clock seconds in the background make the restart start SplashActivity with isHotReboot
     * set.
     */
    @Test
    public void returnAfterThreeSecondsInTheBackgroundShowsTheSplash() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Setup may already have started activities, so they are cleared to leave only what the
        // restarts start.
        shadowOf(activity).clearNextStartedActivities();
        controller.pause().stop();
        // Only looper time passes here, not wall time, so this background span stays short.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        controller.restart().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.pause().stop();
        Thread.sleep(3000); // the background time is wall-clock time
        controller.restart();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("isHotReboot", false));
    }
}
