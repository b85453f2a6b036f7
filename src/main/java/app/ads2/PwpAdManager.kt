/*
 * Each call builds a fresh AdRequest and starts one load of the format that type names. A
 * successful load passes the ad as Any to onSuccess, and a failed one calls onFail without the
 * error. An unknown type calls onFail at once, on the caller's thread.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Requests one ad of a config's type ("on" open, "ir" interstitial, "ne" native) for its unit id. */
class PwpAdManager(private val context: Context) {
    /**
     * onClick is hooked up only for native ads; the open and interstitial branches never call it.
     */
    fun requestAd(type: String, unitId: String, onFail: () -> Unit, onSuccess: (Any) -> Unit, onClick: () -> Unit) {
        val request = AdRequest.Builder().build()
        when (type) {
            "on" -> AppOpenAd.load(context, unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) = onSuccess(ad)
                    override fun onAdFailedToLoad(error: LoadAdError) = onFail()
                })
            "ir" -> InterstitialAd.load(context, unitId, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = onSuccess(ad)
                override fun onAdFailedToLoad(error: LoadAdError) = onFail()
            })
            "ne" -> AdLoader.Builder(context, unitId).forNativeAd { onSuccess(it) }
                .withAdListener(object : AdListener() {
                    // A native ad's load failure and its later clicks both arrive on this one
                    // listener.
                    override fun onAdFailedToLoad(error: LoadAdError) = onFail()
                    override fun onAdClicked() = onClick()
                }).build().loadAd(request)
            else -> onFail()
        }
    }
}
