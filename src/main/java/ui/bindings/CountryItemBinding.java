package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_s_pwp (a row of the server list).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class CountryItemBinding extends ViewDataBinding {

  public final ImageView ivCountry;

  public final TextView tvName;

  public final ImageView ivCheck;

  /**
   * Parameters follow id order iv_check, iv_country, tv_name. The two ImageViews are adjacent, so
   * swapping their casts would still compile.
   */
  public CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, ImageView ivCountry, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCountry = ivCountry;
    this.tvName = tvName;
    this.ivCheck = ivCheck;
  }
}
