/*
 * Robolectric tests for the detection screens. They cover a full network test against a local HTTP
 * server and a scripted ping, a speed estimate built from the Wi-Fi link speed, a security check
 * whose download fails, and the labels the two result screens choose for given speeds and delays.
 * setUp gives every test the same start: the foreground flag set, the first speed-test URL aimed
 * at the local server, and an empty Room database. nextStarted follows the hand-off from a test
 * screen to its result screen by stepping the main looper until a launch appears, backing out of
 * any ad screen on the way.
 */
package com.cydeto.privacywifiprotection.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import app.setup2.PrefsStore;
import app.speedtest.SpeedTestListener;
import app.speedtest.SpeedTestResult;
import com.cydeto.privacywifiprotection.common.AppPWP;
import com.cydeto.privacywifiprotection.db.PWPRoomDatabase;
import com.privacy.wifi.protection.connect.R;
import com.google.android.gms.ads.AdActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import ui.bindings.SpeedTestBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import fr.bmartel.speedtest.model.SpeedTestError;

@RunWith(RobolectricTestRunner.class)
public class DetectTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards; here it holds the ping
     * script.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the local HTTP server once for the class; setUp calls start() again only to get
        // the port for the download URL.
        LocalServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // The foreground flag is set before any screen is built in a test.
        AppPWP.Companion.setInForeground(true);
        // Aims the first speed-test URL entry at the 5M download on the local server, so speed
        // tests read from this machine. aFailedSecurityCheckStillOpensItsResult overwrites it with
        // a closed port.
        PrefsStore.speedTestUrlStore.setValue(PrefsStore.PROPERTIES[0], "http://127.0.0.1:" + LocalServer.start().port() + "/5M/5M.zip");
        // Clearing every table first keeps the network test's check for exactly one history row
        // free of rows from earlier tests.
        PWPRoomDatabase.lazyInstance.getValue().clearAllTables();
    }

    /** Runs the main looper in steps until the activity starts another one, then closes an interstitial that shows. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // 400 rounds of 100 ms looper time plus 25 ms of real sleep give about 40 s of simulated
        // time and 10 s of wall time before the helper gives up.
        for (int i = 0; i < 400; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // A launch of AdActivity is not the screen under test. It is built, backed out of, and
            // polling goes on for the next launch.
            if (intent != null && AdActivity.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildActivity(AdActivity.class, intent).setup().get().onBackPressed();
            } else if (intent != null) {
                return intent;
            }
            // idleFor moves the paused main looper's clock forward so delayed posts run; the real
            // sleep lets work on other threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        throw new AssertionError("no screen was started");
    }

    @Test
    public void networkTestOnThisMachineSavesOneRowAndOpensItsResultWithThePings() throws Exception {
        // "ping" answers 12 ms for bing, 8 ms for google and 3 ms for the gateway
        File ping = folder.newFile("ping");
        // The empty for loop leaves h at the last argument, the host. The case then picks the
        // average field of the printed summary: 12 or 8 for the two named hosts and 3 for any
        // other.
        Files.writeString(ping.toPath(), "#!/bin/sh\nfor h; do :; done\ncase $h in www.bing.com) d=12;; www.google.com) d=8;; *) d=3;; esac\n"
                + "echo \"rtt min/avg/max/mdev = 1/$d.0/1/0 ms\"\n");
        ping.setExecutable(true);
        // The app.ping property holds the script's path so the pings report the fixed delays.
        System.setProperty("app.ping", ping.getPath());
        DhcpInfo dhcp = new DhcpInfo();
        // A gateway address gives the third ping a host; since it is neither named host, the
        // script answers it with 3 ms.
        dhcp.gateway = 0x0101A8C0;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        // setup() runs create, start and resume, which begins the network test; nextStarted then
        // waits for the result screen to be launched.
        NetworkTestActivity activity = Robolectric.buildActivity(NetworkTestActivity.class).setup().get();
        Intent result = nextStarted(activity);
        assertEquals(NetworkResultActivity.class.getName(), result.getComponent().getClassName());
        // The measured speed reaches the result screen as speedInOctet; the default 0 would fail
        // the next check if the extra were missing.
        long speed = result.getLongExtra("speedInOctet", 0);
        assertTrue(speed > 0);
        // Raw SQL on the history table checks that one row was stored, holding the same speed and
        // delay2 that the intent carries.
        try (Cursor rows = PWPRoomDatabase.lazyInstance.getValue().getOpenHelper().getReadableDatabase()
                .query("SELECT speedTestResult, delayResult2 FROM historyEntity")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(speed, rows.getLong(0));
            // A delta of 0 requires the stored delay2 to equal the extra exactly.
            assertEquals(result.getFloatExtra("delay2", 0), rows.getFloat(1), 0f);
        }
        NetworkResultActivity screen = Robolectric.buildActivity(NetworkResultActivity.class, result).setup().get();
        SpeedTestBinding shown = screen.getDataBinding();
        assertTrue(shown.netSpeedText.getText().toString().endsWith("B/s"));
        // delayOneText shows the 3 ms gateway answer, delay2 is the 12 ms host and delay3 the 8 ms
        // host.
        assertEquals("3.0 ms 12.0 ms 8.0 ms", shown.delayOneText.getText() + " " + shown.delayTwoText.getText() + " " + shown.delayThreeText.getText());
        // delay2 of 12 and delay3 of 8 both sit below the 14 and 9 row of the table test, which
        // also gives the excellent tip.
        assertEquals("The game can be played excellent", shown.tipsOneText.getText().toString());
    }

    /** Puts the device on a connected Wi-Fi with the given link speed in Mbps (-1 unknown). */
    private static void onWifi(int linkSpeed) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Builds a connected, available Wi-Fi NetworkInfo and registers it both as the Wi-Fi entry
        // and as the active network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The link speed in Mbps is set on the WifiInfo that WifiManager returns as its connection
        // info.
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    @Test
    public void aNetworkTestWithNoSpeedEstimatesItFromALinkAboveTwoGigabits() {
        onWifi(3000);
        // get() without setup() runs no lifecycle, so no speed test starts and saveAndOpenResult
        // runs with no measured speed.
        NetworkTestActivity activity = Robolectric.buildActivity(NetworkTestActivity.class).get();
        activity.saveAndOpenResult();
        long speed = shadowOf(activity).getNextStartedActivity().getLongExtra("speedInOctet", 0);
        // For 3000 Mbps the bound is 3000 * 1024 * 1024 / 8 / 5 = 78,643,200 bytes per second, a
        // fifth of the link rate in bytes. The speed is the failure message.
        assertTrue(String.valueOf(speed), speed >= 3000L * 1024 * 1024 / 8 / 5);
    }

    @Test
    public void aFailedSecurityCheckStillOpensItsResult() throws Exception {
        // on Wi-Fi whose link speed is unknown, so no estimate stands in for the failed test
        onWifi(-1);
        // Port 1 on the loopback address has no server, so the download fails at once.
        PrefsStore.speedTestUrlStore.setValue(PrefsStore.PROPERTIES[0], "http://127.0.0.1:1/5M/5M.zip");
        org.robolectric.android.controller.ActivityController<SecurityDetectActivity> controller =
                Robolectric.buildActivity(SecurityDetectActivity.class);
        // get() returns the instance before any lifecycle call, which lets the listener be
        // attached before the check begins.
        SecurityDetectActivity activity = controller.get();
        // The list is synchronized because onError may arrive on the speed test's own thread while
        // this thread reads the list.
        List<SpeedTestError> errors = Collections.synchronizedList(new ArrayList<>());
        activity.getListeners().getCallbacks().add(new SpeedTestListener() {
            @Override
            public void onError(SpeedTestError error, String message) {
                errors.add(error);
            }

            @Override
            public void onCompletion(SpeedTestResult result) {
            }

            @Override
            public void onProgress(float progress, SpeedTestResult result) {
            }
        });
        // The listener is added before setup() starts the test, so a quick refusal is not missed.
        controller.setup();
        // Polls for up to 200 * 25 ms = 5 s of real time, stopping as soon as an error arrives.
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(25);
        }
        // The failed download must be reported exactly once.
        assertEquals(1, errors.size());
        // The check's 6 s wait is over.
        activity.setStartTime(0);
        Intent result = nextStarted(activity);
        assertEquals(SecurityResultActivity.class.getName(), result.getComponent().getClassName());
        // The default -1 makes a missing extra fail, so this checks that a speed of 0 is actually
        // sent.
        assertEquals(0, result.getLongExtra("speed", -1));
    }

    @Test
    public void networkResultBandAndGameTipFollowSpeedAndDelays() {
        // speed in KB/s, delay2, delay3, band, game tip
        Object[][] cases = {
                {179, 14f, 9f, "360P", "excellent"},
                {180, 15f, 9f, "720P", "smoothly"},
                {550, -1f, 69f, "720P", "smoothly"},
                {551, 60f, 70f, "1080P", "normally"},
                {1600, -1f, -1f, "1080P", "normally"},
                {1601, 59f, -1f, "4K", "smoothly"},
        };
        // The rows pair values on each side of a change. Bands change between 179 and 180, 550 and
        // 551, and 1600 and 1601 KB/s. For example, 179 KB/s with delays 14 and 9 gives 360P and
        // excellent, while 180 KB/s with 15 and 9 gives 720P and smoothly. A delay of -1 marks one
        // that was not measured.
        for (Object[] c : cases) {
            // Speeds go in as KB/s times 1024, so 179 becomes 183,296 bytes per second in
            // speedInOctet.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetworkResultActivity.class)
                    .putExtra("speedInOctet", (Integer) c[0] * 1024L)
                    .putExtra("delay2", (Float) c[1])
                    .putExtra("delay3", (Float) c[2]);
            NetworkResultActivity screen = Robolectric.buildActivity(NetworkResultActivity.class, intent).setup().get();
            // The label names the failing row in the assertion message.
            String label = c[0] + " KB/s";
            // The expected band text ends with a space after "videos".
            assertEquals(label, "According to your speed, We recommend " + c[3] + " videos ",
                    screen.getDataBinding().tipsTwoText.getText().toString());
            assertEquals(label, "The game can be played " + c[4], screen.getDataBinding().tipsOneText.getText().toString());
        }
    }

    @Test
    public void securityResultShowsTheNetworkAndTheStepsOfItsBand() throws Exception {
        // The connected network gets a fixed SSID and BSSID for the result screen to show.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        shadowOf(wifiManager).setConnectionInfo(info);
        List<String> addresses = new ArrayList<>();
        // Gathers the addresses of this machine's up, non-loopback interfaces; the IP field is
        // checked against them below.
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (face.isUp() && !face.isLoopback()) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    addresses.add(address.getHostAddress());
                }
            }
        }
        // speed in KB/s, then the icons of steps three and four
        int[][] cases = {
                {50, R.drawable.ic_step_three_unreached, R.drawable.ic_step_four_unreached},
                {100, R.drawable.ic_step_three_reached, R.drawable.ic_step_four_unreached},
                {120, R.drawable.ic_step_three_reached, R.drawable.ic_step_four_unreached},
                {121, R.drawable.ic_step_three_reached, R.drawable.ic_step_four_reached}};
        // Step three changes between 50 and 100 KB/s and step four between 120 and 121 KB/s.
        for (int[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityResultActivity.class)
                    .putExtra("speed", c[0] * 1024L);
            SecurityResultActivity screen = Robolectric.buildActivity(SecurityResultActivity.class, intent).setup().get();
            databinding.ActivitySecurityResultBinding binding = screen.getDataBinding();
            assertEquals("Home", binding.tvSsid.getText().toString());
            assertEquals("02:00:00:00:00:01", binding.tvBssid.getText().toString());
            String ip = binding.tvIp.getText().toString();
            // The IP field may be empty; otherwise it must be one of the gathered addresses with
            // no colon, so not an IPv6 form.
            assertTrue(ip, ip.isEmpty() || addresses.contains(ip) && !ip.contains(":"));
            assertEquals(c[0] + " KB/s", c[1], iconOf(binding.ivStepThree));
            assertEquals(c[0] + " KB/s", c[2], iconOf(binding.ivStepFour));
        }
    }

    /**
     * Returns the resource id that the view's drawable was created from, failing first if the view
     * has no drawable.
     */
    private static int iconOf(ImageView view) {
        assertNotNull(view.getDrawable());
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
