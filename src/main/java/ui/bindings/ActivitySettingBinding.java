package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_setting (the settings screen: five rows in screen order,
 * the back icon first).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final TextView tvContact;

  public final TextView tvPrivacy;

  public final TextView tvShare;

  public final TextView tvRate;

  /**
   * tvRate comes before tvShare here, unlike the field order. Both are TextViews, so swapping the
   * arguments would compile and silently cross the rate and share rows.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvContact, TextView tvPrivacy, TextView tvRate,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContact = tvContact;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvRate = tvRate;
  }
}
