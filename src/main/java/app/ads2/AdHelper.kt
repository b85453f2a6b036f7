/*
 * Loads, shows and counts ads for a set of placements. loadAd picks the placement's config list
 * from AdConfigCache and sorts it by priority. tryLoadNext then requests one config at a time
 * through PwpAdManager, moving to the next config on failure and restarting the whole list while
 * retries remain. A successful load is cached on the placement's config with a timestamp and gets
 * a paid-event listener. showAd later displays that cached ad, and onAdShown clears it and bumps a
 * persisted counter; the placement's enabled flag marks a load chain that is still running.
 */
package app.ads2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.selnolio.AdConfigCache
import app.selnolio.AdPriorityComparatorC
import app.setup2.NetworkIpFetcher
import app.setup2.PostLogger
import app.setup2.PrefsStore
import app.setup2.PromoRules
import app.sdk.listener.AppOpenAdEventListener
import app.sdk.listener.NativeAdEventListener
import app.sdk.listener.InterstitialAdEventListener
import app.state.StateChecks
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdBean
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.common.AppPWP
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.setup2.waitGetRemoteData
import org.json.JSONObject

object AdHelper {

    val precisionTypes = arrayListOf("UNKNOWN", "ESTIMATED", "PUBLISHER_PROVIDED","PRECISE")

    /**
     * Built on first use with the application object, then reused for every request.
     */
    private val managerLazy = lazy { PwpAdManager(AppPWP.mApp) }

    /**
     * The in-memory count and the value stored under the key from appendToday move together, so
     * the stored value always matches memory after a click.
     */
    private fun onAdClick(adSpace: AdPlacement) {
        AdConfigCache.dailyCount++
        PrefsStore.mmkvStore.encode(AdConfigCache.appendToday("cccc"), AdConfigCache.dailyCount)
        logInfo("ad click $adSpace")
    }

    /**
     * When the service is active, the current bean's ip is used, or an empty string if there is no
     * bean. Otherwise NetworkIpFetcher runs on the IO dispatcher and its result is cast to String,
     * which throws if the result is not a String.
     */
    private suspend fun fetchPwpIp(): String {
        return if (StateChecks.checkActive(AppPWP.serviceState)) {
            AppPWP.currentBean?.pwp_ip ?: ""
        } else {
            withContext(Dispatchers.IO) {
                return@withContext NetworkIpFetcher(null).invoke(this, null) as String
            }
        }
    }

    /**
     * Names of the three placements that isSpaceBlocked can block; placements are matched by name.
     */
    private val pwpSpaces = arrayListOf<String>(AdPlacement.V_CONNECTION_I.name,
        AdPlacement.V_BACK_I.name, AdPlacement.V_RESULT_PWP_N.name);

    // The remote switch pwp_a_ref decides when the pwp spaces are not loaded
    fun isSpaceBlocked(adSpace: AdPlacement): Boolean {
        // Value 2 blocks unless the source is non-paid, 3 blocks unless the source is
        // non-Facebook, 4 always blocks, and any other value never blocks. Example: with 4,
        // V_BACK_I is blocked but HOME_N is not.
        val limit = when (PromoRules.getPlanConfig().pwp_a_ref) {
            2 -> !PromoRules.isNonPaidSource()
            3 -> !PromoRules.isNonFacebookSource()
            4 -> true
            else -> false
        }
        return if (limit) {
            pwpSpaces.any { name -> name == adSpace.name }
        } else {
            false
        }
    }

    /** Waits for the remote ad list (at most about 4 s) before the first loads. */
    suspend fun loadAnyAvailableAd() = waitGetRemoteData()

    fun loadAd(space: AdPlacement, retry: Int = 3) {
        // enabled is set true before the first request and false again on success or once every
        // config has failed, so a call made while loading returns silently.
        if (space.enabled) {
            return
        }
        // A cached ad takes precedence over a block, and a block over the limit check. Only the
        // branch where the limit is not reached loads; every other branch yields a message for
        // logError.
        val msg = if (space.config.ad != null) {
            "loadAd have ad cache ${space.adKey}"
        } else if (isSpaceBlocked(space)) {
            "limit ad space${space.name}"
        } else if (AdConfigCache.isAdLimitReached().not()) {
            val beans = with(space) {
                // Any exception while reading or sorting the list becomes an empty list, which
                // ends in the "no configure" log.
                runCatching {
                    when (this) {
                        // The when has no else branch, so adding an AdPlacement value needs a
                        // branch here.
                        AdPlacement.HOME_N -> AdConfigCache.getAdListBean().home_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.OPEN -> AdConfigCache.getAdListBean().open_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.WIFI_DIALOG_N -> AdConfigCache.getAdListBean().homepop_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.NETWORK_T_I -> AdConfigCache.getAdListBean().inter_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.NETWORK_RESULT_N -> AdConfigCache.getAdListBean().result_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.WIFI_HIS_N -> AdConfigCache.getAdListBean().his_pwifip.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.V_MAIN_N -> AdConfigCache.getAdListBean().pwp_main_n.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.V_CONNECTION_I -> AdConfigCache.getAdListBean().pwp_connection_i.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.V_BACK_I -> AdConfigCache.getAdListBean().pwp_back_i.sortedWith(AdPriorityComparatorC<AdBean>())
                        AdPlacement.V_RESULT_PWP_N -> AdConfigCache.getAdListBean().pwp_result_v_n.sortedWith(AdPriorityComparatorC<AdBean>())
                    }
                }.getOrElse {
                    arrayListOf()
                }
            }
            // The same iterator is passed down the whole chain of tryLoadNext calls, and each
            // failure advances it by one config.
            beans.iterator().also {

                if (it.hasNext()) {
                    space.enabled = true
                    tryLoadNext(space, it, retry)
                } else {
                    logError("no configure ${space.adKey}")

                }
            }
            // Returns early because the loading branch has no message to log.
            return
        } else {
            "loadAd ad limit"
        }
        logError(msg)
    }

    /**
     * The caller must make sure iterator.hasNext() is true, since next() is called at once.
     */
    fun tryLoadNext(adSpace: AdPlacement, iterator: Iterator<AdBean>, retry: Int) {
        val adBean = iterator.next()
        logInfo("loadAd ${adSpace.adKey} ---$adBean")
        // After the last config fails, enabled is cleared and loadAd runs again with retry minus
        // one. Starting from retry 3, the list is walked up to four times, and each rerun passes
        // loadAd's checks again.
        val loadFailed: () -> Unit = {
            logError("ad loadFailed ${adSpace.adKey} ---$adBean")
            if (iterator.hasNext()) {
                tryLoadNext(adSpace, iterator, retry)
            } else {
                adSpace.enabled = false
                if (retry > 0) {
                    loadAd(adSpace, retry - 1)
                }
            }
        }
        // Stores the ad and load time, then ends the chain. It records the config's source, id and
        // type plus the placement key, and labels the ad "facebook" when its mediation adapter
        // class name contains that word, else "admob".
        val loadSuccess: (Any) -> Unit = { ad ->
            logInfo("ad loadSuccess ${adSpace.adKey} ---$adBean")
            adSpace.config.ad = ad
            adSpace.config.time = System.currentTimeMillis()
            adSpace.enabled = false
            val adInfoMap = JSONObject()
            adInfoMap.put("plateau", adBean.pwpro_soo)
            adInfoMap.put("seed", adBean.pwpro_idd)
            adInfoMap.put("ritz", adSpace.adKey)
            adInfoMap.put("somalia", adBean.pwpro_tyy)
            adInfoMap.put("swatch", "20.6.0")
            val isFacebook = when (ad) {
                is AppOpenAd -> ad.responseInfo.mediationAdapterClassName
                is InterstitialAd -> ad.responseInfo.mediationAdapterClassName
                is NativeAd -> ad.responseInfo?.mediationAdapterClassName
                else -> null
            }?.contains("facebook") == true
            adInfoMap.put("lilt", if (isFacebook) "facebook" else "admob")
            val loadCity = Ref.ObjectRef<String>().also {
                // The listeners hold this ref itself, so the city the coroutine below writes
                // becomes visible to them; until then, or when the service is inactive, they see
                // "none".
                it.element = "none"
            }
            CoroutineScope(Dispatchers.IO).launch {
                if (StateChecks.checkActive(AppPWP.serviceState)) {
                    loadCity.element = AppPWP.currentBean?.pwp_city ?: "none"
                }
            }
            if (ad is NativeAd) {
                // Each of the three ad types gets its own listener type; any other ad object gets
                // none.
                ad.setOnPaidEventListener(NativeAdEventListener(adInfoMap, loadCity))
            } else if (ad is AppOpenAd) {
                ad.setOnPaidEventListener(AppOpenAdEventListener(adInfoMap, loadCity))
            } else if (ad is InterstitialAd) {
                ad.setOnPaidEventListener(InterstitialAdEventListener(adInfoMap, loadCity))
            }
        }
        val clickCallback: () -> Unit = {
            onAdClick(adSpace)
        }


        // Only configs whose source is "admob" are requested; any other source is logged and
        // counts as a failed load, so the next config is tried.
        if (adBean.pwpro_soo == "admob") {
            // The type and id select the ad; the three callbacks drive the fallback chain and the
            // click count.
            managerLazy.value.requestAd(adBean.pwpro_tyy,adBean.pwpro_idd, loadFailed,loadSuccess,clickCallback)
        } else {
            logInfo("not support ad product")
            loadFailed()
        }
    }



    fun logInfo(msg: String) {
        Log.i("PWP_ADLOG", msg)
    }

    fun logError(msg: String) {
        Log.e("PWP_ADLOG", msg)
    }


    /**
     * Adds the ip to the caller's params object, so that object is changed. The city at load time
     * is sent next to the city now, at show time.
     */
    fun postEventAd(params: JSONObject, loadCity: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var showCity = "none"
            if (StateChecks.checkActive(AppPWP.serviceState)) {
                showCity = AppPWP.currentBean?.pwp_city ?: "none"
            }
            val rotarian = fetchPwpIp()
            params.put("rotarian", rotarian)
            val evtParams = JSONObject()
            evtParams.put("cavern", PostLogger.buildDeviceInfo())
            // Keys are copied after "cavern" is set, so a params key with that name replaces the
            // device info.
            params.keys().forEach {
                evtParams.put(it, params[it])
            }
            evtParams.put("kivu%r_city", loadCity)
            evtParams.put("kivu%s_city", showCity)
            evtParams.put("ventral", "coronado")
            // The empty lambda means the post's outcome is not handled here.
            PostLogger.postJson(evtParams, {}, 1)
        }

    }


    /**
     * Clearing the config lets the next loadAd for this placement request a fresh ad instead of
     * reporting a cache.
     */
    fun onAdShown(adSpace: AdPlacement) {
        logInfo("show Ad ${adSpace.adKey}")
        adSpace.config.clear()
        AdConfigCache.hourlyCount++
        PrefsStore.mmkvStore.encode(AdConfigCache.appendToday("show"), AdConfigCache.hourlyCount)
    }

    /**
     * Returns false when the activity is not resumed, no ad is cached, or a native ad lacks a
     * parent or layout. Otherwise it returns true, even in the unhandled-type branch.
     */
    fun showAd(
        activity: FragmentActivity,
        space: AdPlacement,
        nativeAdParent: ViewGroup? = null,
        adClose: () -> Unit = {},
    ): Boolean {
        // Ads are shown only while the activity is in the RESUMED state.
        return if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val ad = space.config.ad ?: return false
            // Full-screen ads report through this callback; only the native branch calls onAdShown
            // directly.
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
                    if (nativeAdParent == null) {
                        logError("not find nativeAdParent ${space.adKey}")
                        return false
                    }
                    // A layoutId of -1 marks a placement that has no native layout.
                    if (space.layoutId == -1) {
                        logError("not find layoutId ${space.adKey}")
                        return false
                    }
                    // Inflated without a parent and added only after the old children are removed,
                    // so the container holds at most this one ad view.
                    val adView = activity.layoutInflater.inflate(space.layoutId, null) as NativeAdView
                    nativeAdParent.removeAllViews()
                    // The layout must contain these ids; the headline is cast to TextView without
                    // a null check, so ad_headline is required.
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
                    // Missing optional assets are made INVISIBLE, so they keep their space in the
                    // layout.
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
                    // Called after every asset view is assigned, so the ad is bound to the views
                    // registered above.
                    adView.setNativeAd(ad)
                    nativeAdParent.addView(adView)
                    onAdShown(space)
                }
                else -> {
                    // The ad stays cached and showAd still returns true.
                    logError("not impl ${space.adKey}")
                }
            }
            true
        } else {
            false
        }
    }
}
