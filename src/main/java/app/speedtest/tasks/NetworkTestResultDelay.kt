/*
 * Polls every 500 ms until at least 6000 ms have passed since the activity's startTime, then calls
 * showAdThenResult once and returns.
 */
package app.speedtest.tasks

import com.cydeto.privacywifiprotection.detect.NetworkTestActivity
import kotlinx.coroutines.delay

suspend fun networkTestResultDelay(activity: NetworkTestActivity) {
    while (true) {
        val currentTimeMillis = System.currentTimeMillis()
        val startTime = activity.startTime
        if (!(currentTimeMillis - startTime < 6000)) {
            NetworkTestActivity.showAdThenResult(activity)
            break
        } else {
            delay(500)
        }
    }
}
