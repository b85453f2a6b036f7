package app.setup2;

import androidx.lifecycle.l0_2;

import app.functional.Function0;
import app.util.collection.ArityLambda;

import checks.NullChecks;

import com.cydeto.privacywifiprotection.bean.PwpGuidePop;

import mapping.JsonMapper;

import prefs.StringPref;

import reflect.PropertyRef;

public final class PwpGuideReader extends ArityLambda implements Function0 {
    public static final PwpGuideReader INSTANCE = new PwpGuideReader();

    @Override
    public Object produce() {
        Object guidePwp = new PwpGuidePop(null, null, 3, null);
        PromoRules promoRules = PromoRules.INSTANCE;
        try {
            StringPref guideStore = PrefsStore.guideBeanStore;
            PropertyRef[] properties = PrefsStore.PROPERTIES;
            if (guideStore.getValue(properties[3]).length() > 0) {
                Object parsed = new JsonMapper().fromJson(guideStore.getValue(properties[3]), PwpGuidePop.class);
                NullChecks.checkExpression(parsed, "Gson().fromJson(mGuideBe… PwpGuidePop::class.java)");
                guidePwp = (PwpGuidePop) parsed;
            }
        } catch (Throwable th) {
            l0_2.e(th);
        }
        return (PwpGuidePop) guidePwp;
    }

    public PwpGuideReader() {
        super(0);
    }
}
