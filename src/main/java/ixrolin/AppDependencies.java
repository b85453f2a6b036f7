/*
 * Builds an application-wide object graph by hand. The constructor turns five passed modules and
 * several singleton sources into one final Provider field per dependency, and builds each one only
 * from providers assigned before it. Most factories are wrapped in CachedProvider. A few are
 * stored exactly as built. The overridden interface methods either call get() on one of these
 * fields or return a new builder bound to this instance through selfRef. The static getters hand
 * out the provider fields themselves, so other code can resolve them later.
 */
package ixrolin;

import adcore.LoaderSettingsProvider;
import adcore.RequestCache;
import adcore.RequestCacheProviders;
import adcore.RequestCoordinator;
import adcore.TenDependencyFactory;
import android.content.Context;
import host.HostServicesModule;
import model.RequestParams;
import services.AdIdentifier;
import timing.ClockModule;
import util.TimeSource;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class AppDependencies extends com.google.android.gms.internal.ads.k2_2 {
    /**
     * Field initializers run before the constructor body, so selfRef already points at this
     * instance when selfTypeProvider and every builder returned below capture it.
     */
    public final AppDependencies selfRef = this;
    /**
     * The one module kept as a field; the constructor also passes it to the context, SDK info,
     * weak context, error reporter, adapter cache, adapter registry, banner controller and
     * BaseModuleProvider factories.
     */
    public final BaseAdModule baseComponent;
    public final Provider<ModuleOptions> moduleOptionsProvider;
    public final Provider<String> stringProvider;
    public final Provider<RuntimeConfig> configProvider;
    public final Provider<AppSettings> settingsProvider;
    public final Provider<AppSettings> settingsCache;
    public final Provider<Context> contextProvider;
    public final Provider<SdkInfo> sdkInfoProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<StateMonitor> stateMonitorProvider;
    public final Provider<StateReporter> stateReporterProvider;
    public final Provider<ThreadFactory> threadFactoryProvider;
    public final Provider<ScheduledExecutorService> scheduledExecutorProvider;
    public final Provider<TaskScheduler> taskSchedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ListeningExecutor> listeningExecutorProvider;
    public final Provider<TimeSource> clockProvider;
    public final Provider<com.google.android.gms.internal.ads.g3_2> sharedStateProvider;
    public final Provider<RequestTracker> requestTrackerProvider;
    public final Provider<AdapterCache<AdapterKey, com.google.android.gms.internal.ads.u3_2>> adapterCacheProvider;
    public final Provider<SignalSource> signalSourceProvider;
    public final Provider<WeakReference<Context>> weakContextProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<RequestPreferences> requestPreferencesProvider;
    public final Provider<RequestIdentity> requestIdentityProvider;
    public final Provider<SessionTracker> sessionTrackerProvider;
    /**
     * The single listener source. Consumers do not read it directly; they go through
     * listenersSetProvider, which is assembled from it.
     */
    public final Provider<Set<ListenerEntry<AdEventListener>>> listenersProvider;
    /**
     * The SetProvider built around listenersProvider; eventDispatcherProvider reads this one.
     */
    public final Provider<Set<ListenerEntry<AdEventListener>>> listenersSetProvider;
    public final Provider<AdEventDispatcher> eventDispatcherProvider;
    public final Provider<RequestEnvironment> environmentProvider;
    public final Provider<com.google.android.gms.internal.ads.n1_2> hostServicesProvider;
    public final Provider<PingSender> pingSenderProvider;
    public final Provider<PermissionState> permissionStateProvider;
    public final Provider<com.google.android.gms.internal.ads.r3_2> contextFeaturesProvider;
    public final Provider<com.google.android.gms.internal.ads.l3_2> contextAttributesProvider;
    public final Provider<EnvironmentSnapshot> environmentSnapshotProvider;
    public final Provider<EnvironmentReporter> environmentReporterProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<com.google.android.gms.internal.ads.l2_2> requestHandlerProvider;
    /**
     * Supplies this container itself, typed as its supertype, so factories that need the container
     * (the request coordinator and banner controller) receive it the same way as any other
     * dependency.
     */
    public final Provider<com.google.android.gms.internal.ads.k2_2> selfTypeProvider;
    public final Provider<VersionInfo> versionInfoProvider;
    public final Provider<AdIdentifier> adIdProvider;
    public final Provider<OutcomeLogger> outcomeLoggerProvider;
    public final Provider<VisibilityMonitor> visibilityMonitorProvider;
    public final Provider<LoadQueue> loadQueueProvider;
    public final Provider<LoaderFactory> loaderFactoryProvider;
    public final Provider<com.google.android.gms.internal.ads.c5_2<AdLoader>> adLoaderFutureProvider;
    public final Provider<RequestCoordinator> requestCoordinatorProvider;
    public final Provider<RequestCache> requestCacheProvider;
    public final Provider<TelemetryUploader> telemetryUploaderProvider;
    public final Provider<NetworkMonitor> networkMonitorProvider;
    public final Provider<com.google.android.gms.internal.ads.s1_2> moduleServicesProvider;
    public final Provider<StorageQuota> storageQuotaProvider;
    public final Provider<ListeningExecutor> secondaryExecutorProvider;
    /**
     * Declared as a raw Provider, so get() returns Object and any caller must cast the result
     * itself.
     */
    public final Provider cacheSourceProvider;
    public final Provider<CacheStore<com.google.android.gms.internal.ads.k4_2>> cacheStoreProvider;
    public final Provider<PolicyStore> policyStoreProvider;
    public final Provider<RecordDatabase> recordDatabaseProvider;
    public final Provider<CacheStore<RecordEntry>> recordStoreProvider;
    public final Provider<com.google.android.gms.internal.ads.b5_2> timedServiceProvider;
    public final Provider<com.google.android.gms.internal.ads.m0_2> contextServiceProvider;
    public final Provider<QueryInfoCache> queryInfoCacheProvider;
    public final Provider<ConsentState> consentStateProvider;
    public final Provider<AdapterCache<AdapterKey, com.google.android.gms.internal.ads.t3_2>> adapterRegistryProvider;
    public final Provider<BannerController> bannerControllerProvider;
    public final Provider<ResourceLoader> resourceLoaderProvider;
    public final Provider<ArrayDeque<PendingTask>> taskQueueProvider;
    public final Provider<MemoryHandler> memoryHandlerProvider;
    public final Provider<com.google.android.gms.internal.ads.y0_2> serviceBindingProvider;
    public final Provider<com.google.android.gms.internal.ads.x1_2> moduleExtrasProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> scheduledTaskProvider;
    public final Provider<HistogramRecorder> histogramRecorderProvider;
    public final Provider<TraceRecorder> traceRecorderProvider;
    public final Provider<QuotaManager> quotaManagerProvider;
    public final Provider<ViewFinder> viewFinderProvider;
    /**
     * Raw like cacheSourceProvider, so values from get() need a cast at the call site.
     */
    public final Provider rawProvider;

    /**
     * Assignments follow dependency order: every factory takes only providers assigned on earlier
     * lines. Moving a line above one of its inputs would read a final field before it is assigned,
     * which the compiler rejects. Of the module parameters, bindingModule is used only for
     * serviceBindingProvider, hostModule only for hostServicesProvider and clockModule only for
     * clockProvider.
     */
    public AppDependencies(BaseAdModule baseComponent, AppModule appModule,
            com.google.android.gms.internal.ads.p1_2 bindingModule, HostServicesModule hostModule,
            ClockModule clockModule) {
        this.baseComponent = baseComponent;
        // AppModuleProvider is created with arguments 0 to 4 for five differently typed fields:
        // adIdProvider, consentStateProvider, this one, memoryHandlerProvider and
        // moduleExtrasProvider. The cast through raw Provider is unchecked, so a mismatched type
        // would only show up as a ClassCastException where a caller uses the value from get().
        moduleOptionsProvider = (Provider<ModuleOptions>) (Provider) new AppModuleProvider(appModule, 2);
        Provider stringFactory = new BaseModuleProvider(baseComponent, 3);
        // This pattern repeats throughout the constructor. The factory is wrapped in
        // CachedProvider only if it is not one already, so no provider here is wrapped twice.
        stringProvider = !(stringFactory instanceof CachedProvider) ? new CachedProvider(stringFactory) : stringFactory;
        // Combines moduleOptionsProvider and stringProvider. It is wrapped through
        // LazyProvider.wrap instead of the CachedProvider test, and it feeds settings,
        // preferences, visibility and telemetry below.
        configProvider = LazyProvider.wrap(new PairedFactory(moduleOptionsProvider, stringProvider, 0));
        // This single shared source is an input to many factories below, including settings,
        // signals, preferences, listeners, environment, pings, outcomes, visibility, load queue,
        // loader future, coordinator, cache source and record database.
        SharedProvider shared = SharedProviders.INSTANCE;
        settingsProvider = (Provider<AppSettings>) (Provider) new DualDependencyFactory(shared, configProvider, 18);
        // It is settingsCache, produced by CachedProvider.cache, and not the raw settingsProvider
        // that the state monitor factory consumes.
        settingsCache = CachedProvider.cache(settingsProvider);
        // contextProvider and sdkInfoProvider both read from baseComponent and are stored
        // unwrapped. Many later factories take one or both of them.
        this.contextProvider = new ContextProvider(baseComponent);
        this.sdkInfoProvider = new SdkInfoProvider(baseComponent);
        // Stored unwrapped; the state monitor, state reporter and request preferences factories
        // take it as an input.
        deviceInfoProvider = new DeviceInfoFactory(this.contextProvider, this.sdkInfoProvider);
        // Shared with the state monitor, state reporter and request preferences factories.
        MetadataProvider metadata = MetadataProviders.INSTANCE;
        Provider stateMonitorFactory = new TripleDependencyFactory(settingsCache, metadata, deviceInfoProvider, 19);
        stateMonitorProvider = !(stateMonitorFactory instanceof CachedProvider) ? new CachedProvider(stateMonitorFactory) : stateMonitorFactory;
        // Unlike stateMonitorProvider on the line above, this provider is stored as built, without
        // the CachedProvider check.
        this.stateReporterProvider = (Provider<StateReporter>) (Provider) new PairedFactory(metadata, deviceInfoProvider, 19);
        Provider threadFactorySource = ThreadFactoryProviders.INSTANCE;
        threadFactoryProvider = !(threadFactorySource instanceof CachedProvider) ? new CachedProvider(threadFactorySource) : threadFactorySource;
        // The executor chain runs thread factory, then scheduled executor, then task scheduler.
        // The scheduler on the next line combines the state monitor, the state reporter and this
        // scheduled executor.
        Provider executorFactory = new ExecutorFactory(threadFactoryProvider, 2);
        scheduledExecutorProvider = !(executorFactory instanceof CachedProvider) ? new CachedProvider(executorFactory) : executorFactory;
        Provider schedulerFactory = new TripleDependencyFactory(stateMonitorProvider, this.stateReporterProvider, scheduledExecutorProvider, 18);
        // The task scheduler is taken by the session tracker, loader factory, request coordinator
        // and telemetry uploader, and it is returned by B().
        taskSchedulerProvider = !(schedulerFactory instanceof CachedProvider) ? new CachedProvider(schedulerFactory) : schedulerFactory;
        Provider executorSource = ExecutorProviders.INSTANCE;
        executorProvider = !(executorSource instanceof CachedProvider) ? new CachedProvider(executorSource) : executorSource;
        Provider listeningExecutorSource = ListeningExecutorProviders.INSTANCE;
        listeningExecutorProvider = !(listeningExecutorSource instanceof CachedProvider) ? new CachedProvider(listeningExecutorSource) : listeningExecutorSource;
        // The clock comes from clockModule. It feeds the storage quota, cache store, record store,
        // timed service and scheduled task providers, and k().
        Provider clockFactory = new ModuleValueFactory(clockModule);
        this.clockProvider = !(clockFactory instanceof CachedProvider) ? new CachedProvider(clockFactory) : clockFactory;
        Provider sharedStateSource = SharedStateProviders.INSTANCE;
        sharedStateProvider = !(sharedStateSource instanceof CachedProvider) ? new CachedProvider(sharedStateSource) : sharedStateSource;
        Provider trackerFactory = new SingleDependencyFactory(sharedStateProvider, 12);
        // The request tracker is built on shared state. It feeds both adapter providers, the
        // environment and the request handler, and o() returns it.
        this.requestTrackerProvider = !(trackerFactory instanceof CachedProvider) ? new CachedProvider(trackerFactory) : trackerFactory;
        Provider adapterCacheFactory = new AdapterCacheProvider(baseComponent, this.requestTrackerProvider);
        adapterCacheProvider = !(adapterCacheFactory instanceof CachedProvider) ? new CachedProvider(adapterCacheFactory) : adapterCacheFactory;
        Provider signalFactory = new SingleDependencyFactory(shared, 19);
        this.signalSourceProvider = !(signalFactory instanceof CachedProvider) ? new CachedProvider(signalFactory) : signalFactory;
        this.weakContextProvider = new WeakContextProvider(baseComponent);
        Provider packageNameFactory = new BaseModuleProvider(baseComponent, 2);
        this.packageNameProvider = !(packageNameFactory instanceof CachedProvider) ? new CachedProvider(packageNameFactory) : packageNameFactory;
        // Request preferences combine shared, config, device info and metadata. They feed
        // requestIdentityProvider and loadQueueProvider.
        Provider preferencesFactory = new QuadDependencyFactory(shared, configProvider, deviceInfoProvider, metadata, 12);
        requestPreferencesProvider = !(preferencesFactory instanceof CachedProvider) ? new CachedProvider(preferencesFactory) : preferencesFactory;
        Provider identityFactory = new DualDependencyFactory(this.packageNameProvider, requestPreferencesProvider, 9);
        requestIdentityProvider = !(identityFactory instanceof CachedProvider) ? new CachedProvider(identityFactory) : identityFactory;
        // The session tracker needs packageNameProvider and taskSchedulerProvider, so it comes
        // after both chains.
        Provider sessionFactory = new TwoDependencyFactory(this.packageNameProvider, taskSchedulerProvider, 10);
        sessionTrackerProvider = !(sessionFactory instanceof CachedProvider) ? new CachedProvider(sessionFactory) : sessionFactory;
        Provider listenerFactory = new DualDependencyFactory(sessionTrackerProvider, shared, 0);
        listenersProvider = !(listenerFactory instanceof CachedProvider) ? new CachedProvider(listenerFactory) : listenerFactory;
        // The first list is empty and the second holds only listenersProvider, so that provider is
        // the only one handed to the SetProvider.
        List emptyProviders = Collections.emptyList();
        List setProviders = new ArrayList<>(1);
        setProviders.add(listenersProvider);
        listenersSetProvider = new SetProvider<>(emptyProviders, setProviders);
        eventDispatcherProvider = new AdEventDispatcherFactory(listenersSetProvider);
        // The environment has nine inputs, including both Context forms and the event dispatcher.
        // It has to follow all of them, and the snapshot and request handler below depend on it.
        Provider environmentFactory = new NineDependencyFactory(executorProvider, this.contextProvider, this.weakContextProvider, shared,
                this.requestTrackerProvider, scheduledExecutorProvider, requestIdentityProvider, this.sdkInfoProvider, eventDispatcherProvider, 1);
        environmentProvider = !(environmentFactory instanceof CachedProvider) ? new CachedProvider(environmentFactory) : environmentFactory;
        Provider hostServicesFactory = new ModuleValueFactory(hostModule);
        hostServicesProvider = !(hostServicesFactory instanceof CachedProvider) ? new CachedProvider(hostServicesFactory) : hostServicesFactory;
        Provider pingFactory = new SingleDependencyFactory(shared, 13);
        pingSenderProvider = !(pingFactory instanceof CachedProvider) ? new CachedProvider(pingFactory) : pingFactory;
        Provider permissionFactory = new BiDependencyFactory(this.contextProvider, this.sdkInfoProvider, 17);
        permissionStateProvider = !(permissionFactory instanceof CachedProvider) ? new CachedProvider(permissionFactory) : permissionFactory;
        Provider featuresFactory = new SingleDependencyFactory(this.contextProvider, 16);
        contextFeaturesProvider = !(featuresFactory instanceof CachedProvider) ? new CachedProvider(featuresFactory) : featuresFactory;
        Provider attributesFactory = new SingleDependencyFactory(this.contextProvider, 15);
        contextAttributesProvider = !(attributesFactory instanceof CachedProvider) ? new CachedProvider(attributesFactory) : attributesFactory;
        // The environment snapshot pairs the environment with shared state. It is one of the six
        // inputs to the environment reporter two lines down.
        Provider snapshotFactory = new DualDependencyFactory(environmentProvider, sharedStateProvider, 11);
        environmentSnapshotProvider = !(snapshotFactory instanceof CachedProvider) ? new CachedProvider(snapshotFactory) : snapshotFactory;
        Provider reporterFactory = new SixDependencyFactory(permissionStateProvider, contextFeaturesProvider, contextAttributesProvider,
                this.contextProvider, this.sdkInfoProvider, environmentSnapshotProvider, 2);
        environmentReporterProvider = !(reporterFactory instanceof CachedProvider) ? new CachedProvider(reporterFactory) : reporterFactory;
        errorReporterProvider = new ErrorReporterProvider(baseComponent);
        // This factory consumes most of the graph assembled so far: adapter cache, signals,
        // environment, host services, pings, environment reporter and error reporter. g() returns
        // its value.
        Provider handlerFactory = new TenDependencyFactory(this.contextProvider, this.sdkInfoProvider, this.requestTrackerProvider,
                adapterCacheProvider, this.signalSourceProvider, environmentProvider, hostServicesProvider, pingSenderProvider,
                environmentReporterProvider, errorReporterProvider, 1);
        requestHandlerProvider = !(handlerFactory instanceof CachedProvider) ? new CachedProvider(handlerFactory) : handlerFactory;
        // Wraps selfRef, which is already assigned, so this container is passed as a dependency to
        // the coordinator and banner controller.
        selfTypeProvider = InstanceProvider.of(this.selfRef);
        Provider versionFactory = new BaseModuleProvider(baseComponent, 1);
        versionInfoProvider = !(versionFactory instanceof CachedProvider) ? new CachedProvider(versionFactory) : versionFactory;
        // Stored unwrapped, like the other AppModuleProvider fields.
        adIdProvider = (Provider<AdIdentifier>) (Provider) new AppModuleProvider(appModule, 0);
        Provider outcomeFactory = new TwoDependencyFactory(this.contextProvider, shared, 12);
        outcomeLoggerProvider = !(outcomeFactory instanceof CachedProvider) ? new CachedProvider(outcomeFactory) : outcomeFactory;
        Provider visibilityFactory = new DualDependencyFactory(shared, configProvider, 19);
        visibilityMonitorProvider = !(visibilityFactory instanceof CachedProvider) ? new CachedProvider(visibilityFactory) : visibilityFactory;
        Provider queueFactory = new PairedFactory(requestPreferencesProvider, shared, 11);
        loadQueueProvider = !(queueFactory instanceof CachedProvider) ? new CachedProvider(queueFactory) : queueFactory;
        LoaderOptionsProvider loaderOptions = LoaderOptionsProviders.INSTANCE;
        // The loader factory has ten inputs, including the ad identifier, loader options, outcome
        // logger, visibility monitor and load queue. It feeds adLoaderFutureProvider, which A()
        // returns.
        Provider loaderFactory = new TenDependencyFactory(this.contextProvider, executorProvider, versionInfoProvider, this.sdkInfoProvider,
                adIdProvider, loaderOptions, outcomeLoggerProvider, visibilityMonitorProvider, loadQueueProvider, taskSchedulerProvider, 3);
        loaderFactoryProvider = !(loaderFactory instanceof CachedProvider) ? new CachedProvider(loaderFactory) : loaderFactory;
        Provider loaderFutureFactory = new TwoDependencyFactory(loaderFactoryProvider, shared, 1);
        adLoaderFutureProvider = !(loaderFutureFactory instanceof CachedProvider) ? new CachedProvider(loaderFutureFactory) : loaderFutureFactory;
        // The coordinator takes selfTypeProvider, so the object built here receives the container
        // that owns it. u() returns it.
        Provider coordinatorFactory = new TenDependencyFactory(selfTypeProvider, this.contextProvider, versionInfoProvider,
                adLoaderFutureProvider, shared, scheduledExecutorProvider, loadQueueProvider, taskSchedulerProvider,
                visibilityMonitorProvider, this.sdkInfoProvider, 0);
        requestCoordinatorProvider = !(coordinatorFactory instanceof CachedProvider) ? new CachedProvider(coordinatorFactory) : coordinatorFactory;
        Provider requestCacheSource = RequestCacheProviders.INSTANCE;
        requestCacheProvider = !(requestCacheSource instanceof CachedProvider) ? new CachedProvider(requestCacheSource) : requestCacheSource;
        // The telemetry uploader reuses the outcome logger, config, load queue and task scheduler
        // already assigned above. r() returns it.
        Provider uploaderFactory = new FiveDependencyFactory(this.contextProvider, outcomeLoggerProvider, configProvider, loadQueueProvider, taskSchedulerProvider, 8);
        telemetryUploaderProvider = !(uploaderFactory instanceof CachedProvider) ? new CachedProvider(uploaderFactory) : uploaderFactory;
        TimingProvider timing = TimingProviders.INSTANCE;
        LoaderSettingsProvider loaderSettings = LoaderSettingsProviders.INSTANCE;
        // The network monitor combines context and SDK info with two singleton sources. a()
        // returns it.
        Provider networkFactory = new QuadDependencyFactory(this.contextProvider, this.sdkInfoProvider, timing, loaderSettings, 29);
        networkMonitorProvider = !(networkFactory instanceof CachedProvider) ? new CachedProvider(networkFactory) : networkFactory;
        Provider moduleServicesFactory = new BaseModuleProvider(baseComponent, 0);
        moduleServicesProvider = !(moduleServicesFactory instanceof CachedProvider) ? new CachedProvider(moduleServicesFactory) : moduleServicesFactory;
        // The storage quota depends only on the clock.
        Provider quotaFactory = new SingleDependencyFactory(this.clockProvider, 14);
        storageQuotaProvider = !(quotaFactory instanceof CachedProvider) ? new CachedProvider(quotaFactory) : quotaFactory;
        Provider secondaryExecutorSource = SecondaryExecutorProviders.INSTANCE;
        secondaryExecutorProvider = !(secondaryExecutorSource instanceof CachedProvider) ? new CachedProvider(secondaryExecutorSource) : secondaryExecutorSource;
        // The shared source is cast to raw Provider to fit the factory's parameter. The result is
        // stored unwrapped, while the cache store built on it is wrapped.
        cacheSourceProvider = new CacheSourceFactory((Provider) shared, this.contextProvider);
        Provider cacheStoreFactory = new TwoDependencyFactory(cacheSourceProvider, this.clockProvider, 14);
        cacheStoreProvider = !(cacheStoreFactory instanceof CachedProvider) ? new CachedProvider(cacheStoreFactory) : cacheStoreFactory;
        Provider policyStoreSource = PolicyStoreProviders.INSTANCE;
        policyStoreProvider = !(policyStoreSource instanceof CachedProvider) ? new CachedProvider(policyStoreSource) : policyStoreSource;
        // This follows the same pattern as cacheSourceProvider: an unwrapped database provider
        // over shared and context, with a wrapped store built from it and the clock.
        recordDatabaseProvider = new RecordDatabaseFactory((Provider) shared, this.contextProvider);
        Provider recordStoreFactory = new PairedFactory(recordDatabaseProvider, this.clockProvider, 17);
        recordStoreProvider = !(recordStoreFactory instanceof CachedProvider) ? new CachedProvider(recordStoreFactory) : recordStoreFactory;
        Provider timedServiceFactory = new SingleDependencyFactory(this.clockProvider, 24);
        timedServiceProvider = !(timedServiceFactory instanceof CachedProvider) ? new CachedProvider(timedServiceFactory) : timedServiceFactory;
        // Stored unwrapped, built only from contextProvider.
        contextServiceProvider = new ContextServiceProvider(this.contextProvider);
        Provider queryInfoSource = QueryInfoCacheProviders.INSTANCE;
        queryInfoCacheProvider = !(queryInfoSource instanceof CachedProvider) ? new CachedProvider(queryInfoSource) : queryInfoSource;
        consentStateProvider = (Provider<ConsentState>) (Provider) new AppModuleProvider(appModule, 1);
        // Takes the same inputs as adapterCacheProvider (baseComponent and the request tracker)
        // but comes from a different factory class and has a different value type.
        Provider registryFactory = new AdapterRegistryProvider(baseComponent, this.requestTrackerProvider);
        adapterRegistryProvider = !(registryFactory instanceof CachedProvider) ? new CachedProvider(registryFactory) : registryFactory;
        // Stored unwrapped and given selfTypeProvider, so the banner controller can reach the
        // whole container.
        bannerControllerProvider = new BannerControllerProvider(baseComponent, selfTypeProvider);
        resourceLoaderProvider = new ResourceLoaderProvider(this.contextProvider);
        Provider taskQueueSource = TaskQueueProviders.INSTANCE;
        taskQueueProvider = !(taskQueueSource instanceof CachedProvider) ? new CachedProvider(taskQueueSource) : taskQueueSource;
        memoryHandlerProvider = (Provider<MemoryHandler>) (Provider) new AppModuleProvider(appModule, 3);
        // The only use of the bindingModule constructor argument.
        Provider bindingFactory = new ServiceBindingProvider(bindingModule, this.contextProvider, this.sdkInfoProvider);
        serviceBindingProvider = !(bindingFactory instanceof CachedProvider) ? new CachedProvider(bindingFactory) : bindingFactory;
        moduleExtrasProvider = (Provider<com.google.android.gms.internal.ads.x1_2>) (Provider) new AppModuleProvider(appModule, 4);
        // Stored unwrapped. It takes the same two inputs that k() uses, but k() does not call it.
        scheduledTaskProvider = new ScheduledTaskProvider(scheduledExecutorProvider, this.clockProvider);
        Provider histogramSource = HistogramRecorderProviders.INSTANCE;
        histogramRecorderProvider = !(histogramSource instanceof CachedProvider) ? new CachedProvider(histogramSource) : histogramSource;
        Provider traceSource = TraceRecorderProviders.INSTANCE;
        traceRecorderProvider = !(traceSource instanceof CachedProvider) ? new CachedProvider(traceSource) : traceSource;
        Provider quotaManagerFactory = new QuotaManagerFactory(this.contextProvider, 0);
        quotaManagerProvider = !(quotaManagerFactory instanceof CachedProvider) ? new CachedProvider(quotaManagerFactory) : quotaManagerFactory;
        Provider viewFinderSource = ViewFinderProviders.INSTANCE;
        viewFinderProvider = !(viewFinderSource instanceof CachedProvider) ? new CachedProvider(viewFinderSource) : viewFinderSource;
        // Built only from contextProvider and stored in the raw-typed rawProvider field.
        Provider rawFactory = new SingleDependencyFactory(this.contextProvider, 28);
        rawProvider = !(rawFactory instanceof CachedProvider) ? new CachedProvider(rawFactory) : rawFactory;
    }

    /**
     * The static getters return the provider fields, not their values. The caller decides when
     * get() runs and can keep the provider.
     */
    public static Provider getSelfTypeProvider(AppDependencies dependencies) {
        return dependencies.selfTypeProvider;
    }

    public static Provider getContextServiceProvider(AppDependencies dependencies) {
        return dependencies.contextServiceProvider;
    }

    public static Provider getExecutorProvider(AppDependencies dependencies) {
        return dependencies.executorProvider;
    }

    public static Provider getSharedStateProvider(AppDependencies dependencies) {
        return dependencies.sharedStateProvider;
    }

    public static Provider getLoadQueueProvider(AppDependencies dependencies) {
        return dependencies.loadQueueProvider;
    }

    public static Provider getQueryInfoCacheProvider(AppDependencies dependencies) {
        return dependencies.queryInfoCacheProvider;
    }

    public static Provider getAdIdProvider(AppDependencies dependencies) {
        return dependencies.adIdProvider;
    }

    public static Provider getTaskQueueProvider(AppDependencies dependencies) {
        return dependencies.taskQueueProvider;
    }

    public static Provider getClockProvider(AppDependencies dependencies) {
        return dependencies.clockProvider;
    }

    public static Provider getContextProvider(AppDependencies dependencies) {
        return dependencies.contextProvider;
    }

    public static Provider getConsentStateProvider(AppDependencies dependencies) {
        return dependencies.consentStateProvider;
    }

    public static Provider getVersionInfoProvider(AppDependencies dependencies) {
        return dependencies.versionInfoProvider;
    }

    public static Provider getEnvironmentReporterProvider(AppDependencies dependencies) {
        return dependencies.environmentReporterProvider;
    }

    public static Provider getResourceLoaderProvider(AppDependencies dependencies) {
        return dependencies.resourceLoaderProvider;
    }

    public static Provider getSecondaryExecutorProvider(AppDependencies dependencies) {
        return dependencies.secondaryExecutorProvider;
    }

    public static Provider getTaskSchedulerProvider(AppDependencies dependencies) {
        return dependencies.taskSchedulerProvider;
    }

    /**
     * Returns the registry provider, a separate field from the one returned by
     * getAdapterCacheProvider below.
     */
    public static Provider getAdapterRegistryProvider(AppDependencies dependencies) {
        return dependencies.adapterRegistryProvider;
    }

    public static Provider getAdapterCacheProvider(AppDependencies dependencies) {
        return dependencies.adapterCacheProvider;
    }

    public static Provider getTimedServiceProvider(AppDependencies dependencies) {
        return dependencies.timedServiceProvider;
    }

    /**
     * Returns the unwrapped scheduledTaskProvider, which is not the path k() uses to build its
     * result.
     */
    public static Provider getScheduledTaskProvider(AppDependencies dependencies) {
        return dependencies.scheduledTaskProvider;
    }

    public static Provider getScheduledExecutorProvider(AppDependencies dependencies) {
        return dependencies.scheduledExecutorProvider;
    }

    public static Provider getBannerControllerProvider(AppDependencies dependencies) {
        return dependencies.bannerControllerProvider;
    }

    public static Provider getPackageNameProvider(AppDependencies dependencies) {
        return dependencies.packageNameProvider;
    }

    public static Provider getSdkInfoProvider(AppDependencies dependencies) {
        return dependencies.sdkInfoProvider;
    }

    public static Provider getVisibilityMonitorProvider(AppDependencies dependencies) {
        return dependencies.visibilityMonitorProvider;
    }

    /**
     * Each accessor calls get() on the matching field. Whether repeated calls return the same
     * object depends on that field's provider.
     */
    @Override
    public final com.google.android.gms.internal.ads.c5_2<AdLoader> A() {
        return adLoaderFutureProvider.get();
    }

    @Override
    public final TaskScheduler B() {
        return taskSchedulerProvider.get();
    }

    @Override
    public final NetworkMonitor a() {
        return networkMonitorProvider.get();
    }

    @Override
    public final ListeningExecutor b() {
        return listeningExecutorProvider.get();
    }

    @Override
    public final Executor c() {
        return executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService d() {
        return scheduledExecutorProvider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.l2_2 g() {
        return requestHandlerProvider.get();
    }

    /**
     * h(), i() and n() create the same builder class with arguments 1, 0 and 2. Each call
     * allocates a new builder holding selfRef, so all builders share this container's providers.
     */
    @Override
    public final AdFormatComponentBuilder h() {
        return new AdFormatComponentBuilder(selfRef, 1);
    }

    @Override
    public final AdFormatComponentBuilder i() {
        return new AdFormatComponentBuilder(selfRef, 0);
    }

    @Override
    public final RewardedComponentBuilder j() {
        return new RewardedComponentBuilder(selfRef);
    }

    /**
     * k() builds a new instance on every call from the current scheduled executor and clock. It
     * does not go through scheduledTaskProvider.
     */
    @Override
    public final com.google.android.gms.internal.ads.s2_2 k() {
        ScheduledExecutorService service = scheduledExecutorProvider.get();
        TimeSource clock = clockProvider.get();
        return new com.google.android.gms.internal.ads.s2_2(service, clock);
    }

    @Override
    public final AppOpenComponentBuilder l() {
        return new AppOpenComponentBuilder(selfRef);
    }

    @Override
    public final InterstitialComponentBuilder m() {
        return new InterstitialComponentBuilder(selfRef);
    }

    @Override
    public final AdFormatComponentBuilder n() {
        return new AdFormatComponentBuilder(selfRef, 2);
    }

    @Override
    public final RequestTracker o() {
        return requestTrackerProvider.get();
    }

    /**
     * p() and t() construct the same type bound to selfRef and differ only in the integer
     * argument, 8 here and 9 in t().
     */
    @Override
    public final com.google.android.gms.internal.ads.f1_2 p() {
        return new com.google.android.gms.internal.ads.f1_2(selfRef, 8);
    }

    @Override
    public final EnvironmentReporter q() {
        return environmentReporterProvider.get();
    }

    @Override
    public final TelemetryUploader r() {
        return telemetryUploaderProvider.get();
    }

    @Override
    public final RequestCache s() {
        return requestCacheProvider.get();
    }

    @Override
    public final com.google.android.gms.internal.ads.f1_2 t() {
        return new com.google.android.gms.internal.ads.f1_2(selfRef, 9);
    }

    @Override
    public final RequestCoordinator u() {
        return requestCoordinatorProvider.get();
    }

    /**
     * Each call creates a new factory that pairs this container with the caller's params.
     */
    @Override
    public final RequestComponentFactory v(RequestParams params) {
        return new RequestComponentFactory(selfRef, params);
    }

    /**
     * w() and z() return new NativeComponentBuilder instances with arguments 0 and 1; x() and y()
     * do the same with BannerComponentBuilder.
     */
    @Override
    public final NativeComponentBuilder w() {
        return new NativeComponentBuilder(selfRef, 0);
    }

    @Override
    public final BannerComponentBuilder x() {
        return new BannerComponentBuilder(selfRef, 0);
    }

    @Override
    public final BannerComponentBuilder y() {
        return new BannerComponentBuilder(selfRef, 1);
    }

    @Override
    public final NativeComponentBuilder z() {
        return new NativeComponentBuilder(selfRef, 1);
    }
}
