package app.dialog;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    // 0 for the negative button, anything else for the positive button
    public final int buttonIndex;
    public final CommonDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only 0 takes the negative path; any other index, not just 1, confirms.
        switch (this.buttonIndex) {
            case 0:
                CommonDialogFragment cancelledDialog = this.fragment;
                cancelledDialog.dismiss();
                // negativeAction is null only when bit 32 was clear and no cancel action was passed.
                cancelledDialog.negativeAction.invoke();
                break;
            default:
                CommonDialogFragment confirmedDialog = this.fragment;
                confirmedDialog.dismiss();
                confirmedDialog.positiveAction.invoke();
                break;
        }
    }

    public DialogButtonClickListener(CommonDialogFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }
}
