/*
 * Binds the web layout: mapBindings places the three mapped views and the root into a 4-slot
 * array, the private constructor casts them into WebBinding, and the root is tagged with the
 * binding before a first rebind is requested. Rebinds only reset dirtyFlags.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

public class WebBindingImpl extends WebBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_back, 2);
        // web_view takes index 3, the highest, so the array needs 4 slots, counting the root at 0.
        viewIdMap.put(R.id.web_view, 3);
    }

    public long dirtyFlags = -1L;

    public WebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked path: iv_back is slot 2, cast first as ivBack and kept as backIcon; slot 1, the
        // title, is passed second and dropped by WebBinding.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (WebView) bindings[3]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(com.privacy.wifi.protection.connect.R.id.dataBinding, this);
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
                // Any nonzero flags, including the 1 set in the constructor, report pending until
                // executeBindings zeroes them.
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
