/*
 * Wires a dependency graph that ends in one provider of a future signals result, exposed through
 * getSignalsFuture. The constructor turns its module arguments into DependencyProvider objects and
 * hands each new provider to the factories built after it. One executor factory instance is shared
 * across the graph. The graph assembles a merged listener set for a task executor, a storage and
 * scheduler chain behind a rollback handler, and a list of 32 signal providers collected into one
 * signal collector. Many factories are wrapped in CachedProvider; others are stored bare.
 */
package ixrolin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import signals.ModuleFactory;
import signals.RollbackFactory;
import signals.RollbackHandler;
import signals.SignalsModule;
import signals.SignalsResult;
import signals.TripleSignalFactory;
import v4.TimingConfig;

public final class IxroLinRegistry {

    /**
     * Same object as the constructor parameter, so later steps that read this.appModule reach the
     * same providers as those that read appModule directly.
     */
    public final AppDependencies appModule;
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<String> stringProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.a0_2> adRequestProvider;
    public final DependencyProvider<String> clockProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.z_2> configProvider;
    public final DependencyProvider<PipelineStage> signalsSourceProvider;
    public final DependencyProvider<PipelineStage> rendererSourceProvider;
    /**
     * Filled by the constructor with exactly two entries, SIGNALS and RENDERER, each pointing at
     * its own cached stage provider.
     */
    public final DependencyProvider<Map<com.google.android.gms.internal.ads.j5_2, PipelineStage>> signalSourceMap;
    public final DependencyProvider<PipelineStages> signalsProvider;
    /**
     * Typed to give a whole set of listeners, so providerList takes it as a set contribution, not
     * as a single element.
     */
    public final DependencyProvider<Set<BoundListener<TaskListener>>> signalsSupplier;
    public final DependencyProvider<AdSettings> settingsProvider;
    public final DependencyProvider<PolicyEvaluator> policyProvider;
    public final DependencyProvider listenerList;
    public final DependencyProvider<EventHandler> eventHandlerProvider;
    public final DependencyProvider interceptorList;
    public final DependencyProvider<ClockHolder> clockHolderProvider;
    public final DependencyProvider<Interceptor> interceptorProvider;
    public final DependencyProvider<BoundListener<TaskListener>> dispatcherProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.j3_2> requestProvider;
    public final DependencyProvider<Set<BoundListener<TaskListener>>> eventSetProvider;
    public final DependencyProvider<FallbackSource> fallbackProvider;
    public final DependencyProvider<FallbackHandler> handlerProvider;
    public final DependencyProvider<BoundListener<TaskListener>> pendingProvider;
    /**
     * Merges two single-listener providers with two set-valued providers into one listener set,
     * which feeds the composite listener behind executorProvider.
     */
    public final DependencyProvider<Set<BoundListener<TaskListener>>> providerList;
    public final DependencyProvider compositeProvider;
    public final DependencyProvider<TaskExecutor> executorProvider;
    public final DependencyProvider<LocalStorage> storageProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.s3_2> schedulerProvider;
    public final DependencyProvider<TaskScheduler> taskProvider;
    public final DependencyProvider<RollbackHandler> rollbackProvider;
    public final DependencyProvider<Context> requestContextProvider;
    public final DependencyProvider<ApplicationInfo> applicationProvider;
    public final DependencyProvider<PackageInfo> packageInfoProvider;
    public final DependencyProvider<FutureResult<String>> infoProvider;
    public final DependencyProvider<TimingConfig> timingConfigProvider;
    public final DependencyProvider<PingSender> pingProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.r1_2> bundleProvider;
    public final DependencyProvider<BundleSource> bundleSupplier;
    public final DependencyProvider<String> idProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.d5_2> sessionProvider;
    public final DependencyProvider<LoaderSignal> loaderProvider;
    public final DependencyProvider<StreamSignal> streamProvider;
    public final DependencyProvider<AdapterSignal> adapterProvider;
    public final DependencyProvider<Set<String>> setProvider;
    public final DependencyProvider<CookieSignal> cookieProvider;
    public final DependencyProvider<ResponseSignal> responseProvider;
    public final DependencyProvider<FormatSignal> formatProvider;
    public final DependencyProvider timerProvider;
    public final DependencyProvider<Bundle> requestBundleProvider;
    public final DependencyProvider<DataSignal> dataProvider;
    public final DependencyProvider<RateSignal> rateProvider;
    public final DependencyProvider<LimitSignal> limitProvider;
    public final DependencyProvider<SourceConfig> sourceProvider;
    public final DependencyProvider<BuildSignal> buildProvider;
    public final DependencyProvider<LogSignal> logProvider;
    public final DependencyProvider<QueueSignal> queueProvider;
    public final DependencyProvider<FutureResult<String>> tokenProvider;
    public final DependencyProvider<CacheSignal> cacheProvider;
    public final DependencyProvider<SampleSignal> sampleProvider;
    public final DependencyProvider<FlagSignal> flagProvider;
    public final DependencyProvider<HolderSignal> holderProvider;
    public final DependencyProvider<MetricSignal> metricProvider;
    public final DependencyProvider<TagSignal> tagProvider;
    public final DependencyProvider<FrameSignal> frameProvider;
    public final DependencyProvider<OutputSignal> outputProvider;
    public final DependencyProvider<String> nameProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.a4_2> stateProvider;
    public final DependencyProvider<BridgeSignal> bridgeProvider;
    public final DependencyProvider<HelperSignal> helperProvider;
    public final DependencyProvider<com.google.android.gms.internal.ads.q4_2> initialStateProvider;
    public final DependencyProvider<HintSignal> hintProvider;
    public final DependencyProvider<String> textProvider;
    public final DependencyProvider<ValueSignal> valueProvider;
    public final DependencyProvider<ResultSignal> resultProvider;
    public final DependencyProvider<ErrorSignal> errorProvider;
    public final DependencyProvider<HistorySignal> historyProvider;
    public final DependencyProvider<ContextSignal> contextHelperProvider;
    public final DependencyProvider<BatchSignal> batchProvider;
    /**
     * Holds the 32 signal providers added at the end of the constructor, with no set-valued
     * contributions.
     */
    public final DependencyProvider<Set<SignalEntry<? extends Signal<Bundle>>>> signalEntriesProvider;
    public final DependencyProvider<SignalCollector<Bundle>> bundleSignalCollectorProvider;
    public final DependencyProvider<SignalsBuilder> signalsBuilderProvider;
    /**
     * Final node of the graph, reached only through getSignalsFuture.
     */
    public final DependencyProvider<FutureResult<SignalsResult>> signalsFutureProvider;

    public IxroLinRegistry(AppDependencies appModule, SignalsModule signalsModule, RequestOptions requestOptions,
            com.google.android.gms.internal.ads.q1_2 eventModule, RequestModule requestModule, SettingsModule settingsModule,
            SourceConfig sourceConfig, com.google.android.gms.internal.ads.q4_2 initialState) {
        // Each factory receives providers assigned above it, so the order of these assignments
        // follows the dependencies. When adding or moving an assignment, keep every input assigned
        // before the factory that reads it.
        this.appModule = appModule;
        // contextProvider combines settingsModule with the app's context provider. stringProvider,
        // sessionProvider, requestContextProvider and many signal factories below all depend on
        // it.
        this.contextProvider = new ContextFactory(settingsModule, appModule.contextProvider);
        this.stringProvider = new ContextStringFactory(this.contextProvider);
        DependencyProvider adRequestFactory = new ModuleFactory(signalsModule, 0);
        Object notComputed = CachedProvider.NOT_COMPUTED;
        // The instanceof test wraps the factory in a CachedProvider only when it is not one
        // already, so a provider is never wrapped twice. The same pattern repeats for every cached
        // field below.
        this.adRequestProvider = adRequestFactory instanceof CachedProvider ? adRequestFactory : new CachedProvider(adRequestFactory);
        DependencyProvider clockFactory = StaticStringFactory.INSTANCE;
        this.clockProvider = clockFactory instanceof CachedProvider ? clockFactory : new CachedProvider(clockFactory);
        // configProvider draws on five inputs, including adRequestProvider and clockProvider, so
        // both must be assigned before this line.
        DependencyProvider configFactory = new QuintFactory(appModule.contextProvider, this.stringProvider, appModule.environmentProvider, this.adRequestProvider, this.clockProvider, 6);
        this.configProvider = configFactory instanceof CachedProvider ? configFactory : new CachedProvider(configFactory);
        DependencyProvider signalsStage = SignalsStageFactory.INSTANCE;
        this.signalsSourceProvider = signalsStage instanceof CachedProvider ? signalsStage : new CachedProvider(signalsStage);
        DependencyProvider rendererStage = RendererStageFactory.INSTANCE;
        this.rendererSourceProvider = rendererStage instanceof CachedProvider ? rendererStage : new CachedProvider(rendererStage);
        int mapSize = ProviderMap.INITIAL_SIZE;
        // A LinkedHashMap keeps the two stage entries in insertion order, SIGNALS then RENDERER.
        LinkedHashMap stageMap = new LinkedHashMap<>(com.google.android.gms.internal.ads.r5_2.e(2));
        stageMap.put(com.google.android.gms.internal.ads.j5_2.SIGNALS, this.signalsSourceProvider);
        stageMap.put(com.google.android.gms.internal.ads.j5_2.RENDERER, this.rendererSourceProvider);
        this.signalSourceMap = new ProviderMap<>(stageMap);
        // The stage set comes from configProvider together with the stage map, so it depends on
        // both chains above.
        this.signalsProvider = new PipelineStagesFactory(this.configProvider, this.signalSourceMap);
        // This single executor factory instance is passed to many factories below, so they all
        // share one executor source.
        ExecutorFactory executorFactory = ExecutorFactories.INSTANCE;
        DependencyProvider signalsSetFactory = new DualFactory(executorFactory, this.signalsProvider, 10);
        this.signalsSupplier = signalsSetFactory instanceof CachedProvider ? signalsSetFactory : new CachedProvider(signalsSetFactory);
        this.settingsProvider = new AdSettingsFactory(settingsModule, appModule.adConfigProvider);
        // policyProvider pairs the app's request policy provider with settingsProvider. The
        // settings provider is not itself wrapped, but this pairing is.
        DependencyProvider policyFactory = new PairedFactory(appModule.requestPolicyProvider, this.settingsProvider, 14);
        this.policyProvider = policyFactory instanceof CachedProvider ? policyFactory : new CachedProvider(policyFactory);
        int setSize = ProviderSet.INITIAL_SIZE;
        // ProviderSet takes a list of providers that each give one element and a list of providers
        // that each give a whole set. Here the first list holds only the default listener and the
        // second is empty.
        ArrayList listeners = new ArrayList<>(1);
        List noListenerSets = Collections.emptyList();
        listeners.add(DefaultListenerFactory.INSTANCE);
        this.listenerList = new ProviderSet<>(listeners, noListenerSets);
        // The event handler combines the cached policy, the one-element listener set and the app's
        // time source.
        DependencyProvider eventHandlerFactory = new TripleFactory(this.policyProvider, this.listenerList, appModule.timeSourceProvider, 1);
        this.eventHandlerProvider = eventHandlerFactory instanceof CachedProvider ? eventHandlerFactory : new CachedProvider(eventHandlerFactory);
        ArrayList interceptors = new ArrayList<>(1);
        List noInterceptorSets = Collections.emptyList();
        interceptors.add(DefaultInterceptorFactory.INSTANCE);
        this.interceptorList = new ProviderSet<>(interceptors, noInterceptorSets);
        // The interceptor chain runs clockProvider into clockHolderProvider, then joins it with
        // the default interceptor set.
        DependencyProvider clockHolderFactory = new SingleFactory(this.clockProvider, 17);
        this.clockHolderProvider = clockHolderFactory instanceof CachedProvider ? clockHolderFactory : new CachedProvider(clockHolderFactory);
        DependencyProvider interceptorFactory = new BinaryFactory(this.interceptorList, this.clockHolderProvider, 13);
        this.interceptorProvider = interceptorFactory instanceof CachedProvider ? interceptorFactory : new CachedProvider(interceptorFactory);
        // dispatcherProvider joins the event handler, the shared executor and the interceptor. It
        // is later added to providerList as a single listener.
        DependencyProvider dispatcherFactory = new TripleFactory(this.eventHandlerProvider, executorFactory, this.interceptorProvider, 0);
        this.dispatcherProvider = dispatcherFactory instanceof CachedProvider ? dispatcherFactory : new CachedProvider(dispatcherFactory);
        DependencyProvider requestFactory = new PairedFactory(appModule.servingConfigProvider, appModule.adParamsProvider, 15);
        this.requestProvider = requestFactory instanceof CachedProvider ? requestFactory : new CachedProvider(requestFactory);
        // The cast through the raw type only retypes the factory at compile time. Nothing is
        // checked at runtime, so a type mismatch would show up as a ClassCastException where the
        // value is used. The same applies to every such cast below.
        this.eventSetProvider = (DependencyProvider<Set<BoundListener<TaskListener>>>) (DependencyProvider) new EventSetFactory(eventModule, this.requestProvider, executorFactory, 8);
        // The fallback chain runs the cached fallback source into a handler, then into
        // pendingProvider, a single listener bound to the shared executor.
        DependencyProvider fallbackFactory = FallbackSourceFactory.INSTANCE;
        this.fallbackProvider = fallbackFactory instanceof CachedProvider ? fallbackFactory : new CachedProvider(fallbackFactory);
        this.handlerProvider = new FallbackHandlerFactory(this.fallbackProvider);
        DependencyProvider pendingFactory = new TwoInputFactory(this.handlerProvider, executorFactory, 11);
        this.pendingProvider = pendingFactory instanceof CachedProvider ? pendingFactory : new CachedProvider(pendingFactory);
        // The two lists are filled alternately but stay separate: singleListeners ends as
        // dispatcherProvider then pendingProvider, and listenerSets as signalsSupplier then
        // eventSetProvider.
        ArrayList singleListeners = new ArrayList<>(2);
        ArrayList listenerSets = new ArrayList<>(2);
        listenerSets.add(this.signalsSupplier);
        singleListeners.add(this.dispatcherProvider);
        listenerSets.add(this.eventSetProvider);
        singleListeners.add(this.pendingProvider);
        this.providerList = new ProviderSet<>(singleListeners, listenerSets);
        // The composite listener is built over the merged set, so every listener from the four
        // sources above reaches it.
        this.compositeProvider = new CompositeListenerFactory(this.providerList);
        // The task executor takes the shared executor, the app's scheduled executor and the
        // composite listener. executorProvider is then reused by infoProvider, the signals builder
        // and the final future.
        DependencyProvider taskExecutorFactory = new TripleFactory(executorFactory, appModule.scheduledExecutorProvider, this.compositeProvider, 17);
        this.executorProvider = taskExecutorFactory instanceof CachedProvider ? taskExecutorFactory : new CachedProvider(taskExecutorFactory);
        // Storage uses the app's context provider directly, not the settings-based
        // contextProvider.
        this.storageProvider = new LocalStorageFactory(appModule.contextProvider);
        // The scheduler takes seven inputs. Five come from appModule, and two are singleton
        // sources, WorkerFactories and ThreadSources.
        this.schedulerProvider = (DependencyProvider<com.google.android.gms.internal.ads.s3_2>) (DependencyProvider) new SeptetFactory(
                this.appModule.contextProvider, this.appModule.executorProvider, WorkerFactories.INSTANCE,
                this.appModule.taskRunnerProvider, this.appModule.workerPoolProvider, this.appModule.pendingTasksProvider,
                ThreadSources.INSTANCE, 1);
        // The task scheduler ties the scheduled executor, the shared executor, storage and the
        // scheduler together. Its only consumer is rollbackProvider.
        this.taskProvider = new TaskSchedulerFactory(this.appModule.scheduledExecutorProvider, (DependencyProvider) executorFactory, this.storageProvider, this.schedulerProvider);
        // The rollback handler is used only by the final future factory at the end of the
        // constructor.
        this.rollbackProvider = new RollbackFactory((DependencyProvider) executorFactory, this.taskProvider);
        // The request context is cached because applicationProvider, packageInfoProvider,
        // infoProvider, formatProvider, bridgeProvider and historyProvider all read it.
        DependencyProvider requestContextFactory = new RequestContextFactory(requestModule, this.contextProvider);
        this.requestContextProvider = requestContextFactory instanceof CachedProvider ? requestContextFactory : new CachedProvider(requestContextFactory);
        this.applicationProvider = new ApplicationInfoFactory(this.requestContextProvider);
        // Package info needs both the request context and the application info derived from it, so
        // both must exist first.
        DependencyProvider packageInfoFactory = new DualFactory(this.requestContextProvider, this.applicationProvider, 14);
        this.packageInfoProvider = packageInfoFactory instanceof CachedProvider ? packageInfoFactory : new CachedProvider(packageInfoFactory);
        DependencyProvider infoFactory = new BinaryFactory(this.executorProvider, this.requestContextProvider, 12);
        this.infoProvider = infoFactory instanceof CachedProvider ? infoFactory : new CachedProvider(infoFactory);
        // Timing config is derived from settingsModule and the app's ad config, separately from
        // settingsProvider.
        this.timingConfigProvider = new TimingConfigFactory(settingsModule, this.appModule.adConfigProvider);
        this.pingProvider = new PingSenderFactory(requestModule);
        // bundleProvider draws on the time source, settings and pingProvider. bundleSupplier then
        // adds the time source again, and idProvider reads that supplier.
        DependencyProvider bundleFactory = new TripleSignalFactory(this.appModule.timeSourceProvider, this.settingsProvider, this.pingProvider, 12);
        this.bundleProvider = bundleFactory instanceof CachedProvider ? bundleFactory : new CachedProvider(bundleFactory);
        DependencyProvider bundleSourceFactory = new DualFactory(this.appModule.timeSourceProvider, this.bundleProvider, 2);
        this.bundleSupplier = bundleSourceFactory instanceof CachedProvider ? bundleSourceFactory : new CachedProvider(bundleSourceFactory);
        this.idProvider = new RequestIdFactory(requestModule, this.bundleSupplier);
        DependencyProvider sessionFactory = new PairedFactory(this.contextProvider, this.settingsProvider, 24);
        this.sessionProvider = sessionFactory instanceof CachedProvider ? sessionFactory : new CachedProvider(sessionFactory);
        // The loader signal takes five inputs, including idProvider, bundleSupplier and
        // sessionProvider, so the bundle and session chains above must come first.
        this.loaderProvider = (DependencyProvider<LoaderSignal>) (DependencyProvider) new QuintFactory(this.idProvider, this.appModule.identifierProvider, this.bundleSupplier, this.sessionProvider, this.pingProvider, 11);
        this.streamProvider = (DependencyProvider<StreamSignal>) (DependencyProvider) new QuadFactory(this.appModule.signalLoaderProvider, this.pingProvider, this.contextProvider, this.appModule.adConfigProvider, 21);
        this.adapterProvider = (DependencyProvider<AdapterSignal>) (DependencyProvider) new PairedFactory(this.appModule.timeSourceProvider, this.pingProvider, 20);
        // The same signalsModule feeds three ModuleFactory providers, with arguments 0, 2 and 1,
        // for adRequestProvider, setProvider and nameProvider.
        DependencyProvider setFactory = new ModuleFactory(signalsModule, 2);
        this.setProvider = setFactory instanceof CachedProvider ? setFactory : new CachedProvider(setFactory);
        this.cookieProvider = (DependencyProvider<CookieSignal>) (DependencyProvider) new TripleFactory(executorFactory, this.contextProvider, this.setProvider, 10);
        // responseProvider reads only the shared executor and three app-level providers, so it
        // does not depend on anything else built in this constructor.
        this.responseProvider = (DependencyProvider<ResponseSignal>) (DependencyProvider) new QuadFactory(executorFactory, this.appModule.requestStateProvider, this.appModule.responseCacheProvider, this.appModule.locationSourceProvider, 22);
        this.formatProvider = (DependencyProvider<FormatSignal>) (DependencyProvider) new PairedFactory(this.requestContextProvider, executorFactory, 22);
        // timerProvider is declared with a raw type, so it needs no cast before being added to the
        // signal list.
        this.timerProvider = new SingleFactory(this.setProvider, 21);
        this.requestBundleProvider = new RequestBundleFactory(requestModule);
        this.dataProvider = (DependencyProvider<DataSignal>) (DependencyProvider) new BinaryFactory(executorFactory, this.requestBundleProvider, 17);
        this.rateProvider = (DependencyProvider<RateSignal>) (DependencyProvider) new BinaryFactory(this.contextProvider, executorFactory, 15);
        // The limit signal reads application info and package info, both derived from the cached
        // request context.
        this.limitProvider = (DependencyProvider<LimitSignal>) (DependencyProvider) new TwoInputFactory(this.applicationProvider, this.packageInfoProvider, 16);
        // sourceProvider and initialStateProvider supply the caller's sourceConfig and initialState, so
        // buildProvider and hintProvider are built from those inputs.
        this.sourceProvider = InstanceProvider.of(sourceConfig);
        this.buildProvider = (DependencyProvider<BuildSignal>) (DependencyProvider) new SingleFactory(this.sourceProvider, 27);
        this.logProvider = (DependencyProvider<LogSignal>) (DependencyProvider) new QuadFactory(executorFactory, this.pingProvider, this.appModule.environmentProvider, this.settingsProvider, 23);
        this.queueProvider = (DependencyProvider<QueueSignal>) (DependencyProvider) new PairedFactory(executorFactory, this.contextProvider, 21);
        // The token future is cached and then consumed by cacheProvider.
        DependencyProvider tokenFactory = new TripleFactory(this.appModule.devicePropertiesProvider, this.contextProvider, executorFactory, 2);
        this.tokenProvider = tokenFactory instanceof CachedProvider ? tokenFactory : new CachedProvider(tokenFactory);
        this.cacheProvider = (DependencyProvider<CacheSignal>) (DependencyProvider) new DualFactory(this.tokenProvider, executorFactory, 16);
        this.sampleProvider = (DependencyProvider<SampleSignal>) (DependencyProvider) new TripleFactory(executorFactory, this.contextProvider, this.appModule.environmentProvider, 12);
        this.flagProvider = (DependencyProvider<FlagSignal>) (DependencyProvider) new TwoInputFactory(executorFactory, this.contextProvider, 18);
        this.holderProvider = (DependencyProvider<HolderSignal>) (DependencyProvider) new SingleFactory(executorFactory, 26);
        this.metricProvider = (DependencyProvider<MetricSignal>) (DependencyProvider) new TripleFactory(this.appModule.adsSettingsProvider, executorFactory, this.contextProvider, 11);
        this.tagProvider = (DependencyProvider<TagSignal>) (DependencyProvider) new SingleFactory(executorFactory, 25);
        this.frameProvider = (DependencyProvider<FrameSignal>) (DependencyProvider) new BinaryFactory(executorFactory, this.appModule.adsStatsProvider, 16);
        this.outputProvider = (DependencyProvider<OutputSignal>) (DependencyProvider) new TwoInputFactory(executorFactory, this.appModule.adConfigProvider, 13);
        // nameProvider is cached because bridgeProvider, resultProvider and historyProvider all
        // read it.
        DependencyProvider nameFactory = new ModuleFactory(signalsModule, 1);
        this.nameProvider = nameFactory instanceof CachedProvider ? nameFactory : new CachedProvider(nameFactory);
        // bridgeProvider takes both this cached stateProvider and the raw requestStateProvider it
        // wraps.
        DependencyProvider stateFactory = new SingleFactory(this.appModule.requestStateProvider, 18);
        this.stateProvider = stateFactory instanceof CachedProvider ? stateFactory : new CachedProvider(stateFactory);
        // The bridge signal has eight inputs. Most of them are providers built above, so it must
        // stay after them.
        this.bridgeProvider = (DependencyProvider<BridgeSignal>) (DependencyProvider) new OctetFactory(executorFactory,
                this.appModule.scheduledExecutorProvider, this.nameProvider, this.appModule.connectionInfoProvider,
                this.requestContextProvider, this.pingProvider, this.stateProvider, this.appModule.requestStateProvider, 1);
        this.helperProvider = (DependencyProvider<HelperSignal>) (DependencyProvider) new PairedFactory(executorFactory, this.contextProvider, 23);
        this.initialStateProvider = InstanceProvider.of(initialState);
        this.hintProvider = (DependencyProvider<HintSignal>) (DependencyProvider) new SingleFactory(this.initialStateProvider, 23);
        // textProvider is only paired with clockProvider in valueProvider.
        DependencyProvider textFactory = StaticTextFactory.INSTANCE;
        this.textProvider = textFactory instanceof CachedProvider ? textFactory : new CachedProvider(textFactory);
        this.valueProvider = (DependencyProvider<ValueSignal>) (DependencyProvider) new TwoInputFactory(this.clockProvider, this.textProvider, 17);
        this.resultProvider = (DependencyProvider<ResultSignal>) (DependencyProvider) new QuadFactory(executorFactory, this.appModule.userPreferencesProvider, this.pingProvider, this.nameProvider, 24);
        // errorProvider reads the app's debug state provider next to the shared executor.
        this.errorProvider = (DependencyProvider<ErrorSignal>) (DependencyProvider) new TwoInputFactory(executorFactory, this.appModule.debugStateProvider, 15);
        // historyProvider takes six inputs, including the shared nameProvider and request context.
        this.historyProvider = (DependencyProvider<HistorySignal>) (DependencyProvider) new SextetFactory(executorFactory,
                this.appModule.scheduledExecutorProvider, this.nameProvider, this.requestContextProvider, this.pingProvider,
                this.appModule.adParamsProvider, 4);
        this.contextHelperProvider = (DependencyProvider<ContextSignal>) (DependencyProvider) new DualFactory(executorFactory, this.pingProvider, 18);
        this.batchProvider = (DependencyProvider<BatchSignal>) (DependencyProvider) new SingleFactory(this.contextProvider, 22);
        // Capacity 32 matches the 32 providers added below, so the list never resizes while it is
        // filled.
        List signalEntries = new ArrayList<>(32);
        // Every signal is added as a single element, so no set contributions are given.
        List noSignalSets = Collections.emptyList();
        signalEntries.add(this.loaderProvider);
        signalEntries.add(this.streamProvider);
        signalEntries.add(this.adapterProvider);
        signalEntries.add(this.cookieProvider);
        signalEntries.add(this.responseProvider);
        signalEntries.add(this.formatProvider);
        signalEntries.add(this.timerProvider);
        signalEntries.add(this.dataProvider);
        signalEntries.add(this.rateProvider);
        signalEntries.add(this.limitProvider);
        signalEntries.add(this.buildProvider);
        signalEntries.add(this.logProvider);
        signalEntries.add(this.queueProvider);
        signalEntries.add(this.cacheProvider);
        signalEntries.add(this.sampleProvider);
        // signalLoaderProvider also feeds streamProvider, so it contributes to the collector both
        // directly and through that signal.
        signalEntries.add(this.appModule.signalLoaderProvider);
        signalEntries.add(this.flagProvider);
        // extraSignalProvider comes straight from appModule and appears only here.
        signalEntries.add(this.appModule.extraSignalProvider);
        signalEntries.add(this.holderProvider);
        signalEntries.add(this.metricProvider);
        signalEntries.add(this.tagProvider);
        signalEntries.add(this.frameProvider);
        signalEntries.add(this.outputProvider);
        signalEntries.add(this.bridgeProvider);
        signalEntries.add(this.helperProvider);
        signalEntries.add(this.hintProvider);
        signalEntries.add(this.valueProvider);
        signalEntries.add(this.resultProvider);
        signalEntries.add(this.errorProvider);
        signalEntries.add(this.historyProvider);
        signalEntries.add(this.contextHelperProvider);
        signalEntries.add(this.batchProvider);
        this.signalEntriesProvider = new ProviderSet<>(signalEntries, noSignalSets);
        // The collector draws on the shared executor and all 32 signal providers.
        this.bundleSignalCollectorProvider = new SignalCollectorFactory<>((DependencyProvider) executorFactory, this.signalEntriesProvider);
        // The signals builder gathers ten inputs, ending with the bundle signal collector, so it
        // must be built after the collector.
        this.signalsBuilderProvider = new SignalsBuilderFactory(this.executorProvider, this.appModule.environmentProvider,
                this.applicationProvider, this.stringProvider, (DependencyProvider) FormatFactories.INSTANCE,
                this.packageInfoProvider, this.infoProvider, this.timingConfigProvider, this.clockProvider, this.bundleSignalCollectorProvider);
        // The final future combines the task executor, the rollback handler and the signals
        // builder, and is wrapped in a CachedProvider like the other cached nodes.
        DependencyProvider signalsFutureFactory = new TripleSignalFactory(this.executorProvider, this.rollbackProvider, this.signalsBuilderProvider, 0);
        this.signalsFutureProvider = signalsFutureFactory instanceof CachedProvider ? signalsFutureFactory : new CachedProvider(signalsFutureFactory);
    }

    /**
     * Delegates to the final provider built in the constructor. Any reuse of the returned future
     * rests with the CachedProvider around it.
     */
    public final FutureResult<SignalsResult> getSignalsFuture() {
        return signalsFutureProvider.provide();
    }
}
