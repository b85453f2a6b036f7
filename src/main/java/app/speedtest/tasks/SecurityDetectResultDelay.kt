/*
 * Polls every 1000 ms until at least 6000 ms have passed since the activity's startTime, then
 * calls showAdThenResult once and returns.
 */
package app.speedtest.tasks

import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity
import kotlinx.coroutines.delay

suspend fun securityDetectResultDelay(activity: SecurityDetectActivity) {
    while (true) {
        val currentTimeMillis = System.currentTimeMillis()
        val startTime = activity.startTime
        if (!(currentTimeMillis - startTime < 6000)) {
            SecurityDetectActivity.showAdThenResult(activity)
            break
        } else {
            delay(1000)
        }
    }
}
