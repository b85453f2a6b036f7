// Stand-in for shadowsocks' connection to its VPN service: the callback hears the stand-in service's state
// (the current one at once on connect) and its traffic.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        disconnect(context)
        this.callback = callback
        BaseService.addCallback(context, callback)
        callback.stateChanged(BaseService.state, null, null)
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.removeCallback(it) }
        callback = null
    }
}
