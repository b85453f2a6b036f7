/*
 * Handles the outcome of a location-permission request. When permission is granted and both the
 * GPS and network location providers are off, it replaces any leftover "open gps" dialog with a
 * prompt whose GO action is a LocationSettingsAction. After that check it refreshes
 * wifiController. When permission is denied, it shows a retry dialog whose action depends on
 * isFinish.
 */
package app.wifi

import android.content.Context
import android.location.LocationManager

import app.dialog.CommonDialogFragment
import app.permissions.PermissionCallback

import com.cydeto.privacywifiprotection.MainActivity

class LocationPermissionCallback(private val activity: MainActivity) : PermissionCallback {
    override fun onPermissionsGranted(permissions: List<String>, isFinish: Boolean) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!gpsLocation && !networkLocation) {
            // drop a dialog left over from an earlier prompt before showing a new one
            val oldDialog = activity.supportFragmentManager.findFragmentByTag("open gps")
            // Removing the old fragment keeps two dialogs under the same tag from stacking.
            if (oldDialog != null) {
                activity.supportFragmentManager.beginTransaction().remove(oldDialog).commit()
            }
            CommonDialogFragment(
                "The mobile phone GPS location function is not enabled, some functions may not work properly,do you want to enable it",
                null, null, "GO", LocationSettingsAction(activity), null, 38
            ).show(activity.supportFragmentManager, "open gps")
        }
        // This runs whether or not the GPS prompt was shown.
        activity.wifiController.refresh()
    }

    override fun onPermissionsDenied(permissions: List<String>, isFinish: Boolean) {
        // When isFinish is true, GO re-requests the denied permissions through
        // PermissionRequestAction. Otherwise, Retry calls refreshWifi.
        if (isFinish) {
            CommonDialogFragment(
                "Failed to obtain permission. Do you want to obtain it again?",
                null, null, "GO", PermissionRequestAction(activity, permissions), null, 38
            ).show(activity.supportFragmentManager, "location-dialog")
        } else {
            CommonDialogFragment(
                "Failed to obtain permission. Do you want to obtain it again?",
                null, null, "Retry", {
                    activity.refreshWifi()
                }, null, 38
            ).show(activity.supportFragmentManager, "location-dialog")
        }
    }
}
