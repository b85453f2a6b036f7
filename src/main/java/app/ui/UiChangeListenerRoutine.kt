/*
 * Collects the view model's UI state flow and applies each state to the screen. Connected first
 * tries an interstitial whose close runs ConnectionAction. Elapsed updates the timer text.
 * ConnectionStateChanged stores the new state on the activity and sets the status view. For
 * connecting and disconnecting it starts the animated text routines. ServerSelected sets the
 * server name and flag. Finish shows a dialog.
 */
package app.ui

import android.app.AlertDialog
import android.util.Log
import androidx.lifecycle.Lifecycle
import app.ads2.AdHelper
import app.setup2.CountryFlagResolver
import app.vpn.UiState
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.activity.VMainActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UiChangeListenerRoutine(private val activity: VMainActivity) {


  suspend fun run() {
    activity.viewModel.uiStateFlow.collect {
      when (it) {
        is UiState.Connected -> {

          // The result is shown directly only if no ad appeared and the activity is resumed. If no
          // ad shows while the activity is paused, nothing is shown for this state.
          if (!AdHelper.showAd(activity, AdPlacement.V_CONNECTION_I, null, { ConnectionAction(activity, it.text).invoke() }) && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            activity.showResult(it.text)
          }
        }

        is UiState.Elapsed -> {
          activity.binding.tvTime.text = it.text
        }

        is UiState.ConnectionStateChanged -> {
          // The connecting and disconnecting filters read this field on every emit, so it must
          // follow each state change for their animations to stop.
          activity.connectionState = it.state
          Log.i("SelnoLio", "stateChangeUI${it.state} --- ${activity.connectionState}")
          // Service state by ordinal: 1 shows the connecting text, 2 connected,
          // 3 the disconnecting text, 0 and 4 the stopped status
          when (it.state.ordinal) {
            2 ->
              activity.binding.apply {
                statusText.text = activity.getString(R.string.v_status_connected)
                ivState.setImageResource(R.drawable.ic_connected)
              }

            // A new routine is launched each time this state arrives, and it cancels its own scope
            // once the stored state stops counting as connecting.
            1 -> activity.lifecycleScope.launch { VMainConnectingRoutine(activity).run(this) }

            4 -> activity.binding.apply {
              statusText.text = activity.getString(R.string.v_status_stopped)
              ivState.setImageResource(R.drawable.ic_connect)
            }

            // The routine cancels its own scope once the stored state stops counting as
            // disconnecting.
            3 ->
              activity.lifecycleScope.launch { VMainDisconnectingRoutine(activity).run(this) }

            0 -> activity.binding.apply {
              statusText.text = activity.getString(R.string.v_status_stopped)
              ivState.setImageResource(R.drawable.ic_connect)
            }
          }
        }

        is UiState.ServerSelected -> {
          activity.binding.tvSerName.text = it.label
          activity.binding.ivCountry.setImageResource(CountryFlagResolver.INSTANCE.flagForCountry(it.iconKey))
        }

        UiState.Finish -> {
          AlertDialog.Builder(activity).setMessage("Due to the policy reason , this service is not available in your country").setPositiveButton("Confirm", ExitDialogListener(activity)).show()
        }
      }

    }
  }
}
