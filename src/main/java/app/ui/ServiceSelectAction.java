package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.cydeto.privacywifiprotection.activity.VSelectedServiceActivity;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import java.util.Objects;

public final class ServiceSelectAction extends eb.k_2 implements db.a_2 {
    public final VSelectedServiceActivity activity;
    public final SerPwpBean bean;

    public ServiceSelectAction(VSelectedServiceActivity vSelectedServiceActivity, SerPwpBean serPwpBean) {
        super(0);
        this.activity = vSelectedServiceActivity;
        this.bean = serPwpBean;
    }

    @Override // db.a_2
    public Object b() {
        Activity activity = this.activity;
        SerPwpBean serPwpBean = this.bean;
        int i = VSelectedServiceActivity.defaultRequestCode;
        Objects.requireNonNull(activity);
        Intent intent = new Intent();
        intent.putExtra("selectedBean", serPwpBean);
        // setResult must come before finish, since a result set after finish never reaches the
        // caller.
        activity.setResult(-1, intent);
        activity.finish();
        return ra.l_2.a;
    }
}
