/*
 * Runs the VPN connection screen and keeps the last known service state in connectionState, which
 * gates touches, back presses and connecting. setupViews wires the click listeners, result
 * launchers and a service observer, and onDestroy removes that observer. onStop may leave a
 * disconnect action in the view model, and onResume runs and clears it after a short delay.
 * showResult starts the timer for a started connection and opens the result screen only while the
 * app is in the foreground.
 */
package com.cydeto.privacywifiprotection.activity

import app.setup2.EventLogger
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import com.github.shadowsocks.bg.BaseService
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.ad.NativeShowHelper
import com.cydeto.privacywifiprotection.common.AppPWP
import contract.ConnectContract
import ui.bindings.ServerDetailBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import service.ServiceLifecycleObserver
import state.StateChecks
import app.ui.MainClickListener
import app.ui.MainInitAction
import app.ui.ActivityResultCallback
import app.ui.TrafficUpdateAction
import app.ui.VpnStateAction
import app.util.isNetworkConnected
import app.ui.UiChangeListenerRoutine
import vpn.AutoConnectCallback
import vpn.DisconnectAction
import app.vpn.VpnViewModel

class VMainActivity : BaseBindingActivity<ServerDetailBinding>(R.layout.activity_layout_v_main) {
    /**
     * Starts as Idle; onStop, showResult, onConnectClicked, onBackPressed and dispatchTouchEvent
     * all branch on this value.
     */
    var connectionState = BaseService.State.Idle
    val viewModel by lazy {
        VpnViewModel()
    }

    val lifecycleObserver = ServiceLifecycleObserver(this)

    /**
     * The result launchers are registered as fields so they exist before the activity starts, as
     * the activity result API requires.
     */
    val connectLauncher =
        registerForActivityResult(ConnectContract(1), ActivityResultCallback(this, 0)::onActivityResult)

    @JvmField val serviceSelectLauncher =
        registerForActivityResult(VSelectedServiceActivity.SelectServiceContract(), ActivityResultCallback(this, 1))

    override fun setupViews(): Unit = with(binding) {
        ivBack.setOnClickListener(MainClickListener(this@VMainActivity, 0))
        layoutSer.setOnClickListener(MainClickListener(this@VMainActivity, 1))
        ivSelectedSer.setOnClickListener(MainClickListener(this@VMainActivity, 2))
        ivStatus.setOnClickListener(MainClickListener(this@VMainActivity, 3))
        lifecycleScope.launch {
            UiChangeListenerRoutine(this@VMainActivity).run()
        }
        // Only an auto-connect launch sets up the view model, with the ad-reset flag and a cancel
        // callback that onResume later invokes.
        if (intent.getBooleanExtra("isAutoConnection", false)) {
            val isActionB = intent.getBooleanExtra("isActionB", false)

            val vpnViewModel = this@VMainActivity.viewModel
            val action = MainInitAction(this@VMainActivity)
            vpnViewModel.needsAdReset = isActionB
            vpnViewModel.cancelCallback = AutoConnectCallback(
                isActionB,
                action,
                vpnViewModel
            )
        }

        lifecycleObserver.apply {
            vpnStateAction = VpnStateAction(this@VMainActivity)
            trafficUpdateAction = TrafficUpdateAction(this@VMainActivity)

            // The observer is registered here and removed in onDestroy, so it lives exactly as
            // long as this activity.
            lifecycleRegistry.addObserver(
                lifecycleOwner,
                this@apply
            )
        }

        NativeShowHelper(this@VMainActivity, AdPlacement.V_MAIN_N, false, binding.cardParent)
    }

    override fun onStop() {
        super.onStop()
        // While the app stays in the foreground leaving the screen changes nothing. Otherwise a
        // busy connection is stopped and a disconnect action is queued for the next resume; a
        // connected one only stops its timer.
        if (!AppPWP.inForeground) {
            with(viewModel) {
                when {
                    StateChecks.isBusy(connectionState) -> {
                        timerJob?.cancel()
                        onStateChanged(BaseService.State.Stopped)
                        onDisconnected = DisconnectAction(this)
                    }

                    StateChecks.isConnected(connectionState) -> {
                        timerJob?.cancel()
                        onStateChanged(BaseService.State.Connected)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The 300 ms wait and the RESUMED check skip the queued work if the screen is left
            // again within that window.
            delay(300)
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.run {
                    onDisconnected?.invoke()
                    // The disconnect action is cleared so it runs once; cancelCallback is kept, so
                    // it runs again on every later resume that passes the check.
                    onDisconnected = null
                    cancelCallback?.invoke()
                }
            }
        }
    }

    fun showResult(text: String) {
        // For a started connection, the start time is stamped first and then the timer is started.
        if (StateChecks.isStarted(connectionState)) {
            AppPWP.startTime = System.currentTimeMillis()
            viewModel.startTimer()
        }
        // The result screen opens only while the app is in the foreground.
        if (AppPWP.inForeground) {
            val data = Bundle().apply {
                putString("name", text)
            }
            val intent = Intent(this, VResultActivityPwp::class.java).apply {
                putExtras(data)
            }
            startActivity(intent)
        }
    }

    fun onConnectClicked() {
        if (isNetworkConnected(this)) {
            // When idle, the click is logged and the connect contract is launched; in any other
            // state the view model toggles the connection.
            if (StateChecks.isIdle(connectionState)) {
                EventLogger.INSTANCE.logEvent("pwp_click_v", Bundle())
                connectLauncher.launch(null)
            } else {
                viewModel.toggleConnection()
            }
        } else {
            Toast.makeText(this, "Please connect to the Internet first", Toast.LENGTH_SHORT).show()
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back is ignored while the connection is busy; otherwise the dispatcher handles it.
        if (StateChecks.isBusy(connectionState)) return
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        lifecycleObserver.run {
            lifecycleRegistry.removeObserver(lifecycleOwner)
        }
        super.onDestroy()
    }

    // Touches are swallowed while the connection is busy or established
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes the event, so no child view, the buttons included, receives
        // touches in these states.
        return if (StateChecks.isBusy(connectionState) || StateChecks.isConnected(connectionState)) {
            true
        } else super.dispatchTouchEvent(ev)
    }
}
