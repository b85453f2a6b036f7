package app.service

import com.github.shadowsocks.bg.BaseService

/** VpnViewModel's reading of the VPN states. */
object ServiceStates {
    /**
     * Only Connecting counts. Stopping is counted by isConnected instead.
     */
    fun isConnecting(state: BaseService.State) = state == BaseService.State.Connecting

    /**
     * Only Connected. Unlike isConnected, Stopping is not active.
     */
    fun isActive(state: BaseService.State) = state == BaseService.State.Connected

    /** Connected, or on the way down from it: leaving such a state ends a session. */
    fun isConnected(state: BaseService.State) =
        state == BaseService.State.Connected || state == BaseService.State.Stopping

    /**
     * Idle and Stopped both count as stopped.
     */
    fun isStopped(state: BaseService.State) = state == BaseService.State.Idle || state == BaseService.State.Stopped
}
