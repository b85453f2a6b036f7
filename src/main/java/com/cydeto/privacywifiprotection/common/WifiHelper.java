package com.cydeto.privacywifiprotection.common;

import android.content.Context;

import callbacks.WifiListener;

/**
 * Keeps the context it was built with. The listener is left null until a caller sets it.
 */
public final class WifiHelper {

    public enum WifiCipher {
        WIFICIPHER_WEP,
        WIFICIPHER_WPA,
        WIFICIPHER_NOPASS,
        WIFICIPHER_INVALID
    }

    public final Context appContext;
    public WifiListener listener;

    public WifiHelper(Context context) {
        appContext = context;
    }
}
