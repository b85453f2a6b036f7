// Stand-in for shadowsocks' DataStore (not served): settings kept in the device storage's preferences.
package store

import android.content.Context
import android.content.SharedPreferences
import core.VpnCore

object SettingsStore {
    private val preferences: SharedPreferences
        get() = VpnCore.deviceStorage.getSharedPreferences("settings", Context.MODE_PRIVATE)

    val publicStore = PublicStore()

    val directBootAware: Boolean get() = preferences.getBoolean("directBootAware", false)

    /**
     * Shadowsocks' DataStore keeps this in publicStore; here it is a separate file.
     */
    var profileId: Long
        get() = preferences.getLong("profileId", 0)
        set(value) = preferences.edit().putLong("profileId", value).apply()

    class PublicStore {
        private val preferences: SharedPreferences
            get() = VpnCore.deviceStorage.getSharedPreferences("public", Context.MODE_PRIVATE)

        fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0) else null

        fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    }
}
