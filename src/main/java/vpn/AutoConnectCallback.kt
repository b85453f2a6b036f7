package vpn

import app.ui.MainInitAction
import app.vpn.VpnViewModel

/** The connect that the guide dialog asked for: runs once, when the VPN screen is first resumed. */
class AutoConnectCallback(
    isActionB: Boolean,
    private val action: MainInitAction,
    private val viewModel: VpnViewModel
) : () -> Unit {
    override fun invoke() {
        // The cancel callback is cleared before the connect action starts.
        viewModel.cancelCallback = null
        action.invoke()
    }
}
