package base;

import androidx.databinding.ViewDataBinding;

/** The same base as {@link BaseActivity}, under the name that part of the screens use. */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    public BaseBindingActivity(int layoutId) {
        // Adds nothing. The layout id goes straight to BaseActivity.
        super(layoutId);
    }
}
