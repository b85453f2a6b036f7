/*
 * Sets up the application in every process it starts in. First it points VpnCore at this app and
 * at SplashActivity, moves stored data, recopies bundled ACL files after an update and creates
 * notification channels. After that, a ":bg" process stops. Any other process records the
 * singleton, starts MMKV, Firebase, ads and a state monitor, and posts device info. It then
 * handles the install referrer and launches startup tasks. The companion holds process-wide
 * mutable state that other code reads and writes.
 */
package com.cydeto.privacywifiprotection.common

import app.setup2.NoopAction
import app.setup2.PostLogger
import app.setup2.PrefsStore
import app.setup2.ReferrerListener
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import boot.DirectBootSync
import app.selnolio.ActivityLifecycleCall
import app.selnolio.ServiceStateSetter
import com.github.shadowsocks.bg.BaseService
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.privacy.wifi.protection.connect.R
import com.cydeto.privacywifiprotection.activity.SplashActivity
import com.cydeto.privacywifiprotection.bean.SerPwpBean
import com.tencent.mmkv.MMKV
import core.ConfigureIntentFactory
import core.LogTree
import core.VpnCore
import monitor.AppStateMonitor
import org.json.JSONObject
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import report.StartupTasks
import rules.RuleSet
import store.SettingsStore
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AppPWP : Application() {
    companion object {

        /**
         * Assigned only outside the ":bg" process, so reading it there throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mApp: AppPWP

        var inForeground = false

        var showAdOnResume = true

        var refreshNativeAd = true

        var serviceState = BaseService.State.Idle

        /**
         * Null until something assigns it, so readers must handle null.
         */
        var currentBean: SerPwpBean? = null

        /**
         * Captured when the AppPWP class is initialized, which happens before onCreate runs in
         * each process.
         */
        var startTime = System.currentTimeMillis()

    }

    override fun onCreate() {
        super.onCreate()
        val configureClass = SplashActivity::class

        // Must come first: the channel names below are read through VpnCore.app.
        VpnCore.apply {
            app = this@AppPWP
            configureIntent = ConfigureIntentFactory(configureClass)
        }
        // The migration steps run only on API 24 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            VpnCore.deviceStorage.moveDatabaseFrom(this, "config.db")

            val file = RuleSet.getFile("custom-rules-user", this)
            // The readable old rules file has its text written to the one-argument location and is
            // then deleted, so the copy happens only once.
            if (file.canRead()) {
                RuleSet.getFile("custom-rules-user").writeText(file.readText())
                file.delete()
            }
        }
        // Enables kotlinx.coroutines debug mode, so it is set before coroutines start.
        System.setProperty("kotlinx.coroutines.debug", "on")
        Firebase.initialize(VpnCore.deviceStorage)
        Timber.plant(LogTree())
        // Flushes only when direct-boot awareness is enabled and the user is already unlocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && SettingsStore.directBootAware && VpnCore.user.isUserUnlocked) {
            DirectBootSync.flush()
        }

        // copy the bundled ACL files again after each app update
        val cacheStore = SettingsStore.publicStore
        // A missing value gives -1, which never matches a real update time, so the first run
        // always copies.
        val lastAssetModified = cacheStore.getLong("assetUpdateTime") ?: -1
        if (lastAssetModified != VpnCore.packageInfo.lastUpdateTime) {
            try {
                val geoFiles = assets.list("acl")
                for (geo in geoFiles!!) {
                    // Each asset under "acl" overwrites the file of the same name in
                    // noBackupFilesDir.
                    assets.open("acl/$geo")
                        .use { input ->
                            FileOutputStream(
                                File(VpnCore.deviceStorage.noBackupFilesDir, geo)).use { output ->
                                input.copyTo(output)
                            }
                        }
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
            // Saved even when copying failed, so a failed copy is not retried until the next
            // update.
            cacheStore.putLong("assetUpdateTime",
                VpnCore.packageInfo.lastUpdateTime)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = VpnCore.notification
            val channels = arrayListOf<NotificationChannel>()
            // The VPN channel uses IMPORTANCE_MIN from API 28 and IMPORTANCE_LOW on API 26–27.
            channels.add(NotificationChannel("service-vpn",
                VpnCore.app.getText(R.string.service_vpn),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN
                else NotificationManager.IMPORTANCE_LOW))
            channels.add(NotificationChannel("service-proxy",
                VpnCore.app.getText(R.string.service_proxy),
                NotificationManager.IMPORTANCE_LOW))
            channels.add(NotificationChannel("service-transproxy",
                VpnCore.app.getText(R.string.service_transproxy),
                NotificationManager.IMPORTANCE_LOW))
            channels.add(NotificationChannel("service-subscription",
                VpnCore.app.getText(R.string.service_subscription),
                NotificationManager.IMPORTANCE_LOW))
            nm.createNotificationChannels(channels)
            nm.deleteNotificationChannel("service-nat")
        }

        // the rest only runs outside the ":bg" service process
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as
                ActivityManager
        // True only when this process's entry ends in ":bg"; only that process skips the rest of
        // onCreate.
        val isServiceProcess = mActivityManager.runningAppProcesses.any {
            it.pid == Process.myPid() && it.processName.endsWith(":bg")
        }
        if (isServiceProcess) return
        mApp = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleCall())
        Firebase.initialize(mApp)
        Firebase.remoteConfig.fetchAndActivate()
        MobileAds.initialize(this)
        Log.i("SelnoLio", "AppPWP onCreate")
        AppStateMonitor(this).run {
            serviceBinding = ServiceStateSetter.INSTANCE
            register()
        }
        // Any failure is swallowed, leaving sessionId and channel at their earlier values.
        runCatching {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(mApp)
            PostLogger.sessionId = info.id ?: ""
            // Limited ad tracking picks "snivel"; otherwise "frequent".
            PostLogger.channel = if (info.isLimitAdTrackingEnabled) "snivel" else "frequent"
        }

        val jsonObject = JSONObject()
        jsonObject.put("cavern", PostLogger.buildDeviceInfo())
        jsonObject.put("ventral", "claudio")
        PostLogger.postJson(jsonObject, NoopAction.INSTANCE as () -> Unit, 0)


        // Runs only while the post-install flag is false.
        if (!PrefsStore.postInstallFlag.getValue(PrefsStore.PROPERTIES[11])) {
            // When both the referrer string and the referrer JSON are already stored, the saved
            // JSON is reported instead of querying again.
            if (PrefsStore.installReferrerStrStore.getValue(PrefsStore.PROPERTIES[9]).isNotEmpty()
                && PrefsStore.installRefeJsonStore.getValue(PrefsStore.PROPERTIES[10]).isNotEmpty()
            ) {
                PostLogger.reportLog(JSONObject(PrefsStore.installRefeJsonStore.getValue(PrefsStore.PROPERTIES[10])))
                StartupTasks.launch()
                // Returning here keeps launch from running a second time at the end.
                return
            }
            val client = InstallReferrerClient.newBuilder(mApp).build()
            // startConnection returns at once and the listener gets the client, so launch below
            // does not wait for the referrer result.
            client.startConnection(ReferrerListener(client))
        }

        // Reached when the flag is set or a referrer query was started, so each onCreate launches
        // the startup tasks exactly once.
        StartupTasks.launch()
    }

}
