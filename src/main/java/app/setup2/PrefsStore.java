/*
 * Central settings store. Each StringPref or BooleanPref holds a default value and is read with
 * the KProperty at a fixed PROPERTIES slot. That slot order must therefore match both the getters
 * here and outside readers, such as PlanConfigReader (slot 4) and PwpGuideReader (slot 3). The
 * default MMKV instance is opened in the same static block, when this class first loads.
 */
package app.setup2;

import com.tencent.mmkv.MMKV;

import ixrolin.BooleanPref;

import prefs.StringPref;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty;

public final class PrefsStore {
    /**
     * Slot order is: 0 speed test URL, 1 ad config, 2 install referrer, 3 guide bean, 4 plan
     * config, 5 service list, 6 server name, 7 server country, 8 Android ID getter, 9 referrer
     * string, 10 referrer JSON, 11 post-install flag. Reordering it changes which property
     * reference each store is read with.
     */
    public static final KProperty[] PROPERTIES;
    public static final StringPref adConfigStore;
    public static final StringPref androidIdStore;
    public static final StringPref guideBeanStore;
    public static final MMKV mmkvStore;
    public static final StringPref installRefeJsonStore;
    public static final StringPref installReferrerStore;
    public static final StringPref installReferrerStrStore;
    public static final BooleanPref postInstallFlag;
    public static final StringPref planConfigStore;
    public static final StringPref selectSerCountryStore;
    public static final StringPref selectSerNameStore;
    public static final StringPref serviceListStore;
    public static final StringPref speedTestUrlStore;

    static {
        // Slot 0 uses a read-only property reference; every other slot uses a mutable one.
        PropertyReference0Impl speedTestUrlRef = new PropertyReference0Impl(PrefsStore.class, "speedTestUrl", "getSpeedTestUrl()Ljava/lang/String;", 1);
        KProperty[] properties = new KProperty[12];
        properties[0] = speedTestUrlRef;
        properties[1] = new MutablePropertyReference0Impl(PrefsStore.class, "adConfigureString", "getAdConfigureString()Ljava/lang/String;", 1);
        properties[2] = new MutablePropertyReference0Impl(PrefsStore.class, "mInstallReferrerMmkv", "getMInstallReferrerMmkv()Ljava/lang/String;", 1);
        properties[3] = new MutablePropertyReference0Impl(PrefsStore.class, "mGuideBeanMmkv", "getMGuideBeanMmkv()Ljava/lang/String;", 1);
        properties[4] = new MutablePropertyReference0Impl(PrefsStore.class, "mPlanbConfigMmkv", "getMPlanbConfigMmkv()Ljava/lang/String;", 1);
        properties[5] = new MutablePropertyReference0Impl(PrefsStore.class, "serviceListStr", "getServiceListStr()Ljava/lang/String;", 1);
        properties[6] = new MutablePropertyReference0Impl(PrefsStore.class, "selectSerName", "getSelectSerName()Ljava/lang/String;", 1);
        properties[7] = new MutablePropertyReference0Impl(PrefsStore.class, "selectSerCountry", "getSelectSerCountry()Ljava/lang/String;", 1);
        properties[8] = new MutablePropertyReference0Impl(PrefsStore.class, "", "getMyPWPAndroidId()Ljava/lang/String;", 1);
        properties[9] = new MutablePropertyReference0Impl(PrefsStore.class, "installReferrerStrMKv", "getInstallReferrerStrMKv()Ljava/lang/String;", 1);
        properties[10] = new MutablePropertyReference0Impl(PrefsStore.class, "installRefeJsonStr", "getInstallRefeJsonStr()Ljava/lang/String;", 1);
        properties[11] = new MutablePropertyReference0Impl(PrefsStore.class, "isPostInstallEvent", "isPostInstallEvent()Z", 1);
        PROPERTIES = properties;
        // Opened before any store is created, in the same class initialisation.
        mmkvStore = MMKV.defaultMMKV();
        // The app.speedtest.url system property can replace this default.
        speedTestUrlStore = new StringPref(System.getProperty("app.speedtest.url", "http://ipv4.appliwave.testdebit.info/5M/5M.zip"));
        adConfigStore = new StringPref("");
        installReferrerStore = new StringPref("");
        guideBeanStore = new StringPref("");
        planConfigStore = new StringPref("");
        serviceListStore = new StringPref("");
        // Both server-selection stores share the same "Faster server" default until a choice is
        // saved.
        selectSerNameStore = new StringPref("Faster server");
        selectSerCountryStore = new StringPref("Faster server");
        androidIdStore = new StringPref("");
        installReferrerStrStore = new StringPref("");
        installRefeJsonStore = new StringPref("");
        postInstallFlag = new BooleanPref(false);
    }

    /**
     * Reads slot 9. PromoRules calls this repeatedly inside one check, so each call is a fresh
     * store read.
     */
    public static final String getInstallReferrer() {
        return installReferrerStrStore.getValue(PROPERTIES[9]);
    }

    public static final String getAndroidId() {
        return androidIdStore.getValue(PROPERTIES[8]);
    }

    public static final String getSelectSerName() {
        return selectSerNameStore.getValue(PROPERTIES[6]);
    }
}
