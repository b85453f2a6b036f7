/*
 * A zero-argument callback bound to the main activity and a result string. When invoked it first
 * asks the ad helper to load the ad for the connection placement, passing 0, and then hands the
 * stored string to showResult, returning Unit.
 */
package app.ui;

import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.activity.VMainActivity;

import app.ads2.AdHelper;

public final class ConnectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VMainActivity activity;
    public final String result;

    public ConnectionAction(VMainActivity vMainActivity, String result) {
        super(0);
        this.activity = vMainActivity;
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AdHelper.INSTANCE.loadAd(AdPlacement.V_CONNECTION_I, 0);
        VMainActivity vMainActivity = this.activity;
        String result = this.result;
        vMainActivity.showResult(result);
        return kotlin.Unit.INSTANCE;
    }
}
