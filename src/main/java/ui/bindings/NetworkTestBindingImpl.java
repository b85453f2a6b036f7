/*
 * Binds the network-test layout: mapBindings gathers views by the ids in viewIdMap, the private
 * constructor casts six slots into NetworkTestBinding, and the root is tagged with the binding.
 * Rebinding only resets dirtyFlags, since no view value is computed here.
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
 * Binding for the network-test layout: six mapped ids plus the root make a 7-slot array.
 */
public class NetworkTestBindingImpl extends NetworkTestBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.iv_animator, 3);
        viewIdMap.put(R.id.iv_security, 4);
        viewIdMap.put(R.id.tv_safety, 5);
        viewIdMap.put(R.id.tv_tips, 6);
    }

    public long dirtyFlags = -1L;

    public NetworkTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If another id is added to viewIdMap at index 7, this count must become 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private NetworkTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows NetworkTestBinding's parameters, not slot order: iv_animator is
        // slot 3 and goes first as ivAnimator, becoming animatorIcon, while iv_back is slot 2 and
        // becomes backIcon.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root under R.id.dataBinding lets DataBindingUtil.getBinding(root) find this
        // binding.
        root.setTag(com.privacy.wifi.protection.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Sets the initial-bind bit before requestRebind() is called.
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
            // Writing a plain 1 is enough, because executeBindings clears every bit regardless of
            // which were set.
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
