/*
 * Immutable pair of ad switches, both fixed at construction; DefaultAdConfig hands an instance
 * back from getAppConfig.
 */
package app.ads;

public class AdFlags {
    public final boolean adsEnabled;
    public final boolean interstitialEnabled;

    public AdFlags(boolean adsEnabled, boolean interstitialEnabled) {
        this.adsEnabled = adsEnabled;
        this.interstitialEnabled = interstitialEnabled;
    }
}
