package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout ac_result_pwp (the VPN result screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class VpnResultBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final ImageView ivStatus;

  public final TextView tvStatus;

  public final ImageView ivNetworkTest;

  public final ImageView ivSecurity;

  public final CardView cardParent;

  /**
   * Parameters are in alphabetical id order (card_parent first, tv_title last), unlike the field
   * order. The subclass fills them from slots 7, 1, 5, 6, 3, 4, 2.
   */
  public VpnResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardParent, ImageView ivBack, ImageView ivNetworkTest, ImageView ivSecurity,
      ImageView ivStatus, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.ivNetworkTest = ivNetworkTest;
    this.ivSecurity = ivSecurity;
    this.cardParent = cardParent;
  }
}
