// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served in a usable version): plain ads, no ad server.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class MobileAds {
    /** Unit ids whose loads answer with no ad; empty unless a test's own call fills it. */
    public static final Set<String> unfilledAdUnitIds = new HashSet<>();

    private MobileAds() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null);
    }

    /** The plain ads need no set-up. */
    public static void initialize(Context context) {
    }
}
