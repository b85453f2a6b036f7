/*
 * Builds a graph of providers for an ad component and hands out objects from it through the
 * ComponentBase overrides. The constructor creates each Provider field in dependency order,
 * feeding earlier fields into later factories. It wraps many results in DoubleCheck and gathers
 * listener-pair providers into SetFactory sets, which in turn feed single emitter-style providers.
 * One AsyncLock, EventBroker, ReporterModule and DependencyRegistry are made per instance and
 * shared by the factories that receive them. controllerBundle assembles an AdControllerBundle by
 * hand, eventBundle builds a new EventBundle from eleven providers, and the remaining overrides
 * return one provider's get() result.
 */
package ixrolin;

import android.content.Context;
import android.view.View;

import asyncsupport.AsyncLock;
import asyncsupport.ResultListener;
import broker.EventBroker;
import factory.TripleSourceFactory;
import registry.DependencyRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * All 109 fields are final and assigned only in the constructor. 102 of them are providers, and
 * seven are the modules and shared helper objects passed in or created there, so every override
 * relies on construction having finished.
 */
public final class IxroLin extends ComponentBase {
    public final AppDependencies coreDependencies;
    public final AppModule appModule;
    /**
     * The same instance reaches three factories: the async renderer listener, the async storage
     * listener and the file listener factory.
     */
    public final AsyncLock asyncLock;
    /**
     * Used in two ways: passed to ClockFactory, AdListenerFactory and AdViewFactory, and read
     * directly by controllerBundle through its fields r, s and t and its method e().
     */
    public final com.google.android.gms.internal.ads.f1_2 contextModule;
    public final ServiceModule serviceModule;
    public final ReporterModule reporterModule;
    /**
     * Its only consumer in this class is the ModuleQuadFactory that builds logReporterProvider.
     */
    public final EventBroker eventBroker;
    /**
     * Held as the plain ClockFactory with no DoubleCheck wrap; it is a widely shared input,
     * reaching json, requestInfo, session, adRequest, loader, state, size, network, handler and
     * log providers among others.
     */
    public final Provider<AdClock> clockProvider;
    /**
     * Declared with a raw Provider type, so its element type is not checked when it is passed to
     * AsyncListenerFactory and AsyncPairFactory.
     */
    public final Provider adContextProvider;
    public final Provider<ListenerPair<RendererListener>> asyncRendererListenerProvider;
    public final Provider<AdConfig> configProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<ViewBinder> viewBinderProvider;
    public final Provider<ViewUpdater> viewUpdaterProvider;
    public final Provider<com.google.android.gms.internal.ads.n2_2> assetLoaderProvider;
    /**
     * Typed as a set provider and placed in the renderer SetFactory's collection list; it is built
     * from assetLoader, the direct executor and json.
     */
    public final Provider<Set<ListenerPair<RendererListener>>> collectionProvider;
    public final Provider<com.google.android.gms.internal.ads.e2_2> serviceSchedulerProvider;
    public final Provider<LayoutInfo> layoutProvider;
    public final Provider<ListenerPair<RendererListener>> layoutRendererListenerProvider;
    public final Provider<Set<ListenerPair<RendererListener>>> rendererListenersProvider;
    public final Provider<Renderer> rendererProvider;
    public final Provider<com.google.android.gms.internal.ads.t2_2> executorProvider;
    public final Provider<ListenerPair<MessageListener>> executorMessageListenerProvider;
    public final Provider<AdListener> adListenerProvider;
    public final Provider<AdViewInfo> adViewProvider;
    public final Provider<AdSession> sessionProvider;
    public final Provider<View> rootViewProvider;
    public final Provider<com.google.android.gms.internal.ads.m2_2> adRequestProvider;
    public final Provider<ListenerPair<MessageListener>> adSlotProvider;
    public final Provider<ContentLoader> loaderProvider;
    public final Provider<LoaderState> stateProvider;
    public final Provider<ListenerPair<EventListener>> bannerProvider;
    public final Provider<ListenerPair<EventListener>> interstitialProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> trackerProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> trackerSetProvider;
    public final Provider<TrackerReporter> trackerReporterProvider;
    public final Provider<ListenerPair<EventListener>> impressionProvider;
    public final Provider<ListenerPair<EventListener>> clickProvider;
    public final Provider<Set<ListenerPair<EventListener>>> reportSetProvider;
    public final Provider<Set<ListenerPair<EventListener>>> eventListenersProvider;
    public final Provider<EventSource> eventSourceProvider;
    public final Provider<AdEventMonitor> adEventProvider;
    public final Provider<Set<ListenerPair<MessageListener>>> eventSetProvider;
    public final Provider<AdContext> contextProvider;
    public final Provider<View> containerViewProvider;
    public final Provider<com.google.android.gms.internal.ads.y2_2> webViewProvider;
    public final Provider<ListenerPair<MessageListener>> webViewLoaderProvider;
    public final Provider<Set<ListenerPair<MessageListener>>> messageListenersProvider;
    public final Provider<MessageEmitter> messageProvider;
    public final Provider<ListenerPair<MediaListener>> videoProvider;
    public final Provider<ListenerPair<MediaListener>> audioProvider;
    public final Provider<ListenerPair<MediaListener>> mediaProvider;
    public final Provider<Set<ListenerPair<MediaListener>>> mediaSetProvider;
    public final Provider<RenderData> renderDataProvider;
    public final Provider<SizeInfo> sizeProvider;
    public final Provider<ListenerPair<SizeInfo>> sizeListenerProvider;
    public final Provider<Set<ListenerPair<SizeInfo>>> sizeSetProvider;
    public final Provider<DensityInfo> densityProvider;
    public final Provider<ListenerPair<SlotListener>> slotListenerProvider;
    public final Provider<Set<ListenerPair<SlotListener>>> slotListenersProvider;
    public final Provider<SlotEmitter> slotProvider;
    public final Provider<ListenerPair<StorageListener>> asyncStorageListenerProvider;
    public final Provider<ListenerPair<StorageListener>> requestStorageListenerProvider;
    public final Provider<NetworkState> networkProvider;
    public final Provider<ListenerPair<StorageListener>> networkStorageListenerProvider;
    public final Provider<ListenerPair<StorageListener>> contextStorageListenerProvider;
    public final Provider<Set<ListenerPair<StorageListener>>> storageSetProvider;
    public final Provider<DeviceStore> deviceProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<ListenerPair<ResultListener>> fileProvider;
    public final Provider<ListenerPair<ResultListener>> fileListProvider;
    public final Provider<Set<ListenerPair<ResultListener>>> resultListenerSetProvider;
    public final Provider<ListenerPair<ResultListener>> streamProvider;
    public final Provider<Set<ListenerPair<ResultListener>>> resultListenersProvider;
    public final Provider<AdKeyEmitter> keyProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> appEventListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.w2_2> signatureProvider;
    public final Provider<ListenerPair<TaskListener>> timerProvider;
    public final Provider<Set<ListenerPair<TaskListener>>> timerListenersProvider;
    public final Provider<Set<ListenerPair<TaskListener>>> timerSetProvider;
    public final Provider<TaskEmitter> taskProvider;
    public final Provider<ListenerPair<JobListener>> jobListenerProvider;
    public final Provider<ListenerPair<JobListener>> requestJobListenerProvider;
    public final Provider<Set<ListenerPair<JobListener>>> jobListenersProvider;
    public final Provider<Set<ListenerPair<JobListener>>> jobSetProvider;
    public final Provider<JobWorker> workerProvider;
    public final Provider<ListenerPair<ScheduleListener>> scheduleListenerProvider;
    public final Provider<Set<ListenerPair<ScheduleListener>>> scheduleListenersProvider;
    public final Provider<AdJobScheduler> schedulerProvider;
    public final Provider<PoolListener> poolProvider;
    public final Provider<Set<ListenerPair<PoolListener>>> poolListenersProvider;
    public final Provider<Set<ListenerPair<PoolListener>>> poolListenerSetProvider;
    public final Provider<PoolEmitter> poolEmitterProvider;
    public final Provider<PoolSet> poolSetProvider;
    public final Provider<com.google.android.gms.internal.ads.e3_2> handlerProvider;
    public final Provider<ListenerPair<HandlerListener>> handlerListenerProvider;
    public final Provider<Set<ListenerPair<HandlerListener>>> handlerSetProvider;
    public final Provider<HandlerQueue> queueProvider;
    public final Provider<Set<ListenerPair<QueueListener>>> queueListenersProvider;
    public final Provider<Set<ListenerPair<QueueListener>>> queueSetProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> logSetProvider;
    public final Provider<LogReporter> logReporterProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> reporterProvider;
    public final Provider<ListenerPair<ThrottleListener>> throttleListenerProvider;
    public final Provider<Set<ListenerPair<ThrottleListener>>> throttleListenersProvider;
    public final Provider<Throttle> throttleProvider;
    public final Provider<AppState> appStateProvider;
    public final Provider<AppStateSet> appStateSetProvider;

    // Scoped providers are wrapped in a DoubleCheck unless they already are one.
    // Each SetFactory takes the single-element providers first and the collection providers second.
    public IxroLin(
        AppDependencies component,
        AppModule module,
        com.google.android.gms.internal.ads.f1_2 contextModule,
        ServiceModule serviceModule) {
        // The module references are stored first because later steps read this.appModule and
        // this.coreDependencies; a final field read before its assignment yields null, and a
        // factory would then hold that null.
        this.coreDependencies = component;
        this.appModule = module;
        this.asyncLock = new AsyncLock(1);
        // Kept as a local because its only use is the LayoutListenerFactory for
        // layoutRendererListenerProvider, so nothing outside the constructor can reach it.
        DependencyRegistry dependencyRegistry = new DependencyRegistry(4);
        this.contextModule = contextModule;
        this.serviceModule = serviceModule;
        this.reporterModule = new ReporterModule(2);
        this.eventBroker = new EventBroker(3);
        // Every provider below that takes the clock captures this field's value, so the clock must
        // be assigned before any of them is built.
        this.clockProvider = new ClockFactory(contextModule);
        // First node of the graph: the application context, the clock and the core media handle
        // provider go into one TripleSourceFactory, and its wrapped result later feeds both
        // asynchronous listener factories.
        Provider adContext = new TripleSourceFactory(module.applicationContextProvider, clockProvider, component.mediaHandleProvider, 18);
        this.adContextProvider = adContext instanceof DoubleCheck ? adContext : new DoubleCheck<>(adContext);
        Provider asyncRendererListener = new AsyncListenerFactory(this.asyncLock, adContextProvider);
        this.asyncRendererListenerProvider = asyncRendererListener instanceof DoubleCheck ? asyncRendererListener : new DoubleCheck<>(asyncRendererListener);
        Provider config = new SingleSourceFactory(component.adConfigSourceProvider, 11);
        this.configProvider = config instanceof DoubleCheck ? config : new DoubleCheck<>(config);
        // json depends only on the clock, and requestInfo depends on json. The chain therefore
        // runs clock, json, requestInfo, then viewBinder and viewUpdater, all converging on
        // assetLoader.
        Provider json = new SingleSourceFactory(clockProvider, 12);
        this.jsonProvider = json instanceof DoubleCheck ? json : new DoubleCheck<>(json);
        Provider requestInfo = new QuadSourceFactory(clockProvider, component.settingsProvider, jsonProvider, module.requestIdProvider, 0);
        this.requestInfoProvider = requestInfo instanceof DoubleCheck ? requestInfo : new DoubleCheck<>(requestInfo);
        Provider viewBinder = new TwoSourceFactory(module.contextProvider, requestInfoProvider, 0);
        this.viewBinderProvider = viewBinder instanceof DoubleCheck ? viewBinder : new DoubleCheck<>(viewBinder);
        // UpdateProviderHolder.INSTANCE is passed in as a ready provider, unlike the factory-built
        // inputs around it.
        Provider viewUpdater = new TripleSourceFactory(requestInfoProvider, configProvider, UpdateProviderHolder.INSTANCE, 4);
        this.viewUpdaterProvider = viewUpdater instanceof DoubleCheck ? viewUpdater : new DoubleCheck<>(viewUpdater);
        // assetLoader is reused with the direct executor and json by four TripleSourceFactory
        // nodes that differ only in the trailing integer: collection with 6, reportSet with 5,
        // queueListeners with 7 and resultListenerSet with 8.
        Provider assetLoader = new QuintSourceFactory(configProvider, viewBinderProvider, component.executorProvider, viewUpdaterProvider, component.timeSourceProvider, 1);
        this.assetLoaderProvider = assetLoader instanceof DoubleCheck ? assetLoader : new DoubleCheck<>(assetLoader);
        // This one DirectExecutorHolder instance is the executor input for every direct-executor
        // pairing in this constructor, including the request, loader, tracker and asset-loader
        // listener pairs.
        DirectExecutorProvider executorSupplier = DirectExecutorHolder.INSTANCE;
        Provider collection = new TripleSourceFactory(assetLoaderProvider, executorSupplier, jsonProvider, 6);
        this.collectionProvider = collection instanceof DoubleCheck ? collection : new DoubleCheck<>(collection);
        // Neither the scheduler nor the layout provider is wrapped; layout is built from the
        // scheduler and then handed to LayoutListenerFactory together with the local registry.
        this.serviceSchedulerProvider = new SchedulerFactory(serviceModule);
        this.layoutProvider = new LayoutFactory(serviceSchedulerProvider);
        // The double cast through raw Provider lets this factory be stored under the field's
        // generic type; generics are erased, so no type check happens here.
        this.layoutRendererListenerProvider = (Provider<ListenerPair<RendererListener>>) (Provider) new LayoutListenerFactory(dependencyRegistry, layoutProvider);
        // Capacities match what is added: two single listener providers and three set providers.
        // The adds interleave, but each list keeps its own order: async then layout for the
        // singles; the module set, the extra module set, then collection for the sets.
        ArrayList rendererListeners = new ArrayList<>(2);
        ArrayList rendererListenerSets = new ArrayList<>(3);
        rendererListenerSets.add(module.rendererListenerSetProvider);
        rendererListenerSets.add(module.extraRendererListenerSetProvider);
        rendererListeners.add(asyncRendererListenerProvider);
        rendererListenerSets.add(collectionProvider);
        rendererListeners.add(layoutRendererListenerProvider);
        this.rendererListenersProvider = new SetFactory<>(rendererListeners, rendererListenerSets);
        // The renderer takes the finished listener set. The pool chain and controllerBundle later
        // read rendererProvider, so the set must be complete before this step.
        Provider renderer = new SingleSourceFactory(rendererListenersProvider, 19);
        this.rendererProvider = renderer instanceof DoubleCheck ? renderer : new DoubleCheck<>(renderer);
        // TrackerExecutorHolder.INSTANCE is itself a provider and is wrapped under the same
        // not-already-DoubleCheck test as the factory results.
        Provider executor = TrackerExecutorHolder.INSTANCE;
        this.executorProvider = executor instanceof DoubleCheck ? executor : new DoubleCheck<>(executor);
        // executorProvider and the core executor provider are paired repeatedly with different
        // trailing integers: TwoInputFactory 4 and 5, DualProviderFactory 3 and 4,
        // TwoSourceFactory 3 and 5, and PairedProviderFactory 4, each yielding a separate
        // provider.
        Provider executorMessageListener = new TwoInputFactory(executorProvider, component.executorProvider, 4);
        this.executorMessageListenerProvider = executorMessageListener instanceof DoubleCheck ? executorMessageListener : new DoubleCheck<>(executorMessageListener);
        // AdListenerFactory and AdViewFactory read contextModule. The session factory just below
        // needs adViewProvider, so these two must come first.
        this.adListenerProvider = new AdListenerFactory(contextModule);
        this.adViewProvider = new AdViewFactory(contextModule);
        Provider session = new QuadSourceFactory(component.outputProvider, component.taskRunnerProvider, clockProvider, adViewProvider, 28);
        this.sessionProvider = session instanceof DoubleCheck ? session : new DoubleCheck<>(session);
        this.rootViewProvider = (Provider<View>) (Provider) new RootViewFactory(serviceModule);
        // The request node takes twelve inputs, including sessionProvider and rootViewProvider
        // built just above. Its result is then paired with the direct executor five times: adSlot,
        // click, media, requestStorage and requestJobListener.
        Provider adRequest = new AdRequestFactory(module.contextProvider, executorSupplier, component.executorProvider, component.scheduledExecutorProvider, adListenerProvider, clockProvider, module.requestTrackerProvider, sessionProvider, rootViewProvider, component.cacheProvider, module.trafficPolicyProvider, component.usagePolicyProvider, 0);
        this.adRequestProvider = adRequest instanceof DoubleCheck ? adRequest : new DoubleCheck<>(adRequest);
        this.adSlotProvider = (Provider<ListenerPair<MessageListener>>) (Provider) new TwoSourceFactory(adRequestProvider, executorSupplier, 2);
        // loader and state share the context, config store, ad listener, clock and output inputs,
        // and state adds the runner and slot name. Both are then reused together by four
        // TripleSourceFactory nodes with trailing integers 16, 15, 14 and 13: banner, video, timer
        // and scheduleListener.
        Provider loader = new ContentLoaderFactory(module.contextProvider, component.configStoreProvider, component.loadQueueProvider, adListenerProvider, clockProvider, component.outputProvider, 1);
        this.loaderProvider = loader instanceof DoubleCheck ? loader : new DoubleCheck<>(loader);
        Provider state = new LoaderStateFactory(module.contextProvider, component.configStoreProvider, adListenerProvider, clockProvider, component.outputProvider, component.runnerProvider, module.slotNameProvider, 2);
        this.stateProvider = state instanceof DoubleCheck ? state : new DoubleCheck<>(state);
        Provider banner = new TripleSourceFactory(loaderProvider, executorSupplier, stateProvider, 16);
        this.bannerProvider = banner instanceof DoubleCheck ? banner : new DoubleCheck<>(banner);
        Provider interstitial = new DualProviderFactory(executorProvider, component.executorProvider, 3);
        this.interstitialProvider = interstitial instanceof DoubleCheck ? interstitial : new DoubleCheck<>(interstitial);
        Provider tracker = new DualProviderFactory(executorProvider, component.executorProvider, 4);
        this.trackerProvider = tracker instanceof DoubleCheck ? tracker : new DoubleCheck<>(tracker);
        // The tracker set holds one single provider and one module set. Its result and the clock
        // feed trackerReporter, which the impression listener then pairs with the direct executor.
        ArrayList trackers = new ArrayList<>(1);
        ArrayList trackerSets = new ArrayList<>(1);
        trackerSets.add(module.trackerListenerSetProvider);
        trackers.add(trackerProvider);
        this.trackerSetProvider = new SetFactory<>(trackers, trackerSets);
        Provider trackerReporter = new PairedProviderFactory(trackerSetProvider, clockProvider, 5);
        this.trackerReporterProvider = trackerReporter instanceof DoubleCheck ? trackerReporter : new DoubleCheck<>(trackerReporter);
        this.impressionProvider = (Provider<ListenerPair<EventListener>>) (Provider) new TwoSourceFactory(trackerReporterProvider, executorSupplier, 1);
        this.clickProvider = (Provider<ListenerPair<EventListener>>) (Provider) new PairedProviderFactory(adRequestProvider, executorSupplier, 3);
        Provider reportSet = new TripleSourceFactory(assetLoaderProvider, executorSupplier, jsonProvider, 5);
        this.reportSetProvider = reportSet instanceof DoubleCheck ? reportSet : new DoubleCheck<>(reportSet);
        // Six single event listeners make up the singles: two from appModule, banner,
        // interstitial, impression and click. Three sets make up the collections: two from
        // appModule and reportSet.
        ArrayList eventListeners = new ArrayList<>(6);
        ArrayList eventListenerSets = new ArrayList<>(3);
        eventListeners.add(this.appModule.firstEventListenerProvider);
        eventListeners.add(this.appModule.secondEventListenerProvider);
        eventListenerSets.add(this.appModule.eventListenerSetProvider);
        eventListenerSets.add(this.appModule.extraEventListenerSetProvider);
        eventListeners.add(bannerProvider);
        eventListeners.add(interstitialProvider);
        eventListeners.add(impressionProvider);
        eventListeners.add(clickProvider);
        eventListenerSets.add(reportSetProvider);
        this.eventListenersProvider = new SetFactory<>(eventListeners, eventListenerSets);
        Provider eventSource = new SingleSourceFactory(eventListenersProvider, 18);
        this.eventSourceProvider = eventSource instanceof DoubleCheck ? eventSource : new DoubleCheck<>(eventSource);
        // adEvent is built from eventSource, so it depends indirectly on every event listener
        // above. It then feeds eventSetProvider, timerListenersProvider and jobListenersProvider,
        // and controllerBundle pairs it with the WORKER executor.
        Provider adEvent = new QuadSourceFactory(eventSourceProvider, clockProvider, this.coreDependencies.scheduledExecutorProvider, executorSupplier, 4);
        this.adEventProvider = adEvent instanceof DoubleCheck ? adEvent : new DoubleCheck<>(adEvent);
        // ServiceListenerFactory is used twice with the same serviceModule and adEvent inputs,
        // with trailing integer 1 here and 0 for timerListenersProvider; the result here is cast
        // to a message listener set.
        this.eventSetProvider = (Provider<Set<ListenerPair<MessageListener>>>) (Provider) new ServiceListenerFactory(serviceModule, adEventProvider, 1);
        this.contextProvider = new AdContextFactory(serviceModule, this.appModule.contextProvider, this.appModule.adFormatProvider);
        this.containerViewProvider = new ContainerViewFactory(serviceModule);
        // webView combines the ad context, the app context, the core client, the container view
        // and the environment. Besides feeding the webView loader pair here, it is paired with the
        // WORKER executor in controllerBundle.
        Provider webView = new QuintSourceFactory(contextProvider, this.appModule.contextProvider, this.coreDependencies.clientProvider, containerViewProvider, this.appModule.environmentProvider, 4);
        this.webViewProvider = webView instanceof DoubleCheck ? webView : new DoubleCheck<>(webView);
        this.webViewLoaderProvider = (Provider<ListenerPair<MessageListener>>) (Provider) new ModuleTripleFactory(serviceModule, webViewProvider, executorSupplier);
        // There are five singles (two appModule listeners, executorMessageListener, adSlot and
        // webViewLoader) and three sets (two appModule sets and eventSet). Because eventSet comes
        // from adEvent, the message listeners depend on the whole event chain.
        ArrayList messageListeners = new ArrayList<>(5);
        ArrayList messageListenerSets = new ArrayList<>(3);
        messageListeners.add(this.appModule.firstMessageListenerProvider);
        messageListenerSets.add(this.appModule.messageListenerSetProvider);
        messageListenerSets.add(this.appModule.extraMessageListenerSetProvider);
        messageListeners.add(this.appModule.secondMessageListenerProvider);
        messageListeners.add(executorMessageListenerProvider);
        messageListeners.add(adSlotProvider);
        messageListenerSets.add(eventSetProvider);
        messageListeners.add(webViewLoaderProvider);
        this.messageListenersProvider = new SetFactory<>(messageListeners, messageListenerSets);
        // messageProvider is read by deviceInfo, handler, appState and the EventBundle, so it must
        // be built before all of them.
        Provider message = new SingleSourceFactory(messageListenersProvider, 20);
        this.messageProvider = message instanceof DoubleCheck ? message : new DoubleCheck<>(message);
        Provider video = new TripleSourceFactory(loaderProvider, executorSupplier, stateProvider, 15);
        this.videoProvider = video instanceof DoubleCheck ? video : new DoubleCheck<>(video);
        Provider audio = new TwoSourceFactory(executorProvider, this.coreDependencies.executorProvider, 3);
        this.audioProvider = audio instanceof DoubleCheck ? audio : new DoubleCheck<>(audio);
        this.mediaProvider = (Provider<ListenerPair<MediaListener>>) (Provider) new DualProviderFactory(adRequestProvider, executorSupplier, 1);
        // There are five media singles (the two appModule listeners, video, audio and media) and
        // two appModule sets; renderData is built from the resulting set.
        ArrayList mediaListeners = new ArrayList<>(5);
        ArrayList mediaListenerSets = new ArrayList<>(2);
        mediaListeners.add(this.appModule.firstMediaListenerProvider);
        mediaListeners.add(this.appModule.secondMediaListenerProvider);
        mediaListenerSets.add(this.appModule.mediaListenerSetProvider);
        mediaListenerSets.add(this.appModule.extraMediaListenerSetProvider);
        mediaListeners.add(videoProvider);
        mediaListeners.add(audioProvider);
        mediaListeners.add(mediaProvider);
        this.mediaSetProvider = new SetFactory<>(mediaListeners, mediaListenerSets);
        Provider renderData = new SingleSourceFactory(mediaSetProvider, 17);
        this.renderDataProvider = renderData instanceof DoubleCheck ? renderData : new DoubleCheck<>(renderData);
        // size, its direct-executor pair, the size set and density form a chain, and each step
        // reads the field assigned just before it.
        Provider size = new TwoSourceFactory(clockProvider, this.coreDependencies.taskRunnerProvider, 6);
        this.sizeProvider = size instanceof DoubleCheck ? size : new DoubleCheck<>(size);
        this.sizeListenerProvider = (Provider<ListenerPair<SizeInfo>>) (Provider) new PairedProviderFactory(sizeProvider, executorSupplier, 2);
        ArrayList sizeListeners = new ArrayList<>(1);
        ArrayList sizeListenerSets = new ArrayList<>(1);
        sizeListenerSets.add(this.appModule.sizeListenerSetProvider);
        sizeListeners.add(sizeListenerProvider);
        this.sizeSetProvider = new SetFactory<>(sizeListeners, sizeListenerSets);
        Provider density = new SetSourceFactory(sizeSetProvider, 1);
        this.densityProvider = density instanceof DoubleCheck ? density : new DoubleCheck<>(density);
        // The slot chain mirrors the size chain: a listener pair, a SetFactory with one appModule
        // set, then a SetSourceFactory producing slotProvider, which appState and EventBundle
        // read.
        Provider slotListener = new TwoSourceFactory(executorProvider, this.coreDependencies.executorProvider, 5);
        this.slotListenerProvider = slotListener instanceof DoubleCheck ? slotListener : new DoubleCheck<>(slotListener);
        ArrayList slotListeners = new ArrayList<>(1);
        ArrayList slotListenerSets = new ArrayList<>(1);
        slotListenerSets.add(this.appModule.slotListenerSetProvider);
        slotListeners.add(slotListenerProvider);
        this.slotListenersProvider = new SetFactory<>(slotListeners, slotListenerSets);
        Provider slot = new SetSourceFactory(slotListenersProvider, 0);
        this.slotProvider = slot instanceof DoubleCheck ? slot : new DoubleCheck<>(slot);
        // This is the second user of the shared asyncLock, here with adContextProvider and 1;
        // fileProvider uses the same factory class with deviceInfoProvider and 0.
        Provider asyncStorageListener = new AsyncPairFactory(this.asyncLock, adContextProvider, 1);
        this.asyncStorageListenerProvider = asyncStorageListener instanceof DoubleCheck ? asyncStorageListener : new DoubleCheck<>(asyncStorageListener);
        this.requestStorageListenerProvider = (Provider<ListenerPair<StorageListener>>) (Provider) new DualProviderFactory(adRequestProvider, executorSupplier, 2);
        // network feeds two listeners: the storage listener built just after it and streamProvider
        // among the result listeners.
        Provider network = new QuintSourceFactory(this.appModule.contextProvider, serviceSchedulerProvider, clockProvider, this.coreDependencies.settingsProvider, this.appModule.environmentProvider, 3);
        this.networkProvider = network instanceof DoubleCheck ? network : new DoubleCheck<>(network);
        this.networkStorageListenerProvider = new ServiceStorageFactory(serviceModule, this.networkProvider, 0);
        this.contextStorageListenerProvider = new ModuleQuadFactory(serviceModule, this.appModule.applicationContextProvider, this.coreDependencies.settingsProvider, clockProvider, this.appModule.adFormatProvider);
        // There are eight storage singles (four from appModule, then async, request, network and
        // context) and three appModule sets, and the list capacities equal these counts.
        ArrayList storageListeners = new ArrayList<>(8);
        ArrayList storageListenerSets = new ArrayList<>(3);
        storageListeners.add(this.appModule.firstStorageListenerProvider);
        storageListeners.add(this.appModule.secondStorageListenerProvider);
        storageListeners.add(this.appModule.thirdStorageListenerProvider);
        storageListenerSets.add(this.appModule.firstStorageListenerSetProvider);
        storageListenerSets.add(this.appModule.secondStorageListenerSetProvider);
        storageListenerSets.add(this.appModule.thirdStorageListenerSetProvider);
        storageListeners.add(this.appModule.fourthStorageListenerProvider);
        storageListeners.add(asyncStorageListenerProvider);
        storageListeners.add(this.requestStorageListenerProvider);
        storageListeners.add(this.networkStorageListenerProvider);
        storageListeners.add(contextStorageListenerProvider);
        this.storageSetProvider = new SetFactory<>(storageListeners, storageListenerSets);
        // device is read by controllerBundle and eventBundle; deviceInfo, built next, comes from
        // messageProvider and not from this storage set.
        Provider device = new SingleSourceFactory(storageSetProvider, 21);
        this.deviceProvider = device instanceof DoubleCheck ? device : new DoubleCheck<>(device);
        Provider deviceInfo = new SingleSourceFactory(messageProvider, 15);
        this.deviceInfoProvider = deviceInfo instanceof DoubleCheck ? deviceInfo : new DoubleCheck<>(deviceInfo);
        // This needs deviceInfoProvider, assigned just before it, and it is left unwrapped.
        this.fileProvider = new AsyncPairFactory(this.asyncLock, this.deviceInfoProvider, 0);
        Provider fileList = new TwoInputFactory(executorProvider, this.coreDependencies.executorProvider, 5);
        this.fileListProvider = fileList instanceof DoubleCheck ? fileList : new DoubleCheck<>(fileList);
        Provider resultListenerSet = new TripleSourceFactory(this.assetLoaderProvider, executorSupplier, this.jsonProvider, 8);
        this.resultListenerSetProvider = resultListenerSet instanceof DoubleCheck ? resultListenerSet : new DoubleCheck<>(resultListenerSet);
        this.streamProvider = (Provider<ListenerPair<ResultListener>>) (Provider) new ServiceResultFactory(serviceModule, this.networkProvider);
        // There are three singles (file, fileList and stream) and two sets (appModule's and
        // resultListenerSet). keyProvider is built from the result, and poolSet, appState and
        // EventBundle all read keyProvider.
        ArrayList resultListeners = new ArrayList<>(3);
        ArrayList resultListenerSets = new ArrayList<>(2);
        resultListenerSets.add(this.appModule.resultListenerSetProvider);
        resultListeners.add(this.fileProvider);
        resultListeners.add(this.fileListProvider);
        resultListenerSets.add(resultListenerSetProvider);
        resultListeners.add(streamProvider);
        this.resultListenersProvider = new SetFactory<>(resultListeners, resultListenerSets);
        Provider key = new SingleSourceFactory(resultListenersProvider, 24);
        this.keyProvider = key instanceof DoubleCheck ? key : new DoubleCheck<>(key);
        // No single app-event listeners exist, so an empty list is joined with the one appModule
        // set, and signature is built from the result.
        List appEventListeners = Collections.emptyList();
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(this.appModule.appEventListenerSetProvider);
        this.appEventListenersProvider = new SetFactory<>(appEventListeners, appEventListenerSets);
        Provider signature = new SignatureFactory(appEventListenersProvider);
        this.signatureProvider = signature instanceof DoubleCheck ? signature : new DoubleCheck<>(signature);
        // timer is one of the four loader/state nodes. Together with the ServiceListenerFactory
        // set over adEvent, it forms the task set behind taskProvider.
        Provider timer = new TripleSourceFactory(loaderProvider, executorSupplier, stateProvider, 14);
        this.timerProvider = timer instanceof DoubleCheck ? timer : new DoubleCheck<>(timer);
        this.timerListenersProvider = new ServiceListenerFactory(serviceModule, adEventProvider, 0);
        ArrayList taskListeners = new ArrayList<>(1);
        ArrayList taskListenerSets = new ArrayList<>(1);
        taskListeners.add(timerProvider);
        taskListenerSets.add(timerListenersProvider);
        this.timerSetProvider = new SetFactory<>(taskListeners, taskListenerSets);
        Provider task = new SingleSourceFactory(timerSetProvider, 26);
        this.taskProvider = task instanceof DoubleCheck ? task : new DoubleCheck<>(task);
        // The job listeners are the executor pair, the request pair and two sets: appModule's set
        // and a ServiceHandlerFactory over adEvent with 0. workerProvider is left unwrapped.
        Provider jobListener = new PairedProviderFactory(executorProvider, this.coreDependencies.executorProvider, 4);
        this.jobListenerProvider = jobListener instanceof DoubleCheck ? jobListener : new DoubleCheck<>(jobListener);
        this.requestJobListenerProvider = (Provider<ListenerPair<JobListener>>) (Provider) new TwoInputFactory(adRequestProvider, executorSupplier, 3);
        this.jobListenersProvider = new ServiceHandlerFactory(serviceModule, adEventProvider, 0);
        ArrayList jobListeners = new ArrayList<>(2);
        ArrayList jobListenerSets = new ArrayList<>(2);
        jobListenerSets.add(this.appModule.jobListenerSetProvider);
        jobListeners.add(jobListenerProvider);
        jobListeners.add(requestJobListenerProvider);
        jobListenerSets.add(jobListenersProvider);
        this.jobSetProvider = new SetFactory<>(jobListeners, jobListenerSets);
        this.workerProvider = new JobWorkerFactory(jobSetProvider);
        Provider scheduleListener = new TripleSourceFactory(loaderProvider, executorSupplier, stateProvider, 13);
        this.scheduleListenerProvider = scheduleListener instanceof DoubleCheck ? scheduleListener : new DoubleCheck<>(scheduleListener);
        ArrayList scheduleListeners = new ArrayList<>(1);
        // The schedule set has one single and no sets; schedulerProvider combines the worker, this
        // set, the direct executor and the core scheduled executor.
        List scheduleListenerSets = Collections.emptyList();
        scheduleListeners.add(scheduleListenerProvider);
        this.scheduleListenersProvider = new SetFactory<>(scheduleListeners, scheduleListenerSets);
        Provider scheduler = new QuadSourceFactory(workerProvider, scheduleListenersProvider, executorSupplier, this.coreDependencies.scheduledExecutorProvider, 5);
        this.schedulerProvider = scheduler instanceof DoubleCheck ? scheduler : new DoubleCheck<>(scheduler);
        // The pool chain runs from renderer to pool, then from pool to its listener set. That set
        // is the sole collection of a SetFactory with no singles, which feeds the emitter, and
        // poolSet finally joins keyProvider with the emitter.
        Provider pool = new SetSourceFactory(rendererProvider, 5);
        this.poolProvider = pool instanceof DoubleCheck ? pool : new DoubleCheck<>(pool);
        this.poolListenersProvider = (Provider<Set<ListenerPair<PoolListener>>>) (Provider) new SetSourceFactory(poolProvider, 3);
        List poolListeners = Collections.emptyList();
        ArrayList poolListenerSets = new ArrayList<>(1);
        poolListenerSets.add(poolListenersProvider);
        this.poolListenerSetProvider = new SetFactory<>(poolListeners, poolListenerSets);
        Provider poolEmitter = new SingleSourceFactory(poolListenerSetProvider, 29);
        this.poolEmitterProvider = poolEmitter instanceof DoubleCheck ? poolEmitter : new DoubleCheck<>(poolEmitter);
        Provider poolSet = new TwoSourceFactory(keyProvider, poolEmitterProvider, 7);
        this.poolSetProvider = poolSet instanceof DoubleCheck ? poolSet : new DoubleCheck<>(poolSet);
        // The handler chain runs as follows: message and clock make the handler,
        // ServiceHandlerFactory with 1 pairs it, a one-element SetFactory collects it, and
        // SetSourceFactory with 2 yields queueProvider.
        Provider handler = new TwoSourceFactory(messageProvider, clockProvider, 11);
        this.handlerProvider = handler instanceof DoubleCheck ? handler : new DoubleCheck<>(handler);
        this.handlerListenerProvider = (Provider<ListenerPair<HandlerListener>>) (Provider) new ServiceHandlerFactory(serviceModule, handlerProvider, 1);
        ArrayList handlerListeners = new ArrayList<>(1);
        List handlerListenerSets = Collections.emptyList();
        handlerListeners.add(handlerListenerProvider);
        this.handlerSetProvider = new SetFactory<>(handlerListeners, handlerListenerSets);
        Provider queue = new SetSourceFactory(handlerSetProvider, 2);
        this.queueProvider = queue instanceof DoubleCheck ? queue : new DoubleCheck<>(queue);
        Provider queueListeners = new TripleSourceFactory(this.assetLoaderProvider, executorSupplier, this.jsonProvider, 7);
        this.queueListenersProvider = queueListeners instanceof DoubleCheck ? queueListeners : new DoubleCheck<>(queueListeners);
        // The queue set has no singles and two collection providers, appModule's set and
        // queueListeners; logSet reads it together with the application context and the clock.
        List queueListenerProviders = Collections.emptyList();
        ArrayList queueListenerSets = new ArrayList<>(2);
        queueListenerSets.add(this.appModule.queueListenerSetProvider);
        queueListenerSets.add(queueListenersProvider);
        this.queueSetProvider = new SetFactory<>(queueListenerProviders, queueListenerSets);
        Provider logSet = new TripleSourceFactory(this.appModule.applicationContextProvider, queueSetProvider, clockProvider, 19);
        this.logSetProvider = logSet instanceof DoubleCheck ? logSet : new DoubleCheck<>(logSet);
        // logReporter uses the eventBroker created at the top. reporter then needs both
        // reporterModule and logReporterProvider, so it has to follow this step.
        Provider logReporter = new ModuleQuadFactory(eventBroker, this.appModule.applicationContextProvider, this.coreDependencies.settingsProvider, clockProvider, this.coreDependencies.reportingProvider);
        this.logReporterProvider = logReporter instanceof DoubleCheck ? logReporter : new DoubleCheck<>(logReporter);
        Provider reporter = new ModuleTripleFactory(reporterModule, this.appModule.applicationContextProvider, logReporterProvider);
        this.reporterProvider = reporter instanceof DoubleCheck ? reporter : new DoubleCheck<>(reporter);
        // The throttle chain is a ServiceStorageFactory over the core executor with 1, cast to a
        // throttle listener pair and joined with one appModule set, then wrapped into
        // throttleProvider for appState.
        this.throttleListenerProvider = (Provider<ListenerPair<ThrottleListener>>) (Provider) new ServiceStorageFactory(serviceModule, this.coreDependencies.executorProvider, 1);
        ArrayList throttleListeners = new ArrayList<>(1);
        ArrayList throttleListenerSets = new ArrayList<>(1);
        throttleListenerSets.add(this.appModule.throttleListenerSetProvider);
        throttleListeners.add(this.throttleListenerProvider);
        this.throttleListenersProvider = new SetFactory<>(throttleListeners, throttleListenerSets);
        Provider throttle = new SingleSourceFactory(throttleListenersProvider, 25);
        this.throttleProvider = throttle instanceof DoubleCheck ? throttle : new DoubleCheck<>(throttle);
        // appState takes seventeen providers plus a trailing 1, so every field it names, from
        // renderData to slotProvider, must already be assigned; that is why it is built near the
        // very end.
        Provider appState = new AppStateFactory(this.renderDataProvider, messageProvider, this.appModule.cacheDataProvider, keyProvider, this.appModule.cacheConfigProvider, this.coreDependencies.executorProvider, logSetProvider, this.assetLoaderProvider, reporterProvider, logReporterProvider, this.coreDependencies.cacheProvider, this.throttleProvider, this.coreDependencies.outputProvider, this.coreDependencies.taskRunnerProvider, this.coreDependencies.loadQueueProvider, this.coreDependencies.runnerProvider, slotProvider,
                1);
        this.appStateProvider = appState instanceof DoubleCheck ? appState : new DoubleCheck<>(appState);
        // Receives the same eleven providers, in the same order, whose get() results eventBundle
        // passes to new EventBundle.
        Provider appStateSet = new EventBundleFactory(this.renderDataProvider, slotProvider, eventSourceProvider, messageProvider, deviceProvider, schedulerProvider, this.appModule.cacheConfigProvider, signatureProvider, keyProvider, queueProvider, taskProvider);
        this.appStateSetProvider = appStateSet instanceof DoubleCheck ? appStateSet : new DoubleCheck<>(appStateSet);
    }

    /**
     * Each call builds a fresh AdController, AdDataInfo, PageData and DetectorEmitter around
     * values taken from providers and modules. The null checks throw NullPointerException for
     * fields r and s, the RUNNER executor and the service state. resumeState from field t and the
     * service scheduler are passed on without a check.
     */
    @Override
    public final AdControllerBundle controllerBundle() {
        AdListener adListener = (AdListener) this.contextModule.r;
        Objects.requireNonNull(adListener, "Cannot return null from a non-@Nullable @Provides method");
        // Field s is read three times, for clock, dataClock and bundleClock, and is checked each
        // time, so a null there fails at the first of these checks.
        AdClock clock = (AdClock) this.contextModule.s;
        Objects.requireNonNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        Renderer renderer = rendererProvider.get();
        DeviceStore store = deviceProvider.get();
        // deps comes straight from appModule.configuration, not from a provider.
        DependencyInfo deps = appModule.configuration.dependencyInfo;
        AdClock dataClock = (AdClock) this.contextModule.s;
        Objects.requireNonNull(dataClock, "Cannot return null from a non-@Nullable @Provides method");
        String resumeState = (String) this.contextModule.t;
        // stateSnapshotProvider, and later renderStateProvider and cacheDataProvider, are
        // appModule providers queried on every call.
        StateSnapshot newState = appModule.stateSnapshotProvider.get();
        AdViewInfo adView = this.contextModule.e();
        AdDataInfo data = new AdDataInfo(dataClock, resumeState, newState, adView);
        com.google.android.gms.internal.ads.t2_2 executor = executorProvider.get();
        // trigger receives configuration.pageListeners via e and a ListenerPair of renderState
        // with RUNNER via d, and then f yields the a7_2 value that PageData wraps.
        com.google.android.gms.internal.ads.z6_2 trigger = new com.google.android.gms.internal.ads.z6_2<>(2);
        trigger.e(appModule.configuration.pageListeners);
        RenderState renderState = appModule.renderStateProvider.get();
        AdExecutor runnerExecutor = AdExecutors.RUNNER;
        Objects.requireNonNull(runnerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        trigger.d(new ListenerPair<>(renderState, runnerExecutor));
        com.google.android.gms.internal.ads.a7_2 pageListeners = trigger.f();
        PageData pageData = new PageData(pageListeners);
        // The controller gets the two checked contextModule values, the renderer and device store
        // from providers, the configuration's dependency info, the assembled data and page parts,
        // and the tracker executor.
        AdController controller = new AdController(adListener, clock, renderer, store, deps, data, executor, pageData);
        Context context = appModule.applicationContextProvider.get();
        // The service module is read directly rather than through a provider: its scheduler goes
        // in unchecked and its state is checked.
        ServiceModuleBase service = this.serviceModule;
        com.google.android.gms.internal.ads.e2_2 scheduler = service.scheduler;
        AdState state = service.state;
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        // detector follows the same pattern as trigger but with the WORKER executor: a singleton
        // set pairing adEvent with WORKER goes in via e, and webView paired with WORKER goes in
        // via d.
        com.google.android.gms.internal.ads.z6_2 detector = new com.google.android.gms.internal.ads.z6_2<>(2);
        AdEventMonitor adEvent = adEventProvider.get();
        AdExecutor workerExecutor = AdExecutors.WORKER;
        Set adCollector = Collections.singleton(new ListenerPair<>(adEvent, workerExecutor));
        Objects.requireNonNull(adCollector, "Cannot return null from a non-@Nullable @Provides method");
        detector.e(adCollector);
        com.google.android.gms.internal.ads.y2_2 webView = webViewProvider.get();
        detector.d(new ListenerPair<>(webView, workerExecutor));
        com.google.android.gms.internal.ads.a7_2 detectors = detector.f();
        DetectorEmitter detectorEmitter = new DetectorEmitter(detectors);
        // The remaining bundle parts come from schedulerProvider, appModule's cache data,
        // deviceInfoProvider, a third checked read of field s, and the core timing source.
        AdJobScheduler jobScheduler = schedulerProvider.get();
        CacheData cacheData = appModule.cacheDataProvider.get();
        DeviceInfo deviceInfo = deviceInfoProvider.get();
        AdClock bundleClock = (AdClock) this.contextModule.s;
        Objects.requireNonNull(bundleClock, "Cannot return null from a non-@Nullable @Provides method");
        TimingSource timingSource = this.coreDependencies.timingSourceProvider.get();
        return new AdControllerBundle(controller, context, scheduler, state, detectorEmitter, jobScheduler, cacheData, deviceInfo, bundleClock, timingSource);
    }

    /**
     * Calls get() on eleven providers and builds a new EventBundle on each call; the argument
     * order matches the EventBundleFactory used for appStateSetProvider.
     */
    @Override
    public final EventBundle eventBundle() {
        return new EventBundle(renderDataProvider.get(), slotProvider.get(), eventSourceProvider.get(), messageProvider.get(), deviceProvider.get(), schedulerProvider.get(), appModule.cacheConfigProvider.get(), signatureProvider.get(), keyProvider.get(), queueProvider.get(), taskProvider.get());
    }

    /**
     * Comes from the provider built over the media listener set, whose five singles include video,
     * audio and media.
     */
    @Override
    public final RenderData renderData() {
        return renderDataProvider.get();
    }

    /**
     * Built over the event listener set of six singles and three collections; adEvent, and through
     * it the message, timer and job listeners, also depend on it.
     */
    @Override
    public final EventSource eventSource() {
        return eventSourceProvider.get();
    }

    /**
     * Shares rendererProvider with controllerBundle and with the pool chain that leads to poolSet.
     */
    @Override
    public final Renderer renderer() {
        return rendererProvider.get();
    }

    /**
     * messageProvider also feeds deviceInfo, the handler chain, appState and EventBundle.
     */
    @Override
    public final MessageEmitter messageEmitter() {
        return messageProvider.get();
    }

    /**
     * Built from the result listener set that joins the file, fileList and stream pairs with two
     * collection providers.
     */
    @Override
    public final AdKeyEmitter keyEmitter() {
        return keyProvider.get();
    }

    /**
     * Reached through handler, handler listener pair, handler set and SetSourceFactory, all rooted
     * in messageProvider and the clock.
     */
    @Override
    public final HandlerQueue handlerQueue() {
        return queueProvider.get();
    }

    /**
     * Its graph reaches back through the pool emitter to rendererProvider and through keyProvider
     * to the result listener set.
     */
    @Override
    public final PoolSet poolSet() {
        return poolSetProvider.get();
    }

    /**
     * Depends on seventeen providers, so asking for it can touch most of the graph built in the
     * constructor.
     */
    @Override
    public final AppState appState() {
        return appStateProvider.get();
    }

    /**
     * Goes through the wrapped EventBundleFactory provider rather than building a new object,
     * unlike eventBundle.
     */
    @Override
    public final AppStateSet appStateSet() {
        return appStateSetProvider.get();
    }
}
