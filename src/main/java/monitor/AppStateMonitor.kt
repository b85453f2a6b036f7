package monitor

import android.content.Context
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService

/** Binds to the VPN service and hands each state it reports to serviceBinding. */
class AppStateMonitor(private val context: Context) : ShadowsocksConnection.Callback {
    /**
     * Stays null until assigned, and states reported before then are lost.
     */
    var serviceBinding: ((BaseService.State) -> Any?)? = null
    private val connection = ShadowsocksConnection()

    /**
     * States reach serviceBinding only after this call. Profile name and message are dropped here.
     */
    fun register() = connection.connect(context, this)

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        serviceBinding?.invoke(state)
    }
}
