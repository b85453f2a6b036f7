/*
 * Holds references to the speed-result screen's views for callers that need them after inflation.
 * The constructor takes twenty-one views and keeps fourteen as public final fields, each set once
 * after the ViewDataBinding constructor runs.
 */
package ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedResultBinding extends ViewDataBinding {

  public final CardView topCard;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView centerIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatImageView statusIcon;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView valueOneText;

  public final AppCompatTextView valueTwoText;

  public final AppCompatTextView valueThreeText;

  public final AppCompatTextView valueFourText;

  public final AppCompatTextView valueFiveText;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  /**
   * card2, tv1 through tv5 and tvYp are accepted but stored nowhere, yet a subclass must still
   * pass them in this order so that the kept views line up.
   */
  public SpeedResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardView card2, AppCompatImageView ivLeft, AppCompatImageView ivCenter,
      AppCompatImageView ivRight, AppCompatImageView ivStatus, AppCompatImageView ivV,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4,
      AppCompatTextView tv5, AppCompatTextView tvValue1, AppCompatTextView tvValue2,
      AppCompatTextView tvValue3, AppCompatTextView tvValue4, AppCompatTextView tvValue5,
      AppCompatTextView tvYp, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topCard = card;
    this.leftIcon = ivLeft;
    this.centerIcon = ivCenter;
    this.rightIcon = ivRight;
    this.statusIcon = ivStatus;
    // ivV is stored as actionIcon, just as card above is stored as topCard.
    this.actionIcon = ivV;
    this.valueOneText = tvValue1;
    this.valueTwoText = tvValue2;
    this.valueThreeText = tvValue3;
    this.valueFourText = tvValue4;
    this.valueFiveText = tvValue5;
    // The three plain View parameters are kept as dividerOne to dividerThree, in the order view1,
    // view2, view3.
    this.dividerOne = view1;
    this.dividerTwo = view2;
    this.dividerThree = view3;
  }
}
