/*
 * Holds what Wi-Fi work needs: the caller's Context, the system WifiManager, a listener slot and a
 * coroutine Job slot, plus WifiCipher, which names four cipher kinds including an invalid one.
 */
package com.cydeto.privacywifiprotection.common;

import android.content.Context;
import android.net.wifi.WifiManager;

import callbacks.WifiListener;
import kotlinx.coroutines.Job;

public final class WifiHelper {

    public enum WifiCipher {
        WIFICIPHER_WEP,
        WIFICIPHER_WPA,
        WIFICIPHER_NOPASS,
        WIFICIPHER_INVALID
    }

    public final Context context;
    public WifiListener listener;
    public final WifiManager wifiManager;
    // The running connect watcher, cancelled when a newer connect starts.
    public Job job;

    public WifiHelper(Context context) {
        this.context = context;
        // Looked up through the application context rather than the passed one.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
