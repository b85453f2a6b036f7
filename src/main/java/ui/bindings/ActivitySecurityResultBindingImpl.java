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
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ActivitySecurityResultBinding;

import com.privacy.wifi.protection.connect.R;

/**
 * Binding for layout activity_security_result: 14 ids plus the root make a 15-slot array.
 */
public class ActivitySecurityResultBindingImpl extends ActivitySecurityResultBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.tv_ssid, 2);
        viewIdMap.put(R.id.tv_bssid, 3);
        viewIdMap.put(R.id.tv_link_speed, 4);
        viewIdMap.put(R.id.tv_ip, 5);
        viewIdMap.put(R.id.tv_speed, 6);
        // Slots 7 to 13 alternate step icons with the lines between them, giving four steps joined
        // by three lines.
        viewIdMap.put(R.id.iv_step_one, 7);
        viewIdMap.put(R.id.line_one, 8);
        viewIdMap.put(R.id.iv_step_two, 9);
        viewIdMap.put(R.id.line_two, 10);
        viewIdMap.put(R.id.iv_step_three, 11);
        viewIdMap.put(R.id.line_three, 12);
        viewIdMap.put(R.id.iv_step_four, 13);
        viewIdMap.put(R.id.ad_parent, 14);
    }

    /**
     * The constructor replaces this -1 with 1 before requestRebind, so this class afterwards
     * writes only 1 or 0.
     */
    public long dirtyFlags = -1L;

    public ActivitySecurityResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private ActivitySecurityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Alphabetical id order puts ad_parent (slot 14) first and sorts the step icons as four,
        // one, three, two, so bindings 13, 7, 11 and 9 follow iv_back. A view of another type at
        // an id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[14]
                , (ImageView) bindings[1]
                , (ImageView) bindings[13]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (View) bindings[8]
                , (View) bindings[12]
                , (View) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        // The tag lets the data binding library find this binding again from the root view.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
