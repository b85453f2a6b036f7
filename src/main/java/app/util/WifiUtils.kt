@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import ixrolin.AdSizeInfo
import ixrolin.AdFlag
import ixrolin.AdSizeParcel

import com.google.android.gms.ads.AdSize
import com.google.android.gms.common.util.PlatformVersion

import okio.BufferedSink
import okio.BufferedSource
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.Source
import okio.sink
import okio.source

import java.io.IOException
import java.net.Socket

import kotlin.math.max

import v4.AdLogger

fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

fun Source.bufferedSource(): BufferedSource = RealBufferedSource(this)

fun isGetsocknameFailure(e: AssertionError): Boolean =
    e.cause != null && e.message?.contains("getsockname failed") == true

@Throws(IOException::class)
fun socketSink(socket: Socket): Sink {
    // okio's Socket.sink() gives the same timeout instance to the stream adapter and to the
    // returned wrapper; its two classes are private to okio.
    return socket.sink()
}

@Throws(IOException::class)
fun socketSource(socket: Socket): Source {
    return socket.source()
}

// The low and high 32 bits of the seed form the two seed words
fun seededRandom(seed: Long): kotlin.random.Random = kotlin.random.XorWowRandom(seed.toInt(), (seed shr 32).toInt())

fun emptyRangeMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

/**
 * Gives the index of the highest set bit: 8 and 9 give 3, 1 gives 0, 0 gives -1.
 */
fun log2Floor(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

fun playAllAfterLongest(set: AnimatorSet, items: MutableList<Animator>) {
    // For animators with a start delay, the duration does not include the delay time.
    var maxDelay = 0L
    items.forEach {
        // An item's end time is its delay plus its duration: delay 100 and duration 300 end at
        // 400.
        maxDelay = max(maxDelay, it.startDelay + it.duration)
    }
    // This animator changes no value and only lasts until the latest end time. That keeps the set
    // running until every item has finished.
    val anim = ValueAnimator.ofInt(0, 0)
    anim.duration = maxDelay
    // The caller's list is changed: the placeholder is inserted at its front.
    items.add(0, anim)

    set.playTogether(items)
}

fun createNetworkConfig(context: Context, status: List<AdSizeInfo>): AdSizeParcel =
    status.map {
        // When fluid is set, the shared AdSize.FLUID is used and width and height are ignored.
        if (it.fluid)
            AdSize.FLUID
        else
            AdSize(it.width, it.height)
    }
        .toTypedArray()
        .let {
            AdSizeParcel(context, it)
        }

/**
 * Convert AdSizeParcel object to AdSizeInfo object.
 */
fun AdSizeParcel.toStatus(): AdSizeInfo =
    if (isFluid) AdSizeInfo(-3, 0, true)
    else AdSizeInfo(width, height, false)

/**
 * Check whether WiFi is connected or not
 * @param context:
 * The method takes Context object as argument used
 * for getting system service
 * @return: return true if connected, else false
 * Gets the connectivity service and asks it through getNetworkInfo for the NetworkInfo
 * object that represents the state of the WiFi connection.
 */
fun isWifiConnected(context: Context): Boolean {
    val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    return networkInfo != null && networkInfo.isConnected
}

/**
 * Check the network connection with Context object.
 *
 * @param context Context object used for extracting system service for
 * [android.net.ConnectivityManager]
 */
fun isNetworkConnected(context: Context): Boolean {
    val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connManager.allNetworkInfo
    // Any network type in CONNECTED state counts, not only Wi-Fi.
    return info.any { it.state == NetworkInfo.State.CONNECTED }
}

/**
 * Helper to get the current package information.
 */
fun getPackageInfo(context: Context): PackageInfo {
    val packageManager = context.packageManager
    return packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
}

fun getWifiInfo(context: Context): WifiInfo? {
    val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    return wifiManager?.connectionInfo
}

/** The state of the Wi-Fi network, or null when the device has none. */
fun networkStatus(context: Context): NetworkInfo.State? {
    val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
}

fun connectionInfo(wifiManager: WifiManager): WifiInfo? = wifiManager.connectionInfo

fun logDebug(message: String) {
    // Logs only while the flag is true. A non-Boolean value throws ClassCastException.
    if (AdFlag.debugLogging.get() as Boolean) {
        AdLogger.debug(message)
    }
}

private var appContext: Context? = null
private var instantAppCache: Boolean? = null
@Synchronized
fun isInstantApp(context: Context): Boolean {
    val applicationContext: Context = context.applicationContext
    // The cached answer is recomputed whenever a different application context is passed.
    if (appContext == null || instantAppCache == null || appContext !== applicationContext) {
        instantAppCache = null
        // Otherwise, the presence of the instant-apps runtime class decides the answer.
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.packageManager.isInstantApp
        } else {
            try {
                context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }
        appContext = applicationContext
    }
    // Every path above assigns a value, so this is never null here.
    return instantAppCache!!
}
