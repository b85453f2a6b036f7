/*
 * Holds direct references to the home screen's views, handed in by a subclass that has already
 * found them in the inflated layout. The constructor receives twenty-three views but keeps fifteen
 * of them as public final fields, so callers reach those views without lookups, and the other
 * eight are accepted and dropped. Each field is set once, after the ViewDataBinding constructor
 * has run with the root and the local field count.
 */
package ui.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeBinding extends ViewDataBinding {

  public final CardView adParent;

  public final AppCompatImageView historyIcon;

  public final AppCompatImageView levelIcon;

  public final AppCompatImageView networkTestIcon;

  public final AppCompatImageView securityIcon;

  public final AppCompatImageView settingIcon;

  public final AppCompatImageView vpnIcon;

  public final LinearLayoutCompat connectInfoLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final AppCompatTextView connectTitleText;

  public final AppCompatTextView connectedSsidText;

  public final AppCompatTextView ssidText;

  public final AppCompatTextView statusText;

  /**
   * Parameter order is the contract with HomeBindingImpl, which passes its array slots in exactly
   * this order; ivBg, ivConnected, ivStatus, tvAvailable, tvNetworkTest, tvSec, tvTitle and tvVpn
   * are not stored anywhere.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adParent, AppCompatImageView ivBg, AppCompatImageView ivConnected,
      AppCompatImageView ivHistory, AppCompatImageView ivLevel, AppCompatImageView ivNetworkTest,
      AppCompatImageView ivSecurity, AppCompatImageView ivSetting, AppCompatImageView ivStatus,
      AppCompatImageView ivV, LinearLayoutCompat layoutConnectInfo,
      SmartRefreshLayout refreshLayout, RecyclerView rv, NestedScrollView scrollView,
      AppCompatTextView tvAvailable, AppCompatTextView tvConnectTitle,
      AppCompatTextView tvConnectedSsid, AppCompatTextView tvNetworkTest, AppCompatTextView tvSec,
      AppCompatTextView tvSsid, AppCompatTextView tvStatus, AppCompatTextView tvTitle,
      AppCompatTextView tvVpn) {
    super(_bindingComponent, _root, _localFieldCount);
    // Nothing here checks for null, so a view passed as null is stored as null in its field.
    this.adParent = adParent;
    this.historyIcon = ivHistory;
    this.levelIcon = ivLevel;
    this.networkTestIcon = ivNetworkTest;
    this.securityIcon = ivSecurity;
    this.settingIcon = ivSetting;
    // ivV is kept under the name vpnIcon, and rv below is kept as recyclerView.
    this.vpnIcon = ivV;
    this.connectInfoLayout = layoutConnectInfo;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rv;
    this.scrollView = scrollView;
    this.connectTitleText = tvConnectTitle;
    this.connectedSsidText = tvConnectedSsid;
    this.ssidText = tvSsid;
    this.statusText = tvStatus;
  }
}
