package app.config

import com.tencent.mmkv.MMKV

/** The saved Wi-Fi passwords, one per network name, in MMKV. */
object WifiPasswordStore {
    /**
     * Null when nothing is saved. Keys share the default MMKV with the other settings.
     */
    fun get(ssid: String): String? = MMKV.defaultMMKV().decodeString(ssid, null)

    fun save(ssid: String, pwd: String) {
        MMKV.defaultMMKV().encode(ssid, pwd)
    }
}
