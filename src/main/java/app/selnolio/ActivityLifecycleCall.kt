/*
 * Detects when the whole app goes to the background and comes back by counting its started
 * activities. onActivityStopped records the time once no activity is left started and clears
 * AppPWP.inForeground. After a gap of 3 s or more, onActivityStarted opens SplashActivity with
 * "isHotReboot", but only if AppPWP.showAdOnResume is set. It then resets the time to -1 and sets
 * both flags back to true.
 */
package app.selnolio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdActivity
import com.cydeto.privacywifiprotection.activity.SplashActivity
import com.cydeto.privacywifiprotection.common.AppPWP
import app.setup2.PromoRules
import com.cydeto.privacywifiprotection.bean.PwpGuidePop
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityLifecycleCall : Application.ActivityLifecycleCallbacks {

    /**
     * -1 means the app is in the foreground; otherwise this is when the last started activity
     * stopped.
     */
    var backgroundTime = -1L
    /**
     * Activities between onActivityStarted and onActivityStopped; empty means no screen of the app
     * is visible.
     */
    var activities = arrayListOf<Activity>()

    override fun onActivityPaused(activity: Activity) {
        Log.i("SelnoLio", "onActivityPaused->$activity")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.i("SelnoLio", "onActivityResumed->$activity")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.i(
            "SelnoLio",
            "onActivityStarted->$activity ---${System.currentTimeMillis() - backgroundTime} --onBackGroundTime${backgroundTime}"
        )
        // Back in the foreground after at least 3 s: show the splash screen again
        if (backgroundTime != -1L && abs(System.currentTimeMillis() - backgroundTime) >= 3000) {
            if(AppPWP.showAdOnResume) {
                // Plan "B" needs pwp_planb_start equal to 2, other plans need pwp_guide_w equal to
                // "1"; this only ever sets isEnabled, never clears it.
                val needGuide = if (PromoRules.cachedValue == "B") {
                    PromoRules.getPlanConfig().pwp_planb_start == 2
                } else {
                    (PromoRules.guideBeanLazy.value as PwpGuidePop).pwp_guide_w == "1"
                }
                if (needGuide) {
                    PromoRules.isEnabled = true
                }
                val bundle = Bundle()
                bundle.putBoolean("isHotReboot", true)
                val splashIntent = Intent(activity, SplashActivity::class.java)
                splashIntent.putExtras(bundle)
                activity.startActivity(splashIntent)

                // A returning splash screen is finished so that only the new instance stays.
                if (activity is SplashActivity) {
                    activity.finish()
                }
            }
        }
        // Because this runs on every start, clearing showAdOnResume elsewhere skips only the next
        // return.
        AppPWP.showAdOnResume = true
        activities.add(activity)
        // The pending AdActivity coroutine sees -1 here and leaves the ad open.
        backgroundTime = -1L
        AppPWP.inForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i("SelnoLio", "onActivityStopped->$activity")
        activities.remove(activity)
        if (activities.isEmpty()) {
            // Example: last stop at 10 000 ms, start at 13 500 gives 3 500 ≥ 3 000, so the splash
            // shows; a start at 12 000 gives 2 000, so it does not.
            backgroundTime = System.currentTimeMillis()
            AppPWP.inForeground = false
            AppPWP.refreshNativeAd = true
        }
        if (activity is AdActivity) {
            // Close an ad screen left open while the app stays in the background
            CoroutineScope(Dispatchers.Main).launch {
                // Waits 2.5 s so that a quick return, which sets inForeground back to true, keeps the
                // ad open.
                delay(2500)
                if (backgroundTime != -1L) {
                    if (AppPWP.inForeground == false
                        && activity.isFinishing == false
                    ) {
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.i("SelnoLio", "onActivityCreated->$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.i("SelnoLio", "onActivityDestroyed->$activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.i(
            "SelnoLio",
            "onActivitySaveInstanceState->$activity --${AppPWP.inForeground} --$backgroundTime"
        )
    }
}
