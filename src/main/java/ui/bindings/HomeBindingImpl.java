/*
 * Builds the home binding by letting ViewDataBinding.mapBindings collect the layout's views into a
 * 24-slot array, then casting chosen slots into HomeBinding's constructor. viewIdMap decides which
 * view id lands in which slot, and the private constructor's casts must agree with it. Once built,
 * the binding tags the root with itself and requests a first rebind. That rebind only clears
 * dirtyFlags, because the layout has no variables or expressions to write to views.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privacy.wifi.protection.connect.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeBindingImpl extends HomeBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot 0 is left for the root, so ids start at 1 and run to 23, which together with the
        // root gives the 24 passed to mapBindings.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_setting, 2);
        viewIdMap.put(R.id.iv_history, 3);
        viewIdMap.put(R.id.refresh_layout, 4);
        viewIdMap.put(R.id.scroll_view, 5);
        viewIdMap.put(R.id.iv_status, 6);
        viewIdMap.put(R.id.tv_ssid, 7);
        viewIdMap.put(R.id.tv_status, 8);
        viewIdMap.put(R.id.iv_bg, 9);
        viewIdMap.put(R.id.iv_security, 10);
        viewIdMap.put(R.id.iv_network_test, 11);
        viewIdMap.put(R.id.iv_v, 12);
        viewIdMap.put(R.id.tv_sec, 13);
        viewIdMap.put(R.id.tv_network_test, 14);
        viewIdMap.put(R.id.tv_vpn, 15);
        // Worked path: ad_parent maps to 16, the constructor casts bindings[16] to CardView as the
        // first view argument, and HomeBinding stores it as adParent.
        viewIdMap.put(R.id.ad_parent, 16);
        viewIdMap.put(R.id.tv_connect_title, 17);
        viewIdMap.put(R.id.layout_connect_info, 18);
        viewIdMap.put(R.id.iv_level, 19);
        viewIdMap.put(R.id.tv_connected_ssid, 20);
        viewIdMap.put(R.id.iv_connected, 21);
        viewIdMap.put(R.id.tv_available, 22);
        viewIdMap.put(R.id.rv, 23);
    }

    /**
     * The field initializer runs only after super() returns, and the constructor then writes 1, so
     * the -1 is replaced before construction ends.
     */
    public long dirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 24 here equals one root slot plus the 23 mapped ids; moving an index in viewIdMap
        // past 23 needs this count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that does not match the view's real class throws ClassCastException here, at
        // construction, so changing a view's type in the layout means changing its cast too.
        super(bindingComponent, root, 0
                , (CardView) bindings[16]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[12]
                , (LinearLayoutCompat) bindings[18]
                , (SmartRefreshLayout) bindings[4]
                , (RecyclerView) bindings[23]
                , (NestedScrollView) bindings[5]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[15]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag is what lets
        // DataBindingUtil.getBinding(root) return this object later.
        root.setTag(com.privacy.wifi.protection.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Requests the initial pass with only bit 1 set, before requestRebind() runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flags are overwritten with exactly 1 rather than combined with older bits, and then
        // a rebind is requested; hasPendingBindings reports true until executeBindings runs.
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
