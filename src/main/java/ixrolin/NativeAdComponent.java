/*
 * Builds, in the constructor, the provider graph for one native ad: each provider is created after
 * the providers it consumes and is then wrapped in DoubleCheck. Events reach listeners through
 * emitters, and each emitter is built over a SetFactory that merges component-made listener pairs
 * with listener providers and sets supplied by contextModule. Some emitters go on to feed loaders,
 * reporters and the native ad controller. One Sequencer is shared by the shared-state loaded
 * listener, the sequenced close listener and the sequenced ad event sink. The controller and its
 * handlers form a cycle that is closed through a DelegateFactory, whose delegate is set near the
 * end of the constructor. nativeAdController() then reads the controller from that delegate.
 */
package ixrolin;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import adsinternal.AdEventSink;
import adsinternal.Sequencer;
import factories.ConstantProvider;
import factories.TripleFactory;

public final class NativeAdComponent extends AdsComponent2 {
  public final AppDependencies appDependencies;
  public final ContextModule contextModule;
  /**
   * A single Sequencer per component is shared by three providers: the shared-state loaded
   * listener, the sequenced close listener and the sequenced ad event sink.
   */
  public final Sequencer sequencer;
  public final RequestConfig requestConfig;
  /**
   * Read only by settings-based factories: ad JSON, native ad content, assets JSON, the asset
   * binder listener, native ad assets and the native ad callback.
   */
  public final com.google.android.gms.internal.ads.m0_2 settingsHolder;
  public final Provider<AdEngine> adEngineProvider;
  public final Provider<AdConfiguration> adConfigurationProvider;
  public final Provider<JSONObject> adJsonProvider;
  public final Provider<ParsedAd> parsedAdProvider;
  public final Provider<NativeAdContent> nativeAdContentProvider;
  public final Provider<JSONObject> assetsJsonProvider;
  public final Provider<RenderConfig> renderConfigProvider;
  public final Provider<RenderContext> renderContextProvider;
  public final Provider<RenderTask> renderTaskProvider;
  public final Provider<com.google.android.gms.internal.ads.n2_2> rendererProvider;
  public final Provider<Set<ListenerPair<AdLoadedListener>>> rendererLoadedListenersProvider;
  /**
   * Raw-typed and read in two places: it builds the ad-loaded listener and the sequenced close
   * listener, so both act on the same cached shared state.
   */
  public final Provider sharedStateProvider;
  public final Provider<ListenerPair<AdLoadedListener>> sharedStateLoadedListenerProvider;
  public final Provider<Set<ListenerPair<AdLoadedListener>>> adLoadedListenersProvider;
  public final Provider<AdLoadedEmitter> adLoadedEmitterProvider;
  /**
   * One tracker per component feeds seven listener pairs (click, impression, ad event, video,
   * resume, ad event sink, app event) and is also passed to the native ad listeners bundle.
   */
  public final Provider<com.google.android.gms.internal.ads.t2_2> trackerProvider;
  public final Provider<ListenerPair<AdClickListener>> trackerClickListenerProvider;
  public final Provider<ResponseMetadata> responseMetadataProvider;
  public final Provider<RequestInfo> requestInfoProvider;
  public final Provider<RequestTarget> requestTargetProvider;
  public final Provider<View> adViewProvider;
  /**
   * The one cached native delegate is paired with listenerExecutor to become a click, impression,
   * ad event, close and app event listener.
   */
  public final Provider<com.google.android.gms.internal.ads.m2_2> nativeDelegateProvider;
  public final Provider<ListenerPair<AdClickListener>> delegateClickListenerProvider;
  public final Provider<Set<ListenerPair<AdClickListener>>> adClickListenersProvider;
  public final Provider<AdClickEmitter> adClickEmitterProvider;
  public final Provider<ClickReporter> clickReporterProvider;
  public final Provider<ImpressionPinger> impressionPingerProvider;
  public final Provider<ListenerPair<ImpressionListener>> reporterImpressionListenerProvider;
  public final Provider<ListenerPair<ImpressionListener>> trackerImpressionListenerProvider;
  public final Provider<ListenerPair<ImpressionListener>> delegateImpressionListenerProvider;
  public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenersProvider;
  public final Provider<ImpressionEmitter> impressionEmitterProvider;
  public final Provider<Set<ListenerPair<AdEventListener>>> rendererAdEventListenersProvider;
  public final Provider<ListenerPair<AdEventListener>> reporterAdEventListenerProvider;
  public final Provider<ListenerPair<AdEventListener>> trackerAdEventListenerProvider;
  public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> trackerVideoListenerProvider;
  public final Provider<com.google.android.gms.internal.ads.e4_2> videoControllerProvider;
  public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> controllerVideoListenerProvider;
  public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> videoListenersProvider;
  public final Provider<VideoEventEmitter> videoEventEmitterProvider;
  public final Provider<ListenerPair<AdEventListener>> videoAdEventListenerProvider;
  public final Provider<ListenerPair<AdEventListener>> delegateAdEventListenerProvider;
  public final Provider<NativeViewHolder> nativeViewHolderProvider;
  public final Provider<AssetBinder> assetBinderProvider;
  public final Provider<ListenerPair<AdEventListener>> assetBinderAdEventListenerProvider;
  public final Provider<Set<ListenerPair<AdEventListener>>> adEventListenersProvider;
  public final Provider<AdEventEmitter> adEventEmitterProvider;
  public final Provider<RenderedListener> renderedListenerProvider;
  public final Provider<ListenerPair<RenderedListener>> renderedListenerPairProvider;
  public final Provider<Set<ListenerPair<RenderedListener>>> renderedListenersProvider;
  public final Provider<RenderedEmitter> renderedEmitterProvider;
  public final Provider<ListenerPair<ResumeListener>> trackerResumeListenerProvider;
  public final Provider<Set<ListenerPair<ResumeListener>>> resumeListenersProvider;
  public final Provider<ResumeEmitter> resumeEmitterProvider;
  public final Provider<ListenerPair<CloseListener>> sequencedCloseListenerProvider;
  public final Provider<ListenerPair<CloseListener>> delegateCloseListenerProvider;
  public final Provider<Set<ListenerPair<CloseListener>>> closeListenersProvider;
  public final Provider<CloseEmitter> closeEmitterProvider;
  public final Provider<ClickHandler> clickHandlerProvider;
  public final Provider<ListenerPair<AdEventSink>> sequencedAdEventSinkProvider;
  public final Provider<ListenerPair<AdEventSink>> trackerAdEventSinkProvider;
  public final Provider<Set<ListenerPair<AdEventSink>>> adEventSinksProvider;
  public final Provider<AdEventSinkEmitter> adEventSinkEmitterProvider;
  public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> adsListenersProvider;
  public final Provider<com.google.android.gms.internal.ads.w2_2> adsListenerEmitterProvider;
  public final Provider<ListenerPair<ViewabilityListener>> reporterViewabilityListenerProvider;
  public final Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListenersProvider;
  public final Provider<ViewabilityEmitter> viewabilityEmitterProvider;
  public final Provider<ListenerPair<AppEventListener>> trackerAppEventListenerProvider;
  public final Provider<ListenerPair<AppEventListener>> delegateAppEventListenerProvider;
  public final Provider<Set<ListenerPair<AppEventListener>>> appEventListenersProvider;
  public final Provider<AppEventEmitter> appEventEmitterProvider;
  public final Provider<ListenerPair<ExposureListener>> reporterExposureListenerProvider;
  public final Provider<Set<ListenerPair<ExposureListener>>> exposureListenersProvider;
  public final Provider<ExposureEmitter> exposureEmitterProvider;
  /**
   * Left unwrapped; read by the ad event reporter and as the first input of the overlay,
   * click-through and impression handlers.
   */
  public final Provider<String> responseIdProvider;
  public final Provider<AdEventReporter> adEventReporterProvider;
  public final Provider<Set<ListenerPair<MuteListener>>> muteListenersProvider;
  public final Provider<MuteEmitter> muteEmitterProvider;
  public final Provider<NativeAdListeners> nativeAdListenersProvider;
  public final Provider<NativeAdAssets> nativeAdAssetsProvider;
  public final Provider<AssetTimer> assetTimerProvider;
  public final Provider<Set<ListenerPair<TrackingListener>>> rendererTrackingListenersProvider;
  public final Provider<Set<ListenerPair<TrackingListener>>> trackingListenersProvider;
  /**
   * Shares its declared type with contextTrackingSessionProvider, but the two are built from
   * different inputs and are separate providers.
   */
  public final Provider<com.google.android.gms.internal.ads.v2_2> trackingSessionProvider;
  public final Provider<com.google.android.gms.internal.ads.z2_2> nativeAdLoaderProvider;
  public final Provider<NativeAdCallback> nativeAdCallbackProvider;
  /**
   * Shares its type with renderConfigProvider but is built only from version info and
   * renderDefault, without the ad configuration or assets JSON. It feeds only the render
   * scheduler.
   */
  public final Provider<RenderConfig> defaultRenderConfigProvider;
  public final Provider<RenderScheduler> renderSchedulerProvider;
  public final Provider<MediaAssetLoader> mediaAssetLoaderProvider;
  public final Provider<ImageAssetLoader> imageAssetLoaderProvider;
  public final Provider<ViewHolderBridge> viewHolderBridgeProvider;
  public final Provider<ViewHolderEmitter> viewHolderEmitterProvider;
  public final Provider<AssetRenderer> assetRendererProvider;
  /**
   * Holds the DelegateFactory, not the controller factory itself; every handler that needs the
   * controller receives this field.
   */
  public final Provider<NativeAdController> nativeAdControllerProvider;
  public final Provider<OverlayHandler> overlayHandlerProvider;
  public final Provider<ClickThroughHandler> clickThroughHandlerProvider;
  public final Provider<ImpressionHandler> impressionHandlerProvider;
  public final Provider<AttachHandler> attachHandlerProvider;
  public final Provider<ViewAttacher> viewAttacherProvider;
  public final Provider<MediaViewHelper> mediaViewHelperProvider;
  public final Provider<AdRefresher> adRefresherProvider;
  public final Provider<com.google.android.gms.internal.ads.v2_2> contextTrackingSessionProvider;
  public final Provider<BackgroundTask> backgroundTaskProvider;
  public final Provider<AdRecorder> adRecorderProvider;

  /**
   * The constructor only wires providers; it calls get() on none of them, so no provider's factory
   * is run here. Every provider that appDependencies and contextModule expose, and that is read
   * below, must already be set when this runs. Many factories take raw Provider arguments, so
   * swapping two of them still compiles. Their positional order must match each factory's
   * constructor exactly.
   */
  public NativeAdComponent(AppDependencies appDependencies, ContextModule contextModule,
      com.google.android.gms.internal.ads.f1_2 factoryModule, RequestConfig requestConfig,
      com.google.android.gms.internal.ads.m0_2 settingsHolder) {
    this.appDependencies = appDependencies;
    this.contextModule = contextModule;
    this.sequencer = new Sequencer(1);
    this.requestConfig = requestConfig;
    this.settingsHolder = settingsHolder;
    // The same factory classes (EmitterFactory, TripleFactory, DualFactory and others) are reused
    // for unrelated result types, and the trailing int is the only thing that tells the uses
    // apart. Any copied or edited line must keep its class and int together.
    EmitterFactory adEngineFactory = new EmitterFactory(appDependencies.sdkEnvironmentProvider, 11);
    // Each factory is wrapped in a caching provider unless it already is one.
    adEngineProvider = (Object) adEngineFactory instanceof DoubleCheck ? (Provider<AdEngine>) (Provider) adEngineFactory : new DoubleCheck<>(adEngineFactory);
    // Left unwrapped, like adJsonProvider, unlike most providers here; it is read by many later
    // factories in this constructor.
    adConfigurationProvider = new AdConfigurationFactory(factoryModule);
    adJsonProvider = new AdJsonFactory(settingsHolder);
    // Combines the ad configuration with the ad JSON; both must be assigned before this line,
    // because the factory captures the field values as they are now.
    Provider parsedAdFactory = new BinaryFactory(adConfigurationProvider, adJsonProvider, 5);
    parsedAdProvider = !(parsedAdFactory instanceof DoubleCheck) ? new DoubleCheck<>(parsedAdFactory) : parsedAdFactory;
    // Read, directly or through this field, by the assets JSON, asset binder, asset renderer and
    // controller factories.
    this.nativeAdContentProvider = new NativeAdContentFactory(settingsHolder, parsedAdProvider);
    AssetsJsonFactory assetsJsonFactory = new AssetsJsonFactory(settingsHolder, this.nativeAdContentProvider);
    assetsJsonProvider = (Object) assetsJsonFactory instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) assetsJsonFactory : new DoubleCheck<>(assetsJsonFactory);
    // Shared by renderConfigFactory and defaultRenderConfigFactory, so both render configs start
    // from the same default.
    ConstantProvider renderDefault = RenderConfigDefaults.INSTANCE;
    QuadFactory renderConfigFactory = new QuadFactory(adConfigurationProvider, appDependencies.versionInfoProvider, assetsJsonProvider, renderDefault, 0);
    renderConfigProvider = (Object) renderConfigFactory instanceof DoubleCheck ? renderConfigFactory : new DoubleCheck<>(renderConfigFactory);
    // Depends on renderConfigProvider, so it must follow that assignment; a null field captured
    // here would stay null in the factory.
    Provider renderContextFactory = new DualFactory(contextModule.contextProvider, renderConfigProvider, 0);
    this.renderContextProvider = !(renderContextFactory instanceof DoubleCheck) ? new DoubleCheck<>(renderContextFactory) : renderContextFactory;
    // renderConfigProvider and adEngineProvider are passed in, so their assignments must come
    // first.
    Provider renderTaskFactory = new TripleFactory(renderConfigProvider, adEngineProvider, RenderDefaults.INSTANCE, 4);
    renderTaskProvider = !(renderTaskFactory instanceof DoubleCheck) ? new DoubleCheck<>(renderTaskFactory) : renderTaskFactory;
    // The cached renderer combines the engine, render context, app executor, render task and
    // clock. It later yields three listener sets (loaded, ad event, tracking) and is also handed
    // to the native ad loader.
    Provider rendererFactory = new RendererFactory(adEngineProvider, this.renderContextProvider, appDependencies.executorProvider, renderTaskProvider, appDependencies.clockProvider, 1);
    this.rendererProvider = !(rendererFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererFactory) : rendererFactory;
    // One shared listenerExecutor is paired with delegate, reporter, controller and video
    // listeners. Tracker-based pairs use appDependencies.executorProvider instead, so the choice
    // of executor for a new pair should follow the listener's source.
    ListenerExecutorProvider listenerExecutor = ExecutorDefaults.INSTANCE;
    // Same three inputs as the renderer ad event and tracking listener sets below; only the
    // class's trailing int differs.
    Provider rendererLoadedListenersFactory = new TripleFactory(this.rendererProvider, listenerExecutor, assetsJsonProvider, 6);
    this.rendererLoadedListenersProvider = !(rendererLoadedListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererLoadedListenersFactory) : rendererLoadedListenersFactory;
    // Built from the application context, ad configuration and device signals; the single cached
    // result is what both sequenced consumers share.
    Provider sharedStateFactory = new TripleFactory(contextModule.applicationContextProvider, adConfigurationProvider, appDependencies.deviceSignalsProvider, 18);
    this.sharedStateProvider = !(sharedStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(sharedStateFactory) : sharedStateFactory;
    // Combines the shared Sequencer with the shared state, making the one single-listener entry of
    // the loaded set.
    Provider sharedStateListenerFactory = new SharedStateListenerFactory(this.sequencer, this.sharedStateProvider);
    sharedStateLoadedListenerProvider = !(sharedStateListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(sharedStateListenerFactory) : sharedStateListenerFactory;
    // Each set is built from single listener providers and from providers of whole sets.
    ArrayList loadedListeners = new ArrayList<>(1);
    ArrayList loadedListenerSets = new ArrayList<>(3);
    loadedListenerSets.add(contextModule.loadedListenerSetProvider);
    loadedListenerSets.add(contextModule.extraLoadedListenerSetProvider);
    loadedListenerSets.add(this.rendererLoadedListenersProvider);
    loadedListeners.add(sharedStateLoadedListenerProvider);
    // Not wrapped; the emitter below is wrapped, so the listener set is read when that emitter is
    // first built.
    this.adLoadedListenersProvider = new SetFactory<>(loadedListeners, loadedListenerSets);
    Provider adLoadedEmitterFactory = new EmitterFactory(this.adLoadedListenersProvider, 19);
    adLoadedEmitterProvider = !(adLoadedEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adLoadedEmitterFactory) : adLoadedEmitterFactory;
    // TrackerModule.INSTANCE is one object, but wrapping it keeps every tracker consumer going
    // through the same DoubleCheck.
    Provider trackerModule = TrackerModule.INSTANCE;
    trackerProvider = !(trackerModule instanceof DoubleCheck) ? new DoubleCheck<>(trackerModule) : trackerModule;
    // Tracker pairs take the app executor rather than listenerExecutor.
    PairFactory trackerClickListenerFactory = new PairFactory(trackerProvider, appDependencies.executorProvider, 4);
    trackerClickListenerProvider = (Object) trackerClickListenerFactory instanceof DoubleCheck ? (Provider<ListenerPair<AdClickListener>>) (Provider) trackerClickListenerFactory : new DoubleCheck<>(trackerClickListenerFactory);
    // responseMetadataProvider and requestInfoProvider are both unwrapped and read from
    // factoryModule.
    this.responseMetadataProvider = new ResponseMetadataFactory(factoryModule);
    requestInfoProvider = new RequestInfoFactory(factoryModule);
    // Combines the event logger, URL pinger, ad configuration and request info; the result is one
    // of the native delegate's inputs.
    Provider requestTargetFactory = new QuadFactory(appDependencies.eventLoggerProvider, appDependencies.urlPingerProvider, adConfigurationProvider, requestInfoProvider, 28);
    requestTargetProvider = !(requestTargetFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestTargetFactory) : requestTargetFactory;
    // The AdViewFactory reads requestConfig; the raw cast stores it as a View provider for the
    // native delegate.
    adViewProvider = (Provider<View>) (Provider) new AdViewFactory(requestConfig);
    // Twelve providers in a fixed order, then the trailing int. Everything it reads, including
    // requestTargetProvider and adViewProvider, must already be assigned.
    Provider nativeDelegateFactory = new NativeDelegateFactory(contextModule.contextProvider, listenerExecutor, appDependencies.executorProvider, appDependencies.scheduledExecutorProvider, this.responseMetadataProvider, adConfigurationProvider, contextModule.eventBufferProvider, requestTargetProvider, adViewProvider, appDependencies.signalCollectorProvider, contextModule.cacheSettingsProvider, appDependencies.performanceMonitorProvider, 0);
    nativeDelegateProvider = !(nativeDelegateFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeDelegateFactory) : nativeDelegateFactory;
    // Not wrapped; the delegate behind it is cached, so only the pair is made per get().
    delegateClickListenerProvider = (Provider<ListenerPair<AdClickListener>>) (Provider) new DualFactory(nativeDelegateProvider, listenerExecutor, 2);
    // Click listeners: three singles (context module, tracker, delegate) and two context-module
    // sets.
    ArrayList clickListeners = new ArrayList<>(3);
    ArrayList clickListenerSets = new ArrayList<>(2);
    clickListeners.add(contextModule.clickListenerProvider);
    clickListenerSets.add(contextModule.clickListenerSetProvider);
    clickListenerSets.add(contextModule.extraClickListenerSetProvider);
    clickListeners.add(trackerClickListenerProvider);
    clickListeners.add(delegateClickListenerProvider);
    adClickListenersProvider = new SetFactory<>(clickListeners, clickListenerSets);
    Provider adClickEmitterFactory = new EmitterFactory(adClickListenersProvider, 20);
    adClickEmitterProvider = !(adClickEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adClickEmitterFactory) : adClickEmitterFactory;
    // This reporter pairs with impressionPingerProvider and listenerExecutor to build four
    // listeners: impression, ad event, viewability and exposure. Those differ only in the trailing
    // int.
    Provider clickReporterFactory = new ReporterFactory(contextModule.contextProvider, this.appDependencies.appInfoProvider, this.appDependencies.clickSignalReaderProvider, this.responseMetadataProvider, adConfigurationProvider, this.appDependencies.eventLoggerProvider, 1);
    clickReporterProvider = !(clickReporterFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickReporterFactory) : clickReporterFactory;
    // TrackerFactory is reused for adRefresherFactory with quite different inputs; the trailing
    // int separates the two uses.
    Provider impressionPingerFactory = new TrackerFactory(contextModule.contextProvider, this.appDependencies.appInfoProvider, this.responseMetadataProvider, adConfigurationProvider, this.appDependencies.eventLoggerProvider, this.appDependencies.networkMonitorProvider, this.contextModule.requestIdProvider, 2);
    impressionPingerProvider = !(impressionPingerFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionPingerFactory) : impressionPingerFactory;
    Provider reporterImpressionListenerFactory = new TripleFactory(clickReporterProvider, listenerExecutor, impressionPingerProvider, 15);
    reporterImpressionListenerProvider = !(reporterImpressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(reporterImpressionListenerFactory) : reporterImpressionListenerFactory;
    Provider trackerImpressionListenerFactory = new DualFactory(trackerProvider, this.appDependencies.executorProvider, 3);
    trackerImpressionListenerProvider = !(trackerImpressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerImpressionListenerFactory) : trackerImpressionListenerFactory;
    // Unwrapped delegate-based impression listener; like the other delegate pairs it uses
    // listenerExecutor.
    delegateImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new BinaryFactory(nativeDelegateProvider, listenerExecutor, 1);
    // Impression listeners: five singles (two from the context module, reporter, tracker,
    // delegate) and two context-module sets.
    ArrayList impressionListeners = new ArrayList<>(5);
    ArrayList impressionListenerSets = new ArrayList<>(2);
    impressionListeners.add(this.contextModule.primaryImpressionListenerProvider);
    impressionListeners.add(this.contextModule.secondaryImpressionListenerProvider);
    impressionListenerSets.add(this.contextModule.impressionListenerSetProvider);
    impressionListenerSets.add(this.contextModule.extraImpressionListenerSetProvider);
    impressionListeners.add(reporterImpressionListenerProvider);
    impressionListeners.add(trackerImpressionListenerProvider);
    impressionListeners.add(delegateImpressionListenerProvider);
    impressionListenersProvider = new SetFactory<>(impressionListeners, impressionListenerSets);
    // Wrapped; read by the native ad loader and both the ad refresher and ad recorder, which
    // therefore share one impression emitter.
    Provider impressionEmitterFactory = new EmitterFactory(impressionListenersProvider, 17);
    impressionEmitterProvider = !(impressionEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionEmitterFactory) : impressionEmitterFactory;
    // Renderer-based set, added below as a whole set rather than a single entry.
    Provider rendererAdEventListenersFactory = new TripleFactory(this.rendererProvider, listenerExecutor, assetsJsonProvider, 5);
    rendererAdEventListenersProvider = !(rendererAdEventListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererAdEventListenersFactory) : rendererAdEventListenersFactory;
    Provider reporterAdEventListenerFactory = new TripleFactory(clickReporterProvider, listenerExecutor, impressionPingerProvider, 16);
    reporterAdEventListenerProvider = !(reporterAdEventListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(reporterAdEventListenerFactory) : reporterAdEventListenerFactory;
    Provider trackerAdEventListenerFactory = new BinaryFactory(trackerProvider, this.appDependencies.executorProvider, 3);
    trackerAdEventListenerProvider = !(trackerAdEventListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerAdEventListenerFactory) : trackerAdEventListenerFactory;
    Provider trackerVideoListenerFactory = new BinaryFactory(trackerProvider, this.appDependencies.executorProvider, 4);
    trackerVideoListenerProvider = !(trackerVideoListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerVideoListenerFactory) : trackerVideoListenerFactory;
    // The cached video controller yields a video listener here and is passed to the native ad
    // controller factory later.
    Provider videoControllerModule = VideoControllerModule.INSTANCE;
    videoControllerProvider = !(videoControllerModule instanceof DoubleCheck) ? new DoubleCheck<>(videoControllerModule) : videoControllerModule;
    controllerVideoListenerProvider = (Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>>) (Provider) new DualFactory(videoControllerProvider, listenerExecutor, 9);
    // Video listeners: the tracker and controller pairs plus one context-module set.
    ArrayList videoListeners = new ArrayList<>(2);
    ArrayList videoListenerSets = new ArrayList<>(1);
    videoListenerSets.add(this.contextModule.videoListenerSetProvider);
    videoListeners.add(trackerVideoListenerProvider);
    videoListeners.add(controllerVideoListenerProvider);
    videoListenersProvider = new SetFactory<>(videoListeners, videoListenerSets);
    // The video event emitter combines the video listener set with the ad configuration. It is
    // then wrapped as an ad event listener, so ad events flow on into the video listeners.
    Provider videoEventEmitterFactory = new CombiningFactory(videoListenersProvider, adConfigurationProvider, 5);
    videoEventEmitterProvider = !(videoEventEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(videoEventEmitterFactory) : videoEventEmitterFactory;
    videoAdEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new DualFactory(videoEventEmitterProvider, listenerExecutor, 1);
    delegateAdEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new CombiningFactory(nativeDelegateProvider, listenerExecutor, 3);
    // Unwrapped view holder provider from requestConfig, read by the asset binder, loader, bridge,
    // renderer, handlers, attacher and controller.
    nativeViewHolderProvider = new NativeViewHolderFactory(requestConfig);
    // The asset binder joins the view holder with the native ad content; its listener below also
    // needs settingsHolder.
    Provider assetBinderFactory = new PairFactory(nativeViewHolderProvider, this.nativeAdContentProvider, 8);
    assetBinderProvider = !(assetBinderFactory instanceof DoubleCheck) ? new DoubleCheck<>(assetBinderFactory) : assetBinderFactory;
    assetBinderAdEventListenerProvider = (Provider<ListenerPair<AdEventListener>>) (Provider) new AssetBinderListenerFactory(settingsHolder, assetBinderProvider);
    // Ad event listeners: seven singles (two context-module, reporter, tracker, video emitter,
    // delegate, asset binder) and three sets (two context-module, renderer).
    ArrayList adEventListeners = new ArrayList<>(7);
    ArrayList adEventListenerSets = new ArrayList<>(3);
    adEventListeners.add(this.contextModule.primaryAdEventListenerProvider);
    adEventListeners.add(this.contextModule.secondaryAdEventListenerProvider);
    adEventListenerSets.add(this.contextModule.adEventListenerSetProvider);
    adEventListenerSets.add(this.contextModule.extraAdEventListenerSetProvider);
    adEventListenerSets.add(rendererAdEventListenersProvider);
    adEventListeners.add(reporterAdEventListenerProvider);
    adEventListeners.add(trackerAdEventListenerProvider);
    adEventListeners.add(videoAdEventListenerProvider);
    adEventListeners.add(delegateAdEventListenerProvider);
    adEventListeners.add(assetBinderAdEventListenerProvider);
    adEventListenersProvider = new SetFactory<>(adEventListeners, adEventListenerSets);
    // Wrapped; the native ad loader is its only consumer in this constructor.
    Provider adEventEmitterFactory = new EmitterFactory(adEventListenersProvider, 18);
    adEventEmitterProvider = !(adEventEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adEventEmitterFactory) : adEventEmitterFactory;
    // The rendered listener pings through the URL pinger using the ad configuration, then is
    // paired with listenerExecutor.
    Provider renderedListenerFactory = new DualFactory(adConfigurationProvider, this.appDependencies.urlPingerProvider, 6);
    renderedListenerProvider = !(renderedListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(renderedListenerFactory) : renderedListenerFactory;
    renderedListenerPairProvider = (Provider<ListenerPair<RenderedListener>>) (Provider) new CombiningFactory(renderedListenerProvider, listenerExecutor, 2);
    // Rendered listeners: that one pair and one context-module set.
    ArrayList renderedListeners = new ArrayList<>(1);
    ArrayList renderedListenerSets = new ArrayList<>(1);
    renderedListenerSets.add(this.contextModule.renderedListenerSetProvider);
    renderedListeners.add(renderedListenerPairProvider);
    renderedListenersProvider = new SetFactory<>(renderedListeners, renderedListenerSets);
    // WrappingFactory builds the emitter from the set alone, with no executor or configuration
    // input.
    Provider renderedEmitterFactory = new WrappingFactory(renderedListenersProvider, 1);
    this.renderedEmitterProvider = !(renderedEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(renderedEmitterFactory) : renderedEmitterFactory;
    // Resume listeners: the tracker pair and one context-module set; the emitter feeds the loader
    // and the ad recorder.
    Provider trackerResumeListenerFactory = new DualFactory(trackerProvider, this.appDependencies.executorProvider, 5);
    trackerResumeListenerProvider = !(trackerResumeListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerResumeListenerFactory) : trackerResumeListenerFactory;
    ArrayList resumeListeners = new ArrayList<>(1);
    ArrayList resumeListenerSets = new ArrayList<>(1);
    resumeListenerSets.add(this.contextModule.resumeListenerSetProvider);
    resumeListeners.add(trackerResumeListenerProvider);
    resumeListenersProvider = new SetFactory<>(resumeListeners, resumeListenerSets);
    Provider resumeEmitterFactory = new WrappingFactory(resumeListenersProvider, 0);
    resumeEmitterProvider = !(resumeEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(resumeEmitterFactory) : resumeEmitterFactory;
    // Second use of the shared Sequencer, paired with the same sharedStateProvider as the loaded
    // listener.
    Provider sequencedCloseListenerFactory = new SequencedFactory(this.sequencer, this.sharedStateProvider, 1);
    sequencedCloseListenerProvider = !(sequencedCloseListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(sequencedCloseListenerFactory) : sequencedCloseListenerFactory;
    delegateCloseListenerProvider = (Provider<ListenerPair<CloseListener>>) (Provider) new BinaryFactory(nativeDelegateProvider, listenerExecutor, 2);
    // Close listeners: six singles (four context-module, sequenced, delegate) and three
    // context-module sets.
    ArrayList closeListeners = new ArrayList<>(6);
    ArrayList closeListenerSets = new ArrayList<>(3);
    closeListeners.add(this.contextModule.closeListenerProvider);
    closeListeners.add(this.contextModule.secondCloseListenerProvider);
    closeListeners.add(this.contextModule.thirdCloseListenerProvider);
    closeListenerSets.add(this.contextModule.closeListenerSetProvider);
    closeListenerSets.add(this.contextModule.secondCloseListenerSetProvider);
    closeListenerSets.add(this.contextModule.thirdCloseListenerSetProvider);
    closeListeners.add(this.contextModule.fourthCloseListenerProvider);
    closeListeners.add(sequencedCloseListenerProvider);
    closeListeners.add(delegateCloseListenerProvider);
    closeListenersProvider = new SetFactory<>(closeListeners, closeListenerSets);
    EmitterFactory closeEmitterFactory = new EmitterFactory(closeListenersProvider, 21);
    // The close emitter is passed to the native ad listeners bundle; nothing else here reads it.
    closeEmitterProvider = (Object) closeEmitterFactory instanceof DoubleCheck ? (Provider<CloseEmitter>) (Provider) closeEmitterFactory : new DoubleCheck<>(closeEmitterFactory);
    // The click handler is derived from the cached click emitter, so it depends on every click
    // listener above.
    Provider clickHandlerFactory = new EmitterFactory(adClickEmitterProvider, 15);
    this.clickHandlerProvider = !(clickHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickHandlerFactory) : clickHandlerFactory;
    // Third use of the shared Sequencer; stored unwrapped, unlike the close and loaded sequenced
    // providers.
    sequencedAdEventSinkProvider = new SequencedFactory(this.sequencer, this.clickHandlerProvider, 0);
    Provider trackerAdEventSinkFactory = new PairFactory(trackerProvider, this.appDependencies.executorProvider, 5);
    trackerAdEventSinkProvider = !(trackerAdEventSinkFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerAdEventSinkFactory) : trackerAdEventSinkFactory;
    // Sinks: the sequenced click-handler sink, the tracker sink and one context-module set.
    ArrayList adEventSinks = new ArrayList<>(2);
    ArrayList adEventSinkSets = new ArrayList<>(1);
    adEventSinkSets.add(this.contextModule.adEventSinkSetProvider);
    adEventSinks.add(sequencedAdEventSinkProvider);
    adEventSinks.add(trackerAdEventSinkProvider);
    adEventSinksProvider = new SetFactory<>(adEventSinks, adEventSinkSets);
    // The sink emitter is read by both the ad refresher and the ad recorder.
    Provider adEventSinkEmitterFactory = new EmitterFactory(adEventSinksProvider, 24);
    this.adEventSinkEmitterProvider = !(adEventSinkEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adEventSinkEmitterFactory) : adEventSinkEmitterFactory;
    // Collections.emptyList() is immutable, so adding a single provider to it throws
    // UnsupportedOperationException. To add one, first replace it with an ArrayList.
    List adsListeners = Collections.emptyList();
    ArrayList adsListenerSets = new ArrayList<>(1);
    adsListenerSets.add(this.contextModule.adsListenerSetProvider);
    // The set comes only from the context module's set provider.
    adsListenersProvider = new SetFactory<>(adsListeners, adsListenerSets);
    Provider adsListenerEmitterFactory = new AdsListenerEmitterFactory(adsListenersProvider);
    this.adsListenerEmitterProvider = !(adsListenerEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adsListenerEmitterFactory) : adsListenerEmitterFactory;
    // Viewability has just this reporter listener and no sets, so its set list is the immutable
    // empty list.
    Provider reporterViewabilityListenerFactory = new TripleFactory(clickReporterProvider, listenerExecutor, impressionPingerProvider, 14);
    this.reporterViewabilityListenerProvider = !(reporterViewabilityListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(reporterViewabilityListenerFactory) : reporterViewabilityListenerFactory;
    ArrayList viewabilityListeners = new ArrayList<>(1);
    List viewabilityListenerSets = Collections.emptyList();
    viewabilityListeners.add(this.reporterViewabilityListenerProvider);
    viewabilityListenersProvider = new SetFactory<>(viewabilityListeners, viewabilityListenerSets);
    Provider viewabilityEmitterFactory = new EmitterFactory(viewabilityListenersProvider, 26);
    viewabilityEmitterProvider = !(viewabilityEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewabilityEmitterFactory) : viewabilityEmitterFactory;
    // The tracker app event pair uses CombiningFactory; the delegate pair below uses PairFactory.
    Provider trackerAppEventListenerFactory = new CombiningFactory(trackerProvider, this.appDependencies.executorProvider, 4);
    trackerAppEventListenerProvider = !(trackerAppEventListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerAppEventListenerFactory) : trackerAppEventListenerFactory;
    delegateAppEventListenerProvider = (Provider<ListenerPair<AppEventListener>>) (Provider) new PairFactory(nativeDelegateProvider, listenerExecutor, 3);
    ArrayList appEventListeners = new ArrayList<>(2);
    ArrayList appEventListenerSets = new ArrayList<>(1);
    appEventListenerSets.add(this.contextModule.appEventListenerSetProvider);
    appEventListeners.add(trackerAppEventListenerProvider);
    appEventListeners.add(delegateAppEventListenerProvider);
    appEventListenersProvider = new SetFactory<>(appEventListeners, appEventListenerSets);
    // Unwrapped app event emitter; it is read by the exposure emitter below.
    this.appEventEmitterProvider = new AppEventEmitterFactory(appEventListenersProvider);
    Provider reporterExposureListenerFactory = new TripleFactory(clickReporterProvider, listenerExecutor, impressionPingerProvider, 13);
    reporterExposureListenerProvider = !(reporterExposureListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(reporterExposureListenerFactory) : reporterExposureListenerFactory;
    ArrayList exposureListeners = new ArrayList<>(1);
    List exposureListenerSets = Collections.emptyList();
    exposureListeners.add(reporterExposureListenerProvider);
    exposureListenersProvider = new SetFactory<>(exposureListeners, exposureListenerSets);
    // The exposure emitter combines the app event emitter, exposure listeners, listenerExecutor
    // and the scheduled executor, so appEventEmitterProvider must be assigned first.
    Provider exposureEmitterFactory = new QuadFactory(this.appEventEmitterProvider, exposureListenersProvider, listenerExecutor, this.appDependencies.scheduledExecutorProvider, 5);
    exposureEmitterProvider = !(exposureEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(exposureEmitterFactory) : exposureEmitterFactory;
    responseIdProvider = new ResponseIdFactory(factoryModule);
    // Combines ad configuration, response ID, the context module's response parser and request
    // info; it goes into the native ad listeners bundle.
    adEventReporterProvider = new AdEventReporterFactory(adConfigurationProvider, responseIdProvider, this.contextModule.responseParserProvider, requestInfoProvider);
    // Mute listeners: one context-module single and one context-module set.
    ArrayList muteListeners = new ArrayList<>(1);
    ArrayList muteListenerSets = new ArrayList<>(1);
    muteListenerSets.add(this.contextModule.muteListenerSetProvider);
    muteListeners.add(this.contextModule.muteListenerProvider);
    muteListenersProvider = new SetFactory<>(muteListeners, muteListenerSets);
    muteEmitterProvider = new MuteEmitterFactory(muteListenersProvider);
    // Bundles response metadata, ad configuration, the loaded and close emitters, the adapter
    // registry, the event reporter, the tracker and the mute emitter. The bundle is the
    // controller's first input.
    nativeAdListenersProvider = new NativeAdListenersFactory(this.responseMetadataProvider, adConfigurationProvider, adLoadedEmitterProvider, closeEmitterProvider, this.contextModule.adapterRegistryProvider, adEventReporterProvider, trackerProvider, muteEmitterProvider);
    nativeAdAssetsProvider = new NativeAdAssetsFactory(settingsHolder);
    // Pairs the native ad assets with the clock; the loader is the only reader.
    Provider assetTimerFactory = new PairFactory(nativeAdAssetsProvider, this.appDependencies.clockProvider, 7);
    assetTimerProvider = !(assetTimerFactory instanceof DoubleCheck) ? new DoubleCheck<>(assetTimerFactory) : assetTimerFactory;
    Provider rendererTrackingListenersFactory = new TripleFactory(this.rendererProvider, listenerExecutor, assetsJsonProvider, 7);
    rendererTrackingListenersProvider = !(rendererTrackingListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(rendererTrackingListenersFactory) : rendererTrackingListenersFactory;
    // No single tracking listeners, only the context-module set and the renderer set, so this list
    // is also immutable.
    List trackingListeners = Collections.emptyList();
    ArrayList trackingListenerSets = new ArrayList<>(2);
    trackingListenerSets.add(this.contextModule.trackingListenerSetProvider);
    trackingListenerSets.add(rendererTrackingListenersProvider);
    trackingListenersProvider = new SetFactory<>(trackingListeners, trackingListenerSets);
    // Built from the application context, the tracking set and the ad configuration; the loader is
    // its only reader.
    Provider trackingSessionFactory = new TripleFactory(this.contextModule.applicationContextProvider, trackingListenersProvider, adConfigurationProvider, 19);
    trackingSessionProvider = !(trackingSessionFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackingSessionFactory) : trackingSessionFactory;
    // Seventeen providers feed the loader, among them the ad event, impression and resume emitters
    // and the renderer. Every emitter chain it reads must already be built.
    Provider nativeAdLoaderFactory = new NativeAdLoaderFactory(this.contextModule.applicationContextProvider, this.contextModule.nativeAdOptionsProvider, adJsonProvider, nativeAdAssetsProvider, nativeViewHolderProvider, this.appDependencies.signalCollectorProvider, adEventEmitterProvider, impressionEmitterProvider, resumeEmitterProvider, adConfigurationProvider, this.appDependencies.versionInfoProvider, this.contextModule.requestParametersProvider, this.rendererProvider, assetTimerProvider, this.appDependencies.clockProvider, trackingSessionProvider, this.appDependencies.urlPingerProvider, 0);
    nativeAdLoaderProvider = !(nativeAdLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeAdLoaderFactory) : nativeAdLoaderFactory;
    // The callback joins settingsHolder with the cached loader and is read by the media asset
    // loader and the controller.
    nativeAdCallbackProvider = new NativeAdCallbackFactory(settingsHolder, nativeAdLoaderProvider);
    PairFactory defaultRenderConfigFactory = new PairFactory(this.appDependencies.versionInfoProvider, renderDefault, 6);
    defaultRenderConfigProvider = (Object) defaultRenderConfigFactory instanceof DoubleCheck ? (Provider<RenderConfig>) (Provider) defaultRenderConfigFactory : new DoubleCheck<>(defaultRenderConfigFactory);
    // The render scheduler combines the default render config, app executor, application context
    // and clock; the media asset loader and background task both read it.
    Provider renderSchedulerFactory = new QuadFactory(defaultRenderConfigProvider, this.appDependencies.executorProvider, this.contextModule.applicationContextProvider, this.appDependencies.clockProvider, 7);
    renderSchedulerProvider = !(renderSchedulerFactory instanceof DoubleCheck) ? new DoubleCheck<>(renderSchedulerFactory) : renderSchedulerFactory;
    // Media and image loaders share the context module's media loader and the native ad assets;
    // only the media loader also takes the scheduler and callback.
    mediaAssetLoaderProvider = (Provider<MediaAssetLoader>) (Provider) new QuadFactory(this.contextModule.mediaLoaderProvider, nativeAdAssetsProvider, renderSchedulerProvider, nativeAdCallbackProvider, 8);
    imageAssetLoaderProvider = (Provider<ImageAssetLoader>) (Provider) new DualFactory(this.contextModule.mediaLoaderProvider, nativeAdAssetsProvider, 10);
    viewHolderBridgeProvider = new ViewHolderBridgeFactory(nativeViewHolderProvider);
    // Wraps the unwrapped bridge so that the renderer and controller share one cached view holder
    // emitter.
    Provider viewHolderEmitterFactory = new WrappingFactory(viewHolderBridgeProvider, 7);
    viewHolderEmitterProvider = !(viewHolderEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewHolderEmitterFactory) : viewHolderEmitterFactory;
    // listenerExecutor is cast to a raw Provider here so that it fits the factory's parameter.
    assetRendererProvider = new AssetRendererFactory(this.contextModule.clientInfoProvider, this.contextModule.requestParametersProvider, this.nativeAdContentProvider, nativeViewHolderProvider, mediaAssetLoaderProvider, imageAssetLoaderProvider, this.appDependencies.executorProvider, (Provider) listenerExecutor, viewHolderEmitterProvider);
    // The controller and its handlers depend on each other, so it is bound through a delegate.
    nativeAdControllerProvider = new DelegateFactory<>();
    // The overlay, click-through and impression handlers take the same three inputs, including the
    // not-yet-set controller delegate, and differ only in the trailing int.
    Provider overlayHandlerFactory = new TripleFactory(responseIdProvider, nativeAdControllerProvider, nativeViewHolderProvider, 23);
    overlayHandlerProvider = !(overlayHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(overlayHandlerFactory) : overlayHandlerFactory;
    Provider clickThroughHandlerFactory = new TripleFactory(responseIdProvider, nativeAdControllerProvider, nativeViewHolderProvider, 22);
    clickThroughHandlerProvider = !(clickThroughHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(clickThroughHandlerFactory) : clickThroughHandlerFactory;
    Provider impressionHandlerFactory = new TripleFactory(responseIdProvider, nativeAdControllerProvider, nativeViewHolderProvider, 24);
    impressionHandlerProvider = !(impressionHandlerFactory instanceof DoubleCheck) ? new DoubleCheck<>(impressionHandlerFactory) : impressionHandlerFactory;
    // The attach handler also receives the delegate rather than the controller.
    CombiningFactory attachHandlerFactory = new CombiningFactory(nativeAdControllerProvider, nativeViewHolderProvider, 6);
    attachHandlerProvider = (Object) attachHandlerFactory instanceof DoubleCheck ? (Provider<AttachHandler>) (Provider) attachHandlerFactory : new DoubleCheck<>(attachHandlerFactory);
    // The view attacher needs the asset renderer and the controller delegate.
    Provider viewAttacherFactory = new QuadFactory(this.contextModule.contextProvider, nativeViewHolderProvider, assetRendererProvider, nativeAdControllerProvider, 9);
    this.viewAttacherProvider = !(viewAttacherFactory instanceof DoubleCheck) ? new DoubleCheck<>(viewAttacherFactory) : viewAttacherFactory;
    // The same MediaViewFactory object is stored in mediaViewHelperProvider and passed straight to
    // the controller factory, so both refer to one provider.
    MediaViewFactory mediaViewFactory = new MediaViewFactory(requestConfig, this.contextModule.contextProvider, this.contextModule.requestParametersProvider);
    mediaViewHelperProvider = mediaViewFactory;
    // Nineteen inputs in a fixed order. Several handlers among them hold
    // nativeAdControllerProvider, which closes the cycle through the delegate.
    Provider nativeAdControllerFactory = new NativeAdControllerFactory(nativeAdListenersProvider, this.appDependencies.executorProvider, nativeViewHolderProvider, nativeAdCallbackProvider, assetRendererProvider, this.nativeAdContentProvider, this.contextModule.nativeAdOptionsProvider, overlayHandlerProvider, clickThroughHandlerProvider, impressionHandlerProvider, attachHandlerProvider, this.viewAttacherProvider, mediaViewFactory, this.appDependencies.signalCollectorProvider, this.appDependencies.versionInfoProvider, this.contextModule.contextProvider, viewHolderEmitterProvider, videoControllerProvider, this.appDependencies.screenStateProvider);
    // Must run once, after every handler above has been built and before any get() on
    // nativeAdControllerProvider. The delegate is wrapped, so the handlers and
    // nativeAdController() reach the same cached controller.
    DelegateFactory.setDelegate(nativeAdControllerProvider, !(nativeAdControllerFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeAdControllerFactory) : nativeAdControllerFactory);
    // The refresher and the recorder below share five inputs (impression and click emitters, ad
    // lifecycle, sink emitter, view tracker). The refresher adds ad configuration and request
    // info; the recorder adds the resume emitter.
    Provider adRefresherFactory = new TrackerFactory(impressionEmitterProvider, adClickEmitterProvider, this.contextModule.adLifecycleProvider, this.adEventSinkEmitterProvider, this.contextModule.viewTrackerProvider, adConfigurationProvider, requestInfoProvider, 0);
    this.adRefresherProvider = !(adRefresherFactory instanceof DoubleCheck) ? new DoubleCheck<>(adRefresherFactory) : adRefresherFactory;
    // This second tracking session uses only the application context and ad configuration, with no
    // listener set.
    Provider contextTrackingSessionFactory = new DualFactory(this.contextModule.applicationContextProvider, adConfigurationProvider, 8);
    this.contextTrackingSessionProvider = !(contextTrackingSessionFactory instanceof DoubleCheck) ? new DoubleCheck<>(contextTrackingSessionFactory) : contextTrackingSessionFactory;
    // The background task combines the app executor, render scheduler and context tracking
    // session.
    Provider backgroundTaskFactory = new TripleFactory(this.appDependencies.executorProvider, renderSchedulerProvider, this.contextTrackingSessionProvider, 21);
    this.backgroundTaskProvider = !(backgroundTaskFactory instanceof DoubleCheck) ? new DoubleCheck<>(backgroundTaskFactory) : backgroundTaskFactory;
    Provider adRecorderFactory = new ReporterFactory(impressionEmitterProvider, adClickEmitterProvider, this.contextModule.adLifecycleProvider, this.adEventSinkEmitterProvider, this.contextModule.viewTrackerProvider, resumeEmitterProvider, 0);
    adRecorderProvider = !(adRecorderFactory instanceof DoubleCheck) ? new DoubleCheck<>(adRecorderFactory) : adRecorderFactory;
  }

  @Override
  public final AdLoadedEmitter adLoadedEmitter() {
    throw null;
  }

  @Override
  public final AdLoadingFlow loadingFlow() {
    throw null;
  }

  @Override
  public final AdRenderingFlow renderingFlow() {
    throw null;
  }

  @Override
  public final NativeAdController nativeAdController() {
    // Valid once the constructor has set the delegate; it returns the controller through the
    // cached delegate.
    return nativeAdControllerProvider.get();
  }
}
