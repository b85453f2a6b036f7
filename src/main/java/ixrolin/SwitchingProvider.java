/*
 * Builds one of twenty kinds of object on each get() call, picked by the integer given at
 * construction: cases 0 to 18 are explicit and every other value falls to the default branch. Each
 * case pulls its inputs from the primary and secondary providers, or casts a provider to a
 * concrete factory class and calls it directly, so the providers passed in must match the chosen
 * type or a ClassCastException follows. Many cases pair a listener or task with the static
 * ExecutorHolder.background executor and throw a NullPointerException when that executor is null.
 * get() keeps no result between calls.
 */
package ixrolin;

import adservices.ServiceLocator;
import adutil.CookieTask;
import adutil.UtilState;
import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** Provides one of several bindings, selected by {@link #type}. */
public final class SwitchingProvider implements Factory {
    /**
     * The constructor takes the type last, after primary and secondary; a value outside 0 to 18 is
     * not rejected and selects the default branch.
     */
    public final int type;
    public final Provider primary;
    /**
     * Cases 0, 1, 2, 6, 7, 10 and 15 read only primary, and cases 16, 17, 18 and default read only
     * secondary; the remaining cases read both.
     */
    public final Provider secondary;

    public SwitchingProvider(Provider primary, Provider secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                StatusListener statusListener = (StatusListener) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                Flag<Boolean> enabledFlag = Flags.signalsEnabled;
                FlagStore flagStore = FlagStore.instance;
                // The listener is fetched before the check, so it is built even when the result is
                // empty. A singleton registration set comes back only when both flags read true;
                // because && short-circuits, statusSignalsEnabled is read only when signalsEnabled
                // is true, and otherwise the empty set is returned.
                Set set = (flagStore.values.read(enabledFlag).booleanValue() && ((Boolean) flagStore.values.read(Flags.statusSignalsEnabled)).booleanValue()) ? Collections.singleton(new ListenerRegistration<>(statusListener, background)) : Collections.emptySet();
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            }
            // Cases 1 and 2 share an identical body, as do 3 and 4, and 6 and 7; only the type
            // number differs.
            case 1: {
                com.google.android.gms.internal.ads.m2_2 listener = (com.google.android.gms.internal.ads.m2_2) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ListenerRegistration<>(listener, background);
            }
            case 2: {
                com.google.android.gms.internal.ads.m2_2 listener = (com.google.android.gms.internal.ads.m2_2) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ListenerRegistration<>(listener, background);
            }
            case 3: {
                com.google.android.gms.internal.ads.t2_2 target = (com.google.android.gms.internal.ads.t2_2) this.primary.get();
                // Unlike the other registrations, the executor here comes from the secondary
                // provider instead of ExecutorHolder.background.
                Executor executor = (Executor) this.secondary.get();
                return new ListenerRegistration<>(target, executor);
            }
            case 4: {
                com.google.android.gms.internal.ads.t2_2 target = (com.google.android.gms.internal.ads.t2_2) this.primary.get();
                Executor executor = (Executor) this.secondary.get();
                return new ListenerRegistration<>(target, executor);
            }
            case 5: {
                // Both providers are cast to concrete classes and read directly, so their get() is
                // never called; the JSON is taken from the JsonProvider's source field and must be
                // a non-null JSONObject.
                RequestInfo requestInfo = ((RequestInfoFactory) this.primary).createRequestInfo();
                Object json = ((JsonProvider) this.secondary).source.json;
                JSONObject jsonObject = (JSONObject) json;
                Objects.requireNonNull(jsonObject, "Cannot return null from a non-@Nullable @Provides method");
                return new RequestJson(requestInfo, jsonObject);
            }
            case 6: {
                com.google.android.gms.internal.ads.h3_2 listener = (com.google.android.gms.internal.ads.h3_2) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ListenerRegistration<>(listener, background);
            }
            case 7: {
                com.google.android.gms.internal.ads.h3_2 listener = (com.google.android.gms.internal.ads.h3_2) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ListenerRegistration<>(listener, background);
            }
            case 8: {
                // Cases 8 and 9 both take QueryOptions from secondary; case 8 takes a QuerySource
                // from primary and case 9 a String name.
                QuerySource source = (QuerySource) this.primary.get();
                QueryOptions options = (QueryOptions) this.secondary.get();
                return new SourceQuery(source, options);
            }
            case 9: {
                String name = (String) this.primary.get();
                QueryOptions options = (QueryOptions) this.secondary.get();
                return new NamedQuery(name, options);
            }
            case 10: {
                ReportListener reportListener = (ReportListener) this.primary.get();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ListenerRegistration<>(reportListener, background);
            }
            case 11: {
                Reporter reporter = (Reporter) this.primary.get();
                com.google.android.gms.internal.ads.g3_2 config = (com.google.android.gms.internal.ads.g3_2) this.secondary.get();
                return new ReporterTask(reporter, config);
            }
            case 12: {
                Object provided = this.primary.get();
                // The provided object must be a DefaultTaskRunner, whose executor the cookie task
                // is submitted on.
                TaskRunner runner = (DefaultTaskRunner) provided;
                Context context = (Context) this.secondary.get();
                CookieManager cookieManager = ServiceLocator.instance.platform.getCookieManager(context);
                com.google.android.gms.internal.ads.j5_2 taskType = com.google.android.gms.internal.ads.j5_2.WEBVIEW_COOKIE;
                CookieTask cookieTask = new CookieTask(cookieManager);
                // The CookieTask wraps the platform CookieManager for the given context and is
                // submitted with task type WEBVIEW_COOKIE on the runner's executor, with a
                // one-second timeout.
                TaskChain chain = TaskChains.submit(cookieTask, runner.executor, taskType, runner).withTimeout(1L, TimeUnit.SECONDS);
                Class exceptionType = Exception.class;
                Fallbacks fallbacks = Fallbacks.NONE;
                // Any Exception raised by the chain is handled by a FallbackFunction built from
                // Fallbacks.NONE and 1 before the chain is built and returned.
                return chain.catching(exceptionType, new FallbackFunction(fallbacks, 1)).build();
            }
            case 13: {
                // Here primary must itself be a SetFactory, not merely produce one; its set is
                // paired with the TaskQueue from secondary.
                SetFactory setFactory = (SetFactory) this.primary;
                Object listeners = setFactory.get();
                TaskQueue taskQueue = (TaskQueue) this.secondary.get();
                Set set = (Set) listeners;
                return new ListenerTask(set, taskQueue);
            }
            case 14: {
                // Calling get() on the concrete provider classes yields typed results without
                // casting the returned values.
                SignalConfig signalConfig = ((SignalConfigProvider) this.primary).get();
                UtilState utilState = ((UtilStateProvider) this.secondary).get();
                return new SignalConfigTask(signalConfig, utilState);
            }
            case 15: {
                Context context = ((ContextProvider) this.primary).createContext();
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                return new ContextTask(context, background);
            }
            case 16: {
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                com.google.android.gms.internal.ads.b5_2 environment = (com.google.android.gms.internal.ads.b5_2) this.secondary.get();
                return new EnvironmentTask(background, environment);
            }
            case 17: {
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                // Reads the Bundle straight from the ExtrasProvider's request field instead of
                // calling get() on secondary.
                Bundle extras = ((ExtrasProvider) this.secondary).request.extras;
                return new ExtrasTask(background, extras);
            }
            // Type 18 and the default branch take the same inputs, the background executor and a
            // TaskClock from secondary, but build a ScheduledTask and a DeferredTask respectively.
            case 18: {
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                TaskClock taskClock = (TaskClock) this.secondary.get();
                return new ScheduledTask(background, taskClock);
            }
            default: {
                TaskExecutor background = ExecutorHolder.background;
                Objects.requireNonNull(background, "Cannot return null from a non-@Nullable @Provides method");
                TaskClock taskClock = (TaskClock) this.secondary.get();
                return new DeferredTask(background, taskClock);
            }
        }
    }
}
