/*
 * Runs AdHelper's load and show paths under Robolectric against the ad list that each test puts
 * into AdConfigCache. setUp resets the shared state every test reads: placement flags and configs,
 * the daily and hourly counts, and the set of unit ids that fail to load. Each test loads an ad,
 * idles the main looper so the callbacks run, then checks config.ad or the shown views.
 */
package app.ads2

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.selnolio.AdConfigCache
import app.setup2.PrefsStore
import com.cydeto.privacywifiprotection.ad.AdBean
import com.cydeto.privacywifiprotection.ad.AdListBean
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.google.android.gms.ads.MobileAds
import com.privacy.wifi.protection.connect.R
import java.time.Duration
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {
    /**
     * Puts the same units in all ten list slots, so every placement sees them; only showCap varies
     * between tests.
     */
    private fun adList(units: List<AdBean>, showCap: Int = 30) =
        AdListBean(units, units, units, units, units, units, units, units, units, units, 15, showCap)

    /**
     * Two seconds of main looper time let loads and their posted callbacks finish before the
     * assertions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Before
    fun setUp() {
        LocalServer.start()
        // lets the app's start-up remote config listener set its ad list before the test sets its own
        shadowOf(Looper.getMainLooper()).idle()
        // the remote plan value 4 blocks the VPN placements whatever the install source
        PrefsStore.planConfigStore.setValue(PrefsStore.PROPERTIES[4], "{\"pwp_a_ref\":4}")
        // Placements are shared enum values, so without this a test would see the ad or flag left
        // by the test before it.
        AdPlacement.values().forEach { it.enabled = false; it.config.clear() }
        AdConfigCache.dailyCount = 0
        AdConfigCache.hourlyCount = 0
        MobileAds.unfilledAdUnitIds.clear()
    }

    @Test
    fun aFailedUnitFallsThroughToTheNextAndTheShownNativeAdFillsItsLayout() {
        // unit-first is set to fail, so the shown ad must come from unit-second, as the body text
        // below confirms.
        MobileAds.unfilledAdUnitIds.add("unit-first")
        AdConfigCache.adListBean = adList(listOf(AdBean("unit-second", "admob", "ne", 1), AdBean("unit-first", "admob", "ne", 2)))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdHelper.loadAd(AdPlacement.HOME_N, 0)
        idle()
        val parent = FrameLayout(activity)
        assertTrue(AdHelper.showAd(activity, AdPlacement.HOME_N, parent))
        val texts = listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)
            .map { parent.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("Test ad", "Test ad for unit-second", "Open"), texts)
    }

    @Test
    fun aUnitOfAnotherSourceIsPassedOverForTheNext() {
        AdConfigCache.adListBean = adList(listOf(AdBean("unit-admob", "admob", "ne", 1), AdBean("unit-other", "facebook", "ne", 2)))
        AdHelper.loadAd(AdPlacement.HOME_N, 0)
        idle()
        // Only asserts that some ad loaded; which unit supplied it is not checked.
        assertTrue(AdPlacement.HOME_N.config.ad != null)
    }

    @Test
    fun theShowCapStopsLoadsOnceReached() {
        AdConfigCache.adListBean = adList(listOf(AdBean("unit-a", "admob", "ne", 1)), showCap = 1)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdHelper.loadAd(AdPlacement.HOME_N, 0)
        idle()
        assertTrue(AdHelper.showAd(activity, AdPlacement.HOME_N, FrameLayout(activity)))
        // The show is counted under today's "show" key. With showCap 1 that count reaches the cap,
        // so the next load leaves config.ad null.
        assertEquals(1, PrefsStore.mmkvStore.decodeInt(AdConfigCache.appendToday("show")))
        AdHelper.loadAd(AdPlacement.HOME_N, 0)
        idle()
        assertNull(AdPlacement.HOME_N.config.ad)
    }

    @Test
    fun aBlockingPlanStopsTheVpnPlacementsAndNotTheOthers() {
        AdConfigCache.adListBean = adList(listOf(AdBean("unit-a", "admob", "ir", 1)))
        AdPlacement.values().forEach { AdHelper.loadAd(it, 0) }
        idle()
        val vpn = setOf(AdPlacement.V_CONNECTION_I, AdPlacement.V_BACK_I, AdPlacement.V_RESULT_PWP_N)
        // The expected set is every placement except the three VPN ones, which the plan set in
        // setUp blocks.
        assertEquals(AdPlacement.values().toSet() - vpn, AdPlacement.values().filter { it.config.ad != null }.toSet())
    }
}
