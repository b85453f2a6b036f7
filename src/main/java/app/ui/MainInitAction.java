package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class MainInitAction extends eb.k_2 implements db.a_2 {
    public final VMainActivity activity;

    public MainInitAction(VMainActivity vMainActivity) {
        super(0);
        this.activity = vMainActivity;
    }

    /**
     * A no-argument callback that starts a connection, then returns ra.l_2.a.
     */
    @Override // db.a_2
    public Object b() {
        VMainActivity vMainActivity = this.activity;
        int i = VMainActivity.INITIAL_INDEX;
        vMainActivity.onConnectClicked();
        return ra.l_2.a;
    }
}
