/*
 * Holds the security result screen's views: the texts for the network's name, BSSID, link speed,
 * IP and speed, four step icons with three connecting lines, and the ad container.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_security_result (the security check result screen).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class ActivitySecurityResultBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final TextView tvSsid;

  public final TextView tvBssid;

  public final TextView tvLinkSpeed;

  public final TextView tvIp;

  public final TextView tvSpeed;

  public final ImageView ivStepOne;

  public final View lineOne;

  public final ImageView ivStepTwo;

  public final View lineTwo;

  public final ImageView ivStepThree;

  public final View lineThree;

  public final ImageView ivStepFour;

  public final CardView adParent;

  /**
   * Fields are assigned by name, not by position. A caller that swaps two views of one type, such
   * as tvBssid and tvIp, gets them crossed with no error.
   */
  public ActivitySecurityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adParent, ImageView ivBack, ImageView ivStepFour, ImageView ivStepOne,
      ImageView ivStepThree, ImageView ivStepTwo, View lineOne, View lineThree, View lineTwo,
      TextView tvBssid, TextView tvIp, TextView tvLinkSpeed, TextView tvSpeed, TextView tvSsid) {
    // The binding component, root and local field count are handed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSsid = tvSsid;
    this.tvBssid = tvBssid;
    this.tvLinkSpeed = tvLinkSpeed;
    this.tvIp = tvIp;
    this.tvSpeed = tvSpeed;
    this.ivStepOne = ivStepOne;
    this.lineOne = lineOne;
    this.ivStepTwo = ivStepTwo;
    this.lineTwo = lineTwo;
    this.ivStepThree = ivStepThree;
    this.lineThree = lineThree;
    this.ivStepFour = ivStepFour;
    this.adParent = adParent;
  }
}
