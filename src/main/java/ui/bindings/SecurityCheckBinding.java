package ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as NetworkTestBinding: six views are accepted, but only the animator and back icons
 * are kept.
 */
public abstract class SecurityCheckBinding extends ViewDataBinding {

  public final AppCompatImageView animatorIcon;

  public final AppCompatImageView backIcon;

  /**
   * Positional parameters must line up with the subclass's bindings-array casts.
   */
  public SecurityCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAnimator, AppCompatImageView ivBack, AppCompatImageView ivSecurity,
      AppCompatTextView tvSafety, AppCompatTextView tvTips, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatorIcon = ivAnimator;
    this.backIcon = ivBack;
  }
}
