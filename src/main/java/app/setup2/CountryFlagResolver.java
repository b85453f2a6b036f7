/*
 * Maps a country name to a round flag image resource id and falls back to a generic drawable for
 * any other name. The mapping holds no state, and callers use the shared INSTANCE.
 */
package app.setup2;

import com.privacy.wifi.protection.connect.R;

import java.util.Locale;

public final class CountryFlagResolver {
    public static final CountryFlagResolver INSTANCE = new CountryFlagResolver();

    public final int flagForCountry(String country) {
        // Lowercasing with Locale.ROOT makes the match ignore case the same way on every device
        // locale, so "United States" and "UNITED STATES" both match. A null country throws
        // NullPointerException here.
        String lowerCountry = country.toLowerCase(Locale.ROOT);
        switch (lowerCountry) {
            case "united states":
                return R.mipmap.ic_circle_unitedstates;
            case "singapore":
                return R.mipmap.ic_circle_singapore;
            case "brazil":
                return R.mipmap.ic_circle_brazil;
            case "canada":
                return R.mipmap.ic_circle_canada;
            case "france":
                return R.mipmap.ic_circle_france;
            case "norway":
                return R.mipmap.ic_circle_norway;
            case "germany":
                return R.mipmap.ic_circle_germany;
            case "india":
                return R.mipmap.ic_circle_india;
            case "italy":
                return R.mipmap.ic_circle_italy;
            case "japan":
                return R.mipmap.ic_circle_japan;
            // Only full names match exactly, so "Russia" or "USA" goes to the default.
            case "russian federation":
                return R.mipmap.ic_circle_russianfederation;
            case "new zealand":
                return R.mipmap.ic_circle_newzealand;
            case "australia":
                return R.mipmap.ic_circle_australia;
            case "switzerland":
                return R.mipmap.ic_circle_switzerland;
            case "netherlands":
                return R.mipmap.ic_circle_netherlands;
            case "united kingdom":
                return R.mipmap.ic_circle_unitedkingdom;
            case "ireland":
                return R.mipmap.ic_circle_ireland;
            default:
                break;
        }
        // Unmatched names, including "", get this fallback, which comes from R.drawable rather
        // than R.mipmap like the flags.
        return R.drawable.ic_default;
    }
}
