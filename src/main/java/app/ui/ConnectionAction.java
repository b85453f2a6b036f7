package app.ui;

import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.activity.VMainActivity;

import app.ads2.AdHelper;

public final class ConnectionAction extends eb.k_2 implements db.a_2 {
    public final VMainActivity activity;
    public final String result;

    public ConnectionAction(VMainActivity vMainActivity, String str) {
        super(0);
        this.activity = vMainActivity;
        this.result = str;
    }

    @Override // db.a_2
    public Object b() {
        // Requests the ad for this placement before the result is shown, so loading starts first.
        AdHelper.INSTANCE.loadAd(AdPlacement.V_CONNECTION_I, 0);
        VMainActivity vMainActivity = this.activity;
        String str = this.result;
        int i = VMainActivity.INITIAL_INDEX;
        vMainActivity.showResult(str);
        return ra.l_2.a;
    }
}
