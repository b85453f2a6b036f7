// Stand-in for the Google Mobile Ads internal ad-size parcel (not served), built from the sizes
// that app/util/WifiUtils.kt passes: the first size gives width, height and the fluid flag.
package ixrolin;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeParcel {
    public final boolean isFluid;
    public final int width;
    public final int height;

    public AdSizeParcel(Context context, AdSize[] sizes) {
        this.isFluid = sizes[0] == AdSize.FLUID;
        this.width = sizes[0].getWidth();
        this.height = sizes[0].getHeight();
    }
}
