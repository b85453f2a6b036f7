/*
 * An activity registers it through lifecycleRegistry, and the lifecycle's ON_CREATE opens the
 * service connection. The service then calls stateChanged and trafficUpdated, and these hand the
 * reports to the two action fields. Registry.removeObserver both detaches the observer from the
 * lifecycle and disconnects; in this class it is the only place the connection is closed.
 */
package service

import android.text.format.Formatter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cydeto.privacywifiprotection.activity.VMainActivity
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService

/**
 * Binds the VPN screen to the VPN service from its creation until it is removed: each service state goes to
 * vpnStateAction, each traffic report to trafficUpdateAction as upload and download rates.
 */
class ServiceLifecycleObserver(val lifecycleOwner: VMainActivity) : LifecycleEventObserver,
    ShadowsocksConnection.Callback {
    /**
     * Both actions start as no-ops, so reports that arrive before the screen assigns them are
     * dropped.
     */
    var vpnStateAction: (BaseService.State) -> Any? = {}
    var trafficUpdateAction: (String, String) -> Any? = { _, _ -> }
    private val connection = ShadowsocksConnection()

    val lifecycleRegistry = Registry()

    inner class Registry {
        fun addObserver(owner: LifecycleOwner, observer: ServiceLifecycleObserver) = owner.lifecycle.addObserver(observer)

        fun removeObserver(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this@ServiceLifecycleObserver)
            connection.disconnect(lifecycleOwner)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The connection takes the activity as its context, not source. Every event other than
        // ON_CREATE is ignored.
        if (event == Lifecycle.Event.ON_CREATE) connection.connect(lifecycleOwner, this)
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        vpnStateAction(state)
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
        // Upload (txRate) is passed first and download (rxRate) second.
        trafficUpdateAction(
            Formatter.formatFileSize(lifecycleOwner, stats.txRate) + "/s",
            Formatter.formatFileSize(lifecycleOwner, stats.rxRate) + "/s"
        )
    }
}
