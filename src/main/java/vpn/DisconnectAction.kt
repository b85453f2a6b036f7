package vpn

import android.content.Intent
import app.vpn.VpnViewModel
import core.VpnCore

/** After a connect that was cut off by leaving the screen: drops its pending job and stops the service if it started. */
class DisconnectAction(private val viewModel: VpnViewModel) : () -> Unit {
    override fun invoke() {
        // A null job is skipped.
        viewModel.timerJob?.cancel()
        // setPackage keeps the close broadcast within this app's package, so other apps never
        // receive it.
        VpnCore.app.sendBroadcast(Intent("com.github.shadowsocks.CLOSE").setPackage(VpnCore.app.packageName))
    }
}
