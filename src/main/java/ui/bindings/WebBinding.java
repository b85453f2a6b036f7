/*
 * Holds the web screen's back icon and WebView for callers; the title text passed to the
 * constructor is not stored.
 */
package ui.bindings;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

  public final AppCompatImageView backIcon;

  public final WebView webView;

  /**
   * WebBindingImpl's casts follow this order: ivBack, tvTitle, webView.
   */
  public WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = ivBack;
    this.webView = webView;
  }
}
