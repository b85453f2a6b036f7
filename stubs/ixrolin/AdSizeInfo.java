// Stand-in for a Google Mobile Ads internal value (not served): an ad size as width, height
// and fluid flag, as app/util/WifiUtils.kt builds and reads it.
package ixrolin;

public final class AdSizeInfo {
    public final int width;
    public final int height;
    public final boolean fluid;

    public AdSizeInfo(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
