/*
 * Process-wide country gate kept in static fields. fetchCountry launches a CountryFetcher only
 * while fetchStarted is false. Either the fetcher or checkLocaleCountry then sets countryCode and
 * inAllowedCountry, which PromoRules.isAdAllowed reads.
 */
package app.setup2;

import java.util.ArrayList;
import java.util.Locale;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;

public final class CountryGate {
    public static final ArrayList<String> ALLOWED_COUNTRIES;
    public static final CountryGate INSTANCE;
    public static String countryCode;
    /**
     * Set before each launch and cleared only by a locale miss in checkLocaleCountry, so once a
     * lookup succeeds no further fetch starts for the life of the process.
     */
    public static boolean fetchStarted;
    public static boolean inAllowedCountry;

    static {
        CountryGate countryGate = new CountryGate();
        INSTANCE = countryGate;
        countryCode = "";
        ALLOWED_COUNTRIES = CollectionsKt.arrayListOf(new String[]{"", "", "", ""});
    }

    /**
     * A locale match only ever sets inAllowedCountry to true. A miss leaves that flag as it was
     * and clears fetchStarted, so the next fetchCountry call tries the network again.
     */
    public static final void checkLocaleCountry(CountryGate countryGate) {
        String localeCountry = Locale.getDefault().getCountry();
        if (ALLOWED_COUNTRIES.contains(localeCountry)) {
            inAllowedCountry = true;
        } else {
            fetchStarted = false;
        }
    }

    public final void fetchCountry() {
        if (fetchStarted) {
            return;
        }
        fetchStarted = true;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountryFetcher(null));
    }
}
