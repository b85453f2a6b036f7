/*
 * Scroll callback that records in NativeShowHelper whether the scroll position is above
 * MainActivity's threshold, and asks the helper to show its native ad on crossing back above it
 * while an ad is needed.
 */
package app.wifi;

import android.view.View;

import com.cydeto.privacywifiprotection.MainActivity;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListener implements View.OnScrollChangeListener {
    public final MainActivity activity;

    public ScrollListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        NativeShowHelper nativeShowHelper = mainActivity.nativeShowHelper;
        // Throws if the activity's nativeShowHelper was never assigned.
        if (nativeShowHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeShowHelper");
            throw null;
        }
        // The ad is shown again when the view comes back above the threshold
        boolean aboveThreshold = scrollY < mainActivity.scrollThreshold;
        if (aboveThreshold && !nativeShowHelper.visible && nativeShowHelper.needsAd) {
            nativeShowHelper.showNativeAd();
        }
        // This is stored after the check so the ad is shown only on the crossing, so with a
        // threshold of 300, scrolling to 500 and then to 100 shows it once, and later moves that
        // stay under 300 do nothing.
        nativeShowHelper.visible = aboveThreshold;
    }
}
