/*
 * Waits half a second, then asks the activity's wifiController to refresh.
 */
package app.wifi

import com.cydeto.privacywifiprotection.MainActivity

import kotlinx.coroutines.delay

suspend fun networkChange(activity: MainActivity) {
    delay(500)
    activity.wifiController.refresh()
}
