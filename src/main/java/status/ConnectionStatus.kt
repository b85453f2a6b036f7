package status

import com.github.shadowsocks.bg.BaseService

object ConnectionStatus {
    fun isDisconnected(state: BaseService.State) = state == BaseService.State.Idle || state == BaseService.State.Stopped
}
