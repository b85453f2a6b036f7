/*
 * Builds the provider graph for one ad and hands out the emitters, controller and lifecycle
 * emitter that the rest of the ad code uses. The constructor turns four inputs (app dependencies,
 * context component, the f1_2 loader parameters and the view module) into a chain of providers,
 * each factory taking earlier providers as its inputs. Per-event listener providers are gathered
 * into SetFactory instances, and each set feeds an emitter factory. The emitters in turn feed the
 * session, the controller and the ad loader. The overridden methods call get on those providers,
 * while createAdController and buildLifecycleEmitter assemble their objects directly from module
 * fields.
 */
package ixrolin;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Subclass of AdsComponentBase whose fields are all assigned once in the constructor, so every
 * getter and builder below only works on a fully constructed instance.
 */
public final class AdsComponent extends AdsComponentBase {
    /**
     * App-wide source of executors, clock, network state, preferences, request tracking and
     * timing; buildLifecycleEmitter also reads its sdkInfoModule field directly.
     */
    public final AppDependencies dataModule;
    /**
     * Supplies the Android contexts and most externally registered listeners and listener sets;
     * its listenerModule, deviceModule and paramsModule fields are read directly by
     * createAdController and buildLifecycleEmitter.
     */
    public final ContextComponent contextModule;
    public final adlisteners.ListenerModule sessionState;
    public final ViewModule viewModule;
    /**
     * Loader parameters that back requestFactory, requestParamsProvider, slotProvider and
     * adUnitIdProvider; createAdController reads its r, s and t fields and calls e on it without
     * going through those providers.
     */
    public final com.google.android.gms.internal.ads.f1_2 adLoaderParams;
    /**
     * Passed only as the first argument of the factory behind adsInternalProvider.
     */
    public final FieldHolder requestScope;
    /**
     * Passed only as the first argument of the factory behind overlayHostProvider.
     */
    public final adconfig.LifecycleModule lifecycleGate;
    /**
     * Built straight from adLoaderParams and taken as an input by many of the factories below,
     * from storage and settings through the session, descriptor and viewability factories.
     */
    public final Provider<AdResponse> requestFactory;
    /**
     * Raw Provider type, so the click and lifecycle listener factories that take it receive it
     * without a generic check.
     */
    public final Provider storageProvider;
    public final Provider<ListenerPair<ClickListener>> storageClickListenerProvider;
    public final Provider<AdIdentifierInfo> adIdentifierProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<AdFileStore> fileStoreProvider;
    public final Provider<AdAssets> assetProvider;
    public final Provider<com.google.android.gms.internal.ads.n2_2> adRequestProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> requestClickListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.e2_2> viewStateProvider;
    public final Provider<ViewStateSource> viewStateSourceProvider;
    public final Provider<ListenerPair<ClickListener>> webClickListenerProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListenersProvider;
    public final Provider<ClickEmitter> clickEmitterProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> gmsStateProvider;
    public final Provider<ListenerPair<ImpressionListener>> impressionListenerProvider;
    public final Provider<AdRequestParams> requestParamsProvider;
    public final Provider<AdSlotInfo> slotProvider;
    public final Provider<AdSlotTracker> slotTrackerProvider;
    public final Provider<View> viewProvider;
    public final Provider<com.google.android.gms.internal.ads.m2_2> gmsEventSourceProvider;
    public final Provider<ListenerPair<ImpressionListener>> sourceImpressionListenerProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenersProvider;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<SignalReporter> signalReporterProvider;
    public final Provider<ListenerPair<AdEventListener>> collectorEventListenerProvider;
    public final Provider<ListenerPair<AdEventListener>> stateEventListenerProvider;
    public final Provider<ListenerPair<AdEventListener>> sourceEventListenerProvider;
    public final Provider<Set<ListenerPair<AdEventListener>>> eventListenersProvider;
    public final Provider<AdEventEmitter> eventEmitterProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> gmsLoadStateProvider;
    public final Provider<ListenerPair<LoadListener>> viewLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> collectorLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> stateLoadListenerProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> appEventListenerProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> appEventListenersProvider;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<ListenerPair<LoadListener>> appEventLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> sourceLoadListenerProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> requestLoadListenersProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> loadListenersProvider;
    public final Provider<LoadEmitter> loadEmitterProvider;
    public final Provider<VideoTracker> videoTrackerProvider;
    public final Provider<ListenerPair<VideoTracker>> videoTrackerListenerProvider;
    public final Provider<Set<ListenerPair<VideoTracker>>> videoTrackersProvider;
    public final Provider<VideoEmitter> videoEmitterProvider;
    public final Provider<ListenerPair<RewardListener>> rewardListenerProvider;
    public final Provider<Set<ListenerPair<RewardListener>>> rewardListenersProvider;
    public final Provider<RewardEmitter> rewardEmitterProvider;
    public final Provider<ListenerPair<OpenListener>> stateOpenListenerProvider;
    public final Provider<ListenerPair<OpenListener>> appEventOpenListenerProvider;
    public final Provider<Set<ListenerPair<OpenListener>>> openListenersProvider;
    public final Provider<OpenEmitter> openEmitterProvider;
    public final Provider<ViewEventRouter> viewEventRouterProvider;
    public final Provider<ListenerPair<LifecycleListener>> storageLifecycleListenerProvider;
    public final Provider<ImpressionState> impressionStateProvider;
    public final Provider<ListenerPair<adlisteners.OverlayListener>> impressionOverlayListenerProvider;
    public final Provider<ListenerPair<adlisteners.OverlayListener>> stateOverlayListenerProvider;
    public final Provider<Set<ListenerPair<adlisteners.OverlayListener>>> overlayListenersProvider;
    public final Provider<OverlayEmitter> overlayEmitterProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> gmsListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.w2_2> gmsEmitterProvider;
    public final Provider<ListenerPair<MetadataListener>> metadataListenerProvider;
    public final Provider<Set<ListenerPair<MetadataListener>>> metadataListenersProvider;
    public final Provider<MetadataEmitter> metadataEmitterProvider;
    public final Provider<ListenerPair<CloseListener>> stateCloseListenerProvider;
    public final Provider<ListenerPair<CloseListener>> sourceCloseListenerProvider;
    public final Provider<Set<ListenerPair<CloseListener>>> closeListenersProvider;
    public final Provider<CloseEmitter> closeEmitterProvider;
    public final Provider<ListenerPair<FirstClickListener>> firstClickListenerProvider;
    public final Provider<Set<ListenerPair<FirstClickListener>>> firstClickListenersProvider;
    public final Provider<FirstClickEmitter> firstClickEmitterProvider;
    public final Provider<Set<ListenerPair<LifecycleListener>>> routerLifecycleListenersProvider;
    public final Provider<ListenerPair<LifecycleListener>> loadStateLifecycleListenerProvider;
    public final Provider<ListenerPair<LifecycleListener>> contextLifecycleListenerProvider;
    public final Provider<ListenerPair<LifecycleListener>> sourceLifecycleListenerProvider;
    public final Provider<Set<ListenerPair<LifecycleListener>>> lifecycleListenersProvider;
    public final Provider<LifecycleEmitter> lifecycleEmitterProvider;
    public final Provider<String> adUnitIdProvider;
    public final Provider<AdDescriptor> descriptorProvider;
    public final Provider<Set<ListenerPair<ReportListener>>> reportListenersProvider;
    public final Provider<ReportEmitter> reportEmitterProvider;
    public final Provider<AdSession> sessionProvider;
    public final Provider<ViewDetails> viewDetailsProvider;
    public final Provider<ViewNavigator> navigatorProvider;
    /**
     * Starts as an empty DelegateProvider and receives its real factory at the end of the
     * constructor, after controllerProvider, which needs it, has been built.
     */
    public final Provider<AdPresenter> presenterProvider;
    /**
     * Raw-typed factory for the controller; controllerProvider wraps it together with viewModule.
     */
    public final Provider adControllerFactory;
    public final Provider<AdController> controllerProvider;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> routerViewabilityListenersProvider;
    public final Provider<ViewabilityMonitor> viewabilityMonitorProvider;
    public final Provider<ViewabilityTracker> viewabilityTrackerProvider;
    public final Provider<ListenerPair<ViewabilityListener>> viewabilityListenerProvider;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> requestViewabilityListenersProvider;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> gmsViewabilityProvider;
    public final Provider<OverlayHost> overlayHostProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> adsInternalProvider;
    public final Provider<ListenerPair<PaidEventListener>> paidEventListenerProvider;
    public final Provider<Set<ListenerPair<PaidEventListener>>> paidEventListenersProvider;
    public final Provider<PaidEventEmitter> paidEventEmitterProvider;
    /**
     * Last provider built, since its factory takes seventeen providers from across the graph plus
     * a trailing number.
     */
    public final Provider<AdLoader> adLoaderProvider;

    /**
     * Assigns fields strictly in dependency order: each factory receives the provider object held
     * at the moment it is built, so a factory built before the field it reads would receive null
     * instead. When adding a provider, place it after everything it consumes.
     */
    public AdsComponent(AppDependencies dataModule, ContextComponent contextModule, com.google.android.gms.internal.ads.f1_2 adLoaderParams, ViewModule viewModule) {
        this.dataModule = dataModule;
        this.contextModule = contextModule;
        // sessionState is shared by the storage click, storage lifecycle and impression overlay
        // factories. All three bind to this one module instance.
        this.sessionState = new adlisteners.ListenerModule(1);
        // Local only; its sole use is building webClickListenerProvider.
        admodules.WebViewModule webViewModule = new admodules.WebViewModule(4);
        this.viewModule = viewModule;
        this.adLoaderParams = adLoaderParams;
        requestScope = new FieldHolder(2);
        lifecycleGate = new adconfig.LifecycleModule(3);
        // AdResponseFactory reads adLoaderParams, so the response it yields can only be as
        // complete as the parameters passed to the constructor.
        requestFactory = new AdResponseFactory(adLoaderParams);
        Provider<Context> contextSource = contextModule.contextProvider;
        Provider<SharedStorage> sharedStorage = dataModule.sharedStorageProvider;
        // adfactories.IndexedFactory is reused many times below with different inputs; here it
        // takes the context, the response and the shared storage.
        Provider storageFactory = new adfactories.IndexedFactory(contextSource, requestFactory, sharedStorage, 18);
        // This is the pattern used for most fields. A factory is wrapped in CachedProvider unless
        // it already is one, so nothing ends up wrapped twice. Fields assigned a bare factory,
        // such as viewStateProvider, sessionProvider or closeEmitterProvider, skip
        // CachedProvider entirely. Keep that in mind before swapping one kind for the other.
        storageProvider = !(storageFactory instanceof CachedProvider) ? new CachedProvider<>(storageFactory) : storageFactory;
        // Needs storageProvider already assigned, which is why it follows the storage step; the
        // resulting click listener is one of the two single contributions to
        // clickListenersProvider.
        Provider storageClickListenerFactory = new ModuleBoundFactory(this.sessionState, storageProvider);
        this.storageClickListenerProvider = !(storageClickListenerFactory instanceof CachedProvider) ? new CachedProvider<>(storageClickListenerFactory) : storageClickListenerFactory;
        Provider<com.google.android.gms.internal.ads.y0_2> identitySource = dataModule.identityProvider;
        SingleIndexedFactory adIdentifierFactory = new SingleIndexedFactory(identitySource, 11);
        // The cast to Object keeps the instanceof test legal even when the declared factory type
        // could never be a CachedProvider; the result is then cast back to the field's generic
        // type.
        this.adIdentifierProvider = (Object) adIdentifierFactory instanceof CachedProvider ? (Provider<AdIdentifierInfo>) (Provider) adIdentifierFactory : new CachedProvider<>(adIdentifierFactory);
        Provider jsonFactory = new SingleIndexedFactory(requestFactory, 12);
        // jsonProvider is derived from the response alone and must exist before settingsFactory
        // below, which takes it as an input.
        this.jsonProvider = !(jsonFactory instanceof CachedProvider) ? new CachedProvider<>(jsonFactory) : jsonFactory;
        Provider<AdSdkInfo> sdkInfo = dataModule.sdkInfoProvider;
        ResponseParser responseParser = ResponseParsers.DEFAULT;
        // Settings combine the response, SDK info, jsonProvider and the default response parser;
        // fileStoreProvider and assetProvider both depend on the result.
        Provider settingsFactory = new QuadIndexedFactory(requestFactory, sdkInfo, this.jsonProvider, responseParser, 0);
        settingsProvider = !(settingsFactory instanceof CachedProvider) ? new CachedProvider<>(settingsFactory) : settingsFactory;
        Provider<Context> appContext = contextModule.appContextProvider;
        // Pairs the application context with settings, so the file store is only reachable once
        // settingsProvider is assigned.
        Provider fileStoreFactory = new PairIndexedFactory(appContext, settingsProvider, 0);
        fileStoreProvider = !(fileStoreFactory instanceof CachedProvider) ? new CachedProvider<>(fileStoreFactory) : fileStoreFactory;
        AssetPolicy assetPolicy = AssetPolicies.DEFAULT;
        // Assets take settings, the ad identifier and the default asset policy, which fixes the
        // order requestFactory, json, settings, identifier, then assets.
        Provider assetFactory = new adfactories.IndexedFactory(settingsProvider, this.adIdentifierProvider, assetPolicy, 4);
        this.assetProvider = !(assetFactory instanceof CachedProvider) ? new CachedProvider<>(assetFactory) : assetFactory;
        Provider<Executor> executor = dataModule.executorProvider;
        Provider<adutil.Clock> clock = dataModule.clockProvider;
        // The ad request depends on the identifier, file store, executor, assets and clock, so it
        // comes after all five; the request click, load and viewability listener sets all read it.
        Provider adRequestFactory = new FiveArgIndexedFactory(this.adIdentifierProvider, fileStoreProvider, executor, this.assetProvider, clock, 1);
        this.adRequestProvider = !(adRequestFactory instanceof CachedProvider) ? new CachedProvider<>(adRequestFactory) : adRequestFactory;
        // A plain value rather than a provider, passed as-is into many listener factories as the
        // executor their events run on.
        CallbackExecutor callbackExecutor = CallbackExecutors.DEFAULT;
        // The request click (6), load (5) and viewability (7) listener sets are
        // all built from adRequestProvider, callbackExecutor and jsonProvider. adRequest and
        // requestJson further down are the same two providers. Only the trailing number tells
        // these three factories apart.
        Provider requestClickListenersFactory = new adfactories.IndexedFactory(this.adRequestProvider, callbackExecutor, this.jsonProvider, 6);
        this.requestClickListenersProvider = !(requestClickListenersFactory instanceof CachedProvider) ? new CachedProvider<>(requestClickListenersFactory) : requestClickListenersFactory;
        // Bare factory over viewModule; the view-state source, the load state and the controller
        // factory all read it.
        this.viewStateProvider = new ViewStateFactory(viewModule);
        this.viewStateSourceProvider = new ViewStateSourceFactory(this.viewStateProvider);
        // Built from the local webViewModule and the view-state source; the double cast through
        // raw Provider lets the factory fit the click listener field type.
        webClickListenerProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new WebViewListenerFactory(webViewModule, this.viewStateSourceProvider);
        // Capacities mirror what follows: two single click listeners (storage and web) and three
        // listener sets (primary, secondary and request).
        ArrayList clickListeners = new ArrayList<>(2);
        ArrayList clickListenerSets = new ArrayList<>(3);
        clickListenerSets.add(contextModule.primaryClickListenersProvider);
        clickListenerSets.add(contextModule.secondaryClickListenersProvider);
        clickListeners.add(this.storageClickListenerProvider);
        clickListenerSets.add(this.requestClickListenersProvider);
        clickListeners.add(webClickListenerProvider);
        // SetFactory takes the single-listener providers as its first list and the set-valued
        // providers as its second.
        clickListenersProvider = new SetFactory<>(clickListeners, clickListenerSets);
        Provider clickEmitterFactory = new SingleIndexedFactory(clickListenersProvider, 19);
        clickEmitterProvider = !(clickEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(clickEmitterFactory) : clickEmitterFactory;
        Provider gmsStateSource = GmsStateProviders.DEFAULT;
        // GmsStateProviders.DEFAULT is wrapped like any factory; the same gmsStateProvider object
        // then feeds the impression, overlay and close listeners, the session and
        // createAdController.
        this.gmsStateProvider = !(gmsStateSource instanceof CachedProvider) ? new CachedProvider<>(gmsStateSource) : gmsStateSource;
        Provider<Executor> impressionExecutor = dataModule.executorProvider;
        // Impression listener bound to the shared state and the app executor; it is one of three
        // single contributions to impressionListenersProvider.
        Provider impressionListenerFactory = new DualIndexedFactory(this.gmsStateProvider, impressionExecutor, 4);
        this.impressionListenerProvider = !(impressionListenerFactory instanceof CachedProvider) ? new CachedProvider<>(impressionListenerFactory) : impressionListenerFactory;
        // requestParamsProvider and slotProvider read from adLoaderParams and are left as bare factories.
        // Several later factories take them as inputs.
        requestParamsProvider = new AdRequestParamsFactory(adLoaderParams);
        slotProvider = new AdSlotInfoFactory(adLoaderParams);
        Provider<NetworkState> networkState = dataModule.networkStateProvider;
        Provider<RequestTracker> requestTracker = dataModule.requestTrackerProvider;
        // Needs slotProvider, assigned just above, plus network state, request tracking and the
        // response; gmsEventSourceProvider in turn takes the slot tracker.
        Provider slotTrackerFactory = new QuadIndexedFactory(networkState, requestTracker, requestFactory, slotProvider, 28);
        slotTrackerProvider = !(slotTrackerFactory instanceof CachedProvider) ? new CachedProvider<>(slotTrackerFactory) : slotTrackerFactory;
        viewProvider = new AdViewFactory(viewModule);
        Provider<Context> eventSourceContext = contextModule.appContextProvider;
        Provider<Executor> eventSourceExecutor = dataModule.executorProvider;
        // requestJson, adRequest, viewState and gmsState are aliases to fields already assigned;
        // they are read further down by the load listeners, the load state and the state
        // listeners.
        Provider<JSONObject> requestJson = this.jsonProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = dataModule.scheduledExecutorProvider;
        Provider<com.google.android.gms.internal.ads.n2_2> adRequest = this.adRequestProvider;
        Provider<MediaPreloader> mediaPreloader = contextModule.mediaPreloaderProvider;
        Provider<ServiceLocator> serviceLocator = dataModule.serviceLocatorProvider;
        Provider<com.google.android.gms.internal.ads.e2_2> viewState = this.viewStateProvider;
        Provider<RewardedLoader> rewardedLoader = contextModule.rewardedLoaderProvider;
        Provider<com.google.android.gms.internal.ads.t2_2> gmsState = this.gmsStateProvider;
        Provider<LoaderSupport> loaderSupport = dataModule.loaderSupportProvider;
        // Twelve inputs in fixed positions: context, callback executor, executor, scheduled
        // executor, request params, response, media preloader, slot tracker, view, service
        // locator, rewarded loader and loader support.
        Provider eventSourceFactory = new TwelveArgIndexedFactory(eventSourceContext, callbackExecutor, eventSourceExecutor, scheduledExecutor, requestParamsProvider, requestFactory, mediaPreloader, slotTrackerProvider, viewProvider, serviceLocator, rewardedLoader, loaderSupport, 0);
        gmsEventSourceProvider = !(eventSourceFactory instanceof CachedProvider) ? new CachedProvider<>(eventSourceFactory) : eventSourceFactory;
        // The event source feeds five listener kinds (impression, event, load, close and
        // lifecycle), each paired with callbackExecutor and each left as a bare, uncached factory.
        sourceImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new PairIndexedFactory(gmsEventSourceProvider, callbackExecutor, 2);
        // Three singles (context, shared-state and event-source impression listeners) and two
        // context sets, matching these capacities.
        ArrayList impressionListeners = new ArrayList<>(3);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(contextModule.impressionListenerProvider);
        impressionListenerSets.add(contextModule.primaryImpressionListenersProvider);
        impressionListenerSets.add(contextModule.secondaryImpressionListenersProvider);
        impressionListeners.add(this.impressionListenerProvider);
        impressionListeners.add(sourceImpressionListenerProvider);
        impressionListenersProvider = new SetFactory<>(impressionListeners, impressionListenerSets);
        Provider impressionEmitterFactory = new SingleIndexedFactory(impressionListenersProvider, 20);
        impressionEmitterProvider = !(impressionEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        Provider<Context> collectorContext = contextModule.appContextProvider;
        Provider<AdPreferences> preferences = dataModule.preferencesProvider;
        Provider<SecurePreferences> securePreferences = dataModule.securePreferencesProvider;
        Provider<NetworkState> collectorNetworkState = dataModule.networkStateProvider;
        // Collector inputs are context, preferences, secure preferences, request params, response
        // and network state; it pairs with the reporter in four listener factories below.
        Provider collectorFactory = new SixArgIndexedFactory(collectorContext, preferences, securePreferences, requestParamsProvider, requestFactory, collectorNetworkState, 1);
        signalCollectorProvider = !(collectorFactory instanceof CachedProvider) ? new CachedProvider<>(collectorFactory) : collectorFactory;
        Provider<Context> reporterContext = contextModule.appContextProvider;
        Provider<AdPreferences> reporterPreferences = dataModule.preferencesProvider;
        Provider<NetworkState> reporterNetworkState = dataModule.networkStateProvider;
        Provider<TimingStrategy> timingStrategy = dataModule.timingStrategyProvider;
        Provider<String> appId = contextModule.appIdProvider;
        // Reporter adds timing strategy and the app id to the collector's common inputs, in this
        // positional order.
        Provider reporterFactory = new SevenArgIndexedFactory(reporterContext, reporterPreferences, requestParamsProvider, requestFactory, reporterNetworkState, timingStrategy, appId, 2);
        signalReporterProvider = !(reporterFactory instanceof CachedProvider) ? new CachedProvider<>(reporterFactory) : reporterFactory;
        // The collector event (15), collector load (16), metadata (14) and first click (13)
        // listeners all take the same collector, callbackExecutor and reporter; only the trailing
        // number differs.
        Provider collectorEventListenerFactory = new adfactories.IndexedFactory(signalCollectorProvider, callbackExecutor, signalReporterProvider, 15);
        collectorEventListenerProvider = !(collectorEventListenerFactory instanceof CachedProvider) ? new CachedProvider<>(collectorEventListenerFactory) : collectorEventListenerFactory;
        Provider<Executor> stateEventExecutor = dataModule.executorProvider;
        // gmsState is the same provider as this.gmsStateProvider. The state
        // event, state load, app event, reward and open listener factories all bind this one
        // provider. Each pairs it with an executor read from dataModule and its own trailing
        // number.
        Provider stateEventListenerFactory = new PairIndexedFactory(gmsState, stateEventExecutor, 3);
        stateEventListenerProvider = !(stateEventListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stateEventListenerFactory) : stateEventListenerFactory;
        sourceEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new BinaryIndexedFactory(gmsEventSourceProvider, callbackExecutor, 1);
        // Five single event listeners (two from the context module, collector, state and source)
        // and two context sets.
        ArrayList eventListeners = new ArrayList<>(5);
        ArrayList eventListenerSets = new ArrayList<>(2);
        eventListeners.add(contextModule.primaryEventListenerProvider);
        eventListeners.add(contextModule.secondaryEventListenerProvider);
        eventListenerSets.add(contextModule.primaryEventListenersProvider);
        eventListenerSets.add(contextModule.secondaryEventListenersProvider);
        eventListeners.add(collectorEventListenerProvider);
        eventListeners.add(stateEventListenerProvider);
        eventListeners.add(sourceEventListenerProvider);
        eventListenersProvider = new SetFactory<>(eventListeners, eventListenerSets);
        Provider eventEmitterFactory = new SingleIndexedFactory(eventListenersProvider, 17);
        // eventEmitterProvider is the first value both snapshot methods pass and the first input
        // to the ad loader factory.
        eventEmitterProvider = !(eventEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(eventEmitterFactory) : eventEmitterFactory;
        Provider<Context> loadStateContext = contextModule.appContextProvider;
        Provider<AdSdkInfo> loadStateSdkInfo = this.dataModule.sdkInfoProvider;
        // Load state takes context, view state, response and SDK info; it is read by the view load
        // listener, the load-state lifecycle listener and buildLifecycleEmitter.
        Provider loadStateFactory = new QuadIndexedFactory(loadStateContext, viewState, requestFactory, loadStateSdkInfo, 3);
        gmsLoadStateProvider = !(loadStateFactory instanceof CachedProvider) ? new CachedProvider<>(loadStateFactory) : loadStateFactory;
        // Bound to viewModule and the load state, then cast through raw Provider to fit the load
        // listener field type.
        viewLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new ViewLoadListenerFactory(viewModule, gmsLoadStateProvider);
        Provider collectorLoadListenerFactory = new adfactories.IndexedFactory(signalCollectorProvider, callbackExecutor, signalReporterProvider, 16);
        collectorLoadListenerProvider = !(collectorLoadListenerFactory instanceof CachedProvider) ? new CachedProvider<>(collectorLoadListenerFactory) : collectorLoadListenerFactory;
        Provider<Executor> stateLoadExecutor = this.dataModule.executorProvider;
        Provider stateLoadListenerFactory = new BinaryIndexedFactory(gmsState, stateLoadExecutor, 3);
        stateLoadListenerProvider = !(stateLoadListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stateLoadListenerFactory) : stateLoadListenerFactory;
        Provider<Executor> appEventExecutor = this.dataModule.executorProvider;
        Provider appEventListenerFactory = new BinaryIndexedFactory(gmsState, appEventExecutor, 4);
        appEventListenerProvider = !(appEventListenerFactory instanceof CachedProvider) ? new CachedProvider<>(appEventListenerFactory) : appEventListenerFactory;
        ArrayList appEventListeners = new ArrayList<>(1);
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(this.contextModule.appEventListenersProvider);
        appEventListeners.add(appEventListenerProvider);
        appEventListenersProvider = new SetFactory<>(appEventListeners, appEventListenerSets);
        // The app event emitter takes the app event listener set plus the response, and is itself
        // then wrapped as a load listener and as an open listener below.
        Provider appEventEmitterFactory = new CombinedIndexedFactory(appEventListenersProvider, requestFactory, 5);
        appEventEmitterProvider = !(appEventEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        appEventLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new PairIndexedFactory(appEventEmitterProvider, callbackExecutor, 1);
        sourceLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider) new CombinedIndexedFactory(gmsEventSourceProvider, callbackExecutor, 3);
        Provider requestLoadListenersFactory = new adfactories.IndexedFactory(adRequest, callbackExecutor, requestJson, 5);
        requestLoadListenersProvider = !(requestLoadListenersFactory instanceof CachedProvider) ? new CachedProvider<>(requestLoadListenersFactory) : requestLoadListenersFactory;
        // Seven single load listeners (two context, view, collector, state, app event and source)
        // and three sets (two context plus the request set).
        ArrayList loadListeners = new ArrayList<>(7);
        ArrayList loadListenerSets = new ArrayList<>(3);
        loadListeners.add(this.contextModule.primaryLoadListenerProvider);
        loadListeners.add(this.contextModule.secondaryLoadListenerProvider);
        loadListenerSets.add(this.contextModule.primaryLoadListenersProvider);
        loadListenerSets.add(this.contextModule.secondaryLoadListenersProvider);
        loadListeners.add(viewLoadListenerProvider);
        loadListeners.add(collectorLoadListenerProvider);
        loadListeners.add(stateLoadListenerProvider);
        loadListeners.add(appEventLoadListenerProvider);
        loadListeners.add(sourceLoadListenerProvider);
        loadListenerSets.add(requestLoadListenersProvider);
        loadListenersProvider = new SetFactory<>(loadListeners, loadListenerSets);
        // The load emitter is built only after all seven singles and three sets exist;
        // viewEventRouterProvider and getLoadEmitter both read it.
        Provider loadEmitterFactory = new SingleIndexedFactory(loadListenersProvider, 18);
        loadEmitterProvider = !(loadEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(loadEmitterFactory) : loadEmitterFactory;
        Provider<RequestTracker> videoRequestTracker = this.dataModule.requestTrackerProvider;
        // The video tracker takes the response and the request tracker; its listener wrapper joins
        // the context video set before the emitter is built.
        Provider videoTrackerFactory = new PairIndexedFactory(requestFactory, videoRequestTracker, 6);
        videoTrackerProvider = !(videoTrackerFactory instanceof CachedProvider) ? new CachedProvider<>(videoTrackerFactory) : videoTrackerFactory;
        videoTrackerListenerProvider = (Provider<ListenerPair<VideoTracker>>) (Provider) new CombinedIndexedFactory(videoTrackerProvider, callbackExecutor, 2);
        ArrayList videoTrackers = new ArrayList<>(1);
        ArrayList videoTrackerSets = new ArrayList<>(1);
        videoTrackerSets.add(this.contextModule.videoTrackersProvider);
        videoTrackers.add(videoTrackerListenerProvider);
        videoTrackersProvider = new SetFactory<>(videoTrackers, videoTrackerSets);
        // Video and reward emitters share EmitterIndexedFactory and differ only by the trailing
        // number, 1 for video and 0 for reward.
        Provider videoEmitterFactory = new EmitterIndexedFactory(videoTrackersProvider, 1);
        videoEmitterProvider = !(videoEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(videoEmitterFactory) : videoEmitterFactory;
        Provider<Executor> rewardExecutor = this.dataModule.executorProvider;
        Provider rewardListenerFactory = new PairIndexedFactory(gmsState, rewardExecutor, 5);
        rewardListenerProvider = !(rewardListenerFactory instanceof CachedProvider) ? new CachedProvider<>(rewardListenerFactory) : rewardListenerFactory;
        ArrayList rewardListeners = new ArrayList<>(1);
        ArrayList rewardListenerSets = new ArrayList<>(1);
        rewardListenerSets.add(this.contextModule.rewardListenersProvider);
        rewardListeners.add(rewardListenerProvider);
        rewardListenersProvider = new SetFactory<>(rewardListeners, rewardListenerSets);
        Provider rewardEmitterFactory = new EmitterIndexedFactory(rewardListenersProvider, 0);
        rewardEmitterProvider = !(rewardEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(rewardEmitterFactory) : rewardEmitterFactory;
        Provider<Executor> openExecutor = this.dataModule.executorProvider;
        Provider stateOpenListenerFactory = new PairIndexedFactory(gmsState, openExecutor, 4);
        stateOpenListenerProvider = !(stateOpenListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stateOpenListenerFactory) : stateOpenListenerFactory;
        // The app event emitter reappears here as an open listener, so it has to be assigned
        // before this point.
        appEventOpenListenerProvider = (Provider<ListenerPair<OpenListener>>) (Provider) new DualIndexedFactory(appEventEmitterProvider, callbackExecutor, 1);
        ArrayList openListeners = new ArrayList<>(2);
        ArrayList openListenerSets = new ArrayList<>(1);
        openListenerSets.add(this.contextModule.openListenersProvider);
        openListeners.add(stateOpenListenerProvider);
        openListeners.add(appEventOpenListenerProvider);
        openListenersProvider = new SetFactory<>(openListeners, openListenerSets);
        Provider openEmitterFactory = new SingleIndexedFactory(openListenersProvider, 23);
        openEmitterProvider = !(openEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(openEmitterFactory) : openEmitterFactory;
        // The router takes the response, the load emitter and the open emitter; both emitters must
        // therefore exist first, and the router is later fed into the lifecycle and viewability
        // sets.
        Provider viewEventRouterFactory = new adfactories.IndexedFactory(requestFactory, loadEmitterProvider, openEmitterProvider, 11);
        viewEventRouterProvider = !(viewEventRouterFactory instanceof CachedProvider) ? new CachedProvider<>(viewEventRouterFactory) : viewEventRouterFactory;
        Provider storageLifecycleListenerFactory = new ModuleIndexedFactory(this.sessionState, storageProvider, 1);
        this.storageLifecycleListenerProvider = !(storageLifecycleListenerFactory instanceof CachedProvider) ? new CachedProvider<>(storageLifecycleListenerFactory) : storageLifecycleListenerFactory;
        // Impression state is derived from the impression emitter, and the overlay listener below
        // binds it to sessionState.
        Provider impressionStateFactory = new SingleIndexedFactory(impressionEmitterProvider, 15);
        this.impressionStateProvider = !(impressionStateFactory instanceof CachedProvider) ? new CachedProvider<>(impressionStateFactory) : impressionStateFactory;
        impressionOverlayListenerProvider = new ModuleIndexedFactory(this.sessionState, this.impressionStateProvider, 0);
        Provider<Executor> overlayExecutor = this.dataModule.executorProvider;
        Provider stateOverlayListenerFactory = new DualIndexedFactory(this.gmsStateProvider, overlayExecutor, 5);
        stateOverlayListenerProvider = !(stateOverlayListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stateOverlayListenerFactory) : stateOverlayListenerFactory;
        ArrayList overlayListeners = new ArrayList<>(2);
        ArrayList overlayListenerSets = new ArrayList<>(1);
        overlayListenerSets.add(this.contextModule.overlayListenersProvider);
        overlayListeners.add(impressionOverlayListenerProvider);
        overlayListeners.add(stateOverlayListenerProvider);
        overlayListenersProvider = new SetFactory<>(overlayListeners, overlayListenerSets);
        Provider overlayEmitterFactory = new SingleIndexedFactory(overlayListenersProvider, 24);
        overlayEmitterProvider = !(overlayEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(overlayEmitterFactory) : overlayEmitterFactory;
        // The gms listener set has no single contributions, so the SetFactory gets an empty list
        // and only the context module's set.
        List gmsListeners = Collections.emptyList();
        ArrayList gmsListenerSets = new ArrayList<>(1);
        gmsListenerSets.add(this.contextModule.gmsListenersProvider);
        this.gmsListenersProvider = new SetFactory<>(gmsListeners, gmsListenerSets);
        Provider gmsEmitterFactory = new GmsEmitterFactory(this.gmsListenersProvider);
        this.gmsEmitterProvider = !(gmsEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(gmsEmitterFactory) : gmsEmitterFactory;
        Provider metadataListenerFactory = new adfactories.IndexedFactory(signalCollectorProvider, callbackExecutor, signalReporterProvider, 14);
        this.metadataListenerProvider = !(metadataListenerFactory instanceof CachedProvider) ? new CachedProvider<>(metadataListenerFactory) : metadataListenerFactory;
        ArrayList metadataListeners = new ArrayList<>(1);
        // Metadata has the reverse shape: one single listener and an empty list of sets.
        List metadataListenerSets = Collections.emptyList();
        metadataListeners.add(this.metadataListenerProvider);
        metadataListenersProvider = new SetFactory<>(metadataListeners, metadataListenerSets);
        Provider metadataEmitterFactory = new SingleIndexedFactory(metadataListenersProvider, 26);
        metadataEmitterProvider = !(metadataEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(metadataEmitterFactory) : metadataEmitterFactory;
        Provider<Executor> closeExecutor = this.dataModule.executorProvider;
        Provider stateCloseListenerFactory = new CombinedIndexedFactory(this.gmsStateProvider, closeExecutor, 4);
        stateCloseListenerProvider = !(stateCloseListenerFactory instanceof CachedProvider) ? new CachedProvider<>(stateCloseListenerFactory) : stateCloseListenerFactory;
        sourceCloseListenerProvider = (Provider<ListenerPair<CloseListener>>) (Provider) new DualIndexedFactory(gmsEventSourceProvider, callbackExecutor, 3);
        ArrayList closeListeners = new ArrayList<>(2);
        ArrayList closeListenerSets = new ArrayList<>(1);
        closeListenerSets.add(this.contextModule.closeListenersProvider);
        closeListeners.add(stateCloseListenerProvider);
        closeListeners.add(sourceCloseListenerProvider);
        closeListenersProvider = new SetFactory<>(closeListeners, closeListenerSets);
        // The close emitter is a bare factory, yet the first click emitter takes it as an input
        // together with the first click listeners, callbackExecutor and the scheduled executor.
        closeEmitterProvider = new CloseEmitterFactory(closeListenersProvider);
        Provider firstClickListenerFactory = new adfactories.IndexedFactory(signalCollectorProvider, callbackExecutor, signalReporterProvider, 13);
        firstClickListenerProvider = !(firstClickListenerFactory instanceof CachedProvider) ? new CachedProvider<>(firstClickListenerFactory) : firstClickListenerFactory;
        ArrayList firstClickListeners = new ArrayList<>(1);
        List firstClickListenerSets = Collections.emptyList();
        firstClickListeners.add(firstClickListenerProvider);
        firstClickListenersProvider = new SetFactory<>(firstClickListeners, firstClickListenerSets);
        Provider<ScheduledExecutorService> firstClickScheduler = this.dataModule.scheduledExecutorProvider;
        Provider firstClickEmitterFactory = new QuadIndexedFactory(closeEmitterProvider, firstClickListenersProvider, callbackExecutor, firstClickScheduler, 5);
        firstClickEmitterProvider = !(firstClickEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(firstClickEmitterFactory) : firstClickEmitterFactory;
        // ViewSetFactory appears twice: with 0 and the router it yields a lifecycle listener set;
        // with 1 and the paid event source it yields the paid event listener.
        routerLifecycleListenersProvider = new ViewSetFactory(viewModule, viewEventRouterProvider, 0);
        loadStateLifecycleListenerProvider = (Provider<ListenerPair<LifecycleListener>>) (Provider) new ModuleBoundFactory(viewModule, gmsLoadStateProvider);
        Provider<Context> lifecycleContext = this.contextModule.contextProvider;
        Provider<AdSdkInfo> lifecycleSdkInfo = this.dataModule.sdkInfoProvider;
        Provider<AdNotifier> notifier = this.contextModule.notifierProvider;
        // ContextListenerFactory also builds overlayHostProvider later, there with lifecycleGate
        // and a version provider instead of viewModule and the notifier.
        contextLifecycleListenerProvider = new ContextListenerFactory(viewModule, lifecycleContext, lifecycleSdkInfo, requestFactory, notifier);
        sourceLifecycleListenerProvider = (Provider<ListenerPair<LifecycleListener>>) (Provider) new BinaryIndexedFactory(gmsEventSourceProvider, callbackExecutor, 2);
        ArrayList lifecycleListeners = new ArrayList<>(8);
        ArrayList lifecycleListenerSets = new ArrayList<>(4);
        lifecycleListeners.add(this.contextModule.firstLifecycleListenerProvider);
        lifecycleListeners.add(this.contextModule.secondLifecycleListenerProvider);
        lifecycleListeners.add(this.contextModule.thirdLifecycleListenerProvider);
        lifecycleListenerSets.add(this.contextModule.firstLifecycleListenersProvider);
        lifecycleListenerSets.add(this.contextModule.secondLifecycleListenersProvider);
        lifecycleListenerSets.add(this.contextModule.thirdLifecycleListenersProvider);
        lifecycleListeners.add(this.contextModule.fourthLifecycleListenerProvider);
        lifecycleListenerSets.add(routerLifecycleListenersProvider);
        lifecycleListeners.add(loadStateLifecycleListenerProvider);
        lifecycleListeners.add(contextLifecycleListenerProvider);
        lifecycleListeners.add(this.storageLifecycleListenerProvider);
        lifecycleListeners.add(sourceLifecycleListenerProvider);
        lifecycleListenersProvider = new SetFactory<>(lifecycleListeners, lifecycleListenerSets);
        // The lifecycle set has 8 single contributions and 4 set contributions, matching the
        // capacities above. buildLifecycleEmitter assembles the same single listeners by hand
        // instead of using lifecycleEmitterProvider, so keep the two lists in step when either
        // changes.
        lifecycleEmitterProvider = new ViewEmitterFactory(viewModule, lifecycleListenersProvider, 0);
        adUnitIdProvider = new AdUnitIdFactory(adLoaderParams);
        Provider<AdConfiguration> configuration = this.contextModule.configurationProvider;
        // The descriptor inputs are response, ad unit id, configuration and slot, the same order
        // createAdController uses when it builds an AdDescriptor by hand.
        descriptorProvider = new AdDescriptorFactory(requestFactory, adUnitIdProvider, configuration, slotProvider);
        ArrayList reportListeners = new ArrayList<>(1);
        ArrayList reportListenerSets = new ArrayList<>(1);
        reportListenerSets.add(this.contextModule.reportListenersProvider);
        reportListeners.add(this.contextModule.reportListenerProvider);
        reportListenersProvider = new SetFactory<>(reportListeners, reportListenerSets);
        reportEmitterProvider = new ReportEmitterFactory(reportListenersProvider);
        Provider<OptionsManager> optionsManager = this.contextModule.optionsManagerProvider;
        // Eight inputs in the same order the AdSession constructor gets in createAdController:
        // request params, response, click emitter, lifecycle emitter, options, descriptor, state
        // and report emitter.
        sessionProvider = new AdSessionFactory(requestParamsProvider, requestFactory, clickEmitterProvider, lifecycleEmitterProvider, optionsManager, descriptorProvider, this.gmsStateProvider, reportEmitterProvider);
        viewDetailsProvider = new ViewDetailsFactory(viewModule);
        navigatorProvider = new ViewNavigatorFactory(viewModule);
        presenterProvider = new DelegateProvider<>();
        Provider<Context> controllerContext = this.contextModule.contextProvider;
        Provider<DeviceIdentifiers> deviceIdentifiers = this.contextModule.deviceIdentifiersProvider;
        Provider<Executor> controllerExecutor = this.dataModule.executorProvider;
        // Ten inputs matching the DefaultAdController argument order in createAdController;
        // presenterProvider is passed while its delegate is still unset.
        adControllerFactory = new AdControllerFactory(sessionProvider, controllerContext, viewDetailsProvider, viewProvider, this.viewStateProvider, navigatorProvider, deviceIdentifiers, videoEmitterProvider, presenterProvider, controllerExecutor);
        // Wraps the controller factory with viewModule; the presenter factory set just below is
        // the one that consumes it.
        controllerProvider = new ControllerProviderFactory(viewModule, adControllerFactory);
        Provider<Context> presenterContext = this.contextModule.contextProvider;
        Provider<ScreenInfo> screenInfo = this.contextModule.screenInfoProvider;
        Provider<AdNotifier> presenterNotifier = this.contextModule.notifierProvider;
        // the presenter depends on the controller, which in turn depends on the presenter
        DelegateProvider.setDelegate(presenterProvider, new QuadIndexedFactory(presenterContext, screenInfo, presenterNotifier, controllerProvider, 19));
        // Same ViewEmitterFactory class as the lifecycle emitter, here with the router and
        // trailing 1, cast so it contributes a viewability listener set.
        routerViewabilityListenersProvider = (Provider<Set<ListenerPair<ViewabilityListener>>>) (Provider) new ViewEmitterFactory(viewModule, viewEventRouterProvider, 1);
        Provider<Context> monitorContext = this.contextModule.appContextProvider;
        Provider<AdNotifier> monitorNotifier = this.contextModule.notifierProvider;
        // Monitor, tracker and listener form a chain: the tracker wraps the monitor, and the
        // listener binds the tracker to viewModule with callbackExecutor.
        viewabilityMonitorProvider = new ViewabilityMonitorFactory(viewModule, monitorContext, monitorNotifier);
        Provider viewabilityTrackerFactory = new SingleIndexedFactory(viewabilityMonitorProvider, 13);
        viewabilityTrackerProvider = !(viewabilityTrackerFactory instanceof CachedProvider) ? new CachedProvider<>(viewabilityTrackerFactory) : viewabilityTrackerFactory;
        viewabilityListenerProvider = new ViewBoundFactory(viewModule, viewabilityTrackerProvider, callbackExecutor);
        Provider requestViewabilityFactory = new adfactories.IndexedFactory(this.adRequestProvider, callbackExecutor, this.jsonProvider, 7);
        requestViewabilityListenersProvider = !(requestViewabilityFactory instanceof CachedProvider) ? new CachedProvider<>(requestViewabilityFactory) : requestViewabilityFactory;
        ArrayList viewabilityListeners = new ArrayList<>(1);
        // One single viewability listener and three sets (context, router and request), matching
        // these capacities.
        ArrayList viewabilityListenerSets = new ArrayList<>(3);
        viewabilityListenerSets.add(this.contextModule.viewabilityListenersProvider);
        viewabilityListenerSets.add(routerViewabilityListenersProvider);
        viewabilityListeners.add(viewabilityListenerProvider);
        viewabilityListenerSets.add(requestViewabilityListenersProvider);
        viewabilityListenersProvider = new SetFactory<>(viewabilityListeners, viewabilityListenerSets);
        Provider<Context> viewabilityContext = this.contextModule.contextProvider;
        // The viewability provider handed to the ad loader takes the context, the full viewability
        // set and the response.
        adfactories.IndexedFactory gmsViewabilityFactory = new adfactories.IndexedFactory(viewabilityContext, viewabilityListenersProvider, requestFactory, 19);
        gmsViewabilityProvider = (Object) gmsViewabilityFactory instanceof CachedProvider ? (Provider<com.google.android.gms.internal.ads.v2_2>) (Provider) gmsViewabilityFactory : new CachedProvider<>(gmsViewabilityFactory);
        Provider<Context> overlayContext = this.contextModule.contextProvider;
        Provider<AdSdkInfo> overlaySdkInfo = this.dataModule.sdkInfoProvider;
        Provider<com.google.android.gms.internal.ads.x1_2> version = this.dataModule.versionProvider;
        // Overlay host inputs are lifecycleGate, context, SDK info, the response and the version
        // provider; both adsInternalProvider and the ad loader read it.
        Provider overlayHostFactory = new ContextListenerFactory(lifecycleGate, overlayContext, overlaySdkInfo, requestFactory, version);
        this.overlayHostProvider = !(overlayHostFactory instanceof CachedProvider) ? new CachedProvider<>(overlayHostFactory) : overlayHostFactory;
        Provider<Context> adsInternalContext = this.contextModule.contextProvider;
        // ViewBoundFactory reused with requestScope, the context and the overlay host, wrapped via
        // the Object-cast pattern used for adIdentifierProvider.
        ViewBoundFactory adsInternalFactory = new ViewBoundFactory(requestScope, adsInternalContext, this.overlayHostProvider);
        adsInternalProvider = (Object) adsInternalFactory instanceof CachedProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) adsInternalFactory : new CachedProvider<>(adsInternalFactory);
        Provider<com.google.android.gms.internal.ads.s2_2> paidEventSource = this.contextModule.paidEventSourceProvider;
        // Single paid event listener built from viewModule and the context module's paid event
        // source, then merged with the context set.
        this.paidEventListenerProvider = (Provider<ListenerPair<PaidEventListener>>) (Provider) new ViewSetFactory(viewModule, paidEventSource, 1);
        ArrayList paidEventListeners = new ArrayList<>(1);
        ArrayList paidEventListenerSets = new ArrayList<>(1);
        paidEventListenerSets.add(this.contextModule.paidEventListenersProvider);
        paidEventListeners.add(this.paidEventListenerProvider);
        paidEventListenersProvider = new SetFactory<>(paidEventListeners, paidEventListenerSets);
        Provider paidEventEmitterFactory = new SingleIndexedFactory(paidEventListenersProvider, 25);
        paidEventEmitterProvider = !(paidEventEmitterFactory instanceof CachedProvider) ? new CachedProvider<>(paidEventEmitterFactory) : paidEventEmitterFactory;
        Provider<BackstackManager> backstackManager = this.contextModule.backstackManagerProvider;
        Provider<NativeSignals> nativeSignals = this.contextModule.nativeSignalsProvider;
        Provider<Executor> loaderExecutor = this.dataModule.executorProvider;
        Provider<ServiceLocator> loaderServiceLocator = this.dataModule.serviceLocatorProvider;
        Provider<NetworkState> loaderNetworkState = this.dataModule.networkStateProvider;
        Provider<RequestTracker> loaderRequestTracker = this.dataModule.requestTrackerProvider;
        Provider<SecurePreferences> loaderSecurePreferences = this.dataModule.securePreferencesProvider;
        Provider<TimingStrategy> loaderTimingStrategy = this.dataModule.timingStrategyProvider;
        // Seventeen providers in fixed positions feed the loader, so any reordering here must
        // match AdLoaderFactory's parameter order exactly.
        Provider adLoaderFactory = new AdLoaderFactory(eventEmitterProvider, impressionEmitterProvider, backstackManager, overlayEmitterProvider, nativeSignals, loaderExecutor, gmsViewabilityProvider, this.adRequestProvider, adsInternalProvider, this.overlayHostProvider, loaderServiceLocator, paidEventEmitterProvider, loaderNetworkState, loaderRequestTracker, loaderSecurePreferences, loaderTimingStrategy, rewardEmitterProvider, 1);
        adLoaderProvider = !(adLoaderFactory instanceof CachedProvider) ? new CachedProvider<>(adLoaderFactory) : adLoaderFactory;
    }

    @Override
    public final AdSnapshot buildSnapshot() {
        // Both snapshot methods pass the same ten values in the same positional order, which must
        // match the constructor being called. The lifecycle emitter comes from
        // buildLifecycleEmitter, while the other nine come from providers.
        return new AdSnapshot(eventEmitterProvider.get(), rewardEmitterProvider.get(), loadEmitterProvider.get(), impressionEmitterProvider.get(), buildLifecycleEmitter(), contextModule.nativeSignalsProvider.get(), overlayEmitterProvider.get(), gmsEmitterProvider.get(), metadataEmitterProvider.get(), firstClickEmitterProvider.get());
    }

    /**
     * Passes the same ten values, in the same order, as buildSnapshot; only the snapshot class
     * differs.
     */
    @Override
    public final LiveAdSnapshot buildLiveSnapshot() {
        // Each call runs buildLifecycleEmitter afresh and reads nativeSignalsProvider from the
        // context module rather than from a field of this class.
        return new LiveAdSnapshot(eventEmitterProvider.get(), rewardEmitterProvider.get(), loadEmitterProvider.get(), impressionEmitterProvider.get(), buildLifecycleEmitter(), contextModule.nativeSignalsProvider.get(), overlayEmitterProvider.get(), gmsEmitterProvider.get(), metadataEmitterProvider.get(), firstClickEmitterProvider.get());
    }

    /**
     * Builds the controller from module fields directly instead of calling controllerProvider; the
     * session, descriptor and report emitter are assembled inline.
     */
    @Override
    public final AdController createAdController() {
        // The r field is cast to AdRequestParams; requireNonNull throws NullPointerException with
        // the given message when it is null.
        AdRequestParams requestParams = (AdRequestParams) this.adLoaderParams.r;
        Objects.requireNonNull(requestParams, "Cannot return null from a non-@Nullable @Provides method");
        // The s field is read twice, here for the session and again below for the descriptor, and
        // each read gets its own null check.
        AdResponse response = (AdResponse) this.adLoaderParams.s;
        Objects.requireNonNull(response, "Cannot return null from a non-@Nullable @Provides method");
        ClickEmitter clickEmitter = clickEmitterProvider.get();
        LifecycleEmitter lifecycleEmitter = buildLifecycleEmitter();
        // The options manager comes straight from the context module's listenerModule, not from
        // optionsManagerProvider.
        OptionsManager optionsManager = contextModule.listenerModule.optionsManager;
        AdResponse descriptorResponse = (AdResponse) this.adLoaderParams.s;
        Objects.requireNonNull(descriptorResponse, "Cannot return null from a non-@Nullable @Provides method");
        // The ad unit id is cast from t with no null check, unlike r and s.
        String adUnitId = (String) this.adLoaderParams.t;
        AdConfiguration configuration = contextModule.configurationProvider.get();
        // Slot info is taken from the loader parameters' e method in place of slotProvider.
        AdSlotInfo slotInfo = this.adLoaderParams.e();
        AdDescriptor descriptor = new AdDescriptor(descriptorResponse, adUnitId, configuration, slotInfo);
        com.google.android.gms.internal.ads.t2_2 gmsState = gmsStateProvider.get();
        // The report listener collection receives the context module's report listener set first,
        // then one pair of the report collector with AdExecutors.primary, and f yields the
        // finished set for ReportEmitter.
        com.google.android.gms.internal.ads.z6_2 reportListeners = new com.google.android.gms.internal.ads.z6_2<>(2);
        reportListeners.e(contextModule.listenerModule.reportListeners);
        ReportCollector reportCollector = contextModule.reportCollectorProvider.get();
        ListeningExecutor listenerExecutor = AdExecutors.primary;
        // AdExecutors.primary is a static field, so a null there makes this method fail before any
        // report emitter is built.
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        reportListeners.d(new ListenerPair<>(reportCollector, listenerExecutor));
        com.google.android.gms.internal.ads.a7_2 reportListenerSet = reportListeners.f();
        ReportEmitter reportEmitter = new ReportEmitter(reportListenerSet);
        // Argument order matches the session factory in the constructor; both must follow the
        // AdSession constructor's parameters.
        AdSession session = new AdSession(requestParams, response, clickEmitter, lifecycleEmitter, optionsManager, descriptor, gmsState, reportEmitter);
        Context context = contextModule.contextProvider.get();
        // viewDetails, view and navigator are null-checked, while viewState is passed on as read,
        // so it may reach the controller as null.
        ViewDetails viewDetails = this.viewModule.viewDetails;
        Objects.requireNonNull(viewDetails, "Cannot return null from a non-@Nullable @Provides method");
        View view = this.viewModule.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        ViewModule module = this.viewModule;
        com.google.android.gms.internal.ads.e2_2 viewState = module.viewState;
        ViewNavigator navigator = module.navigator;
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        // Device identifiers come from the deviceModule's r field, cast and null-checked.
        DeviceIdentifiers deviceIdentifiers = (DeviceIdentifiers) contextModule.deviceModule.r;
        Objects.requireNonNull(deviceIdentifiers, "Cannot return null from a non-@Nullable @Provides method");
        VideoEmitter videoEmitter = videoEmitterProvider.get();
        // The presenter is handed over as a LazyValue built from presenterProvider rather than a
        // resolved presenter, so no presenter is requested while the controller is built.
        LazyValue presenter = CachedProvider.lazy(presenterProvider);
        Executor executor = dataModule.executorProvider.get();
        // Arguments follow the same ten-position order as adControllerFactory in the constructor.
        return new DefaultAdController(session, context, viewDetails, view, viewState, navigator, deviceIdentifiers, videoEmitter, presenter, executor);
    }

    /**
     * Each call assembles its own listener
     * collection from the context module, the load state, the storage listener and the event
     * source. The snapshot methods and createAdController each call it separately.
     */
    public final LifecycleEmitter buildLifecycleEmitter() {
        ViewModule module = this.viewModule;
        // Every call builds a new collection sized for twelve, filled in a fixed order: three
        // context singles, three sets, the fourth context single, then the router set and four
        // more singles.
        com.google.android.gms.internal.ads.z6_2 listeners = new com.google.android.gms.internal.ads.z6_2<>(12);
        listeners.d((ListenerPair<LifecycleListener>) contextModule.firstLifecycleListenerProvider.get());
        listeners.d((ListenerPair<LifecycleListener>) contextModule.secondLifecycleListenerProvider.get());
        listeners.d((ListenerPair<LifecycleListener>) contextModule.thirdLifecycleListenerProvider.get());
        // q1_2.a receives the signal config and the primary executor and must return a non-null
        // set, which is checked before use.
        com.google.android.gms.internal.ads.j3_2 signalConfig = contextModule.signalConfigProvider.get();
        ListeningExecutor executor = AdExecutors.primary;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        Set configListeners = com.google.android.gms.internal.ads.q1_2.a(signalConfig, executor);
        Objects.requireNonNull(configListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.e(configListeners);
        // The context module's own lifecycle listener set is passed in without a null check.
        listeners.e(contextModule.listenerModule.lifecycleListeners);
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.e(emptyListeners);
        listeners.d((ListenerPair<LifecycleListener>) contextModule.fourthLifecycleListenerProvider.get());
        // The router is placed in a single-element set paired with AdExecutors.tertiary.
        ViewEventRouter router = viewEventRouterProvider.get();
        Set routerListeners = Collections.singleton(new ListenerPair<>(router, AdExecutors.tertiary));
        Objects.requireNonNull(routerListeners, "Cannot return null from a non-@Nullable @Provides method");
        listeners.e(routerListeners);
        com.google.android.gms.internal.ads.q2_2 loadState = gmsLoadStateProvider.get();
        // The load state is paired with AdExecutors.secondary, unlike the router and the event
        // source.
        listeners.d(new ListenerPair<>(loadState, AdExecutors.secondary));
        Context context = contextModule.contextProvider.get();
        // SDK info is taken from the data module's sdkInfoModule field and cast, not from
        // sdkInfoProvider.
        AdSdkInfo sdkInfo = (AdSdkInfo) dataModule.sdkInfoModule.r;
        Objects.requireNonNull(sdkInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdResponse response = (AdResponse) adLoaderParams.s;
        Objects.requireNonNull(response, "Cannot return null from a non-@Nullable @Provides method");
        // This listener is built by ViewModule.createLifecycleListener from context, SDK info,
        // response and the params module, not through contextLifecycleListenerProvider.
        listeners.d(ViewModule.createLifecycleListener(context, sdkInfo, response, AdParams.from(contextModule.paramsModule)));
        listeners.d((ListenerPair<LifecycleListener>) storageLifecycleListenerProvider.get());
        com.google.android.gms.internal.ads.m2_2 eventSource = gmsEventSourceProvider.get();
        // executor here is still AdExecutors.primary from the config step, so the event source
        // runs on the primary executor.
        listeners.d(new ListenerPair<>(eventSource, executor));
        // f yields the finished listener set, which the view module turns into the emitter.
        return module.createLifecycleEmitter(listeners.f());
    }

    /**
     * Returns what loadEmitterProvider yields, the same provider both snapshot methods read from.
     */
    @Override
    public final LoadEmitter getLoadEmitter() {
        return loadEmitterProvider.get();
    }

    /**
     * Returns what clickEmitterProvider yields, the provider that sessionProvider and
     * createAdController also read.
     */
    @Override
    public final ClickEmitter getClickEmitter() {
        return clickEmitterProvider.get();
    }
}
