/*
 * Runs the VPN screens end to end. setUp starts the local server, writes the ping script, and
 * hands five servers to StartupTasks as the remote config read at start. Each test taps the status
 * icon, picks a row or lets the guide connect. It then steps wall time and looper time together
 * until VMainActivity starts VResultActivityPwp, closing any ad on the way. Finally it checks
 * BaseService's state, AppPWP's current bean, the stored profile and the screen text.
 */
package com.cydeto.privacywifiprotection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.profile.ProfileManager;
import app.setup2.PrefsStore;

import com.cydeto.privacywifiprotection.MainActivity;
import com.cydeto.privacywifiprotection.OpenMainAutoConnect;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;
import com.cydeto.privacywifiprotection.common.AppPWP;
import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.AdActivity;
import com.google.gson.Gson;
import com.privacy.wifi.protection.connect.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import report.StartupTasks;

import store.SettingsStore;

/**
 * The VPN screens on the stand-in VPN service. Servers sit on 127.0.0.x and "ping" is a script that answers
 * 10 ms per last address byte (127.0.0.3 never answers), so no packet leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * A fresh folder for each test holds the ping script and its log.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The servers in list order, kept to compare with what the app picks.
     */
    private final List<SerPwpBean> servers = new ArrayList<>();
    /**
     * The log file that the script appends each pinged address to.
     */
    private File pings;

    @Before
    public void setUp() throws Exception {
        localserver.LocalServer.start();
        ShadowVpnService.setPrepareResult(null); // the VPN permission was given before
        File ping = folder.newFile("ping");
        pings = new File(folder.getRoot(), "pings");
        Files.writeString(ping.toPath(), "#!/bin/sh\nfor ip; do :; done\necho $ip >> " + pings + "\ncase $ip in 127.0.0.3) echo '100% packet loss';;\n"
                + "*) echo \"rtt min/avg/max/mdev = 1/${ip##*.}0.0/1/0 ms\";; esac\n");
        ping.setExecutable(true);
        // Points the app's ping command at the script through the app.ping property.
        System.setProperty("app.ping", ping.getPath());
        // In list order the first three are not the three fastest.
        List<String> cities = List.of("Osaka", "Tokyo", "Kyoto", "Nara", "Kobe");
        // The resulting pings are Osaka 50 ms, Tokyo no answer, Kyoto 20, Nara 40 and Kobe 10. The
        // three fastest that answer are therefore Kobe, Kyoto and Nara on .1, .2 and .4, while
        // list order starts with Osaka, Tokyo and Kyoto.
        int[] hosts = {5, 3, 2, 4, 1};
        for (int i = 0; i < hosts.length; i++) {
            servers.add(new SerPwpBean("pw", "aes-256-gcm", "127.0.0." + hosts[i], cities.get(i), "Japan", 8388));
        }
        // the server list comes as the start's remote config
        System.setProperty("firebase.remoteconfig.serviceListStr", new Gson().toJson(servers));
        StartupTasks.INSTANCE.launch();
        ShadowLooper.idleMainLooper();
        // The property is cleared only after the looper has drained, once the work launch posted
        // has run, so later setups start without it.
        System.clearProperty("firebase.remoteconfig.serviceListStr");
    }

    /**
     * Steps in 100 ms slices, each sleeping 50 ms of wall time and then moving the looper 100 ms.
     * advance(1000) therefore moves the looper 1 s while about 0.5 s of wall time passes.
     */
    private static void advance(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 100) {
            Thread.sleep(50); // real time for the ping processes, which the app waits for on the looper's clock
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the app until the VPN screen opens the result screen (closing the connection ad if one shows). */
    private static Intent followToResult(VMainActivity screen) throws InterruptedException {
        ShadowActivity shadow = shadowOf(screen);
        // Up to 150 calls of advance(100) give 15 s of looper time. An ad activity is backed out
        // of and polling goes on, while any other started activity must be the result screen.
        for (int i = 0; i < 150; i++) {
            advance(100);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(AdActivity.class.getName())) {
                Robolectric.buildActivity(AdActivity.class, next).setup().get().onBackPressed();
            } else if (next != null) {
                assertEquals(VResultActivityPwp.class.getName(), next.getComponent().getClassName());
                return next;
            }
        }
        fail("no result screen");
        return null;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * With no server chosen, a tap on the status icon uses Faster server. All five hosts are
     * pinged, and one of the three fastest answering hosts is connected. The stored profile takes
     * that server's name, and the timer text changes after a second.
     */
    @Test
    public void fasterServerConnectsToOneOfTheThreeFastestAndRunsTheTimer() throws Exception {
        VMainActivity screen = Robolectric.buildActivity(VMainActivity.class).setup().get();
        screen.getBinding().ivStatus.performClick();
        // Waits up to 100 rounds of advance(100) for the service to leave Idle.
        for (int i = 0; i < 100 && BaseService.INSTANCE.getState() == BaseService.State.Idle; i++) {
            advance(100);
        }
        // each city was pinged once before the service started
        assertEquals(5, Files.readAllLines(pings.toPath()).stream().distinct().count());
        Intent result = followToResult(screen);

        assertEquals(BaseService.State.Connected, BaseService.INSTANCE.getState());
        String host = AppPWP.Companion.getCurrentBean().getPwp_ip();
        assertTrue(host, List.of("127.0.0.1", "127.0.0.2", "127.0.0.4").contains(host));
        assertEquals(AppPWP.Companion.getCurrentBean().getSerName(),
                ProfileManager.INSTANCE.getProfile(SettingsStore.INSTANCE.getProfileId()).name);
        assertEquals(screen.getString(R.string.v_status_connected), text(screen.getBinding().statusText));
        assertEquals("Faster server", result.getStringExtra("name"));
        String time = text(screen.getBinding().tvTime);
        Thread.sleep(1000); // the timer counts wall-clock seconds
        advance(1000);
        assertNotEquals(time, text(screen.getBinding().tvTime));
    }

    /**
     * The server list is opened for a result, and its first row is Faster server, so the fourth
     * row is servers.get(2), Kyoto. The list's result is delivered back to the VPN screen, which
     * connects to that server and names it on screen and in the result.
     */
    @Test
    public void aServerPickedFromTheListIsReturnedAndConnected() throws Exception {
        VMainActivity screen = Robolectric.buildActivity(VMainActivity.class).setup().get();
        screen.getBinding().layoutSer.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Clearing keeps the list launch out of followToResult, which only accepts an ad or the
        // result screen.
        shadowOf(screen).clearNextStartedActivities();
        VSelectedServiceActivity list = Robolectric.buildActivity(VSelectedServiceActivity.class, pick).setup().get();
        RecyclerView rows = list.getBinding().rvPwp;
        rows.measure(0, 0);
        // A tall layout turns the rows into children, so a row can be clicked by its index.
        rows.layout(0, 0, 1000, 10000);
        assertEquals("Faster server", text(rows.getChildAt(0).findViewById(R.id.tv_name)));
        rows.getChildAt(3).performClick();
        assertTrue(list.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Intent result = followToResult(screen);

        SerPwpBean picked = servers.get(2);
        assertEquals(picked, AppPWP.Companion.getCurrentBean());
        assertEquals(picked.getSerName(), text(screen.getBinding().tvSerName));
        assertEquals(picked.getSerName(), result.getStringExtra("name"));
        assertEquals(BaseService.State.Connected, BaseService.INSTANCE.getState());
    }

    /**
     * The selected server name is stored before the screen starts, so the first tap connects to
     * servers.get(0), Osaka. A second tap while connected stops the service, and the result screen
     * shows the disconnection text.
     */
    @Test
    public void aTapWhileConnectedDisconnectsAndTheResultSaysSo() throws Exception {
        PrefsStore.selectSerNameStore.setValue(PrefsStore.PROPERTIES[6], servers.get(0).getSerName());
        VMainActivity screen = Robolectric.buildActivity(VMainActivity.class).setup().get();
        screen.getBinding().ivStatus.performClick();
        followToResult(screen);
        assertEquals(servers.get(0), AppPWP.Companion.getCurrentBean());

        screen.getBinding().ivStatus.performClick();
        advance(1000);
        // After a second of stepping, the status shows that the disconnect is in progress.
        assertTrue(text(screen.getBinding().statusText).startsWith("Disconnecting"));
        Intent result = followToResult(screen);
        assertEquals(BaseService.State.Stopped, BaseService.INSTANCE.getState());
        VResultActivityPwp page = Robolectric.buildActivity(VResultActivityPwp.class, result).setup().get();
        assertEquals(page.getString(R.string.disconnection_success), text(page.getBinding().tvStatus));
    }

    /**
     * Every NetworkInfo is set to DISCONNECTED, so a tap only shows a toast: the service stays
     * Idle and no screen starts.
     */
    @Test
    public void withoutANetworkTheScreenOnlyTellsTheUser() throws Exception {
        for (NetworkInfo info : app.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        VMainActivity screen = Robolectric.buildActivity(VMainActivity.class).setup().get();
        screen.getBinding().ivStatus.performClick();
        advance(3000);
        assertEquals("Please connect to the Internet first", ShadowToast.getTextOfLatestToast());
        assertEquals(BaseService.State.Idle, BaseService.INSTANCE.getState());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theGuideDialogsAutoConnectConnectsOnArrival() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the intents from home's setup, so the next one read is the VPN screen's.
        shadowOf(home).clearNextStartedActivities();
        // Running the guide's auto-connect from home starts VMainActivity with an intent that
        // makes it connect on arrival, without any tap on the status icon.
        new OpenMainAutoConnect(home).invoke();
        Intent open = shadowOf(home).getNextStartedActivity();
        VMainActivity screen = Robolectric.buildActivity(VMainActivity.class, open).setup().get();
        followToResult(screen);
        assertEquals(BaseService.State.Connected, BaseService.INSTANCE.getState());
        assertEquals(screen.getString(R.string.v_status_connected), text(screen.getBinding().statusText));
    }
}
