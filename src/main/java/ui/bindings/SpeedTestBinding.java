/*
 * Keeps the speed-test screen's views as public final fields, filled once by a subclass that has
 * already located them in the inflated layout. Of the twenty-five views the constructor takes,
 * nineteen are kept; card, card2, tv1, tv2, tv3 and tvTitle are passed in and dropped. Callers
 * read the fields directly after construction.
 */
package ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestBinding extends ViewDataBinding {

  public final CardView adParent;

  public final AppCompatImageView icon1080;

  public final AppCompatImageView icon360;

  public final AppCompatImageView icon4k;

  public final AppCompatImageView icon720;

  public final AppCompatImageView backIcon;

  /**
   * The four resolution labels are typed as plain TextView, unlike the other texts, so the
   * subclass must cast those slots to TextView.
   */
  public final TextView text1080;

  public final TextView text360;

  public final TextView text4k;

  public final TextView text720;

  public final AppCompatTextView delayOneText;

  public final AppCompatTextView delayTwoText;

  public final AppCompatTextView delayThreeText;

  public final AppCompatTextView netSpeedText;

  public final AppCompatTextView tipsOneText;

  public final AppCompatTextView tipsTwoText;

  public final View view1080;

  public final View view360;

  public final View view720;

  /**
   * SpeedTestBindingImpl's casts line up with this parameter order. Reordering here without
   * reordering there would hand a view to the wrong field, or fail the cast where the types
   * differ.
   */
  public SpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adParent, CardView card, CardView card2, AppCompatImageView iv1080,
      AppCompatImageView iv360, AppCompatImageView iv4k, AppCompatImageView iv720,
      AppCompatImageView ivBack, AppCompatTextView tv1, TextView tv1080, AppCompatTextView tv2,
      AppCompatTextView tv3, TextView tv360, TextView tv4k, TextView tv720,
      AppCompatTextView tvDelay1, AppCompatTextView tvDelay2, AppCompatTextView tvDelay3,
      AppCompatTextView tvNetSpeed, AppCompatTextView tvTips1, AppCompatTextView tvTips2,
      AppCompatTextView tvTitle, View view1080, View view360, View view720) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adParent = adParent;
    this.icon1080 = iv1080;
    this.icon360 = iv360;
    this.icon4k = iv4k;
    this.icon720 = iv720;
    this.backIcon = ivBack;
    this.text1080 = tv1080;
    this.text360 = tv360;
    this.text4k = tv4k;
    this.text720 = tv720;
    this.delayOneText = tvDelay1;
    this.delayTwoText = tvDelay2;
    this.delayThreeText = tvDelay3;
    this.netSpeedText = tvNetSpeed;
    this.tipsOneText = tvTips1;
    this.tipsTwoText = tvTips2;
    this.view1080 = view1080;
    this.view360 = view360;
    this.view720 = view720;
  }
}
