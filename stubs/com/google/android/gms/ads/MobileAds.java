// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served in a usable version): plain ads, no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** The plain ads need no set-up. */
    public static void initialize(Context context) {
    }
}
