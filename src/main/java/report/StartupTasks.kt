package report

import app.selnolio.AdConfigCache
import app.selnolio.DefaultAdListInit
import app.selnolio.SerListInit
import app.setup2.CountryGate
import app.setup2.EventLogger
import app.setup2.NetworkIpFetcher
import app.setup2.PrefsStore
import com.cydeto.privacywifiprotection.ad.AdListBean
import com.cydeto.privacywifiprotection.bean.SerPwpBean
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The start-up work that AppPWP launches once per process: the country check, the public IP, and the remote config
 * kept in the prefs that the ad list, server list, plan and guide readers read (each under its pref's name as the
 * remote config key), then the flag that waitGetRemoteData waits for.
 */
object StartupTasks {
    /**
     * The key is an index into PrefsStore.PROPERTIES, and its name is the remote config key. mapOf
     * keeps insertion order, so index 1 is handled before 5.
     */
    private val remoteKeys = mapOf(
        1 to PrefsStore.adConfigStore, 3 to PrefsStore.guideBeanStore,
        4 to PrefsStore.planConfigStore, 5 to PrefsStore.serviceListStore
    )

    fun launch() {
        CountryGate.INSTANCE.fetchCountry()
        CoroutineScope(Dispatchers.IO).launch { NetworkIpFetcher(null).invoke(this, null) }
        // The listener runs whether the fetch succeeded or failed, so the flag below is always set
        // once it completes.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            for ((index, store) in remoteKeys) {
                val value = Firebase.remoteConfig.getString(PrefsStore.PROPERTIES[index].name)
                // An empty remote value leaves the kept pref as it was.
                if (value.isEmpty()) continue
                // The pref must be written before the caches below are rebuilt, since they read
                // it.
                store.setValue(PrefsStore.PROPERTIES[index], value)
                // the lists read this start are the ones just kept
                if (index == 1) AdConfigCache.adListBean = DefaultAdListInit.INSTANCE.invoke() as AdListBean
                @Suppress("UNCHECKED_CAST")
                if (index == 5) AdConfigCache.serListBean = SerListInit.INSTANCE.invoke() as List<SerPwpBean>
                // This must follow serListBean. distinct keeps the first occurrence, so cities [A,
                // B, A] give [A, B].
                if (index == 5) AdConfigCache.serListNames = AdConfigCache.serListBean.map { it.pwp_city }.distinct()
            }
            EventLogger.loggingEnabled = true
        }
    }
}
