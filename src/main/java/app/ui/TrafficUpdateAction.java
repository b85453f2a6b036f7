package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class TrafficUpdateAction extends eb.k_2 implements db.p_2 {
    public final VMainActivity activity;

    public TrafficUpdateAction(VMainActivity vMainActivity) {
        super(2);
        this.activity = vMainActivity;
    }

    @Override // db.p_2
    public Object i(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        u4.b_2.f(str, "upload");
        u4.b_2.f(str2, "download");
        VMainActivity.getBinding(this.activity).tvUpload.setText(str);
        VMainActivity.getBinding(this.activity).tvDownload.setText(str2);
        return ra.l_2.a;
    }
}
