/*
 * Holds the twelve id'd views of the VPN main screen layout as public final fields, which the
 * constructor sets once. The fields are declared in the order of the subclass's id map, while the
 * parameters come alphabetically, so each assignment pairs a field and a parameter by name.
 */
package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_layout_v_main (the VPN main screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ServerDetailBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final LinearLayout layoutSer;

  public final ImageView ivCountry;

  public final TextView tvSerName;

  public final ImageView ivSelectedSer;

  public final ImageView ivState;

  /**
   * Receives the view with id tv_status. The constructor parameter tvStatus lands here under
   * another name, so code reaches that view as statusText.
   */
  public final TextView statusText;

  public final ImageView ivStatus;

  public final TextView tvTime;

  public final TextView tvUpload;

  public final TextView tvDownload;

  public final CardView cardParent;

  public ServerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardParent, ImageView ivBack, ImageView ivCountry, ImageView ivSelectedSer,
      ImageView ivState, ImageView ivStatus, LinearLayout layoutSer, TextView tvDownload,
      TextView tvSerName, TextView tvStatus, TextView tvTime, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutSer = layoutSer;
    this.ivCountry = ivCountry;
    this.tvSerName = tvSerName;
    this.ivSelectedSer = ivSelectedSer;
    this.ivState = ivState;
    this.statusText = tvStatus;
    this.ivStatus = ivStatus;
    this.tvTime = tvTime;
    this.tvUpload = tvUpload;
    this.tvDownload = tvDownload;
    this.cardParent = cardParent;
  }
}
