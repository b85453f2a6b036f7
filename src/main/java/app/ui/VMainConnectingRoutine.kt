package app.ui

import app.selnolio.createConnectFlow
import com.cydeto.privacywifiprotection.activity.VMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Routine for updating while vpn is starting */
class VMainConnectingRoutine(private val activity: VMainActivity) {

  suspend fun run(state: CoroutineScope) {
    // Each status string is filtered against the current state, so updates stop once the VPN
    // leaves the connecting state.
    createConnectFlow("Connecting").flowOn(Dispatchers.Main).collect(ConnectingStateFilter({
      VMainActivity.bindingOf(activity).statusText.setText(it)
    }, activity, state))
  }
}
