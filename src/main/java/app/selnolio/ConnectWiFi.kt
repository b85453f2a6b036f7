/*
 * Waits 1 s, then polls every 300 ms until the current SSID with quotes removed matches and Wi-Fi
 * is connected, calling success, or timeOut ms pass, calling fail.
 */
package app.selnolio

import android.util.Log
import com.cydeto.privacywifiprotection.common.AppPWP
import com.cydeto.privacywifiprotection.common.WifiHelper
import kotlinx.coroutines.delay
import app.util.connectionInfo
import app.util.isWifiConnected
import app.util.networkStatus

// Polls until the given network is connected or the timeout has passed
suspend fun connectWiFi(
    timeOut: Long,
    wiFiControl: WifiHelper,
    ssid: String,
    success: () -> Unit,
    fail: () -> Unit
) {
    val checkConnectTime = System.currentTimeMillis()
    delay(1000)
    while (true) {
        // With timeOut 5000, checks run from about 1 s to 4.9 s before fail fires.
        if (System.currentTimeMillis() - checkConnectTime >= timeOut) {
            fail()
            break
        }
        Log.i("SelnoLio",
            "${ networkStatus(AppPWP.mApp) }--${ isWifiConnected(AppPWP.mApp)} " +
                    " ssid -->${ connectionInfo(wiFiControl.wifiManager)?.ssid.toString()} "
        )
        if (connectionInfo(wiFiControl.wifiManager)?.ssid?.replace("\"", "") == ssid) {
            if(isWifiConnected(AppPWP.mApp)){
                success()
                break
            }
        }
        delay(300)
    }
}
