/*
 * Runs a network test screen: an icon spins while three pings and a speed task run, and the timer
 * started in onStart later shows an interstitial ad or goes straight to the result. The ping
 * coroutines write the delay fields, and speedInOctet is read at the end. saveAndOpenResult reads
 * whatever values are present at that moment, so an unfinished ping stays -1. It stores a history
 * row, opens NetworkResultActivity with the same values as extras, and then finishes. The result
 * timer is cancelled in onStop and on back press, and restarted in onStart.
 */
package com.cydeto.privacywifiprotection.detect

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import ui.bindings.NetworkTestBinding
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.common.AppPWP
import com.cydeto.privacywifiprotection.db.PWPRoomDatabase
import app.history.HistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import speedtest.SpeedListenerHub
import detection.NetworkTestAdCallback
import app.speedtest.tasks.NetworkTestSpeedListener
import kotlin.random.Random
import app.setup2.pingDelay
import app.vpn.pingCommand
import app.speedtest.tasks.networkTestResultDelay
import app.ui.ActivityClickListener as BackClickListener
import app.util.getWifiInfo
import app.util.isWifiConnected
import app.ads2.AdHelper
import base.BaseActivity

class NetworkTestActivity : BaseActivity<NetworkTestBinding>(R.layout.activity_network_test) {
    val rotationAnimator by lazy {
        ObjectAnimator.ofFloat(binding.animatorIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    val listeners = SpeedListenerHub()
    var startTime: Long = 0

    /**
     * Bytes per second. Zero means no measurement, and saveAndOpenResult then fills it with an
     * estimate from the link speed.
     */
    var speedInOctet: Long = 0

    companion object {
        /**
         * If showAd returns false, meaning no ad was shown, the result opens at once. Otherwise
         * the NetworkTestAdCallback is handed over as the close callback.
         */
        fun showAdThenResult(activity: NetworkTestActivity) {
            if (!AdHelper.showAd(activity, AdPlacement.NETWORK_T_I, adClose = NetworkTestAdCallback(activity))) {
                activity.saveAndOpenResult()
            }
        }
    }

    /**
     * Each value stays -1 while its ping is unfinished or after it failed. The result screen and
     * the history row receive it unchanged.
     */
    var gatewayDelay = -1f
    var bingDelay = -1f
    var googleDelay = -1f
    val googleHost = "www.google.com"
    val bingHost = "www.bing.com"

    override fun initView() {
        rotationAnimator.start()
        binding.backIcon.setOnClickListener(BackClickListener(this))
        // The three pings run on lifecycleScope, alongside the speed task that follows, and none
        // of them waits for another.
        startPingTests()
        startTime = System.currentTimeMillis()
        listeners.callbacks.add(NetworkTestSpeedListener(this))
        // The speed task runs on the IO dispatcher and is tied to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            startNetworkSpeedTask(this@NetworkTestActivity)
        }
        // Preloads the same placement that showAdThenResult later shows.
        AdHelper.loadAd(AdPlacement.NETWORK_T_I, 0)
    }

    var resultTimerJob: Job? = null

    // Pings the gateway and two public hosts; a delay above 3 s counts as failed (-1)
    fun startPingTests() {
        lifecycleScope.launch {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val gateway = wifiManager.dhcpInfo.gateway
            // The int holds the first octet in its lowest byte, so 0x0101A8C0 gives 192.168.1.1.
            val gateIp = "${gateway and 0xFF}.${gateway shr 8 and 0xFF}.${gateway shr 16 and 0xFF}.${gateway shr 24 and 0xFF}"
            gatewayDelay = pingDelay(pingCommand(gateIp))
            Log.i("SelnoLio", "gateIp$gateIp --- $gatewayDelay")
            if (gatewayDelay > 3000) {
                gatewayDelay = -1f
            }
        }
        lifecycleScope.launch {
            bingDelay = pingDelay(pingCommand(bingHost))
            if (bingDelay > 3000) {
                bingDelay = -1f
            }
        }

        lifecycleScope.launch {
            googleDelay = pingDelay(pingCommand(googleHost))
            if (googleDelay > 3000) {
                googleDelay = -1f
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancelling any earlier job first means returning to the screen restarts the delay
        // instead of running two timers.
        resultTimerJob?.cancel()
        resultTimerJob = lifecycleScope.launch {
            networkTestResultDelay(this@NetworkTestActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        resultTimerJob?.cancel()
    }

    /**
     * Without a call to super, back does not leave the screen; it only records the press and stops
     * the result timer.
     */
    override fun onBackPressed() {
        BackPressTracker.track()
        resultTimerJob?.cancel()

    }

    fun saveAndOpenResult() {
        // When the app is in the background, nothing is saved or opened, and the activity just
        // finishes.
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
                        speedInOctet = Random.nextLong((bytesPerSecond * 0.2).toLong(), (bytesPerSecond * 0.6).toLong())
                    }
                }
            }
            bundle.putLong("speedInOctet", speedInOctet)
            bundle.putFloat("delay1", gatewayDelay)
            bundle.putFloat("delay2", bingDelay)
            bundle.putFloat("delay3", googleDelay)
            // The history row stores the same speed and delays that go into the bundle.
            PWPRoomDatabase.lazyInstance.value.historyDao().insert(HistoryEntity().apply {
                ssid = getWifiInfo(this@NetworkTestActivity)?.ssid ?: "unKnown"
                // WifiInfo returns quoted SSIDs, such as "\"Home\"", and the quotes are stripped
                // here. The empty check keeps first() and last() from throwing.
                if (!TextUtils.isEmpty(ssid) && ssid.first() == '"' && ssid.last() == '"') {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                speedTestResult = speedInOctet
                delayResult1 = gatewayDelay
                delayResult2 = bingDelay
                delayResult3 = googleDelay
            })
            val intent = Intent(this@NetworkTestActivity, NetworkResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Runs in both branches, so this screen always closes here.
        finish()
    }
}
