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
import app.setup2.EventLogger;
import ui.bindings.CloseDialogBinding;

/**
 * Guide dialog with a main button and a close icon; only the main button runs clickAction.
 */
public final class GuideDialogFragment extends DialogFragment {
    public final Function0<Unit> clickAction;
    public CloseDialogBinding binding;

    public GuideDialogFragment(Function0<Unit> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Kept in a field for onViewCreated, which wires the buttons after this returns.
        CloseDialogBinding inflatedBinding = (CloseDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_guide_v, viewGroup, false);
        this.binding = inflatedBinding;
        Dialog dialog = getDialog();
        Window window;
        // The transparent background is set only when both dialog and window exist.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Logged on every view creation, so a recreated fragment reports another show.
        EventLogger.logEventWithDefaults(EventLogger.INSTANCE, "pwp_dialog_show", null, 2);
        CloseDialogBinding closeDialogBinding = this.binding;
        return closeDialogBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        CloseDialogBinding closeDialogBinding = this.binding;
        closeDialogBinding.btn.setOnClickListener(new GuideDialogClickListener(this, 0));
        closeDialogBinding.ivClose.setOnClickListener(new GuideDialogClickListener(this, 1));
    }
}
