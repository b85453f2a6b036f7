package ui.bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout common_dialog (the two-button message dialog).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class CommonDialogBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView messageText;

  public final TextView negativeButton;

  public final TextView positiveButton;

  /**
   * Parameters are in id order tv_cancel, tv_confirm, tv_message, tv_title, not field order; each
   * is stored under a renamed field, e.g. tvCancel becomes negativeButton.
   */
  public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = tvTitle;
    this.messageText = tvMessage;
    this.negativeButton = tvCancel;
    this.positiveButton = tvConfirm;
  }
}
