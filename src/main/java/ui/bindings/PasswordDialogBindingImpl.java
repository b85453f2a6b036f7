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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

/**
 * Binding for layout dialog_connect_wifi: 6 ids plus the root make a 7-slot array.
 */
public class PasswordDialogBindingImpl extends PasswordDialogBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.et_wifi_pwd, 2);
        viewIdMap.put(R.id.iv_eye, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
        viewIdMap.put(R.id.tv_connect, 5);
        // ad_parent sits last, at slot 6, though it is passed first.
        viewIdMap.put(R.id.ad_parent, 6);
    }

    /**
     * The constructor body replaces this -1 with 1 before requestRebind, so this class afterwards
     * writes only 1 (pending) or 0 (bound).
     */
    public long dirtyFlags = -1L;

    public PasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private PasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In alphabetical id order the slots are ad_parent (6), et_wifi_pwd (2), iv_eye (3),
        // tv_cancel (4), tv_connect (5) and tv_title (1). Swapping two TextView casts would still
        // compile but would put the views in the wrong fields.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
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
        // No field is observed, so a change never triggers a rebind.
        return false;
    }
}
