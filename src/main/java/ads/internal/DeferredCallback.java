/*
 * Runs one deferred action chosen by kind, applying the stored int value to the stored target.
 * Kind 0 forwards it to an API manager entry, and kind 1 uses it as the attempt number of a
 * retrying signal collection. Kinds 2 and 3 pass a window visibility change to a video or overlay
 * view's listener, and kind 4 handles an audio focus change. Each constructor fixes target, value
 * and kind together.
 */
package ads.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.util.Log;

import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.z1_2;

import java.util.concurrent.Future;

import ixrolin.AdVideoView;
import ixrolin.SignalCollector;
import ixrolin.SignalBundle;
import ixrolin.FocusTarget;
import ixrolin.AudioFocusHandler;
import ixrolin.AdOverlayView;

import ixrolin.ResultInfo;
import ixrolin.ResultRequest;

import java.util.concurrent.TimeUnit;

public final class DeferredCallback implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DeferredCallback(com.google.android.gms.common.api.internal.d_2 apiManager, int value) {
        this.kind = 0;
        this.target = apiManager;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 4 handles audio focus changes: a transient loss also sets the player command to
            // 0 and records state 2, a transient loss that may duck records state 3 and leaves the
            // command alone, a loss stops and abandons focus, and a gain regains focus. Any other
            // value is only logged.
            default:
                // Only kind 4 reaches default, since the constructors set kinds 0 to 4 and the
                // others have their own cases. Every inner branch must return, because the outer
                // default has no break and would otherwise fall through into case 2.
                AudioFocusHandler focusHandler = (AudioFocusHandler) this.target;
                int focusChange = this.value;
                FocusTarget focusTarget = focusHandler.target;
                switch (focusChange) {
                    default:
                        // Capacity 38 is the 27-character prefix plus the 11 characters of the
                        // longest int.
                        StringBuilder sb = new StringBuilder(38);
                        sb.append("Unknown focus change type: ");
                        sb.append(focusChange);
                        Log.w("AudioFocusManager", sb.toString());
                        return;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            focusTarget.setPlayerCommand(0);
                        }
                        focusTarget.setFocusState(focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ? 3 : 2);
                        return;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        focusTarget.setPlayerCommand(-1);
                        focusTarget.abandonFocus();
                        return;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        focusTarget.setFocusState(1);
                        focusTarget.setPlayerCommand(1);
                        return;
                }
            case 2:
                AdVideoView videoView = (AdVideoView) this.target;
                int videoVisibility = this.value;
                y1_2 listener = videoView.listener;
                // A view with no listener drops the change.
                if (listener != null) {
                    ((z1_2) listener).onWindowVisibilityChanged(videoVisibility);
                }
                return;
            case 3:
                AdOverlayView overlayView = (AdOverlayView) this.target;
                int overlayVisibility = this.value;
                y1_2 overlayListener = overlayView.listener;
                if (overlayListener != null) {
                    ((z1_2) overlayListener).onWindowVisibilityChanged(overlayVisibility);
                }
                return;
            case 1:
                SignalCollector collector = (SignalCollector) this.target;
                SignalBundle bundle = null;
                int attempt = this.value;
                // The attempt number doubles as a delay in seconds: attempt 0 runs at once, and
                // attempt 3 sleeps 3000 ms. An interrupt only cuts the sleep short, and the
                // attempt still goes ahead.
                if (attempt > 0) {
                    try {
                        Thread.sleep((long) (attempt * 1000));
                    } catch (InterruptedException interruptedException) {
                    }
                }
                // Any failure, from the package lookup to the wait, leaves bundle null. That null
                // is still stored into signals below, replacing the previous value.
                try {
                    PackageInfo packageInfo = collector.context.getPackageManager().getPackageInfo(collector.context.getPackageName(), 0);
                    Context context = collector.context;
                    bundle = waitForResult(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable throwable) {
                }
                collector.signals = bundle;
                // Retries happen only below attempt 4. A bundle that is missing, lacks an id, has
                // the fixed constant id, lacks details or expiry, or has expiry -2 triggers a new
                // attempt one higher. That attempt is submitted to the collector's executor only
                // while the collector is enabled. A chain started at 0 runs at most five times and
                // sleeps 0 + 1 + 2 + 3 + 4 = 10 seconds in total.
                if (this.value < 4) {
                    if (bundle == null || !bundle.hasId() || bundle.getId().equals("0000000000000000000000000000000000000000000000000000000000000000") || !bundle.hasDetails() || !bundle.getDetails().hasExpiry() || bundle.getDetails().getExpiry() == -2) {
                        SignalCollector retryCollector = (SignalCollector) this.target;
                        int nextAttempt = this.value + 1;
                        if (retryCollector.enabled) {
                            Future<?> future = retryCollector.executor.submit(new DeferredCallback(retryCollector, nextAttempt));
                            if (nextAttempt == 0) {
                                retryCollector.pending = future;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 0:
                ((com.google.android.gms.common.api.internal.d_2) this.target).b(this.value);
                return;
        }
    }

    public DeferredCallback(SignalCollector collector, int attempt) {
        this.kind = 1;
        this.target = collector;
        this.value = attempt;
    }

    public DeferredCallback(AdVideoView videoView, int visibility) {
        this.kind = 2;
        this.target = videoView;
        this.value = visibility;
    }

    public DeferredCallback(AdOverlayView overlayView, int visibility) {
        this.kind = 3;
        this.target = overlayView;
        this.value = visibility;
    }

    public DeferredCallback(AudioFocusHandler focusHandler, int focusChange) {
        this.kind = 4;
        this.target = focusHandler;
        this.value = focusChange;
    }

    /**
     * Starts a request for the given package name and version code, then waits up to 5000 ms for a
     * result on the request's queue. A timeout or an interrupt falls back to
     * ResultRequest.emptyResult().
     */
    private static ResultInfo waitForResult(Context context, String service, String data) {
        ResultRequest request = new ResultRequest(context, service, data);
        ResultInfo result = null;
        try {
            result = request.results.poll(5000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException unused) {
        }
        if (result == null) {
            result = ResultRequest.emptyResult();
        }
        return result;
    }
}
