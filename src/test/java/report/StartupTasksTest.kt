/*
 * Robolectric tests of the app's start-up work, run against a LocalServer that records the JSON
 * bodies posted to it. Before the class, the log and ipinfo URL properties point at a closed port
 * so the application's own start reaches no server. Each test restarts the server and then calls
 * app.onCreate(), StartupTasks.launch() or a listener directly. tearDown restores the properties,
 * clears the remote config properties and resets the default locale. until polls a condition while
 * advancing the main looper, and posted filters the recorded bodies by their ventral field.
 */
package report

import android.os.Bundle
import android.os.Looper
import app.selnolio.AdConfigCache
import app.setup2.CountryGate
import app.setup2.EventLogger
import app.setup2.PrefsStore
import app.setup2.ReferrerListener
import app.sdk.listener.NativeAdEventListener
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.cydeto.privacywifiprotection.common.AppPWP
import com.google.android.gms.ads.AdValue
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Locale
import kotlin.jvm.internal.Ref
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The start-up work: remote config, country check, install and session events, paid events. */
@RunWith(RobolectricTestRunner::class)
class StartupTasksTest {
    companion object {
        /**
         * Port 1 on loopback, used as an address that no server answers.
         */
        private const val NOWHERE = "http://127.0.0.1:1"

        /** The application's own start (before each test) reaches no server; each test makes its own start. */
        @BeforeClass @JvmStatic
        fun noServer() {
            System.setProperty("app.log.url", NOWHERE)
            System.setProperty("app.ipinfo.url", NOWHERE)
        }
    }

    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication() as AppPWP

    @Before
    fun setUp() {
        // Restarting the server before each test lets the single() and size checks count only this
        // test's posts.
        LocalServer.stop()
        server = LocalServer.start()
    }

    @After
    fun tearDown() {
        LocalServer.stop()
        // Calling noServer again undoes any app.log.url a test pointed elsewhere.
        noServer()
        listOf("adConfigureString", "serviceListStr").forEach { System.clearProperty("firebase.remoteconfig.$it") }
        // countryCheck changes the default locale, so it is reset for later tests.
        Locale.setDefault(Locale.US)
    }

    private fun until(what: () -> Boolean): Boolean {
        // 50 rounds of 100 ms looper time and 100 ms of sleep give about 5 s of wall time before
        // false is returned.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (what()) return true
            Thread.sleep(100)
        }
        return false
    }

    /**
     * Parses each received body as JSON and keeps those whose ventral field equals the given name,
     * such as claudio or stator.
     */
    private fun posted(event: String) = server.received().map { JSONObject(it) }.filter { it.optString("ventral") == event }

    /**
     * A referrer client that reports itself ready and returns a fixed install_referrer string
     * without connecting anywhere.
     */
    private fun referrerClient(referrer: String) = object : InstallReferrerClient() {
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        override fun endConnection() {}
        override fun getInstallReferrer() = ReferrerDetails(Bundle().apply { putString("install_referrer", referrer) })
    }

    @Test
    fun aStartWithTheRemoteConfigFillsTheAdAndServerLists() {
        // Remote config gets one open_pwifip ad unit and one server entry as JSON.
        System.setProperty("firebase.remoteconfig.adConfigureString", "{\"open_pwifip\":[{\"pwpro_idd\":\"unit-remote\",\"pwpro_soo\":\"admob\",\"pwpro_tyy\":\"on\",\"pwpro_waa\":1}],\"pwpro_ma_cc\":15,\"pwpro_ma_ss\":30}")
        System.setProperty("firebase.remoteconfig.serviceListStr", "[{\"pwp_ip\":\"10.0.0.2\",\"pwp_city\":\"Dallas\",\"pwp_crn\":\"US\",\"pwp_por\":443}]")
        // Logging is turned off first, so seeing it on again shows that the start reached its
        // config step.
        EventLogger.loggingEnabled = false
        app.onCreate()
        assertTrue(until { EventLogger.loggingEnabled })
        assertEquals("unit-remote", AdConfigCache.getAdListBean().open_pwifip[0].pwpro_idd)
        // The server name joins pwp_crn and pwp_city with a dash: US and Dallas give US-Dallas.
        assertEquals(listOf("US-Dallas"), AdConfigCache.getSerListBean().map { it.getSerName() })
    }

    private fun countryCheck(locale: Locale): Boolean {
        Locale.setDefault(locale)
        // Resetting the gate's fields keeps one call's state out of the next; "-" marks a country
        // code not yet set.
        CountryGate.fetchStarted = false
        CountryGate.inAllowedCountry = false
        CountryGate.countryCode = "-"
        StartupTasks.launch()
        // Waits until the check allows, gives up or sets a code. Only the final flag is returned,
        // so the wait's own result is ignored.
        until { CountryGate.inAllowedCountry || !CountryGate.fetchStarted || CountryGate.countryCode != "-" }
        return CountryGate.inAllowedCountry
    }

    @Test
    fun theCountryCheckClosesTheVpnForARestrictedCountryAndFallsBackToTheLocale() {
        // the code's restricted list is blanked, so the blank country stands for a restricted one
        assertTrue(countryCheck(Locale("en")))
        assertFalse(countryCheck(Locale.US))
        assertEquals("US", CountryGate.countryCode)
        System.setProperty("app.ipinfo.url", NOWHERE)
        assertTrue(countryCheck(Locale("en")))
        assertFalse(countryCheck(Locale.US))
        // a failed check for an allowed locale is tried again on the next start
        assertFalse(CountryGate.fetchStarted)
    }

    @Test
    fun theInstallEventIsPostedOnceWithTheReferrer() {
        // An OK setup response makes the listener read the referrer and post the install event.
        ReferrerListener(referrerClient("utm_source=test")).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        // The flag at PROPERTIES[11] turns true once the install event has been posted.
        assertTrue(until { PrefsStore.postInstallFlag.getValue(PrefsStore.PROPERTIES[11]) })
        assertEquals("utm_source=test", posted("stator").single().getString("sight"))
        app.onCreate()
        assertTrue(until { posted("claudio").isNotEmpty() })
        // Half a second gives a repeated install post time to arrive before the count of one is
        // checked.
        Thread.sleep(500)
        assertEquals(1, posted("stator").size)
    }

    @Test
    fun aNon200ReplyLeavesTheInstallEventForTheNextStart() {
        // A server on a free port (0) that answers every request with 500 and no body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        System.setProperty("app.log.url", "http://127.0.0.1:${failing.address.port}/")
        try {
            ReferrerListener(referrerClient("utm_source=retry")).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
            // A fixed wait is used because the only sign of success would be the flag turning
            // true, and here it must stay false.
            Thread.sleep(1000)
            assertFalse(PrefsStore.postInstallFlag.getValue(PrefsStore.PROPERTIES[11]))
        } finally {
            failing.stop(0)
        }
        LocalServer.stop()
        server = LocalServer.start()
        // With the recording server running, the next start posts the install event with the
        // referrer kept from the failed attempt.
        app.onCreate()
        assertTrue(until { PrefsStore.postInstallFlag.getValue(PrefsStore.PROPERTIES[11]) })
        assertEquals("utm_source=retry", posted("stator").single().getString("sight"))
    }

    @Test
    fun aSessionEventIsPostedOnEachStart() {
        app.onCreate()
        assertTrue(until { posted("claudio").size == 1 })
        app.onCreate()
        assertTrue(until { posted("claudio").size == 2 })
        // Every session body must hold an eldest key inside its cavern object.
        assertTrue(posted("claudio").all { it.getJSONObject("cavern").has("eldest") })
    }

    @Test
    fun aDeviceModelOutsideAsciiStillPosts() {
        // The é characters are outside ASCII; the model must reach the body unchanged under
        // cavern.extrema.
        ShadowBuild.setModel("Téléphone")
        app.onCreate()
        assertTrue(until { posted("claudio").isNotEmpty() })
        assertEquals("Téléphone", posted("claudio").single().getJSONObject("cavern").getString("extrema"))
    }

    @Test
    fun aPaidEventCarriesTheAdsValueAndPlacement() {
        val adInfo = JSONObject().put("ritz", "open_pwifip").put("seed", "unit-a")
        // The paid event is 1500 micros of USD at PRECISE precision; the city reaches the listener
        // through a Kotlin Ref holder.
        NativeAdEventListener(adInfo, Ref.ObjectRef<String>().apply { element = "Dallas" }).onPaidEvent(AdValue(AdValue.PrecisionType.PRECISE, "USD", 1500))
        assertTrue(until { posted("coronado").isNotEmpty() })
        val event = posted("coronado").single()
        // valueMicros keeps the raw amount of 1500 micros, not a converted currency value.
        assertEquals(listOf("open_pwifip", 1500L, "USD", "PRECISE", "Dallas"),
            listOf(event.getString("ritz"), event.getLong("valueMicros"), event.getString("currencyCode"),
                event.getString("precisionType"), event.getString("kivu%r_city")))
    }
}
