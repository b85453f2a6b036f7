package app.setup2;

import java.util.ArrayList;
import java.util.Locale;

import coroutines.DispatcherPool;

import scopes.ScopeFactory;

import util.Launcher;
import util.Lists;

public final class CountryGate {
    public static final ArrayList<String> ALLOWED_COUNTRIES;
    public static final CountryGate INSTANCE;
    public static String countryCode;
    public static boolean fetchStarted;
    public static boolean inAllowedCountry;

    static {
        CountryGate countryGate = new CountryGate();
        INSTANCE = countryGate;
        countryCode = "";
        ALLOWED_COUNTRIES = Lists.arrayListOf(new String[]{"", "", "", ""});
    }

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
        Launcher.launchDefault(ScopeFactory.create(DispatcherPool.background), null, 0, new CountryFetcher(null), 3, null);
    }
}
