package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

/**
 * Binding for the connected-info layout. It has no bound variables, so its dirty state is only the
 * single initial flag.
 */
public class ConnectedInfoBindingImpl extends ConnectedInfoBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_level, 1);
        viewIdMap.put(R.id.tv_connected_ssid, 2);
        viewIdMap.put(R.id.ic_lock, 3);
    }

    /**
     * -1 marks every bit dirty until the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public ConnectedInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Index 0 is the root; 4 slots cover the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ConnectedInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view find this
        // instance.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the initial bind as pending; this write has to come before
            // requestRebind() so the request has something to act on.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit means hasPendingBindings() reports false until something marks
        // the binding dirty again.
        synchronized (this) {
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. The read is done under the same lock as the
            // writes.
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
