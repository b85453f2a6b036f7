// Stand-in for what the Google Mobile Ads SDK's full-screen ads (app open, interstitial) share: a load answers on the
// main thread with a plain ad after a short delay, and show opens AdActivity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Hands the ad to the callback, or no fill where its unit id is unfilled. */
    protected static <T extends FullScreenAd> void answerLoad(T ad, AdLoadCallback<T> loadCallback) {
        // A fixed 300 ms wait in this stub, where the SDK asks its ad server.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MobileAds.unfilledAdUnitIds.contains(((FullScreenAd) ad).adUnitId)) {
                loadCallback.onAdFailedToLoad(MobileAds.noFill());
            } else {
                loadCallback.onAdLoaded(ad);
            }
        }, 300);
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdActivity.show(activity, adUnitId, fullScreenContentCallback, onPaidEventListener);
    }
}
