/*
 * The "Connecting" dots text runs upstream on the Main dispatcher and reaches the status view
 * until the filter cancels the given scope.
 */
package app.ui

import app.selnolio.StatusTextFlow
import com.cydeto.privacywifiprotection.activity.VMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Routine for updating while vpn is starting */
class VMainConnectingRoutine(private val activity: VMainActivity) {

  suspend fun run(scope: CoroutineScope) {
    StatusTextFlow.createDotsFlow("Connecting", 0, 2).flowOn(Dispatchers.Main).collect(ConnectingStateFilter({
      activity.binding.statusText.setText(it)
    }, activity, scope))
  }
}
