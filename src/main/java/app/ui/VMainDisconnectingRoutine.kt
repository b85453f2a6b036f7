/*
 * There is no flowOn here, so the "Disconnecting" dots flow runs in the collector's context.
 */
package app.ui

import app.selnolio.StatusTextFlow
import com.cydeto.privacywifiprotection.activity.VMainActivity
import kotlinx.coroutines.CoroutineScope

/** Routine for updating while vpn is disconnecting */
class VMainDisconnectingRoutine(private val activity: VMainActivity) {

  suspend fun run(scope: CoroutineScope) {
    StatusTextFlow.createDotsFlow("Disconnecting", 0, 2).collect(DisconnectingStateFilter({
      activity.binding.statusText.setText(it)
    }, activity, scope))
  }
}
