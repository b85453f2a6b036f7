// Stand-in for the shadowsocks VPN service (not served; no VPN runs here): in this process, a start moves the state
// Idle -> Connecting -> Connected and reports traffic every second; the CLOSE broadcast moves it Stopping -> Stopped.
package com.github.shadowsocks.bg

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.TrafficStats
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import app.profile.ProfileManager
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats as Traffic
import store.SettingsStore

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    var state = State.Idle
        private set
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = mutableSetOf<ShadowsocksConnection.Callback>()
    private var context: Context? = null
    private var txTotal = 0L
    private var rxTotal = 0L

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stop()
    }

    /**
     * Here rates and totals come from the whole app's uid byte counters in
     * android.net.TrafficStats, so they count all of this process's traffic, not a tunnel's.
     */
    private val trafficTick = object : Runnable {
        override fun run() {
            val tx = TrafficStats.getUidTxBytes(Process.myUid()).coerceAtLeast(0)
            val rx = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
            val stats = Traffic((tx - txTotal).coerceAtLeast(0), (rx - rxTotal).coerceAtLeast(0), tx, rx)
            txTotal = tx
            rxTotal = rx
            callbacks.toList().forEach { it.trafficUpdated(SettingsStore.profileId, stats) }
            handler.postDelayed(this, 1000)
        }
    }

    /** A new application (a new process, or a new test) starts from Idle. */
    private fun attach(context: Context) {
        val app = context.applicationContext
        if (app !== this.context) {
            handler.removeCallbacksAndMessages(null)
            callbacks.clear()
            state = State.Idle
            this.context = app
        }
    }

    fun start(context: Context) {
        attach(context)
        if (state == State.Connecting || state == State.Connected) return
        val app = context.applicationContext
        val filter = IntentFilter("com.github.shadowsocks.CLOSE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else app.registerReceiver(closeReceiver, filter)
        change(State.Connecting)
        handler.postDelayed({
            txTotal = TrafficStats.getUidTxBytes(Process.myUid()).coerceAtLeast(0)
            rxTotal = TrafficStats.getUidRxBytes(Process.myUid()).coerceAtLeast(0)
            change(State.Connected)
            handler.postDelayed(trafficTick, 1000)
        }, 500)
    }

    private fun stop() {
        if (state != State.Connecting && state != State.Connected) return
        handler.removeCallbacksAndMessages(null)
        context?.unregisterReceiver(closeReceiver)
        change(State.Stopping)
        handler.postDelayed({ change(State.Stopped) }, 500)
    }

    private fun change(newState: State) {
        state = newState
        val name = ProfileManager.getProfile(SettingsStore.profileId)?.name
        callbacks.toList().forEach { it.stateChanged(newState, name, null) }
    }

    internal fun addCallback(context: Context, callback: ShadowsocksConnection.Callback) {
        attach(context)
        callbacks.add(callback)
    }

    internal fun removeCallback(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }
}
