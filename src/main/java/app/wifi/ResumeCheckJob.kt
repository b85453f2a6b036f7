/*
 * After one second, refreshWifi runs only if the activity is still resumed and a check is pending.
 */
package app.wifi

import androidx.lifecycle.Lifecycle

import com.cydeto.privacywifiprotection.MainActivity

import kotlinx.coroutines.delay

suspend fun resumeCheck(activity: MainActivity) {
    delay(1000)
    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED &&
        activity.pendingCheck
    ) {
        // The flag is cleared before refreshing, so one pending check triggers at most one
        // refresh.
        activity.pendingCheck = false
        activity.refreshWifi()
    }
}
