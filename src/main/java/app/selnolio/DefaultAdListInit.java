/*
 * Lazy initializer that produces the ad list bean for AdConfigCache. It reads the ad list JSON
 * from a string preference. When that text is empty it parses a built-in JSON document instead;
 * otherwise it parses the stored text with Gson. The single INSTANCE is what AdConfigCache hands
 * to its Kotlin lazy.
 */
package app.selnolio;

import com.cydeto.privacywifiprotection.ad.AdListBean;

import app.setup2.PrefsStore;

import kotlin.reflect.KProperty;

import prefs.StringPref;

// Parses the stored ad list JSON, or the built-in default when none is stored.
public final class DefaultAdListInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The class keeps no state, so this one shared instance serves every lazy that uses it.
     */
    public static final DefaultAdListInit INSTANCE = new DefaultAdListInit();

    public DefaultAdListInit() {
        // Arity 0: the function takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        // Property index 1 must match the ad list entry in PrefsStore.PROPERTIES.
        StringPref adListJson = PrefsStore.adConfigStore;
        KProperty[] properties = PrefsStore.PROPERTIES;
        // The preference is read twice, once for the emptiness test and once for parsing. The
        // built-in document sets pwpro_ma_ss to 30 and pwpro_ma_cc to 15. It gives each list key
        // one admob entry with pwpro_waa 1, so the priority comparators see only ties among the
        // defaults. Stored text that is not valid JSON makes Gson throw, and the exception leaves
        // through the lazy.
        return (AdListBean) ((adListJson.getValue(properties[1]).length() == 0) ? new com.google.gson.Gson().fromJson("\n{\n  \"pwpro_ma_ss\": 30,\n  \"pwpro_ma_cc\": 15,\n  \"open_pwifip\": [\n    {\n      \"pwpro_tyy\": \"on\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000001\"\n    }\n  ],\n  \"home_pwifip\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000002\"\n    }\n  ],\n  \"homepop_pwifip\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000003\"\n    }\n  ],\n  \"his_pwifip\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000004\"\n    }\n  ],\n  \"result_pwifip\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000005\"\n    }\n  ],\n  \"inter_pwifip\": [\n    {\n      \"pwpro_tyy\": \"ir\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000006\"\n    }\n  ],\n  \"pwp_back_i\": [\n    {\n      \"pwpro_tyy\": \"ir\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000007\"\n    }\n  ],\n  \"pwp_connection_i\": [\n    {\n      \"pwpro_tyy\": \"ir\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000008\"\n    }\n  ],\n  \"pwp_main_n\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000009\"\n    }\n  ],\n  \"pwp_result_v_n\": [\n    {\n      \"pwpro_tyy\": \"ne\",\n      \"pwpro_waa\": 1,\n      \"pwpro_soo\": \"admob\",\n      \"pwpro_idd\": \"ca-app-pub-0000000000000000/0000000010\"\n    }\n  ]\n}\n",
                AdListBean.class) : new com.google.gson.Gson().fromJson(adListJson.getValue(properties[1]), AdListBean.class));
    }
}
