package ui.bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_wifi_list (a row of the Wi-Fi list).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ConnectedInfoBinding extends ViewDataBinding {

  public final AppCompatImageView ivLevel;

  public final AppCompatTextView tvConnectedSsid;

  public final AppCompatImageView icLock;

  /**
   * Parameters come in alphabetical id order, so icLock is first although its field is declared
   * last; a subclass must cast its views in this order.
   */
  public ConnectedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icLock, AppCompatImageView ivLevel, AppCompatTextView tvConnectedSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.tvConnectedSsid = tvConnectedSsid;
    this.icLock = icLock;
  }
}
