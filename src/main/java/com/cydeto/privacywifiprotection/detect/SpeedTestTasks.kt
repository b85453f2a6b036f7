package com.cydeto.privacywifiprotection.detect

import android.util.Log
import app.setup2.PrefsStore

/** Downloads from the speed-test URL for at most this long; the listeners get the rate. */
const val SPEED_TEST_MILLIS = 5000

/**
 * Both tasks run the same fixed-time download from the first configured URL. The only difference
 * is which screen's listeners get the rate.
 */
fun startNetworkSpeedTask(activity: NetworkTestActivity) =
    activity.listeners.client.startFixedDownload(PrefsStore.speedTestUrlStore.getValue(PrefsStore.PROPERTIES[0]), SPEED_TEST_MILLIS)

fun startSecurityDetectTask(activity: SecurityDetectActivity) =
    activity.listeners.client.startFixedDownload(PrefsStore.speedTestUrlStore.getValue(PrefsStore.PROPERTIES[0]), SPEED_TEST_MILLIS)

/** The test screens swallow back (the result opens when the test ends); this notes the press. */
object BackPressTracker {
    fun track() {
        Log.i("SelnoLio", "back pressed during a test")
    }
}
