/*
 * Lazy initializer for the guide popup settings. It parses the JSON string under PrefsStore slot 3
 * with Gson into a PwpGuidePop. It returns a default PwpGuidePop when the string is empty or when
 * reading or parsing throws. PromoRules holds it in a lazy wrapper, so it runs at most once per
 * holder.
 */
package app.setup2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.cydeto.privacywifiprotection.bean.PwpGuidePop;

import com.google.gson.Gson;

import prefs.StringPref;

import kotlin.reflect.KProperty;

public final class PwpGuideReader extends Lambda implements Function0 {
    public static final PwpGuideReader INSTANCE = new PwpGuideReader();

    @Override
    public Object invoke() {
        Object guidePwp = new PwpGuidePop();
        // Unlike PlanConfigReader, this try also covers the store read, so a failing read yields
        // the default instead of propagating.
        try {
            StringPref guideStore = PrefsStore.guideBeanStore;
            KProperty[] properties = PrefsStore.PROPERTIES;
            if (guideStore.getValue(properties[3]).length() > 0) {
                Object parsed = new Gson().fromJson(guideStore.getValue(properties[3]), PwpGuidePop.class);
                // A JSON literal null makes Gson return null; this check then throws, and the
                // catch keeps the default.
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(mGuideBe… PwpGuidePop::class.java)");
                guidePwp = (PwpGuidePop) parsed;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        return (PwpGuidePop) guidePwp;
    }

    public PwpGuideReader() {
        super(0);
    }
}
