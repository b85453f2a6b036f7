/*
 * A one-argument callback that passes a service state value to the main activity's view model
 * through onStateChanged and returns Unit. The argument must be a non-null state; a null value or
 * a value of another type fails before the view model is reached.
 */
package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class VpnStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VMainActivity activity;

    public VpnStateAction(VMainActivity vMainActivity) {
        super(1);
        this.activity = vMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        com.github.shadowsocks.bg.BaseService.State state = (com.github.shadowsocks.bg.BaseService.State) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        VMainActivity vMainActivity = this.activity;
        vMainActivity.getViewModel().onStateChanged(state);
        return kotlin.Unit.INSTANCE;
    }
}
