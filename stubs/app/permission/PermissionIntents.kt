// Stand-in for the permission library's settings-page intent (XXPermissions, not served): the app's own details
// page in the system settings, where the user grants what was refused for good.
package app.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionIntents {
    @JvmStatic
    fun create(context: Context, permissions: List<String>): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
