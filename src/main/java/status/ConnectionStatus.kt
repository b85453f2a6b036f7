package status

import com.github.shadowsocks.bg.BaseService

object ConnectionStatus {
    @JvmStatic
    fun isDisconnected(state: BaseService.State) = state == BaseService.State.Idle || state == BaseService.State.Stopped
}
