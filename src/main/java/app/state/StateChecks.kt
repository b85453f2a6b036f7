package app.state

import com.github.shadowsocks.bg.BaseService

/** Whether the VPN service is connected. */
object StateChecks {
    /**
     * Only Connected. Connecting and Stopping both give false.
     */
    fun checkActive(state: BaseService.State) = state == BaseService.State.Connected
}
