package app.ui;

import com.cydeto.privacywifiprotection.activity.VMainActivity;

public final class TrafficUpdateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final VMainActivity activity;

    public TrafficUpdateAction(VMainActivity vMainActivity) {
        super(2);
        this.activity = vMainActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "upload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "download");
        this.activity.getBinding().tvUpload.setText(str);
        this.activity.getBinding().tvDownload.setText(str2);
        return kotlin.Unit.INSTANCE;
    }
}
