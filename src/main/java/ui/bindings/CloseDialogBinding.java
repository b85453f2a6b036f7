package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout dialog_guide_v (the VPN guide dialog).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class CloseDialogBinding extends ViewDataBinding {

  public final TextView btn;

  public final ImageView ivClose;

  /**
   * Parameters follow id order btn, iv_close; the subclass casts bindings[1] and bindings[2] into
   * them in that order.
   */
  public CloseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.ivClose = ivClose;
  }
}
