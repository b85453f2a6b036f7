// Stand-in for the Google Mobile Ads SDK's interstitial ad: a load answers on the main thread with a plain ad after a short delay.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        answerLoad(new InterstitialAd(adUnitId), loadCallback);
    }
}
