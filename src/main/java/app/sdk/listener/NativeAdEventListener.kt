/*
 * Each paid event adds the value fields to a copy of adInfoMap and posts it with loadCity's
 * element as it stands at that moment. The app-open and interstitial listeners behave the same and
 * differ only by name.
 */
package app.sdk.listener

import app.ads2.AdHelper
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Reports an ad's paid event (its value, currency and precision, with the ad's details) to the log server. */
open class NativeAdEventListener(private val adInfoMap: JSONObject, private val loadCity: Ref.ObjectRef<String>) :
    OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // Copying through toString keeps the shared map free of one event's values, so the next
        // event starts clean.
        val params = JSONObject(adInfoMap.toString())
        params.put("valueMicros", value.valueMicros)
        params.put("currencyCode", value.currencyCode)
        params.put("precisionType", AdHelper.precisionTypes[value.precisionType])
        AdHelper.postEventAd(params, loadCity.element)
    }
}

class AppOpenAdEventListener(adInfoMap: JSONObject, loadCity: Ref.ObjectRef<String>) : NativeAdEventListener(adInfoMap, loadCity)

class InterstitialAdEventListener(adInfoMap: JSONObject, loadCity: Ref.ObjectRef<String>) : NativeAdEventListener(adInfoMap, loadCity)
