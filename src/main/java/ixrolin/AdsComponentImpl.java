/*
 * Builds, in its constructor, a graph of InstanceProvider objects for one ad, then hands out event
 * hubs, a controller and an assembler built from that graph. Inputs come from four places:
 * appModule and dataModule give shared services and listener sets, contextModule gives per-ad
 * state, and pluginSource gives plugin pieces. Most providers pass through a CachedProvider check
 * and are then handed to later factories, so one provider object, such as the web view or native
 * provider, feeds several listener groups. For each event kind the constructor gathers
 * single-listener providers and listener-set providers into a SetProvider, then builds an events
 * provider over it. The constructor must finish before any accessor runs, because the accessors
 * read the fields it assigns.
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

import adcore.AdEventListener;
import adcore.ExecutorHolder;
import collect.Collector;
import factory.SwitchingFactory;
import request.RequestFactory;
import settings.AdSettings;

/**
 * Every field is public final, so each is assigned exactly once, in the constructor, and later
 * code can read these providers but never replace them.
 */
public final class AdsComponentImpl extends AdsComponent {
    /**
     * Shared services the constructor reads: executor, scheduler, loggers, runtime and device
     * info, settings, session source and several configs. controller() also reads its metrics
     * provider.
     */
    public final AppModule appModule;
    /**
     * Gives contexts, the ad unit id and info, and the registered listeners and listener sets that
     * each SetProvider combines with the listeners built here. controller() also reads its base
     * object, identity and ready listener directly.
     */
    public final DataModule dataModule;
    public final ExecutorHolder executorHolder;
    /**
     * Kept as a field because controller() reads its members itself, casting them to ViewState,
     * ScanState and String. The constructor also passes it to ScanStateModule, ViewStateModule and
     * CallbackModule.
     */
    public final com.google.android.gms.internal.ads.f1_2 contextModule;
    /**
     * Read by many plugin modules in the constructor, and again in controller(), where its signal,
     * adapter and jsListeners(...) are used directly.
     */
    public final PluginSource pluginSource;
    public final ClockSource clockSource;
    public final RequestFactory requestFactory;
    /**
     * Built from contextModule with no CachedProvider wrap. It goes to the settings, json, loader,
     * ad size, web view, format, context, interstitial events, click tracker, exposure, overlay,
     * plugin window, tracking and renderer factories.
     */
    public final InstanceProvider<ScanState> scanStateProvider;
    /**
     * Declared raw, so get() yields Object. It feeds adapterProvider and
     * settingsWindowListenerProvider, both paired with executorHolder.
     */
    public final InstanceProvider settingsProvider;
    public final InstanceProvider<ListenerPair<AdapterListener>> adapterProvider;
    public final InstanceProvider<AdConfig> configProvider;
    public final InstanceProvider<JSONObject> jsonProvider;
    public final InstanceProvider<LoadCoordinator> loaderProvider;
    public final InstanceProvider<AdCache> cacheProvider;
    public final InstanceProvider<BannerConfig> bannerProvider;
    /**
     * Its value is built from config, cache, executor, banner and settings. Four SwitchingFactory
     * instances derive the request-side adapter, page, event and tracking listener sets from it.
     */
    public final InstanceProvider<com.google.android.gms.internal.ads.n2_2> adRequestProvider;
    public final InstanceProvider<Set<ListenerPair<AdapterListener>>> requestAdapterListenerSetProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.e2_2> signalProvider;
    public final InstanceProvider<AdSession> sessionProvider;
    public final InstanceProvider<ListenerPair<AdapterListener>> sessionAdapterListenerProvider;
    public final InstanceProvider<Set<ListenerPair<AdapterListener>>> adapterListenerSetProvider;
    public final InstanceProvider<MediaEvents> mediaProvider;
    /**
     * A single provider behind the native bid, page, interstitial, impression, unload, event and
     * failure listeners, and behind controller(). Each of those listeners pairs it with
     * appModule.executor, not with listenerExecutor.
     */
    public final InstanceProvider<com.google.android.gms.internal.ads.t2_2> nativeProvider;
    public final InstanceProvider<ListenerPair<BidListener>> nativeBidListenerProvider;
    public final InstanceProvider<ViewState> viewStateProvider;
    public final InstanceProvider<AdCallback> callbackProvider;
    public final InstanceProvider<AdSizeSpec> adSizeProvider;
    public final InstanceProvider<View> viewHolderProvider;
    /**
     * Paired with listenerExecutor to make the web view bid, page, impression, window and failure
     * listeners. A change to its inputs reaches all five groups.
     */
    public final InstanceProvider<com.google.android.gms.internal.ads.m2_2> webViewProvider;
    public final InstanceProvider<ListenerPair<BidListener>> webViewBidListenerProvider;
    public final InstanceProvider<FormatResolver> formatProvider;
    public final InstanceProvider<AdContext> contextProvider;
    public final InstanceProvider<ListenerPair<PageListener>> formatPageListenerProvider;
    public final InstanceProvider<ListenerPair<PageListener>> nativePageListenerProvider;
    public final InstanceProvider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> interstitialProvider;
    public final InstanceProvider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> interstitialSetProvider;
    public final InstanceProvider<InterstitialEvents> interstitialEventsProvider;
    public final InstanceProvider<ListenerPair<PageListener>> interstitialPageListenerProvider;
    public final InstanceProvider<ListenerPair<PageListener>> webViewPageListenerProvider;
    public final InstanceProvider<Set<ListenerPair<PageListener>>> requestPageListenerSetProvider;
    public final InstanceProvider<Set<ListenerPair<PageListener>>> pageListenerSetProvider;
    public final InstanceProvider<PageEvents> pageEventsProvider;
    /**
     * Passed to the pluginSource-based modules for the bid, load and failure listener sets, and to
     * pluginSource.jsListeners in controller(). That ties those plugin listeners to the page event
     * graph.
     */
    public final InstanceProvider<ClickTracker> clickTrackerProvider;
    public final InstanceProvider<Set<ListenerPair<BidListener>>> pluginBidListenerSetProvider;
    public final InstanceProvider<ContextHolder> contextHolderProvider;
    public final InstanceProvider<View> pluginViewProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.y2_2> adViewProvider;
    public final InstanceProvider<ListenerPair<BidListener>> adViewBidListenerProvider;
    public final InstanceProvider<Set<ListenerPair<BidListener>>> bidListenerSetProvider;
    public final InstanceProvider<BidEvents> bidEventsProvider;
    public final InstanceProvider<ListenerPair<ImpressionListener>> formatImpressionListenerProvider;
    public final InstanceProvider<ListenerPair<ImpressionListener>> nativeImpressionListenerProvider;
    public final InstanceProvider<ListenerPair<ImpressionListener>> webViewImpressionListenerProvider;
    public final InstanceProvider<Set<ListenerPair<ImpressionListener>>> impressionListenerSetProvider;
    public final InstanceProvider<ImpressionEvents> impressionEventsProvider;
    public final InstanceProvider<ExposureListener> exposureListenerProvider;
    public final InstanceProvider<ListenerPair<ExposureListener>> exposureListenerPairProvider;
    public final InstanceProvider<Set<ListenerPair<ExposureListener>>> exposureListenerSetProvider;
    public final InstanceProvider<ExposureEvents> exposureEventsProvider;
    public final InstanceProvider<ListenerPair<UnloadListener>> unloadListenerProvider;
    public final InstanceProvider<Set<ListenerPair<UnloadListener>>> unloadListenerSetProvider;
    public final InstanceProvider<UnloadEvents> unloadEventsProvider;
    public final InstanceProvider<ListenerPair<WindowListener>> settingsWindowListenerProvider;
    public final InstanceProvider<ListenerPair<WindowListener>> webViewWindowListenerProvider;
    public final InstanceProvider<AdOverlay> overlayProvider;
    public final InstanceProvider<ListenerPair<WindowListener>> overlayWindowListenerProvider;
    public final InstanceProvider<ListenerPair<WindowListener>> pluginWindowListenerProvider;
    public final InstanceProvider<Set<ListenerPair<WindowListener>>> windowListenerSetProvider;
    public final InstanceProvider<WindowEvents> windowEventsProvider;
    public final InstanceProvider<BidReporter> bidReporterProvider;
    public final InstanceProvider<ListenerPair<AdEventListener>> reporterEventListenerProvider;
    public final InstanceProvider<ListenerPair<AdEventListener>> nativeEventListenerProvider;
    public final InstanceProvider<Set<ListenerPair<AdEventListener>>> requestEventListenerSetProvider;
    public final InstanceProvider<ListenerPair<AdEventListener>> overlayEventListenerProvider;
    public final InstanceProvider<Set<ListenerPair<AdEventListener>>> adEventListenerSetProvider;
    public final InstanceProvider<AdEvents> adEventsProvider;
    public final InstanceProvider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> appEventListenerSetProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.w2_2> appEventProvider;
    public final InstanceProvider<ListenerPair<LoadListener>> formatLoadListenerProvider;
    public final InstanceProvider<Set<ListenerPair<LoadListener>>> pluginLoadListenerSetProvider;
    public final InstanceProvider<Set<ListenerPair<LoadListener>>> loadListenerSetProvider;
    public final InstanceProvider<LoadEvents> loadEventsProvider;
    public final InstanceProvider<ListenerPair<FailureListener>> nativeFailureListenerProvider;
    public final InstanceProvider<ListenerPair<FailureListener>> webViewFailureListenerProvider;
    public final InstanceProvider<Set<ListenerPair<FailureListener>>> pluginFailureListenerSetProvider;
    public final InstanceProvider<Set<ListenerPair<FailureListener>>> failureListenerSetProvider;
    public final InstanceProvider<FailureEvents> failureEventsProvider;
    public final InstanceProvider<ListenerPair<DisplayListener>> displayListenerProvider;
    public final InstanceProvider<Set<ListenerPair<DisplayListener>>> displayListenerSetProvider;
    public final InstanceProvider<DisplayEvents> displayEventsProvider;
    public final InstanceProvider<VisibilityListener> visibilityListenerProvider;
    public final InstanceProvider<Set<ListenerPair<VisibilityListener>>> mediaVisibilityListenerSetProvider;
    public final InstanceProvider<Set<ListenerPair<VisibilityListener>>> visibilityListenerSetProvider;
    public final InstanceProvider<VisibilityEvents> visibilityEventsProvider;
    public final InstanceProvider<VisibilityMonitor> visibilityMonitorProvider;
    public final InstanceProvider<Set<ListenerPair<TrackingListener>>> requestTrackingListenerSetProvider;
    public final InstanceProvider<Set<ListenerPair<TrackingListener>>> trackingListenerSetProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.v2_2> adTrackingProvider;
    public final InstanceProvider<RendererHolder> rendererHolderProvider;
    public final InstanceProvider<com.google.android.gms.ads.internal.a_2> adInternalProvider;
    public final InstanceProvider<ListenerPair<HideListener>> hideListenerProvider;
    public final InstanceProvider<Set<ListenerPair<HideListener>>> hideListenerSetProvider;
    public final InstanceProvider<HideEvents> hideEventsProvider;
    public final InstanceProvider<AdAssembler> assemblerProvider;

    /**
     * Builds the graph in dependency order. Each factory receives provider references at
     * construction, so a provider must exist before any factory that takes it. A field read
     * through this before it is assigned would be passed on as null. The constructor itself calls
     * get() on no provider.
     */
    public AdsComponentImpl(AppModule appModule, DataModule dataModule, com.google.android.gms.internal.ads.f1_2 contextModule, PluginSource pluginSource) {
        this.appModule = appModule;
        this.dataModule = dataModule;
        // executorHolder, clockSource, requestFactory and the local collector are plain objects
        // made with fixed integer arguments. executorHolder feeds the adapter, settings window and
        // reporter listeners. collector is used only by the session adapter listener.
        this.executorHolder = new ExecutorHolder(1);
        Collector collector = new Collector(4);
        this.contextModule = contextModule;
        this.pluginSource = pluginSource;
        this.clockSource = new ClockSource(2);
        requestFactory = new RequestFactory(3);
        scanStateProvider = new ScanStateModule(contextModule);
        InstanceProvider<Context> appContext = dataModule.appContext;
        InstanceProvider<Scanner> scannerProvider = appModule.scannerProvider;
        // SwitchingFactory is used many times below, with different inputs and trailing integers,
        // and the fields it fills have different declared types. Here it takes the app context,
        // scan state and the appModule scanner.
        InstanceProvider contextBound = new SwitchingFactory(appContext, scanStateProvider, scannerProvider, 18);
        // The instanceof check keeps a provider that is already a CachedProvider from being
        // wrapped a second time. The same pattern repeats for most providers below.
        this.settingsProvider = !(contextBound instanceof CachedProvider) ? new CachedProvider<>(contextBound) : contextBound;
        AdapterListenerModule adapterFactory = new AdapterListenerModule(this.executorHolder, this.settingsProvider);
        // Casting to Object first lets instanceof compile even when the factory's declared class
        // could never be a CachedProvider. The double cast through the raw InstanceProvider lets
        // the result be stored under the field's generic type.
        this.adapterProvider = (Object) adapterFactory instanceof CachedProvider ? (InstanceProvider<ListenerPair<AdapterListener>>) (InstanceProvider) adapterFactory : new CachedProvider<>(adapterFactory);
        InstanceProvider<com.google.android.gms.internal.ads.y0_2> sessionSource = appModule.sessionSource;
        // The config value depends only on appModule.sessionSource, so it can be built before any
        // per-ad state.
        SingleSourceFactory configFactory = new SingleSourceFactory(sessionSource, 11);
        this.configProvider = (Object) configFactory instanceof CachedProvider ? (InstanceProvider<AdConfig>) (InstanceProvider) configFactory : new CachedProvider<>(configFactory);
        SingleSourceFactory jsonFactory = new SingleSourceFactory(scanStateProvider, 12);
        this.jsonProvider = (Object) jsonFactory instanceof CachedProvider ? (InstanceProvider<JSONObject>) (InstanceProvider) jsonFactory : new CachedProvider<>(jsonFactory);
        InstanceProvider<RuntimeInfo> runtimeDependency = appModule.runtimeInfo;
        LoaderFactory loaderFactory = LoaderFactoryHolder.INSTANCE;
        // This local alias of configProvider is not passed to the loader factory on the next line.
        // It is used later by the banner and ad request factories.
        InstanceProvider<AdConfig> configDependency = this.configProvider;
        // The loader combines scan state, runtime info and the json provider with the
        // LoaderFactoryHolder singleton, so jsonProvider must already be assigned.
        InstanceProvider loaderBound = new FourSourceFactory(scanStateProvider, runtimeDependency, this.jsonProvider, loaderFactory, 0);
        loaderProvider = !(loaderBound instanceof CachedProvider) ? new CachedProvider<>(loaderBound) : loaderBound;
        InstanceProvider<Context> clockContext = dataModule.context;
        // The cache combines dataModule.context with the loader. That is one of the two paths
        // through which the loader reaches the ad request.
        PairSourceFactory cacheFactory = new PairSourceFactory(clockContext, loaderProvider, 0);
        cacheProvider = (Object) cacheFactory instanceof CachedProvider ? cacheFactory : new CachedProvider<>(cacheFactory);
        BannerFactory bannerFactory = BannerFactoryHolder.INSTANCE;
        InstanceProvider bannerBound = new SwitchingFactory(loaderProvider, configDependency, bannerFactory, 4);
        this.bannerProvider = !(bannerBound instanceof CachedProvider) ? new CachedProvider<>(bannerBound) : bannerBound;
        InstanceProvider<Executor> executor = appModule.executor;
        InstanceProvider<AdSettings> settings = appModule.settings;
        // The ad request reaches the loader twice, through cacheProvider and through
        // bannerProvider, and takes config directly. All three must be built before this line.
        FiveSourceFactory adRequestFactory = new FiveSourceFactory(configDependency, cacheProvider, executor, this.bannerProvider, settings, 1);
        this.adRequestProvider = (Object) adRequestFactory instanceof CachedProvider ? (InstanceProvider<com.google.android.gms.internal.ads.n2_2>) (InstanceProvider) adRequestFactory : new CachedProvider<>(adRequestFactory);
        ListenerExecutorFactory listenerExecutor = ListenerExecutorHolder.INSTANCE;
        // This is the first of four request-derived listener sets, all built from
        // adRequestProvider, listenerExecutor and jsonProvider. They differ only in the trailing
        // integer: adapter 6, page 5, tracking 7, event 8.
        InstanceProvider requestAdapterBound = new SwitchingFactory(this.adRequestProvider, listenerExecutor, this.jsonProvider, 6);
        this.requestAdapterListenerSetProvider = !(requestAdapterBound instanceof CachedProvider) ? new CachedProvider<>(requestAdapterBound) : requestAdapterBound;
        // The signal, session and session adapter listener providers are not wrapped in
        // CachedProvider. Whatever caching they have is their own.
        signalProvider = new SignalModule(pluginSource);
        // SessionModule reads signalProvider, and SessionListenerModule reads collector and this
        // provider. So the signal, session and session listener providers must be built in that
        // order. signalProvider is reused later by the overlay factory.
        this.sessionProvider = new SessionModule(signalProvider);
        sessionAdapterListenerProvider = (InstanceProvider<ListenerPair<AdapterListener>>) (InstanceProvider) new SessionListenerModule(collector, this.sessionProvider);
        // SetProvider takes a list of single-listener providers and a list of listener-set
        // providers. Each ArrayList capacity only sizes the list and matches what is added here: 2
        // singles, 3 sets.
        ArrayList adapterListeners = new ArrayList<>(2);
        ArrayList adapterListenerSets = new ArrayList<>(3);
        // The adds are interleaved but each list keeps its own order. The sets are
        // dataModule.adapterListenerSet, extraAdapterListenerSet, then the request set. The
        // singles are adapterProvider, then sessionAdapterListenerProvider.
        adapterListenerSets.add(dataModule.adapterListenerSet);
        adapterListenerSets.add(dataModule.extraAdapterListenerSet);
        adapterListeners.add(this.adapterProvider);
        adapterListenerSets.add(this.requestAdapterListenerSetProvider);
        adapterListeners.add(sessionAdapterListenerProvider);
        adapterListenerSetProvider = new SetProvider<>(adapterListeners, adapterListenerSets);
        // mediaProvider is built over the combined adapter set. It is later read by controller(),
        // by mediaEvents() and at the head of the visibility chain.
        InstanceProvider mediaBound = new SingleSourceFactory(adapterListenerSetProvider, 19);
        this.mediaProvider = !(mediaBound instanceof CachedProvider) ? new CachedProvider<>(mediaBound) : mediaBound;
        // NativeProviderHolder.INSTANCE is itself a provider. It is routed through the same
        // CachedProvider check as the factories.
        InstanceProvider nativeSource = NativeProviderHolder.INSTANCE;
        nativeProvider = !(nativeSource instanceof CachedProvider) ? new CachedProvider<>(nativeSource) : nativeSource;
        InstanceProvider<Executor> bidExecutor = appModule.executor;
        // The native bid listener pairs the native provider with appModule.executor. It is
        // captured below as nativeBidDep and added to the bid listeners.
        ExecutorPairFactory bidFactory = new ExecutorPairFactory(nativeProvider, bidExecutor, 4);
        this.nativeBidListenerProvider = (Object) bidFactory instanceof CachedProvider ? (InstanceProvider<ListenerPair<BidListener>>) (InstanceProvider) bidFactory : new CachedProvider<>(bidFactory);
        // viewStateProvider and callbackProvider read from contextModule without caching. viewStateDep
        // captures viewStateProvider for the web view, format and context factories.
        this.viewStateProvider = new ViewStateModule(contextModule);
        // callbackProvider has no wrap and is used only by the ad size factory just below.
        callbackProvider = new CallbackModule(contextModule);
        InstanceProvider<UsageLogger> usageLogger = appModule.usageLogger;
        InstanceProvider<PerformanceMonitor> performanceMonitor = appModule.performanceMonitor;
        InstanceProvider<ViewState> viewStateDep = this.viewStateProvider;
        // The ad size value combines the usage logger, performance monitor, scan state and
        // callback. It must exist before the web view factory.
        InstanceProvider adSizeBound = new FourSourceFactory(usageLogger, performanceMonitor, scanStateProvider, callbackProvider, 28);
        adSizeProvider = !(adSizeBound instanceof CachedProvider) ? new CachedProvider<>(adSizeBound) : adSizeBound;
        // The view holder comes straight from pluginSource with no CachedProvider wrap, and is
        // passed to the web view factory.
        viewHolderProvider = (InstanceProvider<View>) (InstanceProvider) new AdViewModule(pluginSource);
        InstanceProvider<Context> webViewContext = dataModule.context;
        InstanceProvider<Executor> webViewExecutor = appModule.executor;
        InstanceProvider<ScheduledExecutorService> scheduler = appModule.scheduler;
        InstanceProvider<RenderConfig> renderConfig = dataModule.renderConfig;
        // nativeBidDep and adRequestDep are aliases captured here. nativeBidDep joins the bid
        // listeners, and adRequestDep feeds the request page set, both further down.
        InstanceProvider<ListenerPair<BidListener>> nativeBidDep = this.nativeBidListenerProvider;
        InstanceProvider<EventTracker> eventTracker = appModule.eventTracker;
        InstanceProvider<WebConfig> webConfig = dataModule.webConfig;
        InstanceProvider<WebClientConfig> webClientConfig = appModule.webClientConfig;
        InstanceProvider<com.google.android.gms.internal.ads.n2_2> adRequestDep = this.adRequestProvider;
        // The web view factory takes twelve inputs plus a trailing 0. viewStateDep,
        // scanStateProvider, adSizeProvider and viewHolderProvider must already be assigned, which
        // is why the ad size and view holder providers are built just above.
        InstanceProvider webViewBound = new WebViewFactory(webViewContext, listenerExecutor, webViewExecutor, scheduler, viewStateDep, scanStateProvider, renderConfig, adSizeProvider, viewHolderProvider, eventTracker, webConfig, webClientConfig, 0);
        webViewProvider = !(webViewBound instanceof CachedProvider) ? new CachedProvider<>(webViewBound) : webViewBound;
        // webViewBidListenerProvider pairs the cached web view with the listener executor. It is captured as
        // webViewBidDep and later added to the bid listeners.
        webViewBidListenerProvider = (InstanceProvider<ListenerPair<BidListener>>) (InstanceProvider) new PairSourceFactory(webViewProvider, listenerExecutor, 2);
        InstanceProvider<Context> formatContext = dataModule.context;
        InstanceProvider<RequestParams> requestParams = appModule.requestParams;
        InstanceProvider<RequestLogger> requestLogger = appModule.requestLogger;
        InstanceProvider<UsageLogger> formatLogger = appModule.usageLogger;
        // The format factory shares context, request params, usage logger, view state and scan
        // state with the context factory below. Only the request logger is its own extra input.
        InstanceProvider formatBound = new FormatFactory(formatContext, requestParams, requestLogger, viewStateDep, scanStateProvider, formatLogger, 1);
        formatProvider = !(formatBound instanceof CachedProvider) ? new CachedProvider<>(formatBound) : formatBound;
        InstanceProvider<Context> contextContext = dataModule.context;
        InstanceProvider<RequestParams> contextRequestParams = appModule.requestParams;
        InstanceProvider<UsageLogger> contextLogger = appModule.usageLogger;
        InstanceProvider<DeviceInfo> deviceInfo = appModule.deviceInfo;
        InstanceProvider<String> adUnitId = dataModule.adUnitId;
        InstanceProvider<ListenerPair<BidListener>> webViewBidDep = webViewBidListenerProvider;
        // The context factory also takes deviceInfo and the dataModule adUnitId. The web view bid
        // alias captured on the line above is used later in the bid list.
        InstanceProvider adContextBound = new ContextFactory(contextContext, contextRequestParams, viewStateDep, scanStateProvider, contextLogger, deviceInfo, adUnitId, 2);
        contextProvider = !(adContextBound instanceof CachedProvider) ? new CachedProvider<>(adContextBound) : adContextBound;
        // formatProvider, listenerExecutor and contextProvider feed four SwitchingFactory
        // variants: page 16, impression 15, load 14 and display 13. These two providers must
        // therefore be built before any of those groups.
        InstanceProvider formatPageBound = new SwitchingFactory(formatProvider, listenerExecutor, contextProvider, 16);
        formatPageListenerProvider = !(formatPageBound instanceof CachedProvider) ? new CachedProvider<>(formatPageBound) : formatPageBound;
        InstanceProvider<Executor> pageExecutor = appModule.executor;
        // The native page listener pairs the native provider with appModule.executor through
        // ExecutorListenerFactory with trailing 3.
        InstanceProvider nativePageBound = new ExecutorListenerFactory(nativeProvider, pageExecutor, 3);
        nativePageListenerProvider = !(nativePageBound instanceof CachedProvider) ? new CachedProvider<>(nativePageBound) : nativePageBound;
        InstanceProvider<Executor> interstitialExecutor = appModule.executor;
        // The interstitial pair uses the same factory class as nativePageListenerProvider (3 versus 4), but
        // it produces a different listener type.
        InstanceProvider interstitialBound = new ExecutorListenerFactory(nativeProvider, interstitialExecutor, 4);
        interstitialProvider = !(interstitialBound instanceof CachedProvider) ? new CachedProvider<>(interstitialBound) : interstitialBound;
        // The interstitial group has one single (interstitialProvider) and one set
        // (dataModule.interstitialListenerSet).
        ArrayList interstitialListeners = new ArrayList<>(1);
        ArrayList interstitialListenerSets = new ArrayList<>(1);
        interstitialListenerSets.add(dataModule.interstitialListenerSet);
        interstitialListeners.add(interstitialProvider);
        interstitialSetProvider = new SetProvider<>(interstitialListeners, interstitialListenerSets);
        InstanceProvider interstitialEventsBound = new DependencyPairFactory(interstitialSetProvider, scanStateProvider, 5);
        interstitialEventsProvider = !(interstitialEventsBound instanceof CachedProvider) ? new CachedProvider<>(interstitialEventsBound) : interstitialEventsBound;
        interstitialPageListenerProvider = (InstanceProvider<ListenerPair<PageListener>>) (InstanceProvider) new PairSourceFactory(interstitialEventsProvider, listenerExecutor, 1);
        // The web view page listener has no CachedProvider wrap. It is built from the same
        // webViewProvider as the other web view listeners.
        webViewPageListenerProvider = (InstanceProvider<ListenerPair<PageListener>>) (InstanceProvider) new DependencyPairFactory(webViewProvider, listenerExecutor, 3);
        InstanceProvider requestPageBound = new SwitchingFactory(adRequestDep, listenerExecutor, this.jsonProvider, 5);
        requestPageListenerSetProvider = !(requestPageBound instanceof CachedProvider) ? new CachedProvider<>(requestPageBound) : requestPageBound;
        // The page set gathers six single listeners (two from the data module, then the format,
        // native, interstitial and web view pairs) and three sets (two from the data module plus
        // the request-derived set).
        ArrayList pageListeners = new ArrayList<>(6);
        ArrayList pageListenerSets = new ArrayList<>(3);
        pageListeners.add(this.dataModule.pageListener);
        pageListeners.add(this.dataModule.extraPageListener);
        pageListenerSets.add(this.dataModule.pageListenerSet);
        pageListenerSets.add(this.dataModule.extraPageListenerSet);
        pageListeners.add(formatPageListenerProvider);
        pageListeners.add(nativePageListenerProvider);
        pageListeners.add(interstitialPageListenerProvider);
        pageListeners.add(webViewPageListenerProvider);
        pageListenerSets.add(requestPageListenerSetProvider);
        // The page set must exist before pageEventsProvider, which must exist before
        // clickTrackerProvider. That puts the whole page group ahead of the bid, load and failure
        // plugin sets.
        pageListenerSetProvider = new SetProvider<>(pageListeners, pageListenerSets);
        SingleSourceFactory pageEventsFactory = new SingleSourceFactory(pageListenerSetProvider, 18);
        pageEventsProvider = (Object) pageEventsFactory instanceof CachedProvider ? (InstanceProvider<PageEvents>) (InstanceProvider) pageEventsFactory : new CachedProvider<>(pageEventsFactory);
        InstanceProvider<ScheduledExecutorService> clickScheduler = this.appModule.scheduler;
        // The click tracker combines page events, scan state, appModule.scheduler and
        // listenerExecutor.
        InstanceProvider clickTrackerBound = new FourSourceFactory(pageEventsProvider, scanStateProvider, clickScheduler, listenerExecutor, 4);
        clickTrackerProvider = !(clickTrackerBound instanceof CachedProvider) ? new CachedProvider<>(clickTrackerBound) : clickTrackerBound;
        pluginBidListenerSetProvider = (InstanceProvider<Set<ListenerPair<BidListener>>>) (InstanceProvider) new PluginSetModule(pluginSource, clickTrackerProvider, 1);
        InstanceProvider<Context> holderContext = this.dataModule.context;
        InstanceProvider<AdUnitInfo> adUnitInfo = this.dataModule.adUnitInfo;
        // The context holder combines pluginSource, dataModule.context and adUnitInfo. It is one
        // of the five inputs to the ad view factory.
        contextHolderProvider = new PluginContextModule(pluginSource, holderContext, adUnitInfo);
        pluginViewProvider = new PluginViewModule(pluginSource);
        InstanceProvider<Context> adViewContext = this.dataModule.context;
        InstanceProvider<com.google.android.gms.internal.ads.n1_2> nativeConfig = this.appModule.nativeConfig;
        ViewBinderFactory viewBinder = ViewBinderHolder.INSTANCE;
        // The ad view combines the context holder, context, appModule.nativeConfig, the plugin
        // view and viewBinder. controller() also reads it for the JS listener pair.
        InstanceProvider adViewBound = new FiveSourceFactory(contextHolderProvider, adViewContext, nativeConfig, pluginViewProvider, viewBinder, 4);
        adViewProvider = !(adViewBound instanceof CachedProvider) ? new CachedProvider<>(adViewBound) : adViewBound;
        adViewBidListenerProvider = (InstanceProvider<ListenerPair<BidListener>>) (InstanceProvider) new TriSourceFactory(pluginSource, adViewProvider, listenerExecutor);
        // The bid group has five singles and three sets. The singles are bidListener,
        // extraBidListener, then the native, web view and ad view pairs. The sets are the two
        // dataModule sets, then the plugin set.
        ArrayList bidListeners = new ArrayList<>(5);
        ArrayList bidListenerSets = new ArrayList<>(3);
        bidListeners.add(this.dataModule.bidListener);
        bidListenerSets.add(this.dataModule.bidListenerSet);
        bidListenerSets.add(this.dataModule.extraBidListenerSet);
        bidListeners.add(this.dataModule.extraBidListener);
        bidListeners.add(nativeBidDep);
        bidListeners.add(webViewBidDep);
        bidListenerSets.add(pluginBidListenerSetProvider);
        bidListeners.add(adViewBidListenerProvider);
        bidListenerSetProvider = new SetProvider<>(bidListeners, bidListenerSets);
        // bidEventsProvider feeds bidReporterProvider, the assembler, both event bundles and,
        // through the reporter listener, the ad event group.
        SingleSourceFactory bidEventsFactory = new SingleSourceFactory(bidListenerSetProvider, 20);
        bidEventsProvider = (Object) bidEventsFactory instanceof CachedProvider ? (InstanceProvider<BidEvents>) (InstanceProvider) bidEventsFactory : new CachedProvider<>(bidEventsFactory);
        InstanceProvider formatImpressionBound = new SwitchingFactory(formatProvider, listenerExecutor, contextProvider, 15);
        formatImpressionListenerProvider = !(formatImpressionBound instanceof CachedProvider) ? new CachedProvider<>(formatImpressionBound) : formatImpressionBound;
        InstanceProvider<Executor> impressionExecutor = this.appModule.executor;
        InstanceProvider nativeImpressionBound = new PairSourceFactory(nativeProvider, impressionExecutor, 3);
        nativeImpressionListenerProvider = !(nativeImpressionBound instanceof CachedProvider) ? new CachedProvider<>(nativeImpressionBound) : nativeImpressionBound;
        webViewImpressionListenerProvider = (InstanceProvider<ListenerPair<ImpressionListener>>) (InstanceProvider) new ExecutorListenerFactory(webViewProvider, listenerExecutor, 1);
        // The impression group has five singles and two sets. The singles are the two dataModule
        // listeners, then the format, native and web view listeners. The sets are the two
        // dataModule sets.
        ArrayList impressionListeners = new ArrayList<>(5);
        ArrayList impressionListenerSets = new ArrayList<>(2);
        impressionListeners.add(this.dataModule.impressionListener);
        impressionListeners.add(this.dataModule.extraImpressionListener);
        impressionListenerSets.add(this.dataModule.impressionListenerSet);
        impressionListenerSets.add(this.dataModule.extraImpressionListenerSet);
        impressionListeners.add(formatImpressionListenerProvider);
        impressionListeners.add(nativeImpressionListenerProvider);
        impressionListeners.add(webViewImpressionListenerProvider);
        impressionListenerSetProvider = new SetProvider<>(impressionListeners, impressionListenerSets);
        InstanceProvider impressionEventsBound = new SingleSourceFactory(impressionListenerSetProvider, 17);
        impressionEventsProvider = !(impressionEventsBound instanceof CachedProvider) ? new CachedProvider<>(impressionEventsBound) : impressionEventsBound;
        InstanceProvider<PerformanceMonitor> exposureMonitor = this.appModule.performanceMonitor;
        InstanceProvider exposureBound = new PairSourceFactory(scanStateProvider, exposureMonitor, 6);
        exposureListenerProvider = !(exposureBound instanceof CachedProvider) ? new CachedProvider<>(exposureBound) : exposureBound;
        exposureListenerPairProvider = (InstanceProvider<ListenerPair<ExposureListener>>) (InstanceProvider) new DependencyPairFactory(exposureListenerProvider, listenerExecutor, 2);
        // The exposure group has one single (the pair above) and one set
        // (dataModule.exposureListenerSet).
        ArrayList exposureListeners = new ArrayList<>(1);
        ArrayList exposureListenerSets = new ArrayList<>(1);
        exposureListenerSets.add(this.dataModule.exposureListenerSet);
        exposureListeners.add(exposureListenerPairProvider);
        exposureListenerSetProvider = new SetProvider<>(exposureListeners, exposureListenerSets);
        // SingleInputFactory is a separate class from SingleSourceFactory. It is used for the
        // exposure (1), unload (0), visibility listener (5) and media visibility set (3)
        // providers.
        InstanceProvider exposureEventsBound = new SingleInputFactory(exposureListenerSetProvider, 1);
        exposureEventsProvider = !(exposureEventsBound instanceof CachedProvider) ? new CachedProvider<>(exposureEventsBound) : exposureEventsBound;
        InstanceProvider<Executor> unloadExecutor = this.appModule.executor;
        // The unload listener pairs the native provider with appModule.executor. Its events
        // provider later goes into the assembler and both event bundles.
        InstanceProvider unloadBound = new PairSourceFactory(nativeProvider, unloadExecutor, 5);
        unloadListenerProvider = !(unloadBound instanceof CachedProvider) ? new CachedProvider<>(unloadBound) : unloadBound;
        ArrayList unloadListeners = new ArrayList<>(1);
        ArrayList unloadListenerSets = new ArrayList<>(1);
        unloadListenerSets.add(this.dataModule.unloadListenerSet);
        unloadListeners.add(unloadListenerProvider);
        unloadListenerSetProvider = new SetProvider<>(unloadListeners, unloadListenerSets);
        InstanceProvider unloadEventsBound = new SingleInputFactory(unloadListenerSetProvider, 0);
        unloadEventsProvider = !(unloadEventsBound instanceof CachedProvider) ? new CachedProvider<>(unloadEventsBound) : unloadEventsBound;
        ExecutorSourceFactory settingsWindowFactory = new ExecutorSourceFactory(this.executorHolder, this.settingsProvider, 1);
        settingsWindowListenerProvider = (Object) settingsWindowFactory instanceof CachedProvider ? (InstanceProvider<ListenerPair<WindowListener>>) (InstanceProvider) settingsWindowFactory : new CachedProvider<>(settingsWindowFactory);
        this.webViewWindowListenerProvider = (InstanceProvider<ListenerPair<WindowListener>>) (InstanceProvider) new ExecutorListenerFactory(webViewProvider, listenerExecutor, 2);
        InstanceProvider<Context> overlayContext = this.dataModule.context;
        InstanceProvider<RuntimeInfo> overlayRuntime = this.appModule.runtimeInfo;
        // The overlay combines context, signalProvider, scan state, runtime info and viewBinder.
        // It then feeds both the overlay window listener and the overlay event listener.
        FiveSourceFactory overlayFactory = new FiveSourceFactory(overlayContext, signalProvider, scanStateProvider, overlayRuntime, viewBinder, 3);
        this.overlayProvider = (Object) overlayFactory instanceof CachedProvider ? (InstanceProvider<AdOverlay>) (InstanceProvider) overlayFactory : new CachedProvider<>(overlayFactory);
        this.overlayWindowListenerProvider = new PluginExtraModule(pluginSource, this.overlayProvider, 0);
        InstanceProvider<Context> pluginWindowContext = this.dataModule.appContext;
        InstanceProvider<RuntimeInfo> pluginWindowRuntime = this.appModule.runtimeInfo;
        InstanceProvider<AdUnitInfo> pluginWindowUnitInfo = this.dataModule.adUnitInfo;
        InstanceProvider<ListenerPair<WindowListener>> overlayWindowDep = this.overlayWindowListenerProvider;
        pluginWindowListenerProvider = new ModuleBoundFactory(pluginSource, pluginWindowContext, pluginWindowRuntime, scanStateProvider, pluginWindowUnitInfo);
        // The window group has eight singles and three sets. Four singles and all three sets come
        // from dataModule; the settings, web view, overlay and plugin listeners are built here.
        ArrayList windowListeners = new ArrayList<>(8);
        ArrayList windowListenerSets = new ArrayList<>(3);
        windowListeners.add(this.dataModule.defaultWindowListener);
        windowListeners.add(this.dataModule.mediationWindowListener);
        windowListeners.add(this.dataModule.customWindowListener);
        windowListenerSets.add(this.dataModule.defaultWindowListenerSet);
        windowListenerSets.add(this.dataModule.mediationWindowListenerSet);
        windowListenerSets.add(this.dataModule.customWindowListenerSet);
        windowListeners.add(this.dataModule.extraWindowListener);
        windowListeners.add(settingsWindowListenerProvider);
        windowListeners.add(this.webViewWindowListenerProvider);
        windowListeners.add(overlayWindowDep);
        windowListeners.add(pluginWindowListenerProvider);
        windowListenerSetProvider = new SetProvider<>(windowListeners, windowListenerSets);
        // windowEventsProvider is read by controller() and both event bundles.
        InstanceProvider windowEventsBound = new SingleSourceFactory(windowListenerSetProvider, 21);
        windowEventsProvider = !(windowEventsBound instanceof CachedProvider) ? new CachedProvider<>(windowEventsBound) : windowEventsBound;
        InstanceProvider bidReporterBound = new SingleSourceFactory(bidEventsProvider, 15);
        this.bidReporterProvider = !(bidReporterBound instanceof CachedProvider) ? new CachedProvider<>(bidReporterBound) : bidReporterBound;
        this.reporterEventListenerProvider = new ExecutorSourceFactory(this.executorHolder, this.bidReporterProvider, 0);
        InstanceProvider<Executor> eventExecutor = this.appModule.executor;
        InstanceProvider nativeEventBound = new ExecutorPairFactory(nativeProvider, eventExecutor, 5);
        this.nativeEventListenerProvider = !(nativeEventBound instanceof CachedProvider) ? new CachedProvider<>(nativeEventBound) : nativeEventBound;
        InstanceProvider requestEventBound = new SwitchingFactory(this.adRequestProvider, listenerExecutor, this.jsonProvider, 8);
        requestEventListenerSetProvider = !(requestEventBound instanceof CachedProvider) ? new CachedProvider<>(requestEventBound) : requestEventBound;
        overlayEventListenerProvider = (InstanceProvider<ListenerPair<AdEventListener>>) (InstanceProvider) new OverlayListenerModule(pluginSource, this.overlayProvider);
        // The ad event group has three singles (reporter, native, overlay) and two sets
        // (dataModule.adEventListenerSet and the request event set).
        ArrayList eventListeners = new ArrayList<>(3);
        ArrayList eventListenerSets = new ArrayList<>(2);
        eventListenerSets.add(this.dataModule.adEventListenerSet);
        eventListeners.add(this.reporterEventListenerProvider);
        eventListeners.add(this.nativeEventListenerProvider);
        eventListenerSets.add(requestEventListenerSetProvider);
        eventListeners.add(overlayEventListenerProvider);
        adEventListenerSetProvider = new SetProvider<>(eventListeners, eventListenerSets);
        // adEventsProvider feeds visibilityMonitorProvider, the assembler, both bundles and
        // adEvents().
        SingleSourceFactory adEventsFactory = new SingleSourceFactory(adEventListenerSetProvider, 24);
        adEventsProvider = (Object) adEventsFactory instanceof CachedProvider ? (InstanceProvider<AdEvents>) (InstanceProvider) adEventsFactory : new CachedProvider<>(adEventsFactory);
        // There are no single listeners here. The only list with an entry is the set list, holding
        // dataModule.appEventListenerSet.
        List appEventListeners = Collections.emptyList();
        ArrayList appEventListenerSets = new ArrayList<>(1);
        appEventListenerSets.add(this.dataModule.appEventListenerSet);
        appEventListenerSetProvider = new SetProvider<>(appEventListeners, appEventListenerSets);
        InstanceProvider appEventBound = new AppEventModule(appEventListenerSetProvider);
        appEventProvider = !(appEventBound instanceof CachedProvider) ? new CachedProvider<>(appEventBound) : appEventBound;
        InstanceProvider formatLoadBound = new SwitchingFactory(formatProvider, listenerExecutor, contextProvider, 14);
        formatLoadListenerProvider = !(formatLoadBound instanceof CachedProvider) ? new CachedProvider<>(formatLoadBound) : formatLoadBound;
        pluginLoadListenerSetProvider = new PluginSetModule(pluginSource, clickTrackerProvider, 0);
        // The load group takes nothing from dataModule. It holds only the format load listener and
        // the plugin load set.
        ArrayList loadListeners = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(1);
        loadListeners.add(formatLoadListenerProvider);
        loadListenerSets.add(pluginLoadListenerSetProvider);
        loadListenerSetProvider = new SetProvider<>(loadListeners, loadListenerSets);
        InstanceProvider loadEventsBound = new SingleSourceFactory(loadListenerSetProvider, 26);
        loadEventsProvider = !(loadEventsBound instanceof CachedProvider) ? new CachedProvider<>(loadEventsBound) : loadEventsBound;
        InstanceProvider<Executor> failureExecutor = this.appModule.executor;
        InstanceProvider nativeFailureBound = new DependencyPairFactory(nativeProvider, failureExecutor, 4);
        nativeFailureListenerProvider = !(nativeFailureBound instanceof CachedProvider) ? new CachedProvider<>(nativeFailureBound) : nativeFailureBound;
        webViewFailureListenerProvider = (InstanceProvider<ListenerPair<FailureListener>>) (InstanceProvider) new ExecutorPairFactory(webViewProvider, listenerExecutor, 3);
        pluginFailureListenerSetProvider = new PluginFailureModule(pluginSource, clickTrackerProvider, 0);
        // The failure group has two singles (native and web view) and two sets
        // (dataModule.failureListenerSet and the plugin failure set).
        ArrayList failureListeners = new ArrayList<>(2);
        ArrayList failureListenerSets = new ArrayList<>(2);
        failureListenerSets.add(this.dataModule.failureListenerSet);
        failureListeners.add(nativeFailureListenerProvider);
        failureListeners.add(webViewFailureListenerProvider);
        failureListenerSets.add(pluginFailureListenerSetProvider);
        failureListenerSetProvider = new SetProvider<>(failureListeners, failureListenerSets);
        // failureEventsProvider has no CachedProvider check, unlike the other event providers in
        // this constructor. It is read only by the display events factory.
        failureEventsProvider = new FailureEventsFactory(failureListenerSetProvider);
        InstanceProvider displayBound = new SwitchingFactory(formatProvider, listenerExecutor, contextProvider, 13);
        displayListenerProvider = !(displayBound instanceof CachedProvider) ? new CachedProvider<>(displayBound) : displayBound;
        // The display group has one single and an empty set list. Its listeners therefore come
        // only from the format/context pair.
        ArrayList displayListeners = new ArrayList<>(1);
        List displayListenerSets = Collections.emptyList();
        displayListeners.add(displayListenerProvider);
        displayListenerSetProvider = new SetProvider<>(displayListeners, displayListenerSets);
        InstanceProvider<ScheduledExecutorService> displayScheduler = this.appModule.scheduler;
        // Display events combine failure events, the display set, listenerExecutor and
        // appModule.scheduler. So the failure group must be built before the display group.
        InstanceProvider displayEventsBound = new FourSourceFactory(failureEventsProvider, displayListenerSetProvider, listenerExecutor, displayScheduler, 5);
        displayEventsProvider = !(displayEventsBound instanceof CachedProvider) ? new CachedProvider<>(displayEventsBound) : displayEventsBound;
        // The visibility chain runs from mediaProvider to the visibility listener, then to a set
        // built from it, then into a SetProvider with no singles, and on to the events provider.
        // Each link must exist before the next.
        InstanceProvider visibilityBound = new SingleInputFactory(this.mediaProvider, 5);
        visibilityListenerProvider = !(visibilityBound instanceof CachedProvider) ? new CachedProvider<>(visibilityBound) : visibilityBound;
        mediaVisibilityListenerSetProvider = (InstanceProvider<Set<ListenerPair<VisibilityListener>>>) (InstanceProvider) new SingleInputFactory(visibilityListenerProvider, 3);
        List visibilityListeners = Collections.emptyList();
        ArrayList visibilityListenerSets = new ArrayList<>(1);
        visibilityListenerSets.add(mediaVisibilityListenerSetProvider);
        visibilityListenerSetProvider = new SetProvider<>(visibilityListeners, visibilityListenerSets);
        InstanceProvider visibilityEventsBound = new SingleSourceFactory(visibilityListenerSetProvider, 29);
        visibilityEventsProvider = !(visibilityEventsBound instanceof CachedProvider) ? new CachedProvider<>(visibilityEventsBound) : visibilityEventsBound;
        // The visibility monitor combines ad events with visibility events. It is last in both
        // chains and is read only by visibilityMonitor().
        InstanceProvider visibilityMonitorBound = new PairSourceFactory(adEventsProvider, visibilityEventsProvider, 7);
        visibilityMonitorProvider = !(visibilityMonitorBound instanceof CachedProvider) ? new CachedProvider<>(visibilityMonitorBound) : visibilityMonitorBound;
        InstanceProvider requestTrackingBound = new SwitchingFactory(this.adRequestProvider, listenerExecutor, this.jsonProvider, 7);
        requestTrackingListenerSetProvider = !(requestTrackingBound instanceof CachedProvider) ? new CachedProvider<>(requestTrackingBound) : requestTrackingBound;
        // The tracking group has no singles. Its sets are dataModule.trackingListenerSet and the
        // request tracking set.
        List trackingListeners = Collections.emptyList();
        ArrayList trackingListenerSets = new ArrayList<>(2);
        trackingListenerSets.add(this.dataModule.trackingListenerSet);
        trackingListenerSets.add(requestTrackingListenerSetProvider);
        trackingListenerSetProvider = new SetProvider<>(trackingListeners, trackingListenerSets);
        InstanceProvider<Context> trackingContext = this.dataModule.appContext;
        // Ad tracking combines the app context, the tracking set and scan state, and is passed to
        // the assembler.
        SwitchingFactory trackingFactory = new SwitchingFactory(trackingContext, trackingListenerSetProvider, scanStateProvider, 19);
        adTrackingProvider = (Object) trackingFactory instanceof CachedProvider ? (InstanceProvider<com.google.android.gms.internal.ads.v2_2>) (InstanceProvider) trackingFactory : new CachedProvider<>(trackingFactory);
        InstanceProvider<Context> rendererContext = this.dataModule.appContext;
        InstanceProvider<RuntimeInfo> rendererRuntime = this.appModule.runtimeInfo;
        InstanceProvider<com.google.android.gms.internal.ads.x1_2> rendererConfig = this.appModule.rendererConfig;
        // The renderer holder takes requestFactory, the app context, runtime info, scan state and
        // appModule.rendererConfig. Both the internal ad provider and the assembler read it.
        ModuleBoundFactory rendererFactory = new ModuleBoundFactory(requestFactory, rendererContext, rendererRuntime, scanStateProvider, rendererConfig);
        rendererHolderProvider = (Object) rendererFactory instanceof CachedProvider ? (InstanceProvider<RendererHolder>) (InstanceProvider) rendererFactory : new CachedProvider<>(rendererFactory);
        InstanceProvider<Context> adContext = this.dataModule.appContext;
        // The internal ad provider combines clockSource, the app context and the renderer holder,
        // so the renderer must come first.
        TriSourceFactory adFactory = new TriSourceFactory(this.clockSource, adContext, rendererHolderProvider);
        adInternalProvider = (Object) adFactory instanceof CachedProvider ? (InstanceProvider<com.google.android.gms.ads.internal.a_2>) (InstanceProvider) adFactory : new CachedProvider<>(adFactory);
        InstanceProvider<Executor> hideExecutor = this.appModule.executor;
        hideListenerProvider = (InstanceProvider<ListenerPair<HideListener>>) (InstanceProvider) new PluginExtraModule(pluginSource, hideExecutor, 1);
        // The hide group has one single (the plugin hide listener) and one set
        // (dataModule.hideListenerSet).
        ArrayList hideListeners = new ArrayList<>(1);
        ArrayList hideListenerSets = new ArrayList<>(1);
        hideListenerSets.add(this.dataModule.hideListenerSet);
        hideListeners.add(hideListenerProvider);
        hideListenerSetProvider = new SetProvider<>(hideListeners, hideListenerSets);
        InstanceProvider hideEventsBound = new SingleSourceFactory(hideListenerSetProvider, 25);
        hideEventsProvider = !(hideEventsBound instanceof CachedProvider) ? new CachedProvider<>(hideEventsBound) : hideEventsBound;
        InstanceProvider<BidHandler> bidHandler = this.dataModule.bidHandler;
        InstanceProvider<NativeEvents> nativeEvents = this.dataModule.nativeEvents;
        InstanceProvider<Executor> assemblerExecutor = this.appModule.executor;
        InstanceProvider<EventTracker> assemblerTracker = this.appModule.eventTracker;
        InstanceProvider<UsageLogger> assemblerLogger = this.appModule.usageLogger;
        InstanceProvider<PerformanceMonitor> assemblerMonitor = this.appModule.performanceMonitor;
        InstanceProvider<RequestLogger> assemblerRequestLogger = this.appModule.requestLogger;
        InstanceProvider<DeviceInfo> assemblerDeviceInfo = this.appModule.deviceInfo;
        // The assembler takes seventeen inputs plus a trailing 1. It reads the impression, bid,
        // ad, hide and unload events, tracking, request, internal ad and renderer providers, plus
        // dataModule and appModule values. That is why it is built last.
        InstanceProvider assemblerBound = new AssemblerFactory(impressionEventsProvider, bidEventsProvider, bidHandler, adEventsProvider, nativeEvents, assemblerExecutor, adTrackingProvider, this.adRequestProvider, adInternalProvider, rendererHolderProvider, assemblerTracker, hideEventsProvider, assemblerLogger, assemblerMonitor, assemblerRequestLogger, assemblerDeviceInfo, unloadEventsProvider, 1);
        assemblerProvider = !(assemblerBound instanceof CachedProvider) ? new CachedProvider<>(assemblerBound) : assemblerBound;
    }

    /**
     * Calls get() on ten providers in a fixed order and passes the values to a new EventsBundle.
     * Nine come from this component's fields; dataModule.nativeEvents is read from the data module
     * directly.
     */
    @Override
    public final EventsBundle eventsBundle() {
        return new EventsBundle(impressionEventsProvider.get(), unloadEventsProvider.get(), pageEventsProvider.get(), bidEventsProvider.get(), windowEventsProvider.get(), dataModule.nativeEvents.get(), adEventsProvider.get(), appEventProvider.get(), loadEventsProvider.get(), displayEventsProvider.get());
    }

    /**
     * Passes the same ten values, in the same order, as eventsBundle(); only the class constructed
     * differs. Exposure, media, visibility, hide and failure events appear in neither.
     */
    @Override
    public final EventsSnapshot eventsSnapshot() {
        return new EventsSnapshot(impressionEventsProvider.get(), unloadEventsProvider.get(), pageEventsProvider.get(), bidEventsProvider.get(), windowEventsProvider.get(), dataModule.nativeEvents.get(), adEventsProvider.get(), appEventProvider.get(), loadEventsProvider.get(), displayEventsProvider.get());
    }

    /**
     * Builds a new controller on every call from three parts. The first is a presenter over
     * context state, media and window events, request info and ready listeners. The second is JS
     * events from plugin listeners plus the ad view. The third is the plugin signal and adapter,
     * bid reporter, metrics and display events.
     */
    @Override
    public final com.google.android.gms.internal.ads.x2_2 controller() {
        ViewState viewState = (ViewState) this.contextModule.r;
        // requireNonNull throws NullPointerException with this message when the value read from
        // contextModule is null. The same message is reused for every checked input below.
        Objects.requireNonNull(viewState, "Cannot return null from a non-@Nullable @Provides method");
        ScanState scanState = (ScanState) this.contextModule.s;
        Objects.requireNonNull(scanState, "Cannot return null from a non-@Nullable @Provides method");
        MediaEvents mediaEvents = mediaProvider.get();
        WindowEvents windowEvents = windowEventsProvider.get();
        RequestTracker requestTracker = dataModule.base.requestTracker;
        // The same contextModule member is read and checked a second time for the request info,
        // instead of reusing scanState.
        ScanState requestScanState = (ScanState) this.contextModule.s;
        Objects.requireNonNull(requestScanState, "Cannot return null from a non-@Nullable @Provides method");
        // This String value has no null check, so a null passes into RequestInfo unchanged.
        String requestName = (String) this.contextModule.t;
        Identity identity = dataModule.identity.get();
        AdCallback listener = this.contextModule.e();
        RequestInfo requestInfo = new RequestInfo(requestScanState, requestName, identity, listener);
        com.google.android.gms.internal.ads.t2_2 nativeValue = nativeProvider.get();
        // The builder receives dataModule.base.readyListeners and then one ListenerPair of the
        // data module's ReadyListener with AdExecutors.LISTENER_EXECUTOR. Its result becomes the
        // ReadyEvents for the presenter.
        com.google.android.gms.internal.ads.z6_2 builder = new com.google.android.gms.internal.ads.z6_2<>(2);
        builder.e(dataModule.base.readyListeners);
        ReadyListener readyListener = dataModule.readyListener.get();
        ListeningExecutor listenerExecutor = AdExecutors.LISTENER_EXECUTOR;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        builder.d(new ListenerPair<>(readyListener, listenerExecutor));
        com.google.android.gms.internal.ads.a7_2 readyListeners = builder.f();
        ReadyEvents readyEvents = new ReadyEvents(readyListeners);
        // The presenter takes its eight values in this order. The view and scan state come from
        // contextModule, the media and window events from cached providers, and the rest are built
        // above in this method.
        AdPresenter presenter = new AdPresenter(viewState, scanState, mediaEvents, windowEvents, requestTracker, requestInfo, nativeValue, readyEvents);
        Context context = dataModule.appContext.get();
        // The signal is read from pluginSource directly, not through signalProvider, and is not
        // null-checked.
        com.google.android.gms.internal.ads.e2_2 signal = pluginSource.signal;
        com.google.android.gms.internal.ads.z6_2 jsBuilder = new com.google.android.gms.internal.ads.z6_2<>(2);
        // jsListeners receives the click tracker value, so every controller() call asks
        // clickTrackerProvider for it. The returned set must be non-null.
        Set<ListenerPair<JsListener>> jsListenerSet = pluginSource.jsListeners(clickTrackerProvider.get());
        Objects.requireNonNull(jsListenerSet, "Cannot return null from a non-@Nullable @Provides method");
        jsBuilder.e(jsListenerSet);
        com.google.android.gms.internal.ads.y2_2 adView = adViewProvider.get();
        // VIEW_EXECUTOR is not null-checked, unlike LISTENER_EXECUTOR above. It is paired with the
        // ad view from adViewProvider.
        ListeningExecutor viewExecutor = AdExecutors.VIEW_EXECUTOR;
        jsBuilder.d(new ListenerPair<>(adView, viewExecutor));
        com.google.android.gms.internal.ads.a7_2 jsListeners = jsBuilder.f();
        JsEvents jsEvents = new JsEvents(jsListeners);
        // The plugin adapter must be non-null, or controller() throws before the controller is
        // constructed.
        PluginAdapter adapter = pluginSource.adapter;
        Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        BidReporter bidReporter = bidReporterProvider.get();
        Metrics metrics = this.appModule.metrics.get();
        DisplayEvents displayEvents = displayEventsProvider.get();
        // Only the presenter, ReadyEvents, JsEvents and this object are created with new on each
        // call. The other seven values come from providers or fields.
        return new com.google.android.gms.internal.ads.x2_2(presenter, context, signal, jsEvents, adapter, bidReporter, metrics, displayEvents);
    }

    /**
     * Returns impressionEventsProvider.get(), the same provider whose value goes into both bundles
     * and the assembler.
     */
    @Override
    public final ImpressionEvents impressionEvents() {
        return impressionEventsProvider.get();
    }

    /**
     * Returns the value of the page events provider, which is also the input of
     * clickTrackerProvider.
     */
    @Override
    public final PageEvents pageEvents() {
        return pageEventsProvider.get();
    }

    /**
     * Returns mediaProvider.get(). controller() and the visibility chain read the same provider.
     */
    @Override
    public final MediaEvents mediaEvents() {
        return mediaProvider.get();
    }

    /**
     * Within this component, exposureEventsProvider is read only here; it is part of neither
     * bundle nor the assembler.
     */
    @Override
    public final ExposureEvents exposureEvents() {
        return exposureEventsProvider.get();
    }

    /**
     * Returns the ad events value, which also feeds the visibility monitor and the assembler.
     */
    @Override
    public final AdEvents adEvents() {
        return adEventsProvider.get();
    }

    /**
     * visibilityMonitorProvider is read only here.
     */
    @Override
    public final VisibilityMonitor visibilityMonitor() {
        return visibilityMonitorProvider.get();
    }

    /**
     * assemblerProvider is read only here. It returns the value built from the seventeen inputs
     * gathered at the end of the constructor.
     */
    @Override
    public final AdAssembler assembler() {
        return assemblerProvider.get();
    }
}
