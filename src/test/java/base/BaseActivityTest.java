/*
 * Checks that BaseBindingActivity inflates the layout passed to its constructor and puts the
 * binding's root into the content frame. It must also call its three init hooks on that one
 * binding in the order initViews, initView, setupViews.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ViewGroup;

import com.privacy.wifi.protection.connect.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.bindings.ActivitySettingBinding;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {
    /**
     * Screen records one view from the binding in each hook, so the list shows both which hooks
     * ran and the order they ran in.
     */
    public static class Screen extends BaseBindingActivity<ActivitySettingBinding> {
        final List<Object> hooks = new ArrayList<>();

        public Screen() {
            super(R.layout.activity_setting);
        }

        @Override
        public void initViews() {
            hooks.add(getBinding().ivBack);
        }

        @Override
        public void initView() {
            // The assertion compares this entry with binding.tvContact, so getDataBinding must
            // return the same binding as getBinding.
            hooks.add(getDataBinding().tvContact);
        }

        @Override
        public void setupViews() {
            hooks.add(getBinding().tvRate);
        }
    }

    @Test
    public void eachInitHookRunsOnTheBindingOfTheContentView() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        ActivitySettingBinding binding = screen.getBinding();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The binding root must be the first child of the platform's content frame, which shows it
        // was set as the content view.
        assertSame(binding.getRoot(), content.getChildAt(0));
        assertEquals(List.of(binding.ivBack, binding.tvContact, binding.tvRate), screen.hooks);
    }
}
