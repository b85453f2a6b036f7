package app.model

import com.privacy.wifi.protection.connect.R

/** One Wi-Fi network of the home screen: the current one or a scan result. */
data class WifiItem(@JvmField val ssid: String?, @JvmField val capabilities: String, @JvmField val state: Signal) {
    /** Signal strength, with the icon that shows it. */
    enum class Signal(@JvmField val iconRes: Int) { STRONG(R.drawable.ic_wifi), WEAK(R.drawable.ic_wifi_weak) }
}
