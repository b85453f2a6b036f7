/*
 * Binds the security-check layout in the same steps as the other bindings here: mapBindings fills
 * a 7-slot array from viewIdMap, the private constructor casts slots into SecurityCheckBinding,
 * the root is tagged with the binding, and a first rebind is requested. Rebinds write nothing to
 * views; they only zero dirtyFlags.
 */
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
 * Binding for the security-check layout. It uses the same ids and indices as
 * NetworkTestBindingImpl, in a 7-slot array.
 */
public class SecurityCheckBindingImpl extends SecurityCheckBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Index 0 is taken by the root view, which the constructor casts to ConstraintLayout, so
        // mapped ids begin at 1.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.iv_animator, 3);
        viewIdMap.put(R.id.iv_security, 4);
        viewIdMap.put(R.id.tv_safety, 5);
        viewIdMap.put(R.id.tv_tips, 6);
    }

    public long dirtyFlags = -1L;

    public SecurityCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private SecurityCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked path: iv_security maps to 4, and bindings[4] becomes the third argument,
        // ivSecurity, which SecurityCheckBinding accepts but does not store; only slots 3 and 2
        // end up as fields.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After this, DataBindingUtil.getBinding(root) returns this object.
        root.setTag(com.privacy.wifi.protection.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the initial bind pending before requestRebind() runs.
            dirtyFlags = 1L;
        }
        // Until the requested rebind runs, hasPendingBindings returns true.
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
            // Any nonzero value counts as pending, so both the initial -1 and the 1 written later
            // read as true.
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
