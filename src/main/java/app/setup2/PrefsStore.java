package app.setup2;

import com.tencent.mmkv.MMKV;

import app.util.collection.ReflectionSupport;
import app.util.collection.TopLevelPropertyRef;

import java.util.Objects;

import ixrolin.BooleanPref;

import prefs.StringPref;

import reflect.PropertyRef;

public final class PrefsStore {
    public static final PropertyRef[] PROPERTIES;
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
        TopLevelPropertyRef speedTestUrlRef = new TopLevelPropertyRef(PrefsStore.class, "speedTestUrl", "getSpeedTestUrl()Ljava/lang/String;", 1);
        Objects.requireNonNull(ReflectionSupport.factory);
        PropertyRef[] properties = new PropertyRef[12];
        properties[0] = speedTestUrlRef;
        properties[1] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "adConfigureString", "getAdConfigureString()Ljava/lang/String;", 1);
        properties[2] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "mInstallReferrerMmkv", "getMInstallReferrerMmkv()Ljava/lang/String;", 1);
        properties[3] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "mGuideBeanMmkv", "getMGuideBeanMmkv()Ljava/lang/String;", 1);
        properties[4] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "mPlanbConfigMmkv", "getMPlanbConfigMmkv()Ljava/lang/String;", 1);
        properties[5] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "serviceListStr", "getServiceListStr()Ljava/lang/String;", 1);
        properties[6] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "selectSerName", "getSelectSerName()Ljava/lang/String;", 1);
        properties[7] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "selectSerCountry", "getSelectSerCountry()Ljava/lang/String;", 1);
        properties[8] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "", "getMyPWPAndroidId()Ljava/lang/String;", 1);
        properties[9] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "installReferrerStrMKv", "getInstallReferrerStrMKv()Ljava/lang/String;", 1);
        properties[10] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "installRefeJsonStr", "getInstallRefeJsonStr()Ljava/lang/String;", 1);
        properties[11] = new app.util.collection.MutablePropertyRef(PrefsStore.class, "isPostInstallEvent", "isPostInstallEvent()Z", 1);
        PROPERTIES = properties;
        mmkvStore = MMKV.e();
        speedTestUrlStore = new StringPref("http://ipv4.appliwave.testdebit.info/5M/5M.zip");
        adConfigStore = new StringPref(null, 1);
        installReferrerStore = new StringPref(null, 1);
        guideBeanStore = new StringPref(null, 1);
        planConfigStore = new StringPref(null, 1);
        serviceListStore = new StringPref("");
        selectSerNameStore = new StringPref("Faster server");
        selectSerCountryStore = new StringPref("Faster server");
        androidIdStore = new StringPref(null, 1);
        installReferrerStrStore = new StringPref(null, 1);
        installRefeJsonStore = new StringPref(null, 1);
        postInstallFlag = new BooleanPref(false, 1);
    }

    public static final String getInstallReferrer() {
        return installReferrerStore.getValue(PROPERTIES[2]);
    }

    public static final String getAndroidId() {
        return androidIdStore.getValue(PROPERTIES[8]);
    }

    public static final String getSelectSerName2() {
        return selectSerNameStore.getValue(PROPERTIES[6]);
    }
}
