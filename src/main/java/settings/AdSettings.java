package settings;

/**
 * The ad settings that app.ads.AdConfigSource hands out; its callers use it as a type only.
 */
public class AdSettings {
}
