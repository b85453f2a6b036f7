/*
 * Static rules about ads and install source, built on CountryGate and PrefsStore. isAdAllowed
 * combines the service state with the country flag. The plan and guide configurations are parsed
 * from stored JSON only on first access through lazy holders, so getPlanConfig keeps returning the
 * first parsed result even if the stored string later changes. The source checks look for
 * substrings in the stored install referrer.
 */
package app.setup2;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.cydeto.privacywifiprotection.bean.PlanConPWP;
import com.cydeto.privacywifiprotection.common.AppPWP;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import app.state.StateChecks;

public final class PromoRules {
    public static final PromoRules INSTANCE = null;
    public static final Lazy guideBeanLazy;
    public static boolean isEnabled;
    public static final Lazy planConfigLazy;
    public static String cachedValue;

    static {
        cachedValue = "";
        planConfigLazy = LazyKt.lazy(PlanConfigReader.INSTANCE);
        guideBeanLazy = LazyKt.lazy(PwpGuideReader.INSTANCE);
        isEnabled = true;
    }

    public static final boolean isAdAllowed() {
        // True only when StateChecks reports the service state active and inAllowedCountry is
        // false. That flag is false by default, so an active service gives true until a lookup
        // places the device in an allowed country.
        if (StateChecks.INSTANCE.checkActive(AppPWP.Companion.getServiceState())) {
            if (!CountryGate.inAllowedCountry) {
                return true;
            }
        }
        return false;
    }

    public static final PlanConPWP getPlanConfig() {
        return (PlanConPWP) planConfigLazy.getValue();
    }

    public static final boolean isNonPaidSource() {
        // An empty stored referrer returns false at once. Otherwise the result is true if any
        // listed substring occurs, compared case-sensitively.
        if (PrefsStore.getInstallReferrer().length() == 0) {
            return false;
        }
        return StringsKt.contains(PrefsStore.getInstallReferrer(), "", false) || StringsKt.contains(PrefsStore.getInstallReferrer(), "gclid", false) || StringsKt.contains(PrefsStore.getInstallReferrer(), "not%20set", false) || StringsKt.contains(PrefsStore.getInstallReferrer(), "youtubeads", false) || StringsKt.contains(PrefsStore.getInstallReferrer(), "", false);
    }

    public static final boolean isNonFacebookSource() {
        // The referrer is written to logcat before the same empty-then-substring test as
        // isNonPaidSource.
        Log.i("TAG", Intrinsics.stringPlus("", PrefsStore.getInstallReferrer()));
        if (PrefsStore.getInstallReferrer().length() == 0) {
            return false;
        }
        return StringsKt.contains(PrefsStore.getInstallReferrer(), "", false) || StringsKt.contains(PrefsStore.getInstallReferrer(), "facebook.", false);
    }
}
