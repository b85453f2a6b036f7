// Stand-in for the permission library's result callback (XXPermissions, not served): the app's screens request
// through the platform and hand the result on here.
package app.permissions

interface PermissionCallback {
    fun onPermissionsGranted(permissions: List<String>, isFinish: Boolean)

    fun onPermissionsDenied(permissions: List<String>, isFinish: Boolean)
}
