// Stand-in for shadowsocks' profile database (not served): profiles kept as JSON in the device storage's preferences.
package app.profile

import android.content.Context
import com.github.shadowsocks.database.Profile
import com.google.gson.Gson
import core.VpnCore

object ProfileManager {
    private val store get() = VpnCore.deviceStorage.getSharedPreferences("profiles", Context.MODE_PRIVATE)

    fun getProfile(id: Long): Profile? = store.getString(id.toString(), null)?.let { Gson().fromJson(it, Profile::class.java) }

    fun createProfile(profile: Profile): Profile {
        profile.id = store.getLong("nextId", 1)
        store.edit().putLong("nextId", profile.id + 1).apply()
        updateProfile(profile)
        return profile
    }

    fun updateProfile(profile: Profile) {
        store.edit().putString(profile.id.toString(), Gson().toJson(profile)).apply()
    }
}
