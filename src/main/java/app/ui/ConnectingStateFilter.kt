/*
 * The activity's connection state is read again on every emit, so the first value that arrives
 * after connecting ends cancels the scope instead of reaching downstream.
 */
package app.ui

import app.state.isConnecting
import com.cydeto.privacywifiprotection.activity.VMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/** Passes values on while connecting, otherwise cancels the scope */
class ConnectingStateFilter(
  private val downstream: FlowCollector<String>,
  private val activity: VMainActivity,
  private val scope: CoroutineScope
) : FlowCollector<String> {

  /**
   * Cancelling the scope also stops the collection that is calling this emit.
   */
  override suspend fun emit(value: String) {
    if (isConnecting(activity.connectionState)) downstream.emit(value) else scope.cancel()
  }
}
