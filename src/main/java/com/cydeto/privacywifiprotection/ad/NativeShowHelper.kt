/*
 * Ties native ad display for one placement to an activity's lifecycle. It registers itself in
 * init, and on a resume it requests an ad and keeps trying to show it while the screen stays
 * resumed and visible. needsAd and the shared AppPWP.refreshNativeAd flag decide whether a resume
 * starts this, and a successful show clears both.
 */
package com.cydeto.privacywifiprotection.ad

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads2.AdHelper
import base.BaseActivity
import com.cydeto.privacywifiprotection.common.AppPWP
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NativeShowHelper(
    val activity: BaseActivity<*>,
    val adSpace: AdPlacement,
    private val autoShow: Boolean = true,
    private val container: ViewGroup?
) : LifecycleEventObserver {

    /**
     * Stays true until a show succeeds, so every resume before then tries again.
     */
    @JvmField var needsAd = true
    @JvmField var visible = true

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The shared flag forces a new attempt even after needsAd was cleared.
                val adDue = needsAd || AppPWP.refreshNativeAd
                if (adDue) {
                    showNativeAd()
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                activity.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }

    fun showNativeAd() {
        activity.lifecycleScope.launch {
            delay(200)
            AdHelper.loadAd(adSpace, 0)
            // Retry showing while the screen stays resumed and visible
            do {
                // Leaving here keeps needsAd true, so the next resume retries.
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED || !visible){
                    break
                }
                val shown = AdHelper.showAd(activity, adSpace, container)
                if (!shown) {
                    // Failed attempts repeat every 300 ms with no limit.
                    delay(300)
                }else {
                    needsAd = false
                    AppPWP.refreshNativeAd = false
                    // Requests the next ad for this placement once one has been shown.
                    if (autoShow) {
                        AdHelper.loadAd(adSpace, 0)
                    }
                    break
                }
            } while (true)
        }
    }

}
