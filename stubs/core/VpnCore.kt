// Stand-in for shadowsocks' Core (not served): the app and its storage, and the start of the stand-in VPN service.
package core

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.UserManager
import com.github.shadowsocks.bg.BaseService

object VpnCore {
    lateinit var app: Application
    lateinit var configureIntent: (Context) -> PendingIntent

    /**
     * Built again on every read, where shadowsocks' Core builds it once, lazily.
     */
    val deviceStorage: Context
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) app.createDeviceProtectedStorageContext() else app
    val user: UserManager get() = app.getSystemService(UserManager::class.java)!!
    val packageInfo: PackageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)
    val notification: NotificationManager get() = app.getSystemService(NotificationManager::class.java)!!

    fun startService() = BaseService.start(app)
}
