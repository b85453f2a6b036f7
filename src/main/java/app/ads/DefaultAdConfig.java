/*
 * Immutable AdConfigSource that stores the values given to its constructor and returns the
 * settings and flags through the interface getters. Its timestamp and adUnitConfig values are
 * reachable only as public fields.
 */
package app.ads;

import settings.AdSettings;

public class DefaultAdConfig implements AdConfigSource {
    public final long timestamp;
    public final AdUnitConfig adUnitConfig;
    public final AdSettings settings;
    public final AdFlags flags;

    public DefaultAdConfig(long timestamp, AdUnitConfig adUnitConfig, AdSettings settings, AdFlags flags, int i, int j) {
        this.timestamp = timestamp;
        this.adUnitConfig = adUnitConfig;
        this.settings = settings;
        this.flags = flags;
    }

    @Override
    public AdSettings getAdSettings() {
        return this.settings;
    }

    @Override
    public AdFlags getAppConfig() {
        return this.flags;

    }
}
