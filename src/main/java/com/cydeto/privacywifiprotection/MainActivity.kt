/*
 * initViews wires the screen once: the tool icons, the list and its two LiveData observers,
 * pull-to-refresh, the ad, the scroll listener and a default-network callback, and then a first
 * Wi-Fi read. Every read goes through refreshWifi. It either hands over to
 * LocationPermissionCallback at once, or asks for location and carries on in
 * onRequestPermissionsResult. Each network gain or loss runs a new RestartConnectionJob on the
 * main thread, and the callback registered in initViews is released in onDestroy.
 */
package com.cydeto.privacywifiprotection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.GuideDialogFragment
import app.setup2.PromoRules
import app.wifi.LocationPermissionCallback
import app.wifi.MenuClickListener
import app.wifi.ResultObserver
import app.wifi.ScrollListener
import app.wifi.WifiController
import app.wifi.WifiListAdapter
import app.wifi.WifiResultHandler
import app.wifi.resumeCheck
import base.BaseBindingActivity
import com.cydeto.privacywifiprotection.ad.AdPlacement
import com.cydeto.privacywifiprotection.ad.NativeShowHelper
import com.cydeto.privacywifiprotection.common.WifiHelper
import com.privacy.wifi.protection.connect.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.bindings.HomeBinding

/** The home screen: the current Wi-Fi, the scan list, the five tool icons and the native ad. */
class MainActivity : BaseBindingActivity<HomeBinding>(R.layout.activity_main) {
    /**
     * Lazy because WifiController reads applicationContext, which the Activity does not yet have
     * while its fields are first set up.
     */
    val wifiController by lazy { WifiController(this) }
    val adapter = WifiListAdapter(WifiResultHandler(this))
    val wifiConnector by lazy { WifiHelper(this) }
    @JvmField var networkJob: Job? = null
    var pendingCheck = false
    lateinit var nativeShowHelper: NativeShowHelper
    /**
     * Stays 0 until the post in initViews runs after the first layout.
     */
    @JvmField var scrollThreshold = 0

    /**
     * ConnectivityManager calls these on its own thread, so each one moves to the UI thread first.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = runOnUiThread { RestartConnectionJob(this@MainActivity).invoke() }
        override fun onLost(network: Network) = runOnUiThread { RestartConnectionJob(this@MainActivity).invoke() }
    }

    override fun initViews() {
        listOf(binding.settingIcon, binding.historyIcon, binding.networkTestIcon, binding.securityIcon, binding.vpnIcon)
            .forEachIndexed { action, icon -> icon.setOnClickListener(MenuClickListener(this, action)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each observer gets its own number: 0 here for the current network and 1 for the scan
        // list.
        wifiController.currentWifi.observe(this, ResultObserver(this, 0))
        wifiController.wifiList.observe(this, ResultObserver(this, 1))
        binding.refreshLayout.setOnRefreshListener {
            refreshWifi()
            // The spinner stops right away rather than waiting for a permission answer or the new
            // data.
            it.finishRefresh()
        }
        nativeShowHelper = NativeShowHelper(this, AdPlacement.HOME_N, true, binding.adParent)
        // The ad counts as in view while the page is scrolled less than the ad's bottom edge.
        binding.adParent.post { scrollThreshold = binding.adParent.bottom }
        binding.scrollView.setOnScrollChangeListener(ScrollListener(this))
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(networkCallback)
        refreshWifi()
    }

    /** Reads the Wi-Fi state once location may be used, and asks for it otherwise. */
    fun refreshWifi() {
        if (ContextCompat.checkSelfPermission(this, LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationPermissionCallback(this).onPermissionsGranted(listOf(LOCATION), true)
        } else {
            // The answer comes back to onRequestPermissionsResult under this code.
            requestPermissions(arrayOf(LOCATION), LOCATION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != LOCATION_REQUEST) return
        val callback = LocationPermissionCallback(this)
        // An empty result, which the platform gives when the request is interrupted, counts as a
        // refusal.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            callback.onPermissionsGranted(permissions.toList(), true)
        } else {
            // Refused for good when the system no longer shows its own prompt: only the settings page helps then.
            callback.onPermissionsDenied(permissions.toList(), !shouldShowRequestPermissionRationale(LOCATION))
        }
    }

    @Deprecated("The settings page's result comes back through the platform's request code.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only code 1025 sets pendingCheck; other results are left to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app's settings page: check again once the screen has settled.
        if (requestCode == 1025) pendingCheck = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and the coroutine is cancelled along with the screen's lifecycle.
        lifecycleScope.launch { resumeCheck(this@MainActivity) }
        if (PromoRules.isEnabled) {
            // The flag is cleared before the dialog is shown, so each time it turns true the guide
            // appears once.
            PromoRules.isEnabled = false
            @Suppress("UNCHECKED_CAST")
            GuideDialogFragment(OpenMainAutoConnect(this) as () -> Unit).show(supportFragmentManager, "guide")
        }
    }

    override fun onDestroy() {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    companion object {
        const val LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        const val LOCATION_REQUEST = 1024
    }
}
