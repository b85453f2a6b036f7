/*
 * Receives speed-test callbacks for a NetworkTestActivity and copies each reported speedInOctet
 * into it, on progress and on completion. On completion it launches a main-thread coroutine in the
 * activity's lifecycleScope. That coroutine waits until 5000 ms have passed since startTime or the
 * NETWORK_T_I placement reports a loaded ad, then cancels resultTimerJob and shows the result.
 * Errors are only logged.
 */
package app.speedtest.tasks

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.speedtest.SpeedTestError
import app.speedtest.SpeedTestListener
import app.speedtest.SpeedTestResult
import com.cydeto.privacywifiprotection.ad.AdPlacement.NETWORK_T_I
import com.cydeto.privacywifiprotection.detect.NetworkTestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkTestSpeedListener(private val activity: NetworkTestActivity) : SpeedTestListener {
    override fun onError(error: SpeedTestError, message: String) {
        Log.i("SelnoLio", "onError --$error  --$message")
    }

    override fun onCompletion(result: SpeedTestResult) {
        Log.i(
            "SelnoLio",
            "onCompletion --\$ --${result.unit} ----${result.speedInOctet}---${result.durationMillis} "
        )
        runCatching {
            activity.speedInOctet = result.speedInOctet
            activity.lifecycleScope.launch(Dispatchers.Main) {
                while (true) {
                    // Checked every 500 ms: at 3200 ms with no loaded ad it keeps waiting, while
                    // at 3200 ms with an ad, or at 5000 ms either way, it shows the result.
                    if (System.currentTimeMillis() - activity.startTime < 5000 && NETWORK_T_I.config.loadedAd() == null) {
                        delay(500)
                    } else {
                        // The timer job is cancelled before showing the result, so it stops running
                        // behind the result screen.
                        activity.resultTimerJob?.cancel()
                        NetworkTestActivity.showAdThenResult(activity)
                        break
                    }
                }
            }
        }
    }

    override fun onProgress(progress: Float, result: SpeedTestResult) {
        Log.i("SelnoLio", "onProgress --$progress ---${result.durationMillis}")
        runCatching {
            activity.speedInOctet = result.speedInOctet

        }

    }

}
