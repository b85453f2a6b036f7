/*
 * Static holder for the ad list and the server list. Each getter returns its field when that is
 * non-null and otherwise the value of a lazy that parses the stored copy. A Kotlin lazy runs its
 * initializer once on first access, so later changes to the stored JSON do not reach the local
 * copies. isAdLimitReached reads the active ad list's two caps and compares them with the counters
 * kept here.
 */
package app.selnolio;

import android.util.Log;

import kotlin.ResultKt;

import com.cydeto.privacywifiprotection.ad.AdListBean;
import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//广告配置代码，缓存当前和配置对象的广告bean
public final class AdConfigCache {
    public static AdListBean adListBean;

    public static List<SerPwpBean> serListBean;
    public static int dailyCount;

    // Server list parsed from the stored JSON, used when serListBean is not set
    public static final kotlin.Lazy localSerListBean = kotlin.LazyKt.lazy(SerListInit.INSTANCE);

    public static List<String> serListNames;
    public static final AdConfigCache INSTANCE = null;
    public static int hourlyCount = 0;

    // Ad list from the stored JSON or the built-in default, used when adListBean is not set
    public static final kotlin.Lazy localAdListBean = kotlin.LazyKt.lazy(DefaultAdListInit.INSTANCE);

    public static String appendToday(String str) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(str, new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
    }

    /**
     * 获取一个全局ad广告bean对象
     * <p>
     * return the adListBean
     */
    public static AdListBean getAdListBean() {
        AdListBean current = adListBean;
        return current == null ? (AdListBean) localAdListBean.getValue() : current;
    }

    public static List<SerPwpBean> getSerListBean() {
        kotlin.Lazy localSerList = localSerListBean;
        // Reading the lazy for this log parses the stored server list on the first call even when
        // serListBean is already set.
        Log.e("SelnoLio", "data->" + serListBean + " localSerListBean" + localSerList.getValue());
        List<SerPwpBean> serList = serListBean;
        return serList == null ? (List) localSerList.getValue() : serList;
    }

    public static boolean isAdLimitReached() {
        try {
            // With the built-in caps (pwpro_ma_cc 15, pwpro_ma_ss 30), dailyCount 14 and
            // hourlyCount 29 give false; either counter reaching its cap gives true.
            if (dailyCount < getAdListBean().getPwpro_ma_cc()) {
                if (hourlyCount < getAdListBean().getPwpro_ma_ss()) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            ResultKt.createFailure(e);
            return false;
        }
    }
}
