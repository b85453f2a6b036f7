/*
 * Wires one object graph from an app, a module, an application object and a lifecycle into public
 * providers, building each provider from the ones assigned before it. Listener and interceptor
 * sets are gathered by SetFactory from a list of single providers and a list of set providers,
 * then passed through SelectingProvider to form the signal and interceptor providers. The engine
 * provider takes the settings, request, signal, interceptor, coordinator, executor and event
 * dispatcher providers plus the module's tracker. The scheduler provider combines the engine,
 * dispatcher, cleanup and the app's background executor. The signal, interceptor, executor and
 * scheduler providers are wrapped in DoubleCheck only when they are not one already.
 */
package ixrolin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every field is public final and assigned once in the constructor; later factories read earlier
 * fields by simple name, so moving an assignment above a field it reads would not compile.
 */
public final class DependencyGraph {
    public final Provider<AdSettings> settingsProvider;
    public final Provider<RequestInfo> requestProvider;
    public final Provider<Set<ListenerRegistration<SignalListener>>> signalListeners;
    public final Provider<SignalDispatcher> signalProvider;
    public final Provider<Set<ListenerRegistration<Interceptor>>> interceptors;
    public final Provider<InterceptorChain> interceptorProvider;
    public final Provider<String> userAgent;
    public final Provider<RequestTimer> timerProvider;
    public final Provider<Coordinator> coordinatorProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> executorProvider;
    public final Provider<Set<ListenerRegistration<AdEventListener>>> listenerSet;
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<Engine> engineProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<Runnable> cleanupTask;
    public final Provider<Scheduler> schedulerProvider;

    public DependencyGraph(
            AppDependencies app,
            AdModule module,
            com.google.android.gms.internal.ads.f1_2 application,
            AdLifecycle lifecycle) {

        // --- Settings & Request ---
        this.settingsProvider =
                new SettingsFactory(application);

        this.requestProvider =
                new RequestInfoFactory(application);

        // --- Signal listeners ---
        // No single-element contributions; the signal set comes only from the two set providers
        // below.
        final List signalProviders =
                Collections.emptyList();

        final List signalSetProviders =
                new ArrayList<>(2);

        signalSetProviders.add(module.primarySignalListeners);
        signalSetProviders.add(module.secondarySignalListeners);

        this.signalListeners =
                new SetFactory<>(signalProviders, signalSetProviders);

        // The SetFactory result goes to SelectingProvider with the selector 19; the interceptor
        // chain below uses the same class with 21.
        final Provider signalSwitch =
                new SelectingProvider(this.signalListeners, 19);

        // Wrapping only when the provider is not already a DoubleCheck keeps the wrapper from
        // nesting; the same check recurs for the interceptor, executor and scheduler providers.
        this.signalProvider =
                signalSwitch instanceof DoubleCheck ? signalSwitch : new DoubleCheck<>(signalSwitch);

        // --- Interceptors ---
        final List interceptorProviders =
                new ArrayList<>(4);

        // The capacities 4 and 3 match the four single interceptors and three interceptor sets
        // added below, so neither list has to grow.
        final List interceptorSetProviders =
                new ArrayList<>(3);

        interceptorProviders.add(module.primaryInterceptor);
        interceptorProviders.add(module.secondaryInterceptor);
        interceptorProviders.add(module.tertiaryInterceptor);

        interceptorSetProviders.add(module.primaryInterceptorSet);
        interceptorSetProviders.add(module.secondaryInterceptorSet);
        interceptorSetProviders.add(module.tertiaryInterceptorSet);

        // extraInterceptor joins the single-provider list after the set providers are filled, so
        // it ends up fourth in that list, after the tertiary interceptor.
        interceptorProviders.add(module.extraInterceptor);

        this.interceptors =
                new SetFactory<>(interceptorProviders, interceptorSetProviders);

        final Provider interceptorSwitch =
                new SelectingProvider(this.interceptors, 21);

        this.interceptorProvider =
                interceptorSwitch instanceof DoubleCheck ? interceptorSwitch : new DoubleCheck<>(interceptorSwitch);

        // --- Coordinator ---
        this.userAgent =
                new UserAgentFactory(application);

        this.timerProvider =
                new TimerFactory(application);

        // The coordinator reads the request, user agent and timer providers from this class plus
        // the module's sessionInfo.
        this.coordinatorProvider =
                new CoordinatorFactory(
                        requestProvider,
                        userAgent,
                        module.sessionInfo,
                        timerProvider);

        // --- Executor ---
        final Provider executorSource =
                ExecutorModule.FACTORY;

        // ExecutorModule.FACTORY is a static provider assigned through a raw type, so the field's
        // declared t2_2 element type is not checked here.
        this.executorProvider =
                executorSource instanceof DoubleCheck ? executorSource : new DoubleCheck<>(executorSource);

        // --- Listener set ---
        final List listenerProviders =
                new ArrayList<>(1);

        final List listenerSetProviders =
                new ArrayList<>(1);

        // One set provider and one single listener both go to SetFactory, whose set the event
        // dispatcher is built on.
        listenerSetProviders.add(module.eventListenerSet);
        listenerProviders.add(module.eventListener);

        this.listenerSet =
                new SetFactory<>(listenerProviders, listenerSetProviders);

        this.eventDispatcherProvider =
                new EventDispatcherFactory(listenerSet);

        // --- Engine ---
        this.engineProvider =
                new EngineFactory(
                        settingsProvider,
                        requestProvider,
                        signalProvider,
                        interceptorProvider,
                        module.tracker,
                        coordinatorProvider,
                        executorProvider,
                        eventDispatcherProvider);

        // --- Dispatcher & cleanup ---
        this.dispatcherProvider =
                new DispatcherFactory(lifecycle);

        // The dispatcher and cleanup factories both take the lifecycle object, not the module.
        this.cleanupTask =
                new CleanupFactory(lifecycle);

        // --- Scheduler ---
        final Provider<Executor> executor =
                app.backgroundExecutor;

        // Alongside the engine, dispatcher and cleanup providers, the scheduler factory takes the
        // app's background executor and the constant 2.
        final Provider scheduler =
                new SchedulerFactory(
                        engineProvider,
                        dispatcherProvider,
                        cleanupTask,
                        executor,
                        2);

        // Same wrap rule as above, with the condition written negated.
        this.schedulerProvider =
                !(scheduler instanceof DoubleCheck) ? new DoubleCheck<>(scheduler) : scheduler;
    }
}
