/*
 * Inflates each layout in a fixed table through data binding and checks three things for each: the
 * binding has the expected generated class, its root view maps back to that same binding, and
 * every public View field on it is set. A plain Application replaces the manifest's, so the app's
 * own application class doesn't run.
 */
package ui.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privacy.wifi.protection.connect.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {
    @Test
    public void eachMappedLayoutBindsToItsClassWithEveryBoundView() throws Exception {
        // Column 0 is a layout id, column 1 the binding class it must produce; a layout left out
        // of this table goes unchecked.
        Object[][] layouts = {
            {R.layout.ac_result_pwp, VpnResultBindingImpl.class},
            {R.layout.ac_server, PwpListBindingImpl.class},
            {R.layout.activity_history, ActivityHistoryBindingImpl.class},
            {R.layout.activity_layout_v_main, ServerDetailBindingImpl.class},
            {R.layout.activity_main, HomeBindingImpl.class},
            {R.layout.activity_network_result, SpeedTestBindingImpl.class},
            {R.layout.activity_network_test, NetworkTestBindingImpl.class},
            {R.layout.activity_privacy, WebBindingImpl.class},
            {R.layout.activity_security, SecurityCheckBindingImpl.class},
            {R.layout.activity_security_result, ActivitySecurityResultBindingImpl.class},
            {R.layout.activity_setting, ActivitySettingBindingImpl.class},
            {R.layout.activity_splash, ActivitySplashBindingImpl.class},
            {R.layout.common_dialog, CommonDialogBindingImpl.class},
            {R.layout.dialog_connect_wifi, PasswordDialogBindingImpl.class},
            {R.layout.dialog_guide_v, CloseDialogBindingImpl.class},
            {R.layout.item_history, WifiRecordBindingImpl.class},
            {R.layout.item_s_pwp, CountryItemBindingImpl.class},
            {R.layout.item_wifi_list, ConnectedInfoBindingImpl.class},
        };
        // Themed with AppTheme so theme attributes in the layouts resolve; AppCompat views can
        // fail to inflate without an AppCompat theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] layout : layouts) {
            // With no parent, the layout is inflated alone; a layout that isn't a data-binding
            // layout yields null, which fails at getClass.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getFields lists public fields only; a null View field fails with class and field
            // name, e.g. for an id missing from this layout's tree.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(layout[1] + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
