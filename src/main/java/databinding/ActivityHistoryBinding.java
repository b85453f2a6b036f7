package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of layout activity_history (the test history screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final RecyclerView rvHistory;

  public final CardView adParent;

  /**
   * The arguments are alphabetical by id, not in field order, so adParent comes first. Views of
   * the same type could be swapped without any type error.
   */
  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adParent, ImageView ivBack, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
    this.adParent = adParent;
  }
}
