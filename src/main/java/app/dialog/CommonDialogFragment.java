package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.privacy.wifi.protection.connect.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.bindings.CommonDialogBinding;

public final class CommonDialogFragment extends DialogFragment {
    public final String message;
    public final String negativeText;
    public final Function0<Unit> negativeAction;
    public final Function0<Unit> positiveAction;
    public final String positiveText;
    public final String title;
    public CommonDialogBinding binding;

    // Bits of defaults pick the default title (2), negative text (4), positive text (8),
    // positive action (16) and negative action (32); a clear bit keeps the passed value
    public CommonDialogFragment(String message, String title, String negativeText, String positiveText, Function0 positiveAction, Function0 negativeAction, int defaults) {
        String titleValue;
        String negativeValue;
        if ((defaults & 2) != 0) {
            titleValue = "Tips";
        } else {
            titleValue = title;
        }
        negativeValue = (defaults & 4) != 0 ? "Cancel" : negativeText;
        if ((defaults & 8) != 0) {
            positiveText = "Ok";
        }
        if ((defaults & 16) != 0) {
            positiveAction = DefaultMessageAction.INSTANCE;
        }
        Function0 cancelAction = (defaults & 32) != 0 ? DefaultCancelAction.INSTANCE : negativeAction;
        this.message = message;
        this.title = titleValue;
        this.negativeText = negativeValue;
        this.positiveText = positiveText;
        this.positiveAction = positiveAction;
        this.negativeAction = cancelAction;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Kept in a field because onViewCreated reads it after this method returns.
        CommonDialogBinding inflatedBinding = (CommonDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.common_dialog, viewGroup, false);
        this.binding = inflatedBinding;
        Dialog dialog = getDialog();
        Window window;
        // The transparent background is set only when both dialog and window exist.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        CommonDialogBinding commonDialogBinding = this.binding;
        return commonDialogBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        // A null title, message or button text clears that TextView rather than leaving the
        // layout's text.
        CommonDialogBinding commonDialogBinding = this.binding;
        commonDialogBinding.negativeButton.setText(this.negativeText);
        // Index 0 wires the negative path and 1 the positive one in DialogButtonClickListener.
        commonDialogBinding.negativeButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        commonDialogBinding.positiveButton.setText(this.positiveText);
        commonDialogBinding.messageText.setText(this.message);
        commonDialogBinding.titleText.setText(this.title);
        commonDialogBinding.positiveButton.setOnClickListener(new DialogButtonClickListener(this, 1));
    }
}
