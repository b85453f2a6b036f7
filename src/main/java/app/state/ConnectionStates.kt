/*
 * Checks for one VPN state each: Connecting, and Stopping taken as disconnecting.
 */
package app.state

import com.github.shadowsocks.bg.BaseService

fun isConnecting(state: BaseService.State) = state == BaseService.State.Connecting

fun isDisconnecting(state: BaseService.State) = state == BaseService.State.Stopping
