package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class VpnStateAction extends eb.k_2 implements db.l_2 {
    public final VMainActivity activity;

    public VpnStateAction(VMainActivity vMainActivity) {
        super(1);
        this.activity = vMainActivity;
    }

    @Override // db.l_2
    public Object l(Object obj) {
        com.github.shadowsocks.bg.BaseService.State state = (com.github.shadowsocks.bg.BaseService.State) obj;
        u4.b_2.f(state, "it");
        VMainActivity vMainActivity = this.activity;
        int i = VMainActivity.INITIAL_INDEX;
        // Each state object goes to the view model's onStateChanged unchanged.
        vMainActivity.getViewModel().onStateChanged(state);
        return ra.l_2.a;
    }
}
