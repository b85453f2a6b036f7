/*
 * Executor that runs tasks on the main thread through a Handler. The int constructor builds one on
 * the main looper, a LooperHandler for kind 3 and a UiHandler otherwise; the other constructor
 * takes any handler. Every kind posts the task, except kind 1, which runs it at once when already
 * on the main thread.
 */
package ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import ixrolin.CrashFlags;

import crash.CrashReporter;
import looper.LooperHandler;
import runtime.AdRuntime;

import v4.UiHandler;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;
    public final int kind;

    public MainThreadExecutor(int kind) {
        this.kind = kind;
        if (kind != 3) {
            this.handler = new UiHandler(Looper.getMainLooper());
        } else {
            this.handler = new LooperHandler(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            default:
                handler.post(runnable);
                return;
            case 2:
                handler.post(runnable);
                return;
            case 3:
                handler.post(runnable);
                return;
            case 1:
                // For kind 1 on the main thread the task runs inline. A throwable from it goes to
                // CrashReporter when a context exists and the crash flag reads true, and is
                // rethrown to the caller either way. A flag that cannot be read
                // (IllegalStateException) counts as off.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable error) {
                        com.google.android.gms.ads.internal.util.g_2 util = AdRuntime.instance.util;
                        Context context = AdRuntime.instance.state.context;
                        if (context != null) {
                            boolean enabled;
                            try {
                                enabled = ((Boolean) CrashFlags.reportMainThreadCrashes.get()).booleanValue();
                            } catch (IllegalStateException ise) {
                                enabled = false;
                            }
                            if (enabled) {
                                CrashReporter.report(context, error);
                            }
                        }
                        throw error;
                    }
                }
                // Off the main thread, kind 1 posts the task like the other kinds.
                handler.post(runnable);
                return;
            case 0:
                handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(Handler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }
}
