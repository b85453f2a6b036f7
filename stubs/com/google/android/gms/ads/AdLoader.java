// Stand-in for the Google Mobile Ads SDK's native ad loader: a load answers on the main thread with a plain native ad after a short delay.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored: after 300 ms the answer depends only on
        // MobileAds.unfilledAdUnitIds, where the SDK asks its servers.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MobileAds.unfilledAdUnitIds.contains(adUnitId)) {
                adListener.onAdFailedToLoad(MobileAds.noFill());
                return;
            }
            adListener.onAdLoaded();
            onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd(adUnitId, adListener));
        }, 300);
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
