/*
 * Runs a security check screen that mirrors the network test. An icon spins while a detection task
 * runs on the IO dispatcher and reports through the listener hub, and an ad is preloaded. A timer
 * started in onStart leads to showAdThenResult, which shows the ad or calls toResultPage directly.
 * toResultPage passes only the speed value, under the key "speed", to SecurityResultActivity and
 * then finishes. On destroy, the callbacks are cleared and the hub's client is shut down.
 */
package com.cydeto.privacywifiprotection.detect

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import ui.bindings.SecurityCheckBinding
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.common.AppPWP
import detection.SecurityDetectAdCallback
import app.speedtest.tasks.SecurityDetectSpeedListener
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import speedtest.SpeedListenerHub
import app.speedtest.tasks.securityDetectResultDelay
import app.ui.ActivityClickListener as BackClickListener
import app.util.getWifiInfo
import app.util.isWifiConnected
import app.ads2.AdHelper
import base.BaseActivity

class SecurityDetectActivity : BaseActivity<SecurityCheckBinding>(R.layout.activity_security) {
    var startTime: Long = 0
    /**
     * Bytes per second. Zero triggers the link speed estimate in toResultPage.
     */
    var speedInOctet: Long = 0
    val rotationAnimator by lazy {
        ObjectAnimator.ofFloat(binding.animatorIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    /**
     * Holds this activity's speed callbacks and the client that onDestroy shuts down.
     */
    val listeners = SpeedListenerHub()
    companion object {
        fun showAdThenResult(activity: SecurityDetectActivity) {
            Log.i("SelnoLio", "showAdAndRoResult")
            // Uses the same ad placement as the network test, which initView preloads.
            if (!AdHelper.showAd(activity, AdPlacement.NETWORK_T_I, adClose = SecurityDetectAdCallback(activity))) {
                activity.toResultPage()
            }
        }
    }

    /**
     * No call to super, so back only records the press and stops the result timer; the screen
     * stays open.
     */
    override fun onBackPressed() {
        BackPressTracker.track()
        resultTimerJob?.cancel()
    }

    override fun onDestroy() {
        // Clearing the callbacks first means the listener holding this activity gets no calls
        // after destroy.
        listeners.callbacks.clear()
        // The shutdown runs on the IO dispatcher, off the main thread, in a scope of its own: the
        // lifecycle's scope is already cancelled at destroy.
        CoroutineScope(Dispatchers.IO).launch {
            listeners.client.shutdown()
        }
        super.onDestroy()
    }

    override fun initView() {
        rotationAnimator.start()
        binding.backIcon.setOnClickListener(BackClickListener(this))
        startTime = System.currentTimeMillis()
        listeners.callbacks.add(SecurityDetectSpeedListener(this))
        lifecycleScope.launch(Dispatchers.IO) {
            startSecurityDetectTask(this@SecurityDetectActivity)
        }
        AdHelper.loadAd(AdPlacement.NETWORK_T_I, 0)
    }

    var resultTimerJob: Job? = null
    override fun onStart() {
        super.onStart()
        // The job is not cancelled here; onStop cancels it, so normally only one timer runs.
        resultTimerJob = lifecycleScope.launch {
            securityDetectResultDelay(this@SecurityDetectActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        resultTimerJob?.cancel()
    }

    fun toResultPage() {
        Log.i("SelnoLio", "ttttt toResultPage")

        // In the background, no result opens and the screen only finishes.
        if (AppPWP.inForeground) {
            val bundle = Bundle()
            if (speedInOctet == 0L && isWifiConnected(this)) {
                val cManager = AppPWP.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (cManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI) {
                    getWifiInfo(this)?.takeIf { it.linkSpeed > 0 }?.let { info ->
                        // Link speed is in Mbps (-1 when unknown, which gives no estimate); estimate
                        // bytes per second as a random share of it
                        val bitsPerSecond = info.linkSpeed * 1024L * 1024
                        val bytesPerSecond = bitsPerSecond / 8L
                        speedInOctet = Random.nextLong((bytesPerSecond * 0.3).toLong(), (bytesPerSecond * 0.7).toLong())
                    }
                }
            }
            bundle.putLong("speed", speedInOctet)
            val intent = Intent(this, SecurityResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Closes the screen whether or not the result page was opened.
        finish()
    }
}
