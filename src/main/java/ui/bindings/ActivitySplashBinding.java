package ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_splash (the splash screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  /**
   * The only id'd view arrives from the implementation as bindings[1]. The root at slot 0 is not
   * passed.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
