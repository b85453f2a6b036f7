/*
 * Lists the ad slots, each pairing a placement key string with an enabled flag, an AdConfig and a
 * layout resource id. The four constructors chain downward, so a slot given only a key gets
 * enabled false, a fresh AdConfig and layoutId -1. Slots that name a layout pass false and a new
 * AdConfig explicitly, then their own R.layout resource.
 */
package com.cydeto.privacywifiprotection.ad;

import ads.AdConfig;

import com.privacy.wifi.protection.connect.R;

public enum AdPlacement {

    OPEN(
            "open_pwifip"
    ),

    HOME_N(
            "home_pwifip",
            false,
            new AdConfig(),
            R.layout.ad_layout_home
    ),

    WIFI_DIALOG_N(
            "homepop_pwifip",
            false,
            new AdConfig(),
            R.layout.ad_dialog_wifi_layout
    ),

    WIFI_HIS_N(
            "his_pwifip",
            false,
            new AdConfig(),
            R.layout.ad_history_layout
    ),

    NETWORK_RESULT_N(
            "result_pwifip",
            false,
            new AdConfig(),
            R.layout.ad_layout_home
    ),

    NETWORK_T_I(
            "inter_pwifip"
    ),

    V_MAIN_N(
            "pwp_main_n",
            false,
            new AdConfig(),
            R.layout.ad_layout_home
    ),

    V_RESULT_PWP_N(
            "pwp_result_v_n",
            false,
            new AdConfig(),
            R.layout.ad_layout_v_result
    ),

    V_BACK_I(
            "pwp_back_i"
    ),

    V_CONNECTION_I(
            "pwp_connection_i"
    );

    public final String adKey;
    /**
     * The only non-final field, so it can be changed after class load; every constant starts out
     * false, and a change is seen through the shared enum constant.
     */
    public boolean enabled;
    public final AdConfig config;
    /**
     * -1 marks a slot built without a layout, as OPEN, NETWORK_T_I, V_BACK_I and V_CONNECTION_I
     * are.
     */
    public final int layoutId;

    /**
     * Key-only slots pass through every constructor below to get the defaults.
     */
    AdPlacement(String adKey) {
        this(adKey, false);
    }

    AdPlacement(String adKey, boolean enabled) {
        this(adKey, enabled, new AdConfig());
    }

    AdPlacement(String adKey, boolean enabled, AdConfig config) {
        this(adKey, enabled, config, -1);
    }

    AdPlacement(String adKey, boolean enabled, AdConfig config, int layoutId) {
        this.adKey = adKey;
        this.enabled = enabled;
        this.config = config;
        this.layoutId = layoutId;
    }
}
