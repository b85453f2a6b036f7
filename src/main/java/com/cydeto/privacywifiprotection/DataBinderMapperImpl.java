/*
 * Resolves a layout resource id and its inflated root view to the matching generated binding
 * class. The static layoutIds table turns each known layout id into an index from 1 to 18.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the binding. collectDependencies hands the framework one
 * further mapper from the androidx base adapters library. Layouts missing from the table get null
 * from both getDataBinder overloads, and getLayoutId and convertBrIdToString return fixed values.
 */
package com.cydeto.privacywifiprotection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.bindings.ActivityHistoryBindingImpl;
import ui.bindings.ActivitySecurityResultBindingImpl;
import ui.bindings.ActivitySettingBindingImpl;
import ui.bindings.ActivitySplashBindingImpl;
import ui.bindings.CloseDialogBindingImpl;
import ui.bindings.CommonDialogBindingImpl;
import ui.bindings.ConnectedInfoBindingImpl;
import ui.bindings.CountryItemBindingImpl;
import ui.bindings.HomeBindingImpl;
import ui.bindings.NetworkTestBindingImpl;
import ui.bindings.PasswordDialogBindingImpl;
import ui.bindings.PwpListBindingImpl;
import ui.bindings.SecurityCheckBindingImpl;
import ui.bindings.ServerDetailBindingImpl;
import ui.bindings.SpeedTestBindingImpl;
import ui.bindings.VpnResultBindingImpl;
import ui.bindings.WebBindingImpl;
import ui.bindings.WifiRecordBindingImpl;

import com.privacy.wifi.protection.connect.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Layout resource id -> index of the binding class used below.
    public static final SparseIntArray layoutIds = new SparseIntArray(18);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as an unknown layout. Each index here must equal the case label
        // for the same layout in getDataBinder. The initial capacity of 18 matches the eighteen
        // entries.
        layoutIds.put(R.layout.ac_result_pwp, 1);
        layoutIds.put(R.layout.ac_server, 2);
        layoutIds.put(R.layout.activity_history, 3);
        layoutIds.put(R.layout.activity_layout_v_main, 4);
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_network_result, 6);
        layoutIds.put(R.layout.activity_network_test, 7);
        layoutIds.put(R.layout.activity_privacy, 8);
        layoutIds.put(R.layout.activity_security, 9);
        layoutIds.put(R.layout.activity_security_result, 10);
        layoutIds.put(R.layout.activity_setting, 11);
        layoutIds.put(R.layout.activity_splash, 12);
        layoutIds.put(R.layout.common_dialog, 13);
        layoutIds.put(R.layout.dialog_connect_wifi, 14);
        layoutIds.put(R.layout.dialog_guide_v, 15);
        layoutIds.put(R.layout.item_history, 16);
        layoutIds.put(R.layout.item_s_pwp, 17);
        layoutIds.put(R.layout.item_wifi_list, 18);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency. The returned mappers are consulted as well, so
        // bindings this class does not map can still come from the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: for R.layout.activity_splash the table gives 12, so the switch takes case 12,
        // expects the tag "layout/activity_splash_0" and returns a new ActivitySplashBindingImpl.
        // A layout id not in the table gives 0 and skips straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so a view with no tag fails with RuntimeException
            // for every known layout. That is separate from the IllegalArgumentException thrown
            // for a wrong tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding class cannot be derived from the layout name: ac_result_pwp maps to
            // VpnResultBindingImpl and activity_main to HomeBindingImpl. Changing a pairing
            // therefore means editing its case, not just the table.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the literal, so a tag that is not a String simply fails
                    // the match and reaches the throw below.
                    if ("layout/ac_result_pwp_0".equals(tag)) {
                        return new VpnResultBindingImpl(component, view);
                    }
                    // The received tag is put in the message so the mismatching value shows in the
                    // exception.
                    throw new IllegalArgumentException("The tag for ac_result_pwp is invalid. Received: " + tag);
                case 2:
                    if ("layout/ac_server_0".equals(tag)) {
                        return new PwpListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ac_server is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_layout_v_main_0".equals(tag)) {
                        return new ServerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_layout_v_main is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_network_result_0".equals(tag)) {
                        return new SpeedTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_network_result is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_network_test_0".equals(tag)) {
                        return new NetworkTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_network_test is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_privacy_0".equals(tag)) {
                        return new WebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_security_0".equals(tag)) {
                        return new SecurityCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_security_result_0".equals(tag)) {
                        return new ActivitySecurityResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_security_result is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 13:
                    if ("layout/common_dialog_0".equals(tag)) {
                        return new CommonDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
                case 14:
                    if ("layout/dialog_connect_wifi_0".equals(tag)) {
                        return new PasswordDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_connect_wifi is invalid. Received: " + tag);
                case 15:
                    if ("layout/dialog_guide_v_0".equals(tag)) {
                        return new CloseDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_guide_v is invalid. Received: " + tag);
                case 16:
                    if ("layout/item_history_0".equals(tag)) {
                        return new WifiRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_s_pwp_0".equals(tag)) {
                        return new CountryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_s_pwp is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_wifi_list_0".equals(tag)) {
                        return new ConnectedInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
                // Reached only if the table holds a value outside 1 to 18.
                default:
                    return null;
            }
        }
        // Unknown layout ids land here without touching the view, so its tag is neither read nor
        // required.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and only when views is non-empty and the layout is
        // in the table. A null or empty array, or an unknown layout, skips the check. In every
        // case this overload then returns null, so none of these layouts is bound from a view
        // array here.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Only DataBindingUtil.bind(View) on an unbound view asks for these; nothing here does, and
    // these layouts declare no variables.
    @Override
    public int getLayoutId(String tag) {
        // Returning 0 for every tag means no layout id is ever reported for a tag string.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every id gives null, so no binding-variable name is available from this mapper.
        return null;
    }
}
