package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout ac_server (the server list screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class PwpListBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final RecyclerView rvPwp;

  /**
   * Here alphabetical id order (iv_back, rv_pwp) equals index order, so the casts read bindings[1]
   * then bindings[2].
   */
  public PwpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvPwp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvPwp = rvPwp;
  }
}
