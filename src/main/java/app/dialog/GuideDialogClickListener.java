/*
 * Handles both clickable views of GuideDialogFragment and uses the index given at construction to
 * choose the branch. Index 0 dismisses the dialog, runs the fragment's clickAction and logs a
 * click event. Any other index only dismisses it and logs a close event.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.setup2.EventLogger;

public final class GuideDialogClickListener implements View.OnClickListener {
    // 0 for the main button, anything else for the close icon
    public final int buttonIndex;
    public final GuideDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            case 0:
                GuideDialogFragment guideDialogFragment = this.fragment;
                guideDialogFragment.dismiss();
                // The callback runs after dismiss() and before the event is logged, so an
                // exception thrown here stops the click event from being recorded.
                guideDialogFragment.clickAction.invoke();
                EventLogger.logEventWithDefaults(EventLogger.INSTANCE, "pwp_dialog_v_click_c", null, 2);
                break;
            default:
                DialogFragment dialogFragment = this.fragment;
                dialogFragment.dismiss();
                EventLogger.logEventWithDefaults(EventLogger.INSTANCE, "pwp_dialog_v_close", null, 2);
                break;
        }
    }

    public GuideDialogClickListener(GuideDialogFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }
}
