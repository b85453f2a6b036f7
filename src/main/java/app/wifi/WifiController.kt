package app.wifi

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import app.model.WifiItem

/** Reads the current Wi-Fi and the scan results into the two LiveData that the home screen watches. */
class WifiController(context: Context) {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val currentWifi = MutableLiveData<WifiItem?>()
    val wifiList = MutableLiveData<List<WifiItem>?>()

    private fun signal(rssi: Int) =
        if (WifiManager.calculateSignalLevel(rssi, 4) >= 2) WifiItem.Signal.STRONG else WifiItem.Signal.WEAK

    fun refresh() {
        val info = wifiManager.connectionInfo
        // The platform wraps a known network name in quotes. They are removed so the name can be
        // shown and compared.
        val ssid = info?.ssid?.removeSurrounding("\"")
        // A networkId of -1, an empty name or the unknown placeholder means there is no current
        // network to show.
        val current = if (info == null || info.networkId == -1 || ssid.isNullOrEmpty() || ssid == WifiManager.UNKNOWN_SSID) null
        else WifiItem(ssid, "", signal(info.rssi))
        currentWifi.value = current
        // The scan runs asynchronously, so the results read next can still be from an earlier
        // scan.
        wifiManager.startScan()
        // One row per network name, the strongest first, without the one already connected.
        wifiList.value = wifiManager.scanResults.orEmpty()
            .filter { !it.SSID.isNullOrEmpty() && it.SSID != current?.ssid }
            .sortedByDescending { it.level }.distinctBy { it.SSID }
            .map { WifiItem(it.SSID, it.capabilities ?: "", signal(it.level)) }
    }
}
