// Stand-in for shadowsocks' profile database (not served): profiles kept as JSON in the device storage's preferences.
package app.profile

import android.content.Context
import com.github.shadowsocks.database.e_2
import com.google.gson.Gson
import core.VpnCore

object ProfileManager {
    private val store get() = VpnCore.deviceStorage.getSharedPreferences("profiles", Context.MODE_PRIVATE)

    fun getProfile(id: Long): e_2? = store.getString(id.toString(), null)?.let { Gson().fromJson(it, e_2::class.java) }

    fun createProfile(profile: e_2): e_2 {
        profile.q = store.getLong("nextId", 1)
        store.edit().putLong("nextId", profile.q + 1).apply()
        updateProfile(profile)
        return profile
    }

    fun updateProfile(profile: e_2) {
        store.edit().putString(profile.q.toString(), Gson().toJson(profile)).apply()
    }
}
