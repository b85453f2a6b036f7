package ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the network-test layout. Of its six views, only the animator and back icons
 * are kept as fields.
 */
public abstract class NetworkTestBinding extends ViewDataBinding {

  /**
   * Receives the view cast from slot 3, iv_animator.
   */
  public final AppCompatImageView animatorIcon;

  public final AppCompatImageView backIcon;

  /**
   * The parameter order must match the casts in the subclass.
   */
  public NetworkTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAnimator, AppCompatImageView ivBack, AppCompatImageView ivSecurity,
      AppCompatTextView tvSafety, AppCompatTextView tvTips, AppCompatTextView tvTitle) {
    // The four views not kept as fields are still cast by the subclass, so their types must match
    // the layout too.
    super(_bindingComponent, _root, _localFieldCount);
    this.animatorIcon = ivAnimator;
    this.backIcon = ivBack;
  }
}
