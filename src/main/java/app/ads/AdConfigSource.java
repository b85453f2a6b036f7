/*
 * Contract for objects that supply both a set of ad flags and the ad settings.
 */
package app.ads;

import settings.AdSettings;

public interface AdConfigSource {
    AdFlags getAppConfig();
    AdSettings getAdSettings();
}
