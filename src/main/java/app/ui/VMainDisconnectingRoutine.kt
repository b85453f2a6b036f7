package app.ui

import app.selnolio.createConnectFlow
import com.cydeto.privacywifiprotection.activity.VMainActivity
import kotlinx.coroutines.CoroutineScope

/** Routine for updating while vpn is disconnecting */
class VMainDisconnectingRoutine(private val activity: VMainActivity) {

  suspend fun run(scope: CoroutineScope) {
    // Status text updates stop through the filter once the VPN is no longer disconnecting.
    createConnectFlow("Disconnecting").collect(DisconnectingStateFilter({
      VMainActivity.bindingOf(activity).statusText.setText(it)
    }, activity, scope))
  }
}
