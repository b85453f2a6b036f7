/*
 * Wires one ad component's object graph: the constructor builds every provider field from the
 * app-level dependencies, the module graph, a request config and a slot config, in dependency
 * order. Many factories are wrapped in CachedProvider unless they already are one, while listener
 * bindings are gathered into ProviderSetFactory sets that each feed an emitter factory. Those
 * emitters and shared inputs then converge on AdControllerFactory, built last. stateHolder,
 * configProvider and the direct executor are shared across several bindings, and adEventEmitter()
 * hands out the emitter held by adEventEmitterProvider.
 */
package ixrolin;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import core.PolicyListener;
import core.StateHolder;
import factory.ProviderFactory;
import logging.LoggerModule;

/**
 * Every provider is a public final field, so the graph is fixed once the constructor returns and
 * other code reads the fields directly.
 */
public final class IxroLin2 extends ComponentBase2 {
    /**
     * Supplies app-wide providers such as the executors, event reporter, task runner, latency
     * tracker, version info and click signals that many factories below take as inputs.
     */
    public final AppDependencies appComponent;
    /**
     * Supplies the view and app contexts and, for each listener type, the module's own
     * single-listener providers and whole-set providers that are merged into the sets built below.
     */
    public final ModuleGraph moduleComponent;
    public final StateHolder stateHolder;
    /**
     * Read only by RequestContextModule, ViewStateModule and ViewStateListenerModule; every other
     * binding sees it through those three providers.
     */
    public final com.google.android.gms.internal.ads.f1_2 requestConfig;
    /**
     * Read only by SlotViewFactory, SlotSignalSetFactory and SlotConversionSetFactory.
     */
    public final SlotConfig slotConfig;
    /**
     * Created in the constructor and passed only to AdInternalFactory, so adProvider is its sole
     * reader in this class.
     */
    public final FieldHolder frameRegistry;
    public final LoggerModule loggerProvider;
    /**
     * Left without a CachedProvider wrapper and read by the cacheProvider source, the JSON, web
     * view, layout, ad view, file, network, click emitter, app info, request, dependency and ad
     * config bindings.
     */
    public final Provider<RequestContext> contextProvider;
    /**
     * Raw type; holds the wrapped ProviderFactory built from app context, contextProvider and app
     * settings, and is read only by signalsProvider and scheduleHandler.
     */
    public final Provider cacheProvider;
    public final Provider<ListenerPair<SignalListener>> signalsProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<WebViewData> webViewProvider;
    public final Provider<BannerData> bannerProvider;
    public final Provider<AdLoaderData> adLoaderProvider;
    public final Provider<com.google.android.gms.internal.ads.n2_2> adRequestProvider;
    /**
     * Built from adRequestProvider, the direct executor and jsonProvider; signalResultProvider and
     * conversionSetProvider take the same three inputs with a different trailing int.
     */
    public final Provider<Set<ListenerPair<SignalListener>>> requestSignalSet;
    /**
     * Not wrapped in CachedProvider; merges signalsProvider with the module's two signal sets and
     * requestSignalSet, and is the only input of signalEmitterProvider.
     */
    public final Provider<Set<ListenerPair<SignalListener>>> collectorSet;
    public final Provider<SignalEmitter> signalEmitterProvider;
    /**
     * Wraps the ConfigDefaults singleton and is shared by eight bindings: adSignals, videoState,
     * impression, click, user, bidder, policyCollector and reporter.
     */
    public final Provider<com.google.android.gms.internal.ads.t2_2> configProvider;
    public final Provider<ListenerPair<InterstitialListener>> adSignalsProvider;
    public final Provider<ViewState> viewStateProvider;
    public final Provider<ViewStateListener> viewStateListener;
    public final Provider<LayoutInfo> layoutProvider;
    public final Provider<View> viewProvider;
    public final Provider<com.google.android.gms.internal.ads.m2_2> adViewProvider;
    public final Provider<ListenerPair<InterstitialListener>> adCollectorProvider;
    public final Provider<Set<ListenerPair<InterstitialListener>>> adCollectorSet;
    public final Provider<InterstitialEmitter> interstitialProvider;
    /**
     * fileProvider and networkProvider together feed four ProviderFactory bindings:
     * videoEventProvider, trackingProvider, timeProvider and eventLogProvider.
     */
    public final Provider<FileSignals> fileProvider;
    public final Provider<NetworkSignals> networkProvider;
    public final Provider<ListenerPair<VideoListener>> videoEventProvider;
    public final Provider<ListenerPair<VideoListener>> videoStateProvider;
    public final Provider<ListenerPair<VideoListener>> videoProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> videoSet;
    public final Provider<VideoEmitter> videoEmitterProvider;
    public final Provider<ListenerPair<AdEventListener>> trackingProvider;
    public final Provider<ListenerPair<AdEventListener>> impressionProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> clickProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> clickSet;
    public final Provider<ClickEmitter> clickEmitterProvider;
    public final Provider<ListenerPair<AdEventListener>> adAvailabilityProvider;
    public final Provider<ListenerPair<AdEventListener>> adEventProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> signalResultProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> eventSet;
    public final Provider<AdEventEmitter> adEventEmitterProvider;
    public final Provider<AppInfoListener> appInfoProvider;
    public final Provider<ListenerPair<AppInfoListener>> appInfoCollector;
    public final Provider<Set<ListenerPair<AppInfoListener>>> appInfoSet;
    public final Provider<AppInfoEmitter> appInfoEmitterProvider;
    public final Provider<ListenerPair<UserListener>> userProvider;
    public final Provider<Set<ListenerPair<UserListener>>> userSet;
    public final Provider<UserEmitter> userEmitterProvider;
    public final Provider<ListenerPair<BidderListener>> bidderProvider;
    public final Provider<ListenerPair<BidderListener>> bidderSignalProvider;
    public final Provider<Set<ListenerPair<BidderListener>>> bidderSet;
    public final Provider<BidderEmitter> bidderEmitterProvider;
    public final Provider<RequestMonitor> requestProvider;
    public final Provider<Set<ListenerPair<ScheduleListener>>> slotScheduleSet;
    public final Provider<ListenerPair<ScheduleListener>> scheduleHandler;
    public final Provider<ListenerPair<ScheduleListener>> scheduleCollector;
    public final Provider<Set<ListenerPair<ScheduleListener>>> scheduleSet;
    public final Provider<ScheduleEmitter> scheduleProvider;
    /**
     * Depends only on interstitialProvider and is read only by policyHandler.
     */
    public final Provider<AdHost> hostProvider;
    public final Provider<ListenerPair<PolicyListener>> policyHandler;
    public final Provider<ListenerPair<PolicyListener>> policyCollector;
    public final Provider<Set<ListenerPair<PolicyListener>>> policySet;
    public final Provider<PolicyEmitter> policyProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> activityHandlerSet;
    public final Provider<com.google.android.gms.internal.ads.w2_2> activityProvider;
    public final Provider<ListenerPair<TimeListener>> timeProvider;
    public final Provider<Set<ListenerPair<TimeListener>>> timeSet;
    public final Provider<TimeEmitter> timeEmitterProvider;
    public final Provider<ListenerPair<ReporterListener>> reporterProvider;
    public final Provider<ListenerPair<ReporterListener>> reporterCollector;
    public final Provider<Set<ListenerPair<ReporterListener>>> reporterSet;
    /**
     * Unlike the other emitter fields, it is not wrapped in CachedProvider; eventLogHolder is its
     * only reader.
     */
    public final Provider<ReporterEmitter> reporterHolder;
    public final Provider<ListenerPair<EventLogListener>> eventLogProvider;
    public final Provider<Set<ListenerPair<EventLogListener>>> eventLogSet;
    public final Provider<EventLogEmitter> eventLogHolder;
    public final Provider<Set<ListenerPair<ConversionListener>>> conversionSet;
    /**
     * A single ProviderFactory binding that yields a whole set, merged into conversionCollectorSet
     * as a set provider.
     */
    public final Provider<Set<ListenerPair<ConversionListener>>> conversionSetProvider;
    public final Provider<Set<ListenerPair<ConversionListener>>> conversionCollectorSet;
    /**
     * Combines app context, conversionCollectorSet and contextProvider, and is passed to
     * AdControllerFactory.
     */
    public final Provider<com.google.android.gms.internal.ads.v2_2> dependencyProvider;
    public final Provider<AdConfig> adConfigProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> adProvider;
    public final Provider<Set<ListenerPair<HostEventListener>>> hostEventSet;
    public final Provider<HostEventEmitter> hostEventProvider;
    public final Provider<AdController> adControllerProvider;

    /**
     * Every factory takes fields assigned earlier in this constructor, so a block must stay below
     * the assignments of all fields it reads; moving it up makes it read a field that is not yet
     * set.
     */
    public IxroLin2(AppDependencies appComponent, ModuleGraph moduleComponent, com.google.android.gms.internal.ads.f1_2 requestConfig, SlotConfig slotConfig) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
        // One StateHolder per component. signalsProvider, scheduleHandler and policyHandler all
        // receive this same instance.
        this.stateHolder = new StateHolder(1);
        this.requestConfig = requestConfig;
        this.slotConfig = slotConfig;
        this.frameRegistry = new FieldHolder(2);

        // Logger
        this.loggerProvider = new LoggerModule(3);

        // Left unwrapped, and every later block that needs request context reads this field.
        this.contextProvider = new RequestContextModule(requestConfig);
        // Inputs are the app context, contextProvider and app settings; the result is reachable
        // only through cacheProvider.
        Provider contextSetSource = new ProviderFactory(moduleComponent.appContext, this.contextProvider, appComponent.appSettingsProvider, 18);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Each factory is wrapped in a caching provider unless it already is one
        this.cacheProvider = !(contextSetSource instanceof CachedProvider) ? new CachedProvider<>(contextSetSource) : contextSetSource;

        // Signals
        SignalBindingFactory signalBindingFactory = new SignalBindingFactory(this.stateHolder, this.cacheProvider);
        // The cast to Object lets the instanceof test compile even when the factory's declared
        // class cannot be a CachedProvider, and the double cast through raw Provider only changes
        // the generic type, with no conversion at run time.
        this.signalsProvider = (Object) signalBindingFactory instanceof CachedProvider ? (Provider<ListenerPair<SignalListener>>) (Provider) signalBindingFactory : new CachedProvider<>(signalBindingFactory);

        // Device Info
        SingleDependencyFactory deviceProvider = new SingleDependencyFactory(appComponent.sdkConfigProvider, 11);
        // Depends only on the app's SDK config and is read by adLoaderProvider and
        // adRequestProvider, so it comes before both.
        this.deviceInfoProvider = (Object) deviceProvider instanceof CachedProvider ? (Provider<DeviceInfo>) (Provider) deviceProvider : new CachedProvider<>(deviceProvider);

        // JSON
        SingleDependencyFactory jsonFactory = new SingleDependencyFactory(this.contextProvider, 12);
        // Read by webViewProvider and by requestSignalSet, signalResultProvider and
        // conversionSetProvider.
        this.jsonProvider = (Object) jsonFactory instanceof CachedProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new CachedProvider<>(jsonFactory);

        // Web View
        Provider webViewFactory = new CompositeFactory(this.contextProvider, appComponent.versionInfoProvider, this.jsonProvider, WebViewDefaults.INSTANCE, 0);
        // Combines contextProvider, version info, jsonProvider and WebViewDefaults; bannerProvider
        // and adLoaderProvider both read it, so it precedes them.
        this.webViewProvider = !(webViewFactory instanceof CachedProvider) ? new CachedProvider<>(webViewFactory) : webViewFactory;

        // Banner Provider
        DualBindingFactory bannerFactory = new DualBindingFactory(moduleComponent.viewContext, this.webViewProvider, 0);
        // Pairs the view context with webViewProvider; adRequestProvider is its only reader.
        this.bannerProvider = (Object) bannerFactory instanceof CachedProvider ? bannerFactory : new CachedProvider<>(bannerFactory);

        // Ad Loader
        Provider adLoaderFactory = new ProviderFactory(this.webViewProvider, this.deviceInfoProvider, AdLoaderDefaults.INSTANCE, 4);
        // Combines webViewProvider, deviceInfoProvider and AdLoaderDefaults for adRequestProvider.
        this.adLoaderProvider = !(adLoaderFactory instanceof CachedProvider) ? new CachedProvider<>(adLoaderFactory) : adLoaderFactory;

        // Ad Request
        AdRequestFactory adRequestFactory = new AdRequestFactory(this.deviceInfoProvider, this.bannerProvider, appComponent.executorProvider, this.adLoaderProvider, appComponent.timeSourceProvider, 1);
        // Combines device info, banner, the app executor, adLoader and the app time source; read
        // by three ProviderFactory bindings and by AdControllerFactory.
        this.adRequestProvider = (Object) adRequestFactory instanceof CachedProvider ? (Provider<com.google.android.gms.internal.ads.n2_2>) (Provider) adRequestFactory : new CachedProvider<>(adRequestFactory);

        // Signal Set
        DirectExecutorFactory directExecutor = ExecutorDefaults.INSTANCE;
        // directExecutor, the ExecutorDefaults instance, is the executor argument here and in the
        // bindings over adViewProvider, the file and network signals, clickEmitterProvider,
        // appInfoProvider, adRequestProvider and eventLogHolder.
        Provider signalSetFactory = new ProviderFactory(this.adRequestProvider, directExecutor, this.jsonProvider, 6);
        // Joins collectorSet as a whole set, not as a single listener.
        this.requestSignalSet = !(signalSetFactory instanceof CachedProvider) ? new CachedProvider<>(signalSetFactory) : signalSetFactory;

        // Collector Set
        int setSize = ProviderSetFactory.INITIAL_SIZE;
        // Capacities are only hints for ArrayList; one single provider and three set providers are
        // added below, so they match.
        List signalProviders = new ArrayList<>(1);
        List signalSetProviders = new ArrayList<>(3);
        signalSetProviders.add(moduleComponent.baseSignalListeners);
        signalSetProviders.add(moduleComponent.extraSignalListeners);
        signalProviders.add(this.signalsProvider);
        signalSetProviders.add(this.requestSignalSet);
        // The first list holds providers of single ListenerPairs and the second providers of whole
        // sets, matching what was added to each.
        this.collectorSet = new ProviderSetFactory<>(signalProviders, signalSetProviders);
        Provider signalEmitterFactory = new SingleDependencyFactory(this.collectorSet, 19);
        // Nine emitters are built this way, as SingleDependencyFactory over one listener set,
        // differing only in the set and the trailing int.
        this.signalEmitterProvider = !(signalEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(signalEmitterFactory) : signalEmitterFactory;

        // Config Provider
        Provider configDefaults = ConfigDefaults.INSTANCE;
        // ConfigDefaults.INSTANCE passes through the same wrap test, so configProvider is a
        // CachedProvider unless the singleton already is one.
        this.configProvider = !(configDefaults instanceof CachedProvider) ? new CachedProvider<>(configDefaults) : configDefaults;

        // ad signals
        ExecutorBindingFactory adSignalsFactory = new ExecutorBindingFactory(this.configProvider, appComponent.executorProvider, 4);
        // Binds configProvider to the app executor and becomes one of the three single providers
        // in adCollectorSet.
        this.adSignalsProvider = (Object) adSignalsFactory instanceof CachedProvider ? (Provider<ListenerPair<InterstitialListener>>) (Provider) adSignalsFactory : new CachedProvider<>(adSignalsFactory);

        // ad views
        this.viewStateProvider = new ViewStateModule(requestConfig);
        // viewStateProvider and viewStateListener are unwrapped modules over requestConfig; only
        // layoutProvider reads viewStateListener, while the ad view, file and network factories
        // read viewStateProvider.
        this.viewStateListener = new ViewStateListenerModule(requestConfig);
        Provider layoutFactory = new CompositeFactory(appComponent.eventReporterProvider, appComponent.taskRunnerProvider, this.contextProvider, this.viewStateListener, 28);
        // Combines event reporter, task runner, contextProvider and viewStateListener; only
        // adViewFactory reads it.
        this.layoutProvider = !(layoutFactory instanceof CachedProvider) ? new CachedProvider<>(layoutFactory) : layoutFactory;
        // Not wrapped; built straight from slotConfig and passed only to adViewFactory.
        this.viewProvider = (Provider<View>) (Provider) new SlotViewFactory(slotConfig);

        // ad view
        Provider adViewFactory = new AdViewFactory(moduleComponent.viewContext, directExecutor, appComponent.executorProvider, appComponent.scheduledExecutorProvider, this.viewStateProvider, this.contextProvider, moduleComponent.renderConfigProvider, this.layoutProvider, this.viewProvider, appComponent.clickSignalsProvider, moduleComponent.mediaConfigProvider, appComponent.performanceMonitorProvider, 0);
        // adViewProvider feeds five sets through separate adapter bindings: interstitial
        // (adCollectorProvider), video (videoProvider), ad event (adEventProvider), schedule
        // (scheduleCollector) and reporter (reporterCollector).
        this.adViewProvider = !(adViewFactory instanceof CachedProvider) ? new CachedProvider<>(adViewFactory) : adViewFactory;
        // Not wrapped in CachedProvider, and neither are the other four adapters over
        // adViewProvider.
        this.adCollectorProvider = (Provider<ListenerPair<InterstitialListener>>) (Provider) new DualBindingFactory(this.adViewProvider, directExecutor, 2);

        // ad collector set
        List interstitialProviders = new ArrayList<>(3);
        List interstitialSetProviders = new ArrayList<>(2);
        interstitialProviders.add(moduleComponent.interstitialListener);
        interstitialSetProviders.add(moduleComponent.baseInterstitialListeners);
        interstitialSetProviders.add(moduleComponent.extraInterstitialListeners);
        interstitialProviders.add(this.adSignalsProvider);
        interstitialProviders.add(this.adCollectorProvider);
        this.adCollectorSet = new ProviderSetFactory<>(interstitialProviders, interstitialSetProviders);
        Provider collectorSetProvider = new SingleDependencyFactory(this.adCollectorSet, 20);
        // interstitialProvider is read by hostProvider and by AdControllerFactory, so it must be
        // built before both.
        this.interstitialProvider = !(collectorSetProvider instanceof CachedProvider) ? new CachedProvider<>(collectorSetProvider) : collectorSetProvider;

        // file provider
        Provider fileFactory = new FileSignalsFactory(moduleComponent.viewContext, appComponent.requestParamsProvider, appComponent.latencyTrackerProvider, this.viewStateProvider, this.contextProvider, appComponent.eventReporterProvider, 1);
        // File and network signals share the view context, request params, viewStateProvider,
        // contextProvider and event reporter; the file binding adds the latency tracker, the
        // network one the task queue and slot id.
        this.fileProvider = !(fileFactory instanceof CachedProvider) ? new CachedProvider<>(fileFactory) : fileFactory;

        // network provider
        NetworkSignalsFactory networkFactory = new NetworkSignalsFactory(moduleComponent.viewContext, appComponent.requestParamsProvider, this.viewStateProvider, this.contextProvider, appComponent.eventReporterProvider, appComponent.taskQueueProvider, moduleComponent.slotIdProvider, 2);
        this.networkProvider = (Object) networkFactory instanceof CachedProvider ? (Provider<NetworkSignals>) (Provider) networkFactory : new CachedProvider<>(networkFactory);

        // videoEventProvider
        Provider videoEventFactory = new ProviderFactory(this.fileProvider, directExecutor, this.networkProvider, 15);
        // Wrapped and added to videoSet as a single provider; the trailing int 15 is all that
        // separates it from the tracking, time and event log bindings.
        this.videoEventProvider = !(videoEventFactory instanceof CachedProvider)
                ? new CachedProvider<>(videoEventFactory)
                : videoEventFactory;

        // videoStateProvider
        Provider videoStateFactory = new DualBindingFactory(this.configProvider, appComponent.executorProvider, 3);
        this.videoStateProvider = !(videoStateFactory instanceof CachedProvider)
                ? new CachedProvider<>(videoStateFactory)
                : videoStateFactory;

        // videoProvider
        this.videoProvider = (Provider<ListenerPair<VideoListener>>) (Provider) new ListenerPairFactory(this.adViewProvider, directExecutor, 1);

        // video set
        List videoProviders = new ArrayList<>(5);
        // Five single providers (two module listeners, videoEvent, videoState and videoProvider)
        // and the module's two video sets, matching the capacities.
        List videoSetProviders = new ArrayList<>(2);
        videoProviders.add(this.moduleComponent.videoListener);
        videoProviders.add(this.moduleComponent.secondaryVideoListener);
        videoSetProviders.add(this.moduleComponent.baseVideoListeners);
        videoSetProviders.add(this.moduleComponent.extraVideoListeners);
        videoProviders.add(this.videoEventProvider);
        videoProviders.add(this.videoStateProvider);
        videoProviders.add(this.videoProvider);
        this.videoSet = new ProviderSetFactory<>(videoProviders, videoSetProviders);
        Provider videoSetProvider = new SingleDependencyFactory(this.videoSet, 17);
        // videoEmitterProvider is the first argument of AdControllerFactory, so this block must
        // precede it.
        this.videoEmitterProvider = !(videoSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(videoSetProvider)
                : videoSetProvider;

        // tracking provider
        Provider trackingFactory = new ProviderFactory(this.fileProvider, directExecutor, this.networkProvider, 16);
        this.trackingProvider = !(trackingFactory instanceof CachedProvider)
                ? new CachedProvider<>(trackingFactory)
                : trackingFactory;

        // impressionProvider and clickProvider both use ListenerPairFactory over configProvider
        // and the app executor, differing only in the trailing int, 3 and 4.
        Provider impressionFactory = new ListenerPairFactory(this.configProvider, this.appComponent.executorProvider, 3);
        this.impressionProvider = !(impressionFactory instanceof CachedProvider)
                ? new CachedProvider<>(impressionFactory)
                : impressionFactory;

        Provider clickFactory = new ListenerPairFactory(this.configProvider, this.appComponent.executorProvider, 4);
        this.clickProvider = !(clickFactory instanceof CachedProvider)
                ? new CachedProvider<>(clickFactory)
                : clickFactory;

        // click set
        List clickProviders = new ArrayList<>(1);
        // One single provider, clickProvider, and the module's click listener set.
        List clickSetProviders = new ArrayList<>(1);
        clickSetProviders.add(this.moduleComponent.clickListeners);
        clickProviders.add(this.clickProvider);
        this.clickSet = new ProviderSetFactory<>(clickProviders, clickSetProviders);
        Provider clickSetProvider = new EmitterBindingFactory(this.clickSet, this.contextProvider, 5);
        // Unlike the SingleDependencyFactory emitters, this one is built by EmitterBindingFactory
        // from the click set plus contextProvider.
        this.clickEmitterProvider = !(clickSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(clickSetProvider)
                : clickSetProvider;
        // Reads clickEmitterProvider, so it must stay below the click-set block. bidderSignalProvider
        // reads it as well.
        this.adAvailabilityProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new DualBindingFactory(this.clickEmitterProvider, directExecutor, 1);
        // adAvailabilityProvider and adEventProvider join eventSet as single providers without a
        // CachedProvider wrapper.
        this.adEventProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new EmitterBindingFactory(this.adViewProvider, directExecutor, 3);

        // signal result provider
        Provider signalResultFactory = new ProviderFactory(this.adRequestProvider, directExecutor, this.jsonProvider, 5);
        // Same three inputs as requestSignalSet with trailing int 5; here it is a set provider in
        // eventSet.
        this.signalResultProvider = !(signalResultFactory instanceof CachedProvider)
                ? new CachedProvider<>(signalResultFactory)
                : signalResultFactory;

        // event set
        List adEventProviders = new ArrayList<>(6);
        // Six single providers and three set providers are added, matching these capacities.
        List adEventSetProviders = new ArrayList<>(3);
        adEventProviders.add(this.moduleComponent.adEventListener);
        adEventProviders.add(this.moduleComponent.secondaryAdEventListener);
        adEventSetProviders.add(this.moduleComponent.baseAdEventListeners);
        adEventSetProviders.add(this.moduleComponent.extraAdEventListeners);
        adEventProviders.add(this.trackingProvider);
        adEventProviders.add(this.impressionProvider);
        adEventProviders.add(this.adAvailabilityProvider);
        adEventProviders.add(this.adEventProvider);
        adEventSetProviders.add(this.signalResultProvider);
        // eventSet is the only input of the ad-event emitter.
        this.eventSet = new ProviderSetFactory<>(adEventProviders, adEventSetProviders);
        Provider eventSetProvider = new SingleDependencyFactory(this.eventSet, 18);
        // adEventEmitterProvider is the cached ad-event emitter. requestProvider and adEventEmitter()
        // both read it.
        this.adEventEmitterProvider = !(eventSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(eventSetProvider)
                : eventSetProvider;

        // app info provider
        Provider appProvider = new DualBindingFactory(this.contextProvider, this.appComponent.taskRunnerProvider, 6);
        // Combines contextProvider with the task runner; appInfoCollector then adapts it with
        // directExecutor.
        this.appInfoProvider = !(appProvider instanceof CachedProvider) ? new CachedProvider<>(appProvider) : appProvider;

        // app collector
        this.appInfoCollector = (Provider<ListenerPair<AppInfoListener>>) (Provider) new EmitterBindingFactory(this.appInfoProvider, directExecutor, 2);

        List appInfoProviders = new ArrayList<>(1);
        List appInfoSetProviders = new ArrayList<>(1);
        appInfoSetProviders.add(this.moduleComponent.appInfoListeners);
        appInfoProviders.add(this.appInfoCollector);
        this.appInfoSet = new ProviderSetFactory<>(appInfoProviders, appInfoSetProviders);
        // The app-info and user emitters are built by SingleSetFactory, with ints 1 and 0, rather
        // than SingleDependencyFactory.
        Provider appInfoSetProvider = new SingleSetFactory(this.appInfoSet, 1);
        this.appInfoEmitterProvider = !(appInfoSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(appInfoSetProvider)
                : appInfoSetProvider;

        // user provider
        Provider userFactory = new DualBindingFactory(this.configProvider, this.appComponent.executorProvider, 5);
        this.userProvider = !(userFactory instanceof CachedProvider) ? new CachedProvider<>(userFactory) : userFactory;

        List userProviders = new ArrayList<>(1);
        List userSetProviders = new ArrayList<>(1);
        userSetProviders.add(this.moduleComponent.userListeners);
        userProviders.add(this.userProvider);
        this.userSet = new ProviderSetFactory<>(userProviders, userSetProviders);
        Provider userSetProvider = new SingleSetFactory(this.userSet, 0);
        // userEmitterProvider is the last provider passed to AdControllerFactory.
        this.userEmitterProvider = !(userSetProvider instanceof CachedProvider) ? new CachedProvider<>(userSetProvider) : userSetProvider;

        // bidder provider
        Provider bidderFactory = new DualBindingFactory(this.configProvider, this.appComponent.executorProvider, 4);
        this.bidderProvider = !(bidderFactory instanceof CachedProvider) ? new CachedProvider<>(bidderFactory) : bidderFactory;
        // Reads the click emitter (clickEmitterProvider), so it depends on the click-set block above.
        this.bidderSignalProvider = (Provider<ListenerPair<BidderListener>>) (Provider) new ExecutorBindingFactory(this.clickEmitterProvider, directExecutor, 1);

        // bidder set
        List bidderProviders = new ArrayList<>(2);
        // Two single providers, bidderProvider and bidderSignalProvider, and the module's bidder
        // set.
        List bidderSetProviders = new ArrayList<>(1);
        bidderSetProviders.add(this.moduleComponent.bidderListeners);
        bidderProviders.add(this.bidderProvider);
        bidderProviders.add(this.bidderSignalProvider);
        this.bidderSet = new ProviderSetFactory<>(bidderProviders, bidderSetProviders);
        Provider bidderSetProvider = new SingleDependencyFactory(this.bidderSet, 23);
        this.bidderEmitterProvider = !(bidderSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(bidderSetProvider)
                : bidderSetProvider;

        // request provider
        Provider requestConfigProvider = new ProviderFactory(this.contextProvider, this.adEventEmitterProvider, this.bidderEmitterProvider, 11);
        // Combines the ad-event emitter (adEventEmitterProvider) and the bidder emitter
        // (bidderEmitterProvider). It must come after both, and before slotScheduleSet and conversionSet,
        // which read it.
        this.requestProvider = !(requestConfigProvider instanceof CachedProvider)
                ? new CachedProvider<>(requestConfigProvider)
                : requestConfigProvider;

        // Supplies a whole set built from slotConfig and requestProvider, merged into scheduleSet
        // below.
        this.slotScheduleSet = new SlotSignalSetFactory(slotConfig, this.requestProvider);
        Provider scheduleHandlerFactory = new StateBindingFactory(this.stateHolder, this.cacheProvider, 1);
        // scheduleHandler uses StateBindingFactory with int 1 over stateHolder and cacheProvider;
        // policyHandler uses the same factory with int 0 over hostProvider.
        this.scheduleHandler = !(scheduleHandlerFactory instanceof CachedProvider)
                ? new CachedProvider<>(scheduleHandlerFactory)
                : scheduleHandlerFactory;

        this.scheduleCollector = (Provider<ListenerPair<ScheduleListener>>) (Provider) new ListenerPairFactory(this.adViewProvider, directExecutor, 2);

        // schedule set
        List scheduleProviders = new ArrayList<>(6);
        // Capacities match the adds. There are six single providers (the three module listeners,
        // extraScheduleListener, scheduleHandler, scheduleCollector) and four set providers (three
        // module sets and slotScheduleSet).
        List scheduleSetProviders = new ArrayList<>(4);
        scheduleProviders.add(this.moduleComponent.scheduleListener);
        scheduleProviders.add(this.moduleComponent.secondaryScheduleListener);
        scheduleProviders.add(this.moduleComponent.tertiaryScheduleListener);
        scheduleSetProviders.add(this.moduleComponent.baseScheduleListeners);
        scheduleSetProviders.add(this.moduleComponent.extraScheduleListeners);
        scheduleSetProviders.add(this.moduleComponent.additionalScheduleListeners);
        scheduleProviders.add(this.moduleComponent.extraScheduleListener);
        scheduleSetProviders.add(this.slotScheduleSet);
        scheduleProviders.add(this.scheduleHandler);
        scheduleProviders.add(this.scheduleCollector);
        // scheduleSet mixes the module's listeners and sets, slotScheduleSet and the two bindings
        // over cacheProvider and adViewProvider.
        this.scheduleSet = new ProviderSetFactory<>(scheduleProviders, scheduleSetProviders);
        Provider scheduleSetProvider = new SingleDependencyFactory(this.scheduleSet, 21);
        this.scheduleProvider = !(scheduleSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(scheduleSetProvider)
                : scheduleSetProvider;

        // host provider
        Provider hostFactory = new SingleDependencyFactory(this.interstitialProvider, 15);
        // Placed after the interstitial block because it reads interstitialProvider, and before
        // policyHandler, which reads it.
        this.hostProvider = !(hostFactory instanceof CachedProvider) ? new CachedProvider<>(hostFactory) : hostFactory;

        // Not wrapped in CachedProvider, unlike policyCollector next to it.
        this.policyHandler = new StateBindingFactory(this.stateHolder, this.hostProvider, 0);
        Provider policyCollectorFactory = new ExecutorBindingFactory(this.configProvider, this.appComponent.executorProvider, 5);
        this.policyCollector = !(policyCollectorFactory instanceof CachedProvider) ? new CachedProvider<>(policyCollectorFactory) : policyCollectorFactory;

        List policyProviders = new ArrayList<>(2);
        List policySetProviders = new ArrayList<>(1);
        policySetProviders.add(this.moduleComponent.policyListeners);
        policyProviders.add(this.policyHandler);
        policyProviders.add(this.policyCollector);
        // Two single providers and the module's policy set; the resulting policyProvider is passed
        // to AdControllerFactory.
        this.policySet = new ProviderSetFactory<>(policyProviders, policySetProviders);
        Provider policySetProvider = new SingleDependencyFactory(this.policySet, 24);
        this.policyProvider = !(policySetProvider instanceof CachedProvider) ? new CachedProvider<>(policySetProvider) : policySetProvider;

        // activity set
        List activityProviders = Collections.emptyList();
        // Collections.emptyList() is immutable, so adding a single provider here needs an
        // ArrayList first; the set holds only the module's activity listeners.
        List activitySetProviders = new ArrayList<>(1);
        activitySetProviders.add(this.moduleComponent.activityListeners);
        this.activityHandlerSet = new ProviderSetFactory<>(activityProviders, activitySetProviders);
        Provider activityFactory = new ActivityEmitterFactory(this.activityHandlerSet);
        // ActivityEmitterFactory takes the activity set as its only argument.
        this.activityProvider = !(activityFactory instanceof CachedProvider) ? new CachedProvider<>(activityFactory) : activityFactory;

        Provider timeFactory = new ProviderFactory(this.fileProvider, directExecutor, this.networkProvider, 14);
        this.timeProvider = !(timeFactory instanceof CachedProvider)
                ? new CachedProvider<>(timeFactory)
                : timeFactory;

        // Time Set
        List timeProviders = new ArrayList<>(1);
        // No set providers, so timeSet holds only timeProvider's pair, and emptyList rejects
        // add().
        List timeSetProviders = Collections.emptyList();
        timeProviders.add(this.timeProvider);
        this.timeSet = new ProviderSetFactory<>(timeProviders, timeSetProviders);
        Provider timeSetProvider = new SingleDependencyFactory(this.timeSet, 26);
        this.timeEmitterProvider = !(timeSetProvider instanceof CachedProvider)
                ? new CachedProvider<>(timeSetProvider) : timeSetProvider;

        // reporter set
        Provider reporterFactory = new EmitterBindingFactory(this.configProvider,
                this.appComponent.executorProvider, 4);
        // EmitterBindingFactory over configProvider and the app executor with int 4, wrapped like
        // the other config bindings.
        this.reporterProvider = !(reporterFactory instanceof CachedProvider)
                ? new CachedProvider<>(reporterFactory) : reporterFactory;
        this.reporterCollector = (Provider<ListenerPair<ReporterListener>>) (Provider) new ExecutorBindingFactory(this.adViewProvider,
                directExecutor, 3);
        // Two single providers and the module's reporter set, matching the capacities.
        List reporterProviders = new ArrayList<>(2);
        List reporterSetProviders = new ArrayList<>(1);
        reporterSetProviders.add(this.moduleComponent.reporterListeners);
        reporterProviders.add(this.reporterProvider);
        reporterProviders.add(this.reporterCollector);
        this.reporterSet = new ProviderSetFactory<>(reporterProviders, reporterSetProviders);
        // Left unwrapped and read by eventLogHolder, so the reporter block must precede the event
        // log block.
        this.reporterHolder = new ReporterEmitterFactory(this.reporterSet);

        // event log set
        Provider eventLogFactory = new ProviderFactory(this.fileProvider, directExecutor,
                this.networkProvider, 13);
        this.eventLogProvider = !(eventLogFactory instanceof CachedProvider)
                ? new CachedProvider<>(eventLogFactory) : eventLogFactory;

        List eventLogProviders = new ArrayList<>(1);
        List eventLogSetProviders = Collections.emptyList();
        eventLogProviders.add(this.eventLogProvider);
        this.eventLogSet = new ProviderSetFactory<>(eventLogProviders, eventLogSetProviders);
        Provider eventLogHolderProvider = new CompositeFactory(this.reporterHolder,
                this.eventLogSet, directExecutor, this.appComponent.scheduledExecutorProvider, 5);
        // Combines reporterHolder, eventLogSet, directExecutor and the scheduled executor.
        this.eventLogHolder = !(eventLogHolderProvider instanceof CachedProvider)
                ? new CachedProvider<>(eventLogHolderProvider) : eventLogHolderProvider;

        // conversion set
        this.conversionSet = (Provider<Set<ListenerPair<ConversionListener>>>) (Provider) new SlotConversionSetFactory(slotConfig, this.requestProvider);
        // Same inputs as requestSignalSet and signalResultProvider, with trailing int 7.
        Provider conversionFactory = new ProviderFactory(this.adRequestProvider, directExecutor,
                this.jsonProvider, 7);
        this.conversionSetProvider = !(conversionFactory instanceof CachedProvider)
                ? new CachedProvider<>(conversionFactory) : conversionFactory;
        // No single providers: all three conversion sources are whole sets, and emptyList rejects
        // add().
        List conversionProviders = Collections.emptyList();
        List conversionSetProviders = new ArrayList<>(3);
        conversionSetProviders.add(this.moduleComponent.conversionListeners);
        conversionSetProviders.add(this.conversionSet);
        conversionSetProviders.add(this.conversionSetProvider);
        // Feeds dependencyProvider together with app context and contextProvider.
        this.conversionCollectorSet = new ProviderSetFactory<>(conversionProviders, conversionSetProviders);

        ProviderFactory dependencyFactory = new ProviderFactory(this.moduleComponent.appContext,
                this.conversionCollectorSet, this.contextProvider, 19);
        this.dependencyProvider = (Object) dependencyFactory instanceof CachedProvider
                ? (Provider<com.google.android.gms.internal.ads.v2_2>) (Provider) dependencyFactory
                : new CachedProvider<>(dependencyFactory);

        // adConfigProvider is read by adFactory and by the controller, so it is built before both.
        // loggerProvider is used only here.
        AdConfigFactory adConfigFactory = new AdConfigFactory(this.loggerProvider, this.moduleComponent.appContext, this.appComponent.versionInfoProvider,
                this.contextProvider, this.appComponent.signalServiceProvider);
        this.adConfigProvider = (Object) adConfigFactory instanceof CachedProvider
                ? (Provider<AdConfig>) (Provider) adConfigFactory : new CachedProvider<>(adConfigFactory);

        // Combines frameRegistry, app context and adConfigProvider into adProvider for
        // AdControllerFactory.
        AdInternalFactory adFactory = new AdInternalFactory(this.frameRegistry,
                this.moduleComponent.appContext, this.adConfigProvider);
        this.adProvider = (Object) adFactory instanceof CachedProvider
                ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) adFactory : new CachedProvider<>(adFactory);

        // host event set
        List hostEventProviders = Collections.emptyList();
        // Holds only the module's host event set; hostEventProvider is built from it and passed to
        // AdControllerFactory.
        List hostEventSetProviders = new ArrayList<>(1);
        hostEventSetProviders.add(this.moduleComponent.hostEventListeners);
        this.hostEventSet = new ProviderSetFactory<>(hostEventProviders, hostEventSetProviders);
        Provider hostEventHolderProvider = new SingleDependencyFactory(this.hostEventSet, 25);
        this.hostEventProvider = !(hostEventHolderProvider instanceof CachedProvider)
                ? new CachedProvider<>(hostEventHolderProvider) : hostEventHolderProvider;

        // Built last because it reads emitters from nearly every block above, plus app- and
        // module-level providers. Nothing in this class reads adControllerProvider.
        Provider component = new AdControllerFactory(this.videoEmitterProvider,
                this.interstitialProvider,
                this.moduleComponent.overlayManagerProvider,
                this.policyProvider,
                this.moduleComponent.impressionTrackerProvider,
                this.appComponent.executorProvider,
                this.dependencyProvider,
                this.adRequestProvider, this.adProvider, this.adConfigProvider,
                this.appComponent.clickSignalsProvider, this.hostEventProvider,
                this.appComponent.eventReporterProvider, this.appComponent.taskRunnerProvider,
                this.appComponent.latencyTrackerProvider, this.appComponent.taskQueueProvider,
                this.userEmitterProvider, 1);
        // AdControllerFactory receives seventeen providers plus a trailing int, then gets the same
        // wrap test as the rest.
        this.adControllerProvider = !(component instanceof CachedProvider)
                ? new CachedProvider<>(component) : component;
    }

    /**
     * Returns the ad-event emitter through the adEventEmitterProvider wrapper. Repeated calls go through
     * that same wrapper.
     */
    @Override
    public final AdEventEmitter adEventEmitter() {
        // The emitter's only input is eventSet, which gathers the module's ad-event listeners with
        // the tracking, impression, click-availability, ad view and signal-result bindings.
        return this.adEventEmitterProvider.get();
    }
}
