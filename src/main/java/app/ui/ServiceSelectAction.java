/*
 * Returns a chosen server to the screen that launched the selection. Invoking it puts the stored
 * bean into a new Intent under the key selectedBean, sets RESULT_OK with that Intent and finishes
 * the activity. The caller must read the extra under that same key.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cydeto.privacywifiprotection.activity.VSelectedServiceActivity;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import java.util.Objects;

public final class ServiceSelectAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VSelectedServiceActivity activity;
    public final SerPwpBean bean;

    public ServiceSelectAction(VSelectedServiceActivity vSelectedServiceActivity, SerPwpBean serPwpBean) {
        super(0);
        this.activity = vSelectedServiceActivity;
        this.bean = serPwpBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Activity activity = this.activity;
        SerPwpBean serPwpBean = this.bean;
        Objects.requireNonNull(activity);
        Intent intent = new Intent();
        intent.putExtra("selectedBean", serPwpBean);
        // The result is set before finish so that it is delivered with the closing activity.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
