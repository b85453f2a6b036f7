/*
 * Routes one click handler to eight different screens. Each constructor records an action code and
 * the object it acts on, and onClick switches on that code to cast the stored target back to its
 * real type. Seven of the codes close their screen by a back action, while code 6 flips a password
 * field between shown and hidden. Only the constructor chosen at the call site keeps action and
 * target matched, and the casts in onClick rely on that pairing.
 */
package app.ui;

import android.text.Editable;
import android.text.InputType;
import android.view.View;

import com.privacy.wifi.protection.connect.R;

import ui.bindings.PasswordDialogBinding;

import com.cydeto.privacywifiprotection.activity.PrivacyActivity;
import com.cydeto.privacywifiprotection.activity.VSelectedServiceActivity;
import com.cydeto.privacywifiprotection.detect.NetworkResultActivity;
import com.cydeto.privacywifiprotection.detect.NetworkTestActivity;
import com.cydeto.privacywifiprotection.detect.SecurityDetectActivity;
import com.cydeto.privacywifiprotection.detect.SecurityResultActivity;
import com.cydeto.privacywifiprotection.history.HistoryActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 to 5 and 7 name a screen and 6 names the password dialog, so
     * onClick never sees any other value.
     */
    public final int action;
    /**
     * Typed Object so that one field can hold every kind of target; onClick casts it back
     * according to action.
     */
    public final Object target;

    /**
     * Serves the password dialog, whose binding gives onClick both the password field and the eye
     * icon to swap.
     */
    public ActivityClickListener(PasswordDialogBinding binding) {
        this.action = 6;
        this.target = binding;
    }

    public ActivityClickListener(PrivacyActivity activity) {
        this.action = 0;
        this.target = activity;
    }

    public ActivityClickListener(VSelectedServiceActivity activity) {
        this.action = 1;
        this.target = activity;
    }

    public ActivityClickListener(NetworkResultActivity activity) {
        this.action = 2;
        this.target = activity;
    }

    public ActivityClickListener(NetworkTestActivity activity) {
        this.action = 3;
        this.target = activity;
    }

    public ActivityClickListener(SecurityDetectActivity activity) {
        this.action = 4;
        this.target = activity;
    }

    public ActivityClickListener(SecurityResultActivity activity) {
        this.action = 5;
        this.target = activity;
    }

    /**
     * Code 7 has no case of its own in onClick and is handled by the default branch.
     */
    public ActivityClickListener(HistoryActivity activity) {
        this.action = 7;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Cases 1, 3 and 4 leave the screen through onBackPressed; cases 0, 2, 5 and the
            // default go back through the back-press dispatcher instead.
            case 0:
                PrivacyActivity privacyActivity = (PrivacyActivity) this.target;
                // Fails fast if the stored target is null, before any call is made on it; every
                // branch repeats this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                VSelectedServiceActivity vSelectedServiceActivity = (VSelectedServiceActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vSelectedServiceActivity, "this$0");
                vSelectedServiceActivity.onBackPressed();
                return;
            case 2:
                NetworkResultActivity networkResultActivity = (NetworkResultActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkResultActivity, "this$0");
                networkResultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                NetworkTestActivity networkTestActivity = (NetworkTestActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkTestActivity, "this$0");
                networkTestActivity.onBackPressed();
                return;
            case 4:
                SecurityDetectActivity securityDetectActivity = (SecurityDetectActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityDetectActivity, "this$0");
                securityDetectActivity.onBackPressed();
                return;
            case 5:
                SecurityResultActivity securityResultActivity = (SecurityResultActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(securityResultActivity, "this$0");
                securityResultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 6:
                PasswordDialogBinding passwordDialogBinding = (PasswordDialogBinding) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passwordDialogBinding, "$this_run");
                // Toggle between visible and hidden password input
                if (passwordDialogBinding.etWifiPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordDialogBinding.ivEye.setImageResource(R.drawable.ic_eye_hidden);
                    passwordDialogBinding.etWifiPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordDialogBinding.ivEye.setImageResource(R.drawable.ic_eye_shown);
                    passwordDialogBinding.etWifiPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // After the input type changes, the cursor is put at the end of the text, for
                // example at 8 for an eight-character password; a null Editable gives position 0.
                Editable text = passwordDialogBinding.etWifiPwd.getText();
                passwordDialogBinding.etWifiPwd.setSelection(text == null ? 0 : text.length());
                return;
            // Reached by code 7 from the HistoryActivity constructor; the constructors rule out a
            // target of any other type here.
            default:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                historyActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
