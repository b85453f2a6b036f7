/*
 * Runs the splash screen. initViews stamps the start time and reloads two counters from MMKV into
 * AdConfigCache, under keys built by AdConfigCache.appendToday. It then starts a progress bar
 * animation and launches SplashLoadAdRoutine in the activity's lifecycle scope. The animator is
 * created lazily, which defers its getBinding call from the constructor until initViews first
 * reads it.
 */
package com.cydeto.privacywifiprotection.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.animation.LinearInterpolator;

import app.ui.SplashLoadAdRoutine;

import ui.bindings.ActivitySplashBinding;

import app.selnolio.AdConfigCache;

import com.privacy.wifi.protection.connect.R;
import com.tencent.mmkv.MMKV;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import app.setup2.PrefsStore;

import kotlinx.coroutines.BuildersKt;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends base.BaseBindingActivity<ActivitySplashBinding> {
    public final kotlin.Lazy progressAnimator;
    public long startTimeMillis;

    public SplashActivity() {
        super(R.layout.activity_splash);
        // Builds the 10 second progress bar animation on first use.
        final class ProgressAnimatorProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The bar goes from 0 to 100 evenly over 10000 ms, so it reads 50 after five
                // seconds.
                ObjectAnimator animator = ObjectAnimator.ofInt(getBinding().progressBar, "progress", new int[]{0, 100});
                animator.setDuration(10000);
                animator.setInterpolator(new LinearInterpolator());
                return animator;
            }

            public ProgressAnimatorProvider() {
                super(0);
            }
        }
        this.progressAnimator = LazyKt.lazy(new ProgressAnimatorProvider());
    }

    @Override
    public void initViews() {
        this.startTimeMillis = System.currentTimeMillis();
        MMKV mmkv = PrefsStore.mmkvStore;
        // Load the stored counters into the cache and write them back.
        AdConfigCache.dailyCount = mmkv.decodeInt(AdConfigCache.appendToday("cccc"));
        // MMKV's decodeInt gives 0 for a missing key, so writing the value straight back stores 0
        // under a key read for the first time.
        mmkv.encode(AdConfigCache.appendToday("cccc"), AdConfigCache.dailyCount);
        AdConfigCache.hourlyCount = mmkv.decodeInt(AdConfigCache.appendToday("show"));
        mmkv.encode(AdConfigCache.appendToday("show"), AdConfigCache.hourlyCount);
        ((ObjectAnimator) this.progressAnimator.getValue()).start();
        // The coroutine runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SplashLoadAdRoutine(this).run(continuation));
    }
}
