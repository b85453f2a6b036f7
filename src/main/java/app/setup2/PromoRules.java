package app.setup2;

import android.util.Log;

import checks.NullChecks;

import com.cydeto.privacywifiprotection.bean.PlanConPWP;
import com.cydeto.privacywifiprotection.common.AppPWP;

import core.LazyValue;
import core.SyncLazyValue;

import lazyinit.Lazies;

import status.StatusChecks;

import text.TextSearch;

public final class PromoRules {
    public static final PromoRules INSTANCE = null;
    public static final LazyValue guideBeanLazy;
    public static boolean isEnabled;
    public static final LazyValue planConfigLazy;
    public static String cachedValue;

    static {
        cachedValue = "";
        planConfigLazy = Lazies.of(PlanConfigReader.INSTANCE);
        guideBeanLazy = Lazies.of(PwpGuideReader.INSTANCE);
        isEnabled = true;
    }

    public static final boolean isAdAllowed() {
        AppPWP appPWP = AppPWP.EMPTY_INSTANCE;
        if (StatusChecks.isActive(AppPWP.serviceState)) {
            CountryGate countryGate = CountryGate.INSTANCE;
            if (!CountryGate.inAllowedCountry) {
                return true;
            }
        }
        return false;
    }

    public static final PlanConPWP getPlanConfig() {
        return (PlanConPWP) ((SyncLazyValue) planConfigLazy).getValue();
    }

    public static final boolean isNonPaidSource() {
        if (PrefsStore.getInstallReferrer().length() == 0) {
            return false;
        }
        return TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "", false, 2) || TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "gclid", false, 2) || TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "not%20set", false, 2) || TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "youtubeads", false, 2) || TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "", false, 2);
    }

    public static final boolean isNonFacebookSource() {
        Log.i("TAG", NullChecks.concat("", PrefsStore.getInstallReferrer()));
        if (PrefsStore.getInstallReferrer().length() == 0) {
            return false;
        }
        return TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "", false, 2) || TextSearch.containsDefault(PrefsStore.getInstallReferrer(), "facebook.", false, 2);
    }
}
