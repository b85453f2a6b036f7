/*
 * Holds the main activity so that code expecting a zero-argument function can trigger its connect
 * action later. It keeps no other state, and each call to invoke calls onConnectClicked again.
 */
package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class MainInitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VMainActivity activity;

    public MainInitAction(VMainActivity vMainActivity) {
        super(0);
        this.activity = vMainActivity;
    }

    /**
     * A no-argument callback that starts a connection, then returns kotlin.Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        VMainActivity vMainActivity = this.activity;
        vMainActivity.onConnectClicked();
        return kotlin.Unit.INSTANCE;
    }
}
