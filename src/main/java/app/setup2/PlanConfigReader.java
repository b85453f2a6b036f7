/*
 * Lazy initializer that produces the plan configuration. It parses the JSON string stored under
 * PrefsStore slot 4 with Gson into a PlanConPWP. An empty stored string or any parse error leaves
 * a default-constructed PlanConPWP, so invoke never returns null. PromoRules wraps it in a lazy
 * holder, so the stored string is read at most once per holder.
 */
package app.setup2;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import com.cydeto.privacywifiprotection.bean.PlanConPWP;

import com.google.gson.Gson;

import prefs.StringPref;

import kotlin.reflect.KProperty;

public final class PlanConfigReader extends Lambda implements Function0 {
    public static final PlanConfigReader INSTANCE = new PlanConfigReader();

    @Override
    public Object invoke() {
        Object planPwp = new PlanConPWP();
        StringPref planStore = PrefsStore.planConfigStore;
        KProperty[] properties = PrefsStore.PROPERTIES;
        if (planStore.getValue(properties[4]).length() > 0) {
            try {
                Object parsed = new Gson().fromJson(planStore.getValue(properties[4]), PlanConPWP.class);
                // A JSON literal null makes Gson return null; this check then throws, and the
                // catch below keeps the default.
                Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(mPlanbCo…, PlanConPWP::class.java)");
                planPwp = (PlanConPWP) parsed;
            } catch (Throwable e) {
                // The failure value is built and dropped, so parse errors are swallowed and the
                // default instance is returned.
                ResultKt.createFailure(e);
            }
        }
        return (PlanConPWP) planPwp;
    }

    public PlanConfigReader() {
        super(0);
    }
}
