/*
 * A two-argument callback that writes upload and download text into the main activity's two
 * traffic labels, in that argument order, and returns Unit. Both arguments must be non-null
 * Strings, and the labels are read again from the activity's binding on every call.
 */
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
        String upload = (String) obj;
        String download = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(upload, "upload");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(download, "download");
        this.activity.getBinding().tvUpload.setText(upload);
        this.activity.getBinding().tvDownload.setText(download);
        return kotlin.Unit.INSTANCE;
    }
}
