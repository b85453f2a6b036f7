package state

import com.github.shadowsocks.bg.BaseService

/** VMainActivity's reading of the VPN states: busy while connecting, still connected while stopping. */
object StateChecks {
    /**
     * Only Connecting counts as busy.
     */
    fun isBusy(state: BaseService.State) = state == BaseService.State.Connecting

    /**
     * Stopping still counts as connected. Connected itself is reported by isStarted.
     */
    fun isConnected(state: BaseService.State) = state == BaseService.State.Stopping

    fun isStarted(state: BaseService.State) = state == BaseService.State.Connected

    /**
     * Both Idle and Stopped count as idle.
     */
    fun isIdle(state: BaseService.State) = state == BaseService.State.Idle || state == BaseService.State.Stopped
}
