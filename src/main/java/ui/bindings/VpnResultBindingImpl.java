/*
 * Binds the VPN result layout, which has seven id'd views and no variables. mapBindings sorts the
 * views into an 8-slot array by id through viewIdMap, and the private constructor casts the slots
 * into the base class fields. dirtyFlags alone records whether a bind is pending. The constructor
 * and invalidateAll set it and request a rebind, and executeBindings clears it.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

/**
 * Binding for layout ac_result_pwp: 7 ids plus the root make a 8-slot array.
 */
public class VpnResultBindingImpl extends VpnResultBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.iv_status, 3);
        viewIdMap.put(R.id.tv_status, 4);
        viewIdMap.put(R.id.iv_network_test, 5);
        viewIdMap.put(R.id.iv_security, 6);
        // card_parent has slot 7, the last, but goes first to the base constructor because that
        // constructor takes its views alphabetically.
        viewIdMap.put(R.id.card_parent, 7);
    }

    public long dirtyFlags = -1L;

    public VpnResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private VpnResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind pending before requestRebind().
            dirtyFlags = 1L;
        }
        // requestRebind schedules the pass that ends in executeBindings. Until that pass resets
        // dirtyFlags to 0, hasPendingBindings returns true.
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
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field changed, so no rebind
        // follows.
        return false;
    }
}
