package ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout dialog_connect_wifi (the Wi-Fi password dialog).
 * The constructor takes one view per id, in the alphabetical order of the ids.
 */
public abstract class PasswordDialogBinding extends ViewDataBinding {

  public final TextView tvTitle;

  /**
   * This field is an EditText, so the subclass cast fails with ClassCastException if et_wifi_pwd
   * becomes another view type.
   */
  public final EditText etWifiPwd;

  public final ImageView ivEye;

  public final TextView tvCancel;

  public final TextView tvConnect;

  public final CardView adParent;

  /**
   * Parameters are in alphabetical id order, so adParent comes first although its field is
   * declared last; the subclass casts bindings[6] into it.
   */
  public PasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adParent, EditText etWifiPwd, ImageView ivEye, TextView tvCancel,
      TextView tvConnect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.etWifiPwd = etWifiPwd;
    this.ivEye = ivEye;
    this.tvCancel = tvCancel;
    this.tvConnect = tvConnect;
    this.adParent = adParent;
  }
}
