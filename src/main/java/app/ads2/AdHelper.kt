package app.ads2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.analytics.Analytics
import app.analytics.EventReporter
import app.analytics.EventType
import app.analytics.RemoteConfig
import app.analytics.getCurMyIP
import app.selnolio.AdConfigCache
import app.selnolio.HistoryAdComparator
import app.selnolio.HomeAdComparator
import app.selnolio.HomePopAdComparator
import app.selnolio.InterAdComparator
import app.selnolio.OpenAdComparator
import app.selnolio.PwpBackAdComparator
import app.selnolio.PwpCAdComparator
import app.selnolio.PwpMainAdComparator
import app.selnolio.PwpResultAdComparator
import app.selnolio.ResultAdComparator
import app.sdk.listener.InterstitialEventListener
import app.sdk.listener.NativeAdEventListener
import app.sdk.listener.RewardedEventListener
import app.state.StateChecks
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdBean
import com.cydeto.privacywifiprotection.ad.AdSpace
import com.cydeto.privacywifiprotection.common.AppPWP
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object AdHelper {

    private val precisionTypes = arrayListOf("UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED","PRECISE")

    private val managerLazy = lazy { PwpAdManager(AppPWP.INSTANCE) }

    private fun onAdClick(adSpace: AdSpace) {
        AdConfigCache.dailyCount++
        Analytics.tracker.logCount(AdConfigCache.appendToday("cccc"), AdConfigCache.dailyCount)
        logInfo("ad click $adSpace")
    }

    private suspend fun fetchPwpIp(): String {
        return if (StateChecks.checkActive(AppPWP.connectState)) {
            AppPWP.currentBean?.pwp_ip ?: ""
        } else {
            withContext(Dispatchers.IO) {
                return@withContext getCurMyIP()
            }
        }
    }

    private val pwpSpaces = arrayListOf<String>(AdSpace.V_CONNECTION_I.name,
        AdSpace.NETWORK_T_I.name, AdSpace.V_BACK_I.name);

    // The remote switch pwp_a_ref decides when the pwp spaces are not loaded
    fun isSpaceBlocked(adSpace: AdSpace): Boolean {
        // Values 2 and 3 block only when the matching remote switch is off, 4 always blocks, and
        // any other value never blocks.
        val limit = when (RemoteConfig.config().pwp_a_ref) {
            2 -> !RemoteConfig.isFirstSwitch()
            3 -> !RemoteConfig.isSecondSwitch()
            4 -> true
            else -> false
        }
        return if (limit) {
            // Only the three spaces in pwpSpaces can be blocked; every other space passes
            // regardless of the switch.
            pwpSpaces.any { name -> name == adSpace.name }
        } else {
            false
        }
    }

    /**
     * Does nothing while a load is in flight, when an ad is already cached, when the space is
     * blocked or when the ad limit is reached; only the last three are logged.
     */
    fun loadAd(space: AdSpace, retry: Int = 3) {
        // Guards against overlapping passes; the flag is set only once a non-empty config list is
        // found and cleared on success or after the last config fails.
        if (space.loading) {
            return
        }
        val msg = if (space.cache.ad != null) {
            "loadAd have ad cache ${space.label}"
        } else if (isSpaceBlocked(space)) {
            "limit ad space${space.name}"
        } else if (AdConfigCache.isAdLimitReached.not()) {
            val beans = with(space) {
                // A missing or malformed list for this space is treated as empty, so the space
                // just logs "no configure" and stays not loading.
                runCatching {
                    when (this) {
                        AdSpace.H_MAIN_B -> AdConfigCache.adListBean.home_pwifip.sortedWith(HomeAdComparator())
                        AdSpace.R_OPEN_A -> AdConfigCache.adListBean.open_pwifip.sortedWith(OpenAdComparator())
                        AdSpace.H_MAIN_POP_I -> AdConfigCache.adListBean.homepop_pwifip.sortedWith(HomePopAdComparator())
                        AdSpace.INTERSTITIAL -> AdConfigCache.adListBean.inter_pwifip.sortedWith(InterAdComparator())
                        AdSpace.SPEED_T_NAT -> AdConfigCache.adListBean.result_pwifip.sortedWith(ResultAdComparator())
                        AdSpace.H_HIS_N -> AdConfigCache.adListBean.his_pwifip.sortedWith(HistoryAdComparator())
                        AdSpace.PWP_MAIN_NAT -> AdConfigCache.adListBean.pwp_main_n.sortedWith(PwpMainAdComparator())
                        AdSpace.V_CONNECTION_I -> AdConfigCache.adListBean.pwp_connection_i.sortedWith(
                            PwpCAdComparator())
                        AdSpace.NETWORK_T_I -> AdConfigCache.adListBean.pwp_back_i.sortedWith(PwpBackAdComparator())
                        AdSpace.V_BACK_I -> AdConfigCache.adListBean.pwp_result_v_n.sortedWith(
                            PwpResultAdComparator())
                    }
                }.getOrElse {
                    arrayListOf()
                }
            }
            // An empty list never sets loading, so a later call can try again once configs arrive.
            beans.iterator().also {

                if (it.hasNext()) {
                    space.loading = true
                    tryLoadNext(space, it, retry)
                } else {
                    logError("no configure ${space.label}")

                }
            }
            return
        } else {
            "loadAd ad limit"
        }
        logError(msg)
    }

    /**
     * Walks the sorted configs one at a time; each failure moves to the next, and only when all
     * are exhausted does loading clear and loadAd restart with retry reduced by one, so a space
     * gets at most retry + 1 full passes.
     */
    fun tryLoadNext(adSpace: AdSpace, iterator: Iterator<AdBean>, retry: Int) {
        // Callers must ensure the iterator has a next element; loadAd checks hasNext and the
        // failure path checks it before recursing.
        val proxyType = iterator.next()
        logInfo("loadAd ${adSpace.label} ---$proxyType")
        val loadFailed: () -> Unit = {
            logError("ad loadFailed ${adSpace.label} ---$proxyType")
            if (iterator.hasNext()) {
                tryLoadNext(adSpace, iterator, retry)
            } else {
                adSpace.loading = false
                if (retry > 0) {
                    loadAd(adSpace, retry - 1)
                }
            }
        }
        // Caching the ad and clearing loading happen before the event map is built, so showAd can
        // use the ad even if the reporting setup below throws.
        val loadSuccess: (Any) -> Unit = { ad ->
            logInfo("ad loadSuccess ${adSpace.label} ---$proxyType")
            adSpace.cache.ad = ad
            adSpace.cache.time = System.currentTimeMillis()
            adSpace.loading = false
            val adInfoMap = JSONObject()
            adInfoMap.put("plateau", proxyType.pwpro_soo)
            adInfoMap.put("seed", proxyType.pwpro_idd)
            adInfoMap.put("ritz", adSpace.label)
            adInfoMap.put("somalia", proxyType.pwpro_tyy)
            adInfoMap.put("swatch", "20.6.0")
            val net = when (ad) {
                is AppOpenAd -> ad.responseInfo.mediationAdapterClassName
                is InterstitialAd -> ad.responseInfo.mediationAdapterClassName
                is NativeAd -> ad.responseInfo?.mediationAdapterClassName
                else -> null
            }?.contains("facebook") == true
            adInfoMap.put("lilt", if (net) "facebook" else "admob")
            val loadCity = Ref.ObjectRef<String>().also {
                // Starts as "none" and is filled in asynchronously; a paid event that fires before
                // the coroutine runs sees "none".
                it.element = "none"
            }
            CoroutineScope(Dispatchers.IO).launch {
                if (StateChecks.checkActive(AppPWP.connectState)) {
                    loadCity.element = AppPWP.currentBean?.pwp_city ?: "none"
                }
            }
            if (ad is NativeAd) {
                ad.setOnPaidEventListener(NativeAdEventListener(adInfoMap, loadCity))
            } else if (ad is AppOpenAd) {
                ad.setOnPaidEventListener(InterstitialEventListener(adInfoMap, loadCity))
            } else if (ad is InterstitialAd) {
                ad.setOnPaidEventListener(RewardedEventListener(adInfoMap, loadCity))
            }
        }
        val clickCallback: () -> Unit = {
            onAdClick(adSpace)
        }


        // Only configs whose source is "admob" are requested; any other source is logged and
        // neither callback runs, so loading stays true and this space is skipped by loadAd from
        // then on.
        if (proxyType.pwpro_soo == "admob") {
            managerLazy.value.requestAd(proxyType.pwpro_tyy,proxyType.pwpro_idd, loadFailed,loadSuccess,clickCallback)
        } else {
            logInfo("not support ad product")
        }
    }



    fun logInfo(msg: String) {
        Log.i("PWP_ADLOG", msg)
    }

    fun logError(msg: String) {
        Log.e("PWP_ADLOG", msg)
    }


    fun postEventAd(params: JSONObject, loadCity: String) {
        // Runs on IO because fetchPwpIp may call getCurMyIP when the connection is not active.
        CoroutineScope(Dispatchers.IO).launch {
            var showCity = "none"
            if (StateChecks.checkActive(AppPWP.connectState)) {
                showCity = AppPWP.currentBean?.pwp_city ?: "none"
            }
            val rotarian = fetchPwpIp()
            params.put("rotarian", rotarian)
            val evtParams = JSONObject()
            evtParams.put("cavern", EventReporter.commonParams())
            // Caller keys are copied after the common block, so a caller key named "cavern"
            // replaces the common params; the two city keys below always win over caller keys.
            params.keys().forEach {
                evtParams.put(it, params[it])
            }
            evtParams.put("kivu%r_city", loadCity)
            evtParams.put("kivu%s_city", showCity)
            evtParams.put("ventral", "coronado")
            EventReporter.report(evtParams, EventType.AD_POST, 1)
        }

    }


    /**
     * Clearing the cache here means the same ad object is never shown twice; a fresh load is
     * needed for the next show.
     */
    fun onAdShown(adSpace: AdSpace) {
        logInfo("show Ad ${adSpace.label}")
        adSpace.cache.clear()
        AdConfigCache.hourlyCount++
        Analytics.tracker.logCount(AdConfigCache.appendToday("show"), AdConfigCache.hourlyCount)
    }

    fun showAd(
        activity: FragmentActivity,
        space: AdSpace,
        nativeAdParent: ViewGroup? = null,
        adClose: () -> Unit = {},
    ): Boolean {
        // Shows only in RESUMED state; otherwise returns false and keeps the cached ad for a later
        // attempt.
        return if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // No cached ad returns false; for full-screen ads onAdShown is left to AdShowCallback,
            // while the native branch calls it directly.
            val ad = space.cache.ad ?: return false
            val callback = AdShowCallback(space, adClose)
            when (ad) {
                is AppOpenAd -> {
                    ad.setFullScreenContentCallback(callback)
                    ad.show(activity)
                }
                is InterstitialAd -> {
                    ad.setFullScreenContentCallback(callback)
                    ad.show(activity)
                }

                is NativeAd -> {
                    // Both checks return false before the cache is touched, so the native ad stays
                    // available for a later call with a proper parent and layout.
                    if (nativeAdParent == null) {
                        logError("not find nativeAdParent ${space.label}")
                        return false
                    }
                    if (space.layoutId == -1) {
                        logError("not find layoutId ${space.label}")
                        return false
                    }
                    val adView = activity.layoutInflater.inflate(space.layoutId, null) as NativeAdView
                    // The parent holds a single native ad, so earlier content is removed before
                    // the new view is added.
                    nativeAdParent.removeAllViews()
                    adView.mediaView = adView.findViewById(R.id.ad_media)
                    adView.headlineView = adView.findViewById(R.id.ad_headline)
                    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById(R.id.ad_app_icon)
                    adView.bodyView = adView.findViewById(R.id.ad_body)
                    (adView.headlineView as TextView).text = ad.headline
                    val mediaContent = ad.mediaContent
                    if (mediaContent != null) {
                        adView.mediaView?.setMediaContent(mediaContent)
                    }
                    // INVISIBLE rather than GONE keeps the layout size fixed when an asset is
                    // missing.
                    if (ad.body == null) {
                        adView.bodyView?.visibility = View.INVISIBLE
                    } else {
                        adView.bodyView?.visibility = View.VISIBLE
                        (adView.bodyView as TextView).text = ad.body
                    }
                    if (ad.callToAction == null) {
                        adView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        adView.callToActionView?.visibility = View.VISIBLE
                        (adView.callToActionView as TextView).text = ad.callToAction
                    }
                    if (ad.icon == null) {
                        adView.iconView?.visibility = View.INVISIBLE
                    } else {
                        (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                        adView.iconView?.visibility = View.VISIBLE
                    }
                    // setNativeAd is called after every asset view is assigned and filled, so the
                    // SDK sees the complete view.
                    adView.setNativeAd(ad)
                    nativeAdParent.addView(adView)
                    onAdShown(space)
                }
                else -> {
                    // An unknown ad type still returns true without showing anything or clearing
                    // the cache.
                    logError("not impl ${space.label}")
                }
            }
            true
        } else {
            false
        }
    }
}
