/*
 * Builds the speed-test binding: mapBindings collects the views named in viewIdMap into a 26-slot
 * array, and the private constructor casts twenty-five of those slots, in SpeedTestBinding's
 * parameter order, into the parent. The root is then tagged with this binding and a first rebind
 * is requested. Because the layout has no variables or bound expressions, each rebind only zeroes
 * dirtyFlags and never writes to a view.
 */
package ui.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

public class SpeedTestBindingImpl extends SpeedTestBinding  {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices must agree with the casts in the private constructor. For example, iv_1080 is
        // 22, and bindings[22] is passed as iv1080, which becomes icon1080.
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.card, 3);
        viewIdMap.put(R.id.tv_tips1, 4);
        viewIdMap.put(R.id.tv1, 5);
        viewIdMap.put(R.id.tv_delay1, 6);
        viewIdMap.put(R.id.tv2, 7);
        viewIdMap.put(R.id.tv_delay2, 8);
        viewIdMap.put(R.id.tv3, 9);
        viewIdMap.put(R.id.tv_delay3, 10);
        viewIdMap.put(R.id.ad_parent, 11);
        viewIdMap.put(R.id.card2, 12);
        viewIdMap.put(R.id.tv_tips2, 13);
        viewIdMap.put(R.id.tv_net_speed, 14);
        viewIdMap.put(R.id.tv_360, 15);
        viewIdMap.put(R.id.tv_720, 16);
        viewIdMap.put(R.id.tv_1080, 17);
        viewIdMap.put(R.id.tv_4k, 18);
        viewIdMap.put(R.id.iv_360, 19);
        viewIdMap.put(R.id.view_360, 20);
        viewIdMap.put(R.id.iv_720, 21);
        viewIdMap.put(R.id.iv_1080, 22);
        viewIdMap.put(R.id.view_720, 23);
        viewIdMap.put(R.id.view_1080, 24);
        // iv_4k takes the last index, 25; with the root at 0 that fills slots 0 to 25, which
        // matches the 26 passed to mapBindings.
        viewIdMap.put(R.id.iv_4k, 25);
    }

    /**
     * The field initializer runs after super() returns, and the constructor then writes 1, so the
     * -1 does not survive construction.
     */
    public long dirtyFlags = -1L;

    public SpeedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Moving any index in viewIdMap past 25 requires raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIdMap));
    }

    private SpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of index order because the parent's parameters are grouped by view
        // kind; for example, the last three arguments are slots 24, 20 and 23, which become
        // view1080, view360 and view720.
        super(bindingComponent, root, 0
                , (CardView) bindings[11]
                , (CardView) bindings[3]
                , (CardView) bindings[12]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[19]
                , (AppCompatImageView) bindings[25]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (TextView) bindings[17]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[1]
                , (View) bindings[24]
                , (View) bindings[20]
                , (View) bindings[23]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(com.privacy.wifi.protection.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the initial bind pending before requestRebind() requests it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock keeps this write ordered with the reads in hasPendingBindings on
        // other threads.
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
            // Whatever flags were set are overwritten with 1, then a rebind is requested; the pass
            // that follows clears them again.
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
