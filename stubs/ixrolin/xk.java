// Stand-in for the Google Mobile Ads internal ad-size parcel (not served), built from the sizes
// that app/util/WifiUtils.kt passes: the first size gives width u, height r and fluid flag y.
package ixrolin;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class xk {
    public final boolean y;
    public final int u;
    public final int r;

    public xk(Context context, AdSize[] sizes) {
        this.y = sizes[0] == AdSize.FLUID;
        this.u = sizes[0].getWidth();
        this.r = sizes[0].getHeight();
    }
}
