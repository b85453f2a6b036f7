// Stand-in for a Google Mobile Ads internal value (not served): an ad size as width a, height b
// and fluid flag c, as app/util/WifiUtils.kt builds and reads it.
package ixrolin;

public final class k51 {
    public final int a;
    public final int b;
    public final boolean c;

    public k51(int width, int height, boolean fluid) {
        this.a = width;
        this.b = height;
        this.c = fluid;
    }
}
