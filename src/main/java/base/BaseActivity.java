package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen: binds the layout given to the constructor as the content view, then calls
 * the init hooks. Subclasses override the one hook they use (initViews, initView or setupViews).
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private final int layoutId;
    private B binding;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before the hooks run, so they can use getBinding.
        binding = DataBindingUtil.setContentView(this, layoutId);
        // All three hooks run once per onCreate, in this order.
        initViews();
        initView();
        setupViews();
    }

    public B getBinding() {
        return binding;
    }

    /**
     * The same binding as getBinding, and null before onCreate.
     */
    public B getDataBinding() {
        return binding;
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void setupViews() {
    }
}
