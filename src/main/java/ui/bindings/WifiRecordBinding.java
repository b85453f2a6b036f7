package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_history (a row of the test history).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class WifiRecordBinding extends ViewDataBinding {

  public final TextView tvSsid;

  public final TextView tvTime;

  public final TextView tvSpeed;

  public final ImageView ivDelete;

  /**
   * Parameters follow alphabetical id order, so ivDelete comes first and the TextViews tvSpeed,
   * tvSsid and tvTime follow. A subclass must cast in this order.
   */
  public WifiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, TextView tvSpeed, TextView tvSsid, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSsid = tvSsid;
    this.tvTime = tvTime;
    this.tvSpeed = tvSpeed;
    this.ivDelete = ivDelete;
  }
}
