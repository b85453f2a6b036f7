package app.setup2;

import androidx.lifecycle.l0_2;

import app.functional.Function0;
import app.util.collection.ArityLambda;

import checks.NullChecks;

import com.cydeto.privacywifiprotection.bean.PlanConPWP;

import mapping.JsonMapper;

import prefs.StringPref;

import reflect.PropertyRef;

public final class PlanConfigReader extends ArityLambda implements Function0 {
    public static final PlanConfigReader INSTANCE = new PlanConfigReader();

    @Override
    public Object produce() {
        Object planPwp = new PlanConPWP(0, 0, 0, 7, null);
        StringPref planStore = PrefsStore.planConfigStore;
        PropertyRef[] properties = PrefsStore.PROPERTIES;
        if (planStore.getValue(properties[4]).length() > 0) {
            PromoRules promoRules = PromoRules.INSTANCE;
            try {
                Object parsed = new JsonMapper().fromJson(planStore.getValue(properties[4]), PlanConPWP.class);
                NullChecks.checkExpression(parsed, "Gson().fromJson(mPlanbCo…, PlanConPWP::class.java)");
                planPwp = (PlanConPWP) parsed;
            } catch (Throwable th) {
                l0_2.e(th);
            }
        }
        return (PlanConPWP) planPwp;
    }

    public PlanConfigReader() {
        super(0);
    }
}
