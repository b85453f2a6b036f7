// Stand-in for shadowsocks' traffic numbers: bytes per second and bytes since the start, sent and received.
package com.github.shadowsocks.aidl

data class TrafficStats(val txRate: Long, val rxRate: Long, val txTotal: Long, val rxTotal: Long)
