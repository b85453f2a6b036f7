package app.vpn

import com.github.shadowsocks.bg.BaseService

/** What the VPN screen shows, from VpnViewModel to UiChangeListenerRoutine. */
sealed class UiState {
    /** The chosen server: its name and the country that picks its flag. */
    data class ServerSelected(val label: String, val iconKey: String) : UiState()

    /** The connection time as HH:MM:SS. */
    data class Elapsed(val text: String) : UiState()

    /** The region may not use the service: the policy dialog closes the screen. */
    object Finish : UiState()

    /**
     * Carries each service state as is, for the screen to show.
     */
    data class ConnectionStateChanged(val state: BaseService.State) : UiState()

    /** A connect or disconnect has ended: the connection ad, then the result screen for this server. */
    data class Connected(val text: String) : UiState()
}
