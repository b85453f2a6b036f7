/*
 * Drives a VPN connection screen by turning service state changes into server selection, profile
 * updates, ad loads, analytics events and UiState values on uiStateFlow. Every state change,
 * whether from the service or from toggleConnection, must go through onStateChanged. It compares
 * the new state with connectionState and only then overwrites it. On Connecting it picks a server,
 * writes it into the stored profile through applyServer and starts the service, taking at least
 * two seconds. On Stopping it waits, pings and broadcasts a close intent. startTimer turns the
 * time since AppPWP.startTime into Elapsed states until the state becomes Stopped.
 */
package app.vpn

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads2.AdHelper
import app.common.ConnectionFlags
import app.selnolio.AdConfigCache
import app.setup2.EventLogger
import app.setup2.PrefsStore
import app.profile.ProfileManager
import app.service.ServiceStates
import com.github.shadowsocks.bg.BaseService
import core.VpnCore
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.bean.SerPwpBean
import com.cydeto.privacywifiprotection.common.AppPWP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import store.SettingsStore
import kotlin.random.Random

class VpnViewModel : ViewModel() {

    /**
     * Read only on a Connected that follows a connecting state; it is cleared there, and when set
     * it clears and reloads every ad placement's config.
     */
    var needsAdReset = false
    /**
     * Holds the connect or stop sequence launched in onStateChanged, not the elapsed-time timer;
     * each new Connecting or Stopping cancels the previous one so only one sequence runs.
     */
    var timerJob: Job? = null
    var cancelCallback: (() -> Unit)? = null

    var serverName: String = PrefsStore.getSelectSerName()
    var serverCountry: String = PrefsStore.selectSerCountryStore.getValue(PrefsStore.PROPERTIES[7])
    /**
     * Shown in Connected states; refreshed from PrefsStore at the end of every Connected
     * transition.
     */
    var connectedServerName: String = serverName

    val uiStateFlow = MutableStateFlow<UiState>(
        UiState.ServerSelected(connectedServerName, serverCountry)
    )

    /**
     * Holds the previous state while onStateChanged runs, because it is assigned only at that
     * method's end.
     */
    var connectionState: BaseService.State = BaseService.State.Idle
    var onDisconnected: (() -> Unit)? = {}

    private inner class TimerEmitter : FlowCollector<String> {
        override suspend fun emit(value: String) {
            uiStateFlow.emit(UiState.Elapsed(value))
        }
    }

    private suspend fun runInBackground() {
        withContext(Dispatchers.IO) {
            pingServers()
        }
    }

    // Formats a duration in seconds as HH:MM:SS
    private fun formatElapsed(seconds: Long): String {
        // Example: 3725 seconds gives 01:02:05; %02d only pads, so 360000 seconds gives 100:00:00.
        val hours = String.format("%02d", seconds / 3600)
        val minutes = String.format("%02d", seconds % 3600 / 60)
        val secs = String.format("%02d", seconds % 60)
        return "$hours:$minutes:$secs"
    }

    /**
     * For "Faster server", takes at most one server per city name, in the order of serListNames,
     * using the first server whose pwp_city matches. If none match, a random server is applied and
     * any exception is swallowed. Otherwise the pick is random among the three best after pinging.
     * Any other name applies the server with that name, a random one if none matches, or a default
     * SerPwpBean when the list is empty.
     */
    private suspend fun selectBestServer() {
        if (serverName == "Faster server") {
            val allServers = AdConfigCache.getSerListBean()
            if (allServers.isEmpty()) return

            val selected = mutableListOf<SerPwpBean>()
            val candidates = AdConfigCache.getSerListBean()
            val cities = AdConfigCache.serListNames
            for (city in cities ?: emptyList()) {
                for (server in candidates) {
                    if (city == server.pwp_city) {
                        selected.add(server)
                        break
                    }
                }
            }

            if (selected.isEmpty()) {
                runCatching { applyServer(allServers.random(Random(System.currentTimeMillis()))) }
                return
            }

            // Give the servers two seconds to respond, then pick among the first three after sorting
            selected.map { server ->
                viewModelScope.launch { pingServer(server) }
            }.also {
                // This delay suspends the caller, so selection always takes at least two seconds
                // here; pings still running afterwards are cancelled and sorted with whatever
                // results they have.
                delay(2000)
                it.forEach { job -> job.cancel() }
            }

            selected.sortWith(PingComparator())
            // With fewer than three candidates, take(3) keeps them all, so a single match is
            // always chosen.
            applyServer(selected.take(3).random(Random(System.currentTimeMillis())))
        } else {
            val allServers = AdConfigCache.getSerListBean()
            val server = if (allServers.isNotEmpty()) {
                allServers.firstOrNull { it.getSerName() == serverName }
                    ?: allServers.random()
            } else {
                SerPwpBean()
            }
            applyServer(server)
        }
    }

    /**
     * Creates and stores a new profile when SettingsStore.profileId finds none, then copies the
     * server's address, port, password, cipher and name into it and persists it.
     */
    private fun applyServer(server: SerPwpBean) {
        var profile = ProfileManager.getProfile(SettingsStore.profileId)
        if (profile == null) {
            profile = com.github.shadowsocks.database.Profile()
            ProfileManager.createProfile(profile)
            SettingsStore.profileId = profile!!.id
        }
        Log.i("SelnoLio", "switchProfile: $server  --$profile  --" + SettingsStore.profileId)
        AppPWP.currentBean = server
        profile!!.setHost(server.pwp_ip)
        profile.remotePort = server.pwp_por
        profile.setPassword(server.pwp_pwd)
        profile.setMethod(server.pwp_enc)
        profile.name = server.getSerName()
        ProfileManager.updateProfile(profile)
    }

    /**
     * flowOn runs the ticking on Main while collection emits Elapsed states; the loop checks
     * connectionState after each tick and ends with a 00:00:00 emit. If the state is already
     * Stopped, only that zero value is emitted.
     */
    fun startTimer() {
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                if (connectionState != BaseService.State.Stopped) {
                    delay(500)
                    while (true) {
                        emit(formatElapsed((System.currentTimeMillis() - AppPWP.startTime) / 1000))
                        if (connectionState == BaseService.State.Stopped) break
                        delay(500)
                    }
                }
                emit(formatElapsed(0))
            }.flowOn(Dispatchers.Main).collect(TimerEmitter())
        }
    }

    fun onStateChanged(state: BaseService.State) {
        Log.i("SelnoLio", "stateChange $state  ")

        when (state) {
            BaseService.State.Connecting -> {
                emitUiState(UiState.ServerSelected(serverName, serverCountry))
                ConnectionFlags.reset()
                PrefsStore.selectSerNameStore.setValue(PrefsStore.PROPERTIES[6], serverName)
                PrefsStore.selectSerCountryStore.setValue(PrefsStore.PROPERTIES[7], serverCountry)
                EventLogger.INSTANCE.logEvent("pwp_v_connection", Bundle())

                timerJob?.cancel()
                // The total is padded to two seconds: if selection took 500 ms, the job waits
                // another 1500 ms before finishing or starting the service.
                timerJob = viewModelScope.launch {
                    AdHelper.loadAd(AdPlacement.V_CONNECTION_I, 0)
                    AdHelper.loadAd(AdPlacement.V_RESULT_PWP_N, 0)
                    val start = System.currentTimeMillis()
                    selectBestServer()
                    val elapsed = System.currentTimeMillis() - start
                    if (elapsed < 2000) {
                        delay(2000 - elapsed)
                    }
                    if (ConnectionFlags.finishAfterConnect) {
                        emitUiState(UiState.Finish)
                    } else {
                        VpnCore.startService()
                    }
                }
            }

            BaseService.State.Connected -> {
                // A Connected that does not follow a connecting state only restarts the timer; the
                // first Connected after connecting logs success, optionally resets ads and records
                // the start time.
                if (!ServiceStates.isConnecting(connectionState)) {
                    startTimer()
                } else {
                    EventLogger.INSTANCE.logEvent("pwp_v_con_success", Bundle())
                    if (needsAdReset) {
                        needsAdReset = false
                        val connectionAd = AdPlacement.V_CONNECTION_I
                        connectionAd.config.clear()
                        AdHelper.loadAd(connectionAd, 0)
                        val resultAd = AdPlacement.V_RESULT_PWP_N
                        resultAd.config.clear()
                        AdHelper.loadAd(resultAd, 0)
                        AdPlacement.values()
                            .filter { it != AdPlacement.V_CONNECTION_I && it != AdPlacement.V_RESULT_PWP_N }
                            .forEach {
                                it.config.clear()
                                AdHelper.loadAd(it, 0)
                            }
                    }
                    AppPWP.startTime = System.currentTimeMillis()
                    viewModelScope.launch {
                        runInBackground()
                        // Rechecked because the state may have changed while pingServers ran.
                        if (ServiceStates.isActive(connectionState)) {
                            emitUiState(UiState.ConnectionStateChanged(connectionState))
                            emitUiState(UiState.Connected(connectedServerName))
                        }
                    }
                }
                connectedServerName = PrefsStore.getSelectSerName()
            }

            BaseService.State.Stopping -> {
                timerJob?.cancel()
                // Waits two seconds and pings before asking this app's own package, via the CLOSE
                // broadcast, to close the service.
                timerJob = viewModelScope.launch {
                    AdHelper.loadAd(AdPlacement.V_CONNECTION_I, 0)
                    AdHelper.loadAd(AdPlacement.V_RESULT_PWP_N, 0)
                    delay(2000)
                    runInBackground()
                    val svc = VpnCore
                    svc.app.sendBroadcast(
                        Intent("com.github.shadowsocks.CLOSE").setPackage(svc.app.packageName)
                    )
                }
            }

            BaseService.State.Stopped, BaseService.State.Idle -> {
                // The previous state decides the event: a connecting one logs a failure, and a
                // connected one logs the session length, e.g. a start time 90 seconds ago gives
                // time=90.
                if (ServiceStates.isConnecting(connectionState)) {
                    EventLogger.INSTANCE.logEvent("pwp_v_con_failed", Bundle())
                }
                if (ServiceStates.isConnected(connectionState)) {
                    emitUiState(UiState.Connected(connectedServerName))
                    val bundle = Bundle()
                    bundle.putLong("time", (System.currentTimeMillis() - AppPWP.startTime) / 1000)
                    EventLogger.INSTANCE.logEvent("pwp_v_con_time", bundle)
                }
                // Because uiStateFlow is a StateFlow, a slow collector may see only this
                // ServerSelected and not the Connected emitted just before it.
                emitUiState(UiState.ServerSelected(serverName, serverCountry))
                PrefsStore.selectSerNameStore.setValue(PrefsStore.PROPERTIES[6], serverName)
                PrefsStore.selectSerCountryStore.setValue(PrefsStore.PROPERTIES[7], serverCountry)
            }
        }

        // Skipped only when the new state counts as active and the previous one as connecting; in
        // that case the Connected branch emits its own ConnectionStateChanged after pinging.
        if (!ServiceStates.isActive(state) || !ServiceStates.isConnecting(connectionState)) {
            emitUiState(UiState.ConnectionStateChanged(state))
        }
        if (ServiceStates.isStopped(state)) {
            onDisconnected?.invoke()
        }
        // Must stay last, since every check above reads connectionState as the previous state.
        connectionState = state
    }

    fun emitUiState(state: UiState) {
        // Launching lets non-suspending callers emit; each emit runs in its own coroutine.
        viewModelScope.launch {
            uiStateFlow.emit(state)
        }
    }

    fun toggleConnection() {
        // An active state toggles to Stopping and a stopped one to Connecting; any other state is
        // ignored, so taps while a transition is under way do nothing.
        val target = when {
            ServiceStates.isActive(connectionState) -> BaseService.State.Stopping
            ServiceStates.isStopped(connectionState) -> BaseService.State.Connecting
            else -> return
        }
        // Calls onStateChanged directly, so the Connecting branch itself selects the server and
        // starts the service.
        onStateChanged(target)
    }
}
