/*
 * Waits at least 500 ms, then polls every 500 ms until loggingEnabled or four seconds.
 */
package app.setup2

import kotlinx.coroutines.delay

suspend fun waitGetRemoteData() {
    val startMs = System.currentTimeMillis()
    delay(500)
    while (System.currentTimeMillis() - startMs < 4000 && !EventLogger.loggingEnabled) {
        delay(500)
    }
}
