/*
 * The public constructor has ViewDataBinding.mapBindings collect the root and each view listed in
 * viewIdMap into one array, and the private constructor casts those slots into the base binding's
 * fields. dirtyFlags is the only state this class changes after that. It is 1 from construction or
 * invalidateAll until executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * non-zero; every access holds this object's lock.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import databinding.ActivityHistoryBinding;

import com.privacy.wifi.protection.connect.R;

/**
 * Binding for layout activity_history: 3 ids plus the root make a 4-slot array.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.rv_history, 2);
        // Slot 0 is left for the root LinearLayout.
        viewIdMap.put(R.id.ad_parent, 3);
    }

    /**
     * The constructor body overwrites this -1 with 1, so after construction this class writes only
     * 1 (pending) or 0 (bound).
     */
    public long dirtyFlags = -1L;

    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical id order, not slot order: ad_parent from slot 3 comes
        // first, then iv_back (slot 1) and rv_history (slot 2).
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind pending before requestRebind().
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
