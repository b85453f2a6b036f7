/*
 * Connects the phone to a scanned Wi-Fi network and then hands the wait for the connection to
 * connectWiFi. connectWifi checks fine-location permission first. It then removes the configured
 * networks, works out the cipher type from the item's capabilities and builds a WifiConfiguration.
 * Once the network is enabled, it starts a Main-dispatcher job kept on wifiConnector. successBlock
 * and failBlock report the outcome, and ConnectWifiJob wraps one call as a coroutine-shaped
 * function.
 */
package app.wifi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.util.Log
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.model.WifiItem
import app.selnolio.connectWiFi
import app.config.WifiPasswordStore

import com.cydeto.privacywifiprotection.MainActivity
import com.cydeto.privacywifiprotection.common.WifiHelper.WifiCipher.WIFICIPHER_INVALID
import com.cydeto.privacywifiprotection.common.WifiHelper.WifiCipher.WIFICIPHER_NOPASS
import com.cydeto.privacywifiprotection.common.WifiHelper.WifiCipher.WIFICIPHER_WEP
import com.cydeto.privacywifiprotection.common.WifiHelper.WifiCipher.WIFICIPHER_WPA

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun connectWifi(
    activity: MainActivity,
    ssid: String,
    pwd: String,
    wifi: WifiItem
) {
    // wifiConnector supplies the context for permission and service lookups, and it holds the
    // connect job that a later call cancels.
    val wifiHelper = activity.wifiConnector
    val capabilities = wifi.capabilities
    // The password is stored under the bare SSID only when it is non-empty, so an open network
    // leaves no entry.
    val successBlock: () -> Unit = {
        if (pwd.isNotEmpty()){
            WifiPasswordStore.save(ssid,pwd)
        }
        activity.binding.statusText.text = "Connect successful!"
        Toast.makeText(activity, "connect successful!", Toast.LENGTH_SHORT).show()
    }
    val failBlock: () -> Unit = {
        activity.binding.statusText.text = ""
        Toast.makeText(activity, "connect failed!", Toast.LENGTH_SHORT).show()
    }
    // Without fine location nothing else runs. failBlock is posted to Main because it touches
    // views and shows a toast.
    if (ContextCompat.checkSelfPermission(wifiHelper.context, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {
        CoroutineScope(Dispatchers.Main).launch { failBlock() }
        return
    }
    // This stays -1 unless a configured SSID matches. If several match, the last one's id wins.
    var connectIndex = -1
    val wifiManager = wifiHelper.context
        .applicationContext
        .getSystemService(Context.WIFI_SERVICE) as WifiManager
    Log.i("SelnoLio", "configuredNetworks=--->${wifiManager.configuredNetworks}")
    // Configured SSIDs carry quotes, so they are stripped before comparing with ssid. Every
    // network is removed, matching or not.
    for (it in wifiManager.configuredNetworks) {
        Log.i("SelnoLio", "configuredNetworks=--->${it.SSID.replace("\"", "")}")
        // remove the old networks
        if (it.SSID.replace("\"", "") == ssid) {
            connectIndex = it.networkId
        }
        wifiManager.removeNetwork(it.networkId)
    }

    // WEP is tested before WPA, and matching ignores case. For example, "[WPA2-PSK-CCMP][ESS]"
    // gives WIFICIPHER_WPA and "[ESS]" gives WIFICIPHER_NOPASS. An empty string gives
    // WIFICIPHER_INVALID, which sets no key management below.
    val type = when {
        capabilities.isEmpty() -> WIFICIPHER_INVALID
        capabilities.contains("WEP", true) -> WIFICIPHER_WEP
        capabilities.contains("WPA", true) ||
                capabilities.contains("WPA2", true) ||
                capabilities.contains("WPS", true) -> WIFICIPHER_WPA
        else -> WIFICIPHER_NOPASS

    }
    val config = WifiConfiguration().apply {
        this.allowedAuthAlgorithms.clear()
        this.allowedGroupCiphers.clear()
        this.allowedKeyManagement.clear()
        this.allowedPairwiseCiphers.clear()
        this.allowedProtocols.clear()
        // WifiConfiguration wants a text SSID wrapped in double quotes, so Home becomes "Home".
        this.SSID = "\"" + ssid + "\""
        if (type == WIFICIPHER_NOPASS) {
            this.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        when (type) {
            WIFICIPHER_WEP -> {
                this.wepKeys[0] = "\"$pwd\""
                this.hiddenSSID = true
                this.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                this.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                this.wepTxKeyIndex = 0
            }
            WIFICIPHER_WPA -> {
                // The quotes mark the key as a passphrase rather than hex. WPA, WPA2 and WPS
                // capabilities all end up here.
                this.preSharedKey = "\"$pwd\""
                this.hiddenSSID = true
                this.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                this.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                this.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                this.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                this.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                this.status = WifiConfiguration.Status.ENABLED
            }
            else -> {}
        }
    }
    var netId = config.networkId
    var isSuccess = false
    Log.e("SelnoLio", "addNetWorkId: $netId --tagNetworkId=$connectIndex")
    if (config.networkId > 0) {
        wifiManager.updateNetwork(config)
        netId = config.networkId
        isSuccess = wifiManager.enableNetwork(netId, true)
    } else {
        //get the new network.
        netId = wifiManager.addNetwork(config)
        // addNetwork returns a negative id when it fails. The id noted in the removal loop is then
        // enabled instead, and it is -1 if nothing matched.
        if (netId < 0) {
            isSuccess = wifiManager.enableNetwork(connectIndex, true)
        } else {
            wifiManager.saveConfiguration()
            isSuccess = wifiManager.enableNetwork(netId, true)
        }
    }
    Log.i("SelnoLio", "isAddSuccess=--->${isSuccess}")
    // Only an accepted enable starts the wait, and any earlier job is cancelled first.
    if (isSuccess) {
        wifiHelper.job?.cancel()
        wifiHelper.job = CoroutineScope(Dispatchers.Main).launch {
            connectWiFi(8000, wifiHelper, ssid, successBlock, failBlock)
        }
    } else{
        CoroutineScope(Dispatchers.Main).launch { failBlock() }
    }
}

/** The coroutine body that ConnectLambda launches: one run of [connectWifi]. */
class ConnectWifiJob(
    private val activity: MainActivity,
    private val ssid: String,
    private val pwd: String,
    private val wifi: WifiItem
) : (CoroutineScope, Continuation<*>) -> Any? {
    /**
     * Scope and continuation are ignored. connectWifi runs directly on the invoking thread and
     * yields Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = connectWifi(activity, ssid, pwd, wifi)
}
