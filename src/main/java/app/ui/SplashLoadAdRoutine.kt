/*
 * Runs the splash ad loading: a general load on the IO dispatcher, then OPEN with argument 1 and
 * every other placement with 0.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.ads2.AdHelper
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashLoadAdRoutine(private val activity: SplashActivity) {
  suspend fun run() {
    withContext(Dispatchers.IO) { AdHelper.loadAnyAvailableAd() }
    AdHelper.loadAd(AdPlacement.OPEN, 1)

    for (type in AdPlacement.values().filter { it != AdPlacement.OPEN }) {
      AdHelper.loadAd(type, 0)
    }

    // The show routine runs in its own coroutine, so run returns without waiting for it.
    activity.lifecycleScope.launch { SplashShowAdRoutine(activity).run() }
  }
}
