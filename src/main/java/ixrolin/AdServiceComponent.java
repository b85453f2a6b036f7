/*
 * Wires an ad-serving object graph and hands out its main parts. The constructor creates one
 * provider per part, in an order where each provider's inputs already exist, and calls get on none
 * of them. Many single objects are wrapped in DoubleCheck. Listener sets are put together by
 * SetFactory from providers of single ListenerPair elements plus providers of whole sets, many of
 * them taken from requestComponent. getAdPresentation assembles a new AdPresentation on each call
 * from providerModule fields, several of these providers and freshly built helper objects; the
 * other three overrides return what cacheProvider, eventBridge and deviceInfoProvider yield.
 */
package ixrolin;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every dependency is a final field set once in the constructor, so the graph is fixed for the
 * life of one instance and shared by all calls on it.
 */
public final class AdServiceComponent extends IxroLin {
   /**
    * The five references passed to the constructor are kept because getAdPresentation reads fields
    * of identityModule, resourceModule, providerModule and requestComponent.coreModule directly
    * rather than through a provider.
    */
   public final AppDependencies appDependencies;
   public final RequestComponent requestComponent;
   /**
    * One TaskLimiter instance is shared by interceptorProvider, taskContentListenerProvider and
    * contentRequester.
    */
   public final adclient.TaskLimiter taskLimiter;
   public final com.google.android.gms.internal.ads.f1_2 providerModule;
   public final IdentityModule identityModule;
   public final adconfig.ResourceModule resourceModule;
   /**
    * cacheFactory and threadPool are built inside the constructor rather than passed in;
    * cacheFactory feeds adServiceProvider and threadPool feeds dataProvider.
    */
   public final CacheFactory cacheFactory;
   public final adthreads.ThreadPoolModule threadPool;
   /**
    * Several of these typed fields are assigned from raw Provider values through casts, so their
    * generic types are not checked by the compiler; a mismatch would only appear as a
    * ClassCastException where a caller uses the result of get.
    */
   public final Provider<AdConfig> adConfigProvider;
   /**
    * Declared as a raw Provider, so get hands callers an Object; it feeds interceptorProvider and
    * taskContentListenerProvider.
    */
   public final Provider configProvider;
   public final Provider<ListenerPair<RequestInterceptor>> interceptorProvider;
   public final Provider<AdSettings> settingsProvider;
   public final Provider<JSONObject> jsonProvider;
   public final Provider<AdPayload> payloadProvider;
   public final Provider<WebViewConfig> webViewProvider;
   public final Provider<UrlConfig> urlProvider;
   public final Provider<com.google.android.gms.internal.ads.n2_2> networkResponseProvider;
   public final Provider<Set<ListenerPair<RequestInterceptor>>> networkInterceptors;
   public final Provider<Set<ListenerPair<RequestInterceptor>>> interceptors;
   public final Provider<InterceptorChain> interceptorChain;
   public final Provider<com.google.android.gms.internal.ads.t2_2> schedulerProvider;
   public final Provider<ListenerPair<ClickListener>> schedulerClickListenerProvider;
   public final Provider<SessionState> sessionStateProvider;
   public final Provider<PageState> pageStateProvider;
   public final Provider<AdBridge> bridgeProvider;
   /**
    * viewSource and nativeViewProvider both yield View but come from different factories over
    * identityModule: the first is an input of the ad loader, the second of trackerFactory.
    */
   public final Provider<View> viewSource;
   public final Provider<com.google.android.gms.internal.ads.m2_2> adLoaderProvider;
   public final Provider<ListenerPair<ClickListener>> loaderClickListenerProvider;
   public final Provider<EventLogger> eventLoggerProvider;
   public final Provider<CookieManager> cookieProvider;
   public final Provider<ListenerPair<ImpressionListener>> loggerImpressionListenerProvider;
   public final Provider<ListenerPair<ImpressionListener>> schedulerImpressionListenerProvider;
   public final Provider<ListenerPair<com.google.android.gms.internal.ads.r2_2>> nativeProvider;
   public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.r2_2>>> nativeListeners;
   public final Provider<Verifier> verifierProvider;
   public final Provider<ListenerPair<ImpressionListener>> verifierImpressionListenerProvider;
   public final Provider<ListenerPair<ImpressionListener>> loaderImpressionListenerProvider;
   public final Provider<Set<ListenerPair<ImpressionListener>>> networkImpressionListenersProvider;
   public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenersProvider;
   public final Provider<CacheMonitor> cacheProvider;
   public final Provider<AdCache> adCacheProvider;
   public final Provider<Set<ListenerPair<ClickListener>>> cacheClickListenersProvider;
   public final Provider<AdPlugin> pluginProvider;
   public final Provider<View> nativeViewProvider;
   public final Provider<com.google.android.gms.internal.ads.y2_2> trackerProvider;
   public final Provider<ListenerPair<ClickListener>> trackerClickListenerProvider;
   public final Provider<Set<ListenerPair<ClickListener>>> clickListenersProvider;
   public final Provider<RequestState> requestStateProvider;
   public final Provider<ListenerPair<AppEventListener>> loggerAppEventListenerProvider;
   public final Provider<ListenerPair<AppEventListener>> schedulerAppEventListenerProvider;
   public final Provider<ListenerPair<AppEventListener>> loaderAppEventListenerProvider;
   public final Provider<Set<ListenerPair<AppEventListener>>> eventListeners;
   public final Provider<AdState> adStateProvider;
   public final Provider<CookieStore> cookieStore;
   public final Provider<ListenerPair<CookieStore>> cookieSource;
   public final Provider<Set<ListenerPair<CookieStore>>> cookieSources;
   public final Provider<MessageRouter> messageRouter;
   public final Provider<ListenerPair<MessageListener>> messageSources;
   public final Provider<Set<ListenerPair<MessageListener>>> messageSet;
   public final Provider<MessageDispatcher> messageProvider;
   public final Provider<ListenerPair<ContentListener>> taskContentListenerProvider;
   public final Provider<ListenerPair<ContentListener>> loaderContentListenerProvider;
   public final Provider<com.google.android.gms.internal.ads.e2_2> identifierProvider;
   public final Provider<AdKey> keyProvider;
   public final Provider<ListenerPair<ContentListener>> keyedProvider;
   public final Provider<ListenerPair<ContentListener>> fallbackProvider;
   public final Provider<Set<ListenerPair<ContentListener>>> contentListenersProvider;
   public final Provider<ContentDispatcher> contentProvider;
   public final Provider<ContentSource> contentSource;
   public final Provider<ListenerPair<adclient.RequestCallback>> contentRequester;
   public final Provider<ListenerPair<adclient.RequestCallback>> loadRequester;
   public final Provider<ListenerPair<adclient.RequestCallback>> viewRequester;
   public final Provider<Set<ListenerPair<adclient.RequestCallback>>> requesterSet;
   public final Provider<Requester> requesterProvider;
   public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> adapterSet;
   public final Provider<com.google.android.gms.internal.ads.w2_2> adapterProvider;
   public final Provider<ListenerPair<DisplayListener>> displayProvider;
   public final Provider<Set<ListenerPair<DisplayListener>>> displayListeners;
   public final Provider<Set<ListenerPair<DisplayListener>>> displaySet;
   public final Provider<DisplayConfig> displayConfig;
   public final Provider<ListenerPair<LoaderListener>> loaderSource;
   public final Provider<ListenerPair<LoaderListener>> loaderProvider;
   public final Provider<Set<ListenerPair<LoaderListener>>> loaderListeners;
   public final Provider<Set<ListenerPair<LoaderListener>>> loaderSet;
   public final Provider<LoaderCache> loaderCache;
   public final Provider<ListenerPair<ThrottleListener>> loggerThrottleListenerProvider;
   public final Provider<Set<ListenerPair<ThrottleListener>>> throttleListeners;
   public final Provider<TrafficMonitor> trafficProvider;
   public final Provider<Set<ListenerPair<TrafficListener>>> trafficListeners;
   public final Provider<Set<ListenerPair<TrafficListener>>> trafficSet;
   public final Provider<com.google.android.gms.internal.ads.v2_2> sessionTracker;
   public final Provider<AdData> dataProvider;
   public final Provider<com.google.android.gms.ads.internal.a_2> adServiceProvider;
   public final Provider<ListenerPair<SessionListener>> sessionSource;
   public final Provider<Set<ListenerPair<SessionListener>>> sessionSet;
   public final Provider<SessionFactory> sessionFactory;
   public final Provider<DeviceInfo> deviceInfoProvider;
   public final Provider<BidListener> bidProvider;
   public final Provider<Set<ListenerPair<BidListener>>> bidSet;
   public final Provider<Set<ListenerPair<BidListener>>> bidSource;
   public final Provider<Reporter> reportProvider;
   public final Provider<EventBridge> eventBridge;

   /**
    * Only provider objects are created here; none of them has get called on it inside the
    * constructor, so building the parts is left to the four overrides below and to whoever reads
    * these public fields.
    */
   public AdServiceComponent(AppDependencies appDependencies, RequestComponent requestComponent,
         com.google.android.gms.internal.ads.f1_2 providerModule, IdentityModule identityModule,
         adconfig.ResourceModule resourceModule) {
      this.appDependencies = appDependencies;
      this.requestComponent = requestComponent;
      // The ints given to TaskLimiter, CacheFactory and ThreadPoolModule, and the trailing ints on
      // later factories, are passed through as is; factories of one class that differ only in that
      // int produce differently typed fields in this constructor.
      this.taskLimiter = new adclient.TaskLimiter(1);
      this.providerModule = providerModule;
      this.identityModule = identityModule;
      this.resourceModule = resourceModule;
      cacheFactory = new CacheFactory(2);
      threadPool = new adthreads.ThreadPoolModule(3);
      // adConfigProvider is not wrapped in DoubleCheck and is an input to more factories below
      // than any other provider, starting with configFactory.
      adConfigProvider = new AdConfigFactory(providerModule);
      Provider configFactory = new adfactory.ThreeArgFactory(requestComponent.applicationContextProvider, adConfigProvider, appDependencies.heapMonitorProvider, 18);
      // Scoped providers are wrapped in a DoubleCheck so that each instance is created only once.
      this.configProvider = !(configFactory instanceof DoubleCheck) ? new DoubleCheck<>(configFactory) : configFactory;
      // taskLimiter and configProvider must be assigned before this line; because they are read
      // through this., moving this line up would still compile and pass null instead of failing.
      Provider interceptorFactory = new RequestListenerFactory(this.taskLimiter, this.configProvider);
      // The instanceof test keeps an already wrapped provider from being wrapped a second time;
      // the same idiom repeats for every wrapped provider below.
      interceptorProvider = !(interceptorFactory instanceof DoubleCheck) ? new DoubleCheck<>(interceptorFactory) : interceptorFactory;
      Provider settingsFactory = new SingleDependencyFactory(appDependencies.settingsSourceProvider, 11);
      settingsProvider = !(settingsFactory instanceof DoubleCheck) ? new DoubleCheck<>(settingsFactory) : settingsFactory;
      Provider jsonFactory = new SingleDependencyFactory(adConfigProvider, 12);
      jsonProvider = !(jsonFactory instanceof DoubleCheck) ? new DoubleCheck<>(jsonFactory) : jsonFactory;
      // payloadFactory takes jsonProvider, so the json provider has to be built first;
      // PayloadParsers.DEFAULT is a static shared value, not a provider.
      Provider payloadFactory = new FourArgFactory(adConfigProvider, appDependencies.versionInfoProvider, jsonProvider, PayloadParsers.DEFAULT, 0);
      payloadProvider = !(payloadFactory instanceof DoubleCheck) ? new DoubleCheck<>(payloadFactory) : payloadFactory;
      // webViewFactory takes requestComponent.contextProvider, while configFactory took
      // applicationContextProvider; the two are separate inputs.
      Provider webViewFactory = new PairFactory(requestComponent.contextProvider, payloadProvider, 0);
      this.webViewProvider = !(webViewFactory instanceof DoubleCheck) ? new DoubleCheck<>(webViewFactory) : webViewFactory;
      Provider urlFactory = new adfactory.ThreeArgFactory(payloadProvider, settingsProvider, UrlBuilders.DEFAULT, 4);
      this.urlProvider = !(urlFactory instanceof DoubleCheck) ? new DoubleCheck<>(urlFactory) : urlFactory;
      // networkResponseProvider later backs three sibling providers built by ThreeArgFactory from
      // it, listenerExecutors and jsonProvider: networkInterceptors with 6,
      // networkImpressionListenersProvider with 5 and trafficListeners with 7.
      Provider networkResponseFactory = new FiveArgFactory(settingsProvider, this.webViewProvider, appDependencies.executorProvider, this.urlProvider, appDependencies.clockProvider, 1);
      this.networkResponseProvider = !(networkResponseFactory instanceof DoubleCheck) ? new DoubleCheck<>(networkResponseFactory) : networkResponseFactory;
      // listenerExecutors is the static ExecutorProvider passed beside adLoaderProvider, the
      // logger and most other listener sources; the pairs built on schedulerProvider take
      // appDependencies.executorProvider instead.
      ExecutorProvider listenerExecutors = ExecutorProviders.DEFAULT;
      Provider networkInterceptorFactory = new adfactory.ThreeArgFactory(this.networkResponseProvider, listenerExecutors, jsonProvider, 6);
      networkInterceptors = !(networkInterceptorFactory instanceof DoubleCheck) ? new DoubleCheck<>(networkInterceptorFactory) : networkInterceptorFactory;
      // The first list holds providers of single elements such as interceptorProvider, the second
      // providers of whole sets such as networkInterceptors; here there is one single contribution
      // and three set contributions, two of them from requestComponent.
      ArrayList interceptorIndividual = new ArrayList<>(1);
      ArrayList interceptorCollections = new ArrayList<>(3);
      interceptorCollections.add(requestComponent.sdkInterceptors);
      interceptorCollections.add(requestComponent.appInterceptors);
      interceptorIndividual.add(interceptorProvider);
      interceptorCollections.add(networkInterceptors);
      // The interceptor set itself stays unwrapped; only interceptorChain, built from it next, is
      // wrapped.
      this.interceptors = new SetFactory<>(interceptorIndividual, interceptorCollections);
      Provider interceptorChainFactory = new SingleDependencyFactory(this.interceptors, 19);
      // interceptorChain is read again in getAdPresentation and by bidFactory near the end of the
      // constructor, so the interceptor set reaches both the lifecycle and the bid and report
      // path.
      interceptorChain = !(interceptorChainFactory instanceof DoubleCheck) ? new DoubleCheck<>(interceptorChainFactory) : interceptorChainFactory;
      // SchedulerFactory.INSTANCE is a static value; the seven listener providers built on
      // schedulerProvider below, and getAdPresentation, all go through this one wrapped provider.
      Provider schedulerFactory = SchedulerFactory.INSTANCE;
      schedulerProvider = !(schedulerFactory instanceof DoubleCheck) ? new DoubleCheck<>(schedulerFactory) : schedulerFactory;
      Provider schedulerClickListenerFactory = new ExecutorPairFactory(schedulerProvider, appDependencies.executorProvider, 4);
      this.schedulerClickListenerProvider = !(schedulerClickListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(schedulerClickListenerFactory) : schedulerClickListenerFactory;
      // sessionStateProvider and pageStateProvider read from providerModule and are left
      // unwrapped; pageStateProvider only feeds bridgeProvider, since getAdPresentation reads
      // providerModule itself.
      this.sessionStateProvider = new SessionStateFactory(providerModule);
      pageStateProvider = new PageStateFactory(providerModule);
      Provider bridgeFactory = new FourArgFactory(appDependencies.signalStoreProvider, appDependencies.requestQueueProvider, adConfigProvider, pageStateProvider, 28);
      bridgeProvider = !(bridgeFactory instanceof DoubleCheck) ? new DoubleCheck<>(bridgeFactory) : bridgeFactory;
      // The double cast goes through the raw Provider type so the factory can be stored as
      // Provider<View> without a compile error; the element type is taken on trust.
      viewSource = (Provider<View>) (Provider) new ContainerViewFactory(identityModule);
      // This loader has twelve inputs, and each one must already be assigned above.
      // bridgeProvider, viewSource and sessionStateProvider are the latest of them. This loader
      // then backs loaderClickListenerProvider, loaderImpressionListenerProvider,
      // loaderAppEventListenerProvider, loaderContentListenerProvider and loaderProvider.
      Provider adLoaderFactory = new AdLoaderFactory(requestComponent.contextProvider, listenerExecutors, appDependencies.executorProvider,
            appDependencies.scheduledExecutorProvider, sessionStateProvider, adConfigProvider, requestComponent.timeoutsProvider, bridgeProvider,
            viewSource, appDependencies.deviceStateProvider, requestComponent.trackingConfigProvider, appDependencies.userPreferencesProvider, 0);
      adLoaderProvider = !(adLoaderFactory instanceof DoubleCheck) ? new DoubleCheck<>(adLoaderFactory) : adLoaderFactory;
      loaderClickListenerProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new PairFactory(adLoaderProvider, listenerExecutors, 2);
      // eventLoggerProvider and cookieProvider share context, network config, session state, ad
      // config and signal store inputs; cookieFactory also takes the error reporter and ad unit
      // id.
      Provider eventLoggerFactory = new SixArgFactory(requestComponent.contextProvider, appDependencies.networkConfigProvider, appDependencies.responseLogProvider,
            sessionStateProvider, adConfigProvider, appDependencies.signalStoreProvider, 1);
      eventLoggerProvider = !(eventLoggerFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventLoggerFactory) : eventLoggerFactory;
      Provider cookieFactory = new SevenArgFactory(requestComponent.contextProvider, appDependencies.networkConfigProvider, sessionStateProvider, adConfigProvider,
            appDependencies.signalStoreProvider, appDependencies.errorReporterProvider, requestComponent.adUnitIdProvider, 2);
      cookieProvider = !(cookieFactory instanceof DoubleCheck) ? new DoubleCheck<>(cookieFactory) : cookieFactory;
      // The same three inputs, eventLoggerProvider, listenerExecutors and cookieProvider, are
      // reused by ThreeArgFactory with 16 here, then 15, 14 and 13 for the logger's app event,
      // display and throttle listener pairs.
      Provider loggerImpressionListenerFactory = new adfactory.ThreeArgFactory(eventLoggerProvider, listenerExecutors, cookieProvider, 16);
      loggerImpressionListenerProvider = !(loggerImpressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerImpressionListenerFactory) : loggerImpressionListenerFactory;
      // ListenerFactory over the same scheduler and executor gives the impression pair with 3 and
      // the native pair with 4.
      Provider schedulerImpressionListenerFactory = new ListenerFactory(schedulerProvider, appDependencies.executorProvider, 3);
      schedulerImpressionListenerProvider = !(schedulerImpressionListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(schedulerImpressionListenerFactory) : schedulerImpressionListenerFactory;
      Provider nativeFactory = new ListenerFactory(schedulerProvider, appDependencies.executorProvider, 4);
      nativeProvider = !(nativeFactory instanceof DoubleCheck) ? new DoubleCheck<>(nativeFactory) : nativeFactory;
      ArrayList nativeIndividual = new ArrayList<>(1);
      ArrayList nativeCollections = new ArrayList<>(1);
      nativeCollections.add(requestComponent.nativeEventListeners);
      nativeIndividual.add(nativeProvider);
      nativeListeners = new SetFactory<>(nativeIndividual, nativeCollections);
      // verifierFactory takes nativeListeners, so the native set must be complete before this
      // line.
      Provider verifierFactory = new BinaryFactory(nativeListeners, adConfigProvider, 5);
      verifierProvider = !(verifierFactory instanceof DoubleCheck) ? new DoubleCheck<>(verifierFactory) : verifierFactory;
      verifierImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new PairFactory(verifierProvider, listenerExecutors, 1);
      // loaderImpressionListenerProvider is not wrapped, unlike the verifier and logger pairs
      // beside it in the impression set.
      loaderImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider) new BinaryFactory(adLoaderProvider, listenerExecutors, 3);
      Provider networkImpressionListenersFactory = new adfactory.ThreeArgFactory(networkResponseProvider, listenerExecutors, jsonProvider, 5);
      networkImpressionListenersProvider = !(networkImpressionListenersFactory instanceof DoubleCheck) ? new DoubleCheck<>(networkImpressionListenersFactory) : networkImpressionListenersFactory;
      // Six single contributions and three set contributions follow; the initial capacities equal
      // those counts, and ArrayList would grow anyway if more were added.
      ArrayList impressionIndividual = new ArrayList<>(6);
      ArrayList impressionCollections = new ArrayList<>(3);
      impressionIndividual.add(requestComponent.primaryImpressionListener);
      impressionIndividual.add(requestComponent.secondaryImpressionListener);
      impressionCollections.add(requestComponent.sdkImpressionListeners);
      impressionCollections.add(requestComponent.appImpressionListeners);
      impressionIndividual.add(loggerImpressionListenerProvider);
      impressionIndividual.add(schedulerImpressionListenerProvider);
      impressionIndividual.add(verifierImpressionListenerProvider);
      impressionIndividual.add(loaderImpressionListenerProvider);
      impressionCollections.add(networkImpressionListenersProvider);
      impressionListenersProvider = new SetFactory<>(impressionIndividual, impressionCollections);
      // The cache monitor is built from impressionListenersProvider. It therefore sees exactly the
      // impression listeners present when it is first created, and later gets reuse that same
      // instance.
      Provider cacheMonitorFactory = new SingleDependencyFactory(impressionListenersProvider, 18);
      cacheProvider = !(cacheMonitorFactory instanceof DoubleCheck) ? new DoubleCheck<>(cacheMonitorFactory) : cacheMonitorFactory;
      // adCacheProvider then seeds three sets through identityModule: cacheClickListenersProvider
      // with ModuleSetFactory and 1, displayListeners with ModuleSetFactory and 0, and
      // loaderListeners with LoaderSetFactory and 0.
      Provider adCacheFactory = new FourArgFactory(cacheProvider, adConfigProvider, appDependencies.scheduledExecutorProvider, listenerExecutors, 4);
      adCacheProvider = !(adCacheFactory instanceof DoubleCheck) ? new DoubleCheck<>(adCacheFactory) : adCacheFactory;
      cacheClickListenersProvider = (Provider<Set<ListenerPair<ClickListener>>>) (Provider) new ModuleSetFactory(identityModule, adCacheProvider, 1);
      // pluginProvider and nativeViewProvider are unwrapped and exist only as inputs to
      // trackerFactory.
      pluginProvider = new PluginFactory(identityModule, this.requestComponent.contextProvider, this.requestComponent.debugFlagsProvider);
      nativeViewProvider = new NativeViewFactory(identityModule);
      // viewRenderer is a static value used by trackerFactory and again by keyFactory.
      adfactory.ViewRenderer viewRenderer = ViewRenderers.DEFAULT;
      Provider trackerFactory = new FiveArgFactory(pluginProvider, this.requestComponent.contextProvider, this.appDependencies.viewOptionsProvider, nativeViewProvider, viewRenderer, 4);
      trackerProvider = !(trackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trackerFactory) : trackerFactory;
      // BoundFactory appears once more for adServiceProvider with different inputs, so the class
      // alone does not fix what a field yields.
      trackerClickListenerProvider = (Provider<ListenerPair<ClickListener>>) (Provider) new BoundFactory(identityModule, trackerProvider, listenerExecutors);
      // The click listener set has 4 single providers and 3 set providers.
      // cacheClickListenersProvider comes from the ad cache, so adCacheProvider must already be
      // assigned.
      ArrayList clickIndividual = new ArrayList<>(4);
      ArrayList clickCollections = new ArrayList<>(3);
      clickIndividual.add(this.requestComponent.clickListener);
      clickCollections.add(this.requestComponent.sdkClickListeners);
      clickCollections.add(this.requestComponent.appClickListeners);
      clickIndividual.add(schedulerClickListenerProvider);
      clickIndividual.add(loaderClickListenerProvider);
      clickCollections.add(cacheClickListenersProvider);
      clickIndividual.add(trackerClickListenerProvider);
      clickListenersProvider = new SetFactory<>(clickIndividual, clickCollections);
      // The click set starts a chain: requestStateProvider is built from it, contentSource from
      // requestStateProvider, contentRequester from contentSource, and requesterProvider from the
      // requester set, which deviceInfoProvider and eventBridge then take; a change to the click
      // contributions reaches all of them.
      Provider requestStateFactory = new SingleDependencyFactory(clickListenersProvider, 20);
      requestStateProvider = !(requestStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(requestStateFactory) : requestStateFactory;
      Provider loggerAppEventListenerFactory = new adfactory.ThreeArgFactory(eventLoggerProvider, listenerExecutors, cookieProvider, 15);
      loggerAppEventListenerProvider = !(loggerAppEventListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(loggerAppEventListenerFactory) : loggerAppEventListenerFactory;
      Provider schedulerAppEventListenerFactory = new PairFactory(schedulerProvider, this.appDependencies.executorProvider, 3);
      schedulerAppEventListenerProvider = !(schedulerAppEventListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(schedulerAppEventListenerFactory) : schedulerAppEventListenerFactory;
      // This is the adLoaderProvider pair for app events, built with ListenerFactory and 1; the
      // loader's content pair below uses the same class with 2.
      loaderAppEventListenerProvider = (Provider<ListenerPair<AppEventListener>>) (Provider) new ListenerFactory(adLoaderProvider, listenerExecutors, 1);
      // Five single contributions and two set contributions, the second set from
      // requestComponent.mediationAppEventListeners.
      ArrayList eventIndividual = new ArrayList<>(5);
      ArrayList eventCollections = new ArrayList<>(2);
      eventIndividual.add(this.requestComponent.primaryAppEventListener);
      eventIndividual.add(this.requestComponent.secondaryAppEventListener);
      eventCollections.add(this.requestComponent.sdkAppEventListeners);
      eventCollections.add(this.requestComponent.mediationAppEventListeners);
      eventIndividual.add(loggerAppEventListenerProvider);
      eventIndividual.add(schedulerAppEventListenerProvider);
      eventIndividual.add(loaderAppEventListenerProvider);
      eventListeners = new SetFactory<>(eventIndividual, eventCollections);
      Provider adStateFactory = new SingleDependencyFactory(eventListeners, 17);
      // adStateProvider, built from the app event set, is one of the seventeen providers given to
      // AdManagerFactory.
      adStateProvider = !(adStateFactory instanceof DoubleCheck) ? new DoubleCheck<>(adStateFactory) : adStateFactory;
      // cookieStore pairs adConfigProvider with requestQueueProvider; cookieSource pairs the store
      // with listenerExecutors before it joins requestComponent.cookieListeners in cookieSources.
      Provider cookieStoreFactory = new PairFactory(adConfigProvider, this.appDependencies.requestQueueProvider, 6);
      cookieStore = !(cookieStoreFactory instanceof DoubleCheck) ? new DoubleCheck<>(cookieStoreFactory) : cookieStoreFactory;
      cookieSource = (Provider<ListenerPair<CookieStore>>) (Provider) new BinaryFactory(cookieStore, listenerExecutors, 2);
      ArrayList cookieIndividual = new ArrayList<>(1);
      ArrayList cookieCollections = new ArrayList<>(1);
      cookieCollections.add(this.requestComponent.cookieListeners);
      cookieIndividual.add(cookieSource);
      cookieSources = new SetFactory<>(cookieIndividual, cookieCollections);
      // EmitterFactory is used four times with different inputs and ints: 1 here over
      // cookieSources, 0 over messageSet, 5 over interceptorChain and 3 over bidProvider.
      Provider messageRouterFactory = new EmitterFactory(cookieSources, 1);
      messageRouter = !(messageRouterFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageRouterFactory) : messageRouterFactory;
      // Same inputs as schedulerAppEventListenerFactory, scheduler and executor through
      // PairFactory, with 5 instead of 3.
      Provider messageSourceFactory = new PairFactory(schedulerProvider, this.appDependencies.executorProvider, 5);
      messageSources = !(messageSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageSourceFactory) : messageSourceFactory;
      ArrayList messageIndividual = new ArrayList<>(1);
      ArrayList messageCollections = new ArrayList<>(1);
      messageCollections.add(this.requestComponent.messageListeners);
      messageIndividual.add(messageSources);
      messageSet = new SetFactory<>(messageIndividual, messageCollections);
      Provider messageDispatcherFactory = new EmitterFactory(messageSet, 0);
      messageProvider = !(messageDispatcherFactory instanceof DoubleCheck) ? new DoubleCheck<>(messageDispatcherFactory) : messageDispatcherFactory;
      // taskContentListenerProvider shares taskLimiter and configProvider with
      // interceptorProvider, but through TaskListenerFactory with 1; contentRequester later uses
      // TaskListenerFactory with 0 over contentSource.
      Provider taskContentListenerFactory = new TaskListenerFactory(this.taskLimiter, this.configProvider, 1);
      taskContentListenerProvider = !(taskContentListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(taskContentListenerFactory) : taskContentListenerFactory;
      loaderContentListenerProvider = (Provider<ListenerPair<ContentListener>>) (Provider) new ListenerFactory(adLoaderProvider, listenerExecutors, 2);
      // identifierProvider stays unwrapped and only feeds keyFactory; getAdPresentation reads
      // identityModule.identifier directly.
      identifierProvider = new IdentifierFactory(identityModule);
      Provider keyFactory = new FiveArgFactory(this.requestComponent.contextProvider, identifierProvider, adConfigProvider, this.appDependencies.versionInfoProvider, viewRenderer, 3);
      this.keyProvider = !(keyFactory instanceof DoubleCheck) ? new DoubleCheck<>(keyFactory) : keyFactory;
      // keyProvider also feeds viewRequester through KeyedListenerFactory, so one key object backs
      // both a content listener and a request callback.
      this.keyedProvider = new ModulePairFactory(identityModule, this.keyProvider, 0);
      // ContextFactory is used again for dataFactory; both take applicationContextProvider,
      // versionInfoProvider and adConfigProvider, but this one starts from identityModule and ends
      // with debugFlagsProvider, the other starts from threadPool and ends with timeProvider.
      fallbackProvider = new ContextFactory(identityModule, this.requestComponent.applicationContextProvider, this.appDependencies.versionInfoProvider, adConfigProvider, this.requestComponent.debugFlagsProvider);
      // Eight single contributions and three set contributions; four single ones come from
      // requestComponent and four are built in this constructor.
      ArrayList contentIndividual = new ArrayList<>(8);
      ArrayList contentCollections = new ArrayList<>(3);
      contentIndividual.add(this.requestComponent.loadContentListener);
      contentIndividual.add(this.requestComponent.renderContentListener);
      contentIndividual.add(this.requestComponent.viewContentListener);
      contentCollections.add(this.requestComponent.sdkContentListeners);
      contentCollections.add(this.requestComponent.appContentListeners);
      contentCollections.add(this.requestComponent.mediationContentListeners);
      contentIndividual.add(this.requestComponent.fallbackContentListener);
      contentIndividual.add(taskContentListenerProvider);
      contentIndividual.add(loaderContentListenerProvider);
      contentIndividual.add(keyedProvider);
      contentIndividual.add(fallbackProvider);
      contentListenersProvider = new SetFactory<>(contentIndividual, contentCollections);
      Provider contentDispatcherFactory = new SingleDependencyFactory(contentListenersProvider, 21);
      // contentProvider is read directly by getAdPresentation and passed into AdLifecycle.
      contentProvider = !(contentDispatcherFactory instanceof DoubleCheck) ? new DoubleCheck<>(contentDispatcherFactory) : contentDispatcherFactory;
      Provider contentSourceFactory = new SingleDependencyFactory(requestStateProvider, 15);
      contentSource = !(contentSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(contentSourceFactory) : contentSourceFactory;
      // contentRequester is not wrapped, while loadRequester and the requester set's consumer
      // requesterProvider are.
      this.contentRequester = new TaskListenerFactory(this.taskLimiter, contentSource, 0);
      Provider loadRequesterFactory = new ExecutorPairFactory(schedulerProvider, this.appDependencies.executorProvider, 5);
      this.loadRequester = !(loadRequesterFactory instanceof DoubleCheck) ? new DoubleCheck<>(loadRequesterFactory) : loadRequesterFactory;
      this.viewRequester = (Provider<ListenerPair<adclient.RequestCallback>>) (Provider) new KeyedListenerFactory(identityModule, this.keyProvider);
      ArrayList requesterIndividual = new ArrayList<>(3);
      ArrayList requesterCollections = new ArrayList<>(1);
      requesterCollections.add(this.requestComponent.requestCallbacks);
      requesterIndividual.add(this.contentRequester);
      requesterIndividual.add(this.loadRequester);
      requesterIndividual.add(this.viewRequester);
      requesterSet = new SetFactory<>(requesterIndividual, requesterCollections);
      Provider requesterFactory = new SingleDependencyFactory(requesterSet, 24);
      requesterProvider = !(requesterFactory instanceof DoubleCheck) ? new DoubleCheck<>(requesterFactory) : requesterFactory;
      // With no single contributions, requestComponent.adapterListeners is the only input to
      // adapterSet.
      List adapterIndividual = Collections.emptyList();
      ArrayList adapterCollections = new ArrayList<>(1);
      adapterCollections.add(this.requestComponent.adapterListeners);
      adapterSet = new SetFactory<>(adapterIndividual, adapterCollections);
      Provider adapterFactory = new AdapterFactory(adapterSet);
      adapterProvider = !(adapterFactory instanceof DoubleCheck) ? new DoubleCheck<>(adapterFactory) : adapterFactory;
      Provider displayFactory = new adfactory.ThreeArgFactory(eventLoggerProvider, listenerExecutors, cookieProvider, 14);
      displayProvider = !(displayFactory instanceof DoubleCheck) ? new DoubleCheck<>(displayFactory) : displayFactory;
      displayListeners = new ModuleSetFactory(identityModule, adCacheProvider, 0);
      ArrayList displayIndividual = new ArrayList<>(1);
      ArrayList displayCollections = new ArrayList<>(1);
      displayIndividual.add(displayProvider);
      displayCollections.add(displayListeners);
      displaySet = new SetFactory<>(displayIndividual, displayCollections);
      Provider displayConfigFactory = new SingleDependencyFactory(displaySet, 26);
      displayConfig = !(displayConfigFactory instanceof DoubleCheck) ? new DoubleCheck<>(displayConfigFactory) : displayConfigFactory;
      Provider loaderSourceFactory = new BinaryFactory(schedulerProvider, this.appDependencies.executorProvider, 4);
      loaderSource = !(loaderSourceFactory instanceof DoubleCheck) ? new DoubleCheck<>(loaderSourceFactory) : loaderSourceFactory;
      // loaderSource is wrapped, while loaderProvider, the adLoaderProvider pair built with
      // ExecutorPairFactory and 3, is not.
      loaderProvider = (Provider<ListenerPair<LoaderListener>>) (Provider) new ExecutorPairFactory(adLoaderProvider, listenerExecutors, 3);
      loaderListeners = new LoaderSetFactory(identityModule, adCacheProvider, 0);
      ArrayList loaderIndividual = new ArrayList<>(2);
      ArrayList loaderCollections = new ArrayList<>(2);
      loaderCollections.add(this.requestComponent.loaderListeners);
      loaderIndividual.add(loaderSource);
      loaderIndividual.add(loaderProvider);
      loaderCollections.add(loaderListeners);
      loaderSet = new SetFactory<>(loaderIndividual, loaderCollections);
      // loaderCache is unwrapped and is the first input of trafficMonitorFactory.
      loaderCache = new LoaderCacheFactory(loaderSet);
      Provider throttleFactory = new adfactory.ThreeArgFactory(eventLoggerProvider, listenerExecutors, cookieProvider, 13);
      loggerThrottleListenerProvider = !(throttleFactory instanceof DoubleCheck) ? new DoubleCheck<>(throttleFactory) : throttleFactory;
      ArrayList throttleIndividual = new ArrayList<>(1);
      // There are no set contributions. The throttle set always holds exactly one element, the one
      // from loggerThrottleListenerProvider.
      List throttleCollections = Collections.emptyList();
      throttleIndividual.add(loggerThrottleListenerProvider);
      throttleListeners = new SetFactory<>(throttleIndividual, throttleCollections);
      // trafficProvider depends on loaderCache and throttleListeners, so both sets must exist
      // first; getAdPresentation calls get on it.
      Provider trafficMonitorFactory = new FourArgFactory(loaderCache, throttleListeners, listenerExecutors, this.appDependencies.scheduledExecutorProvider, 5);
      trafficProvider = !(trafficMonitorFactory instanceof DoubleCheck) ? new DoubleCheck<>(trafficMonitorFactory) : trafficMonitorFactory;
      Provider trafficListenerFactory = new adfactory.ThreeArgFactory(this.networkResponseProvider, listenerExecutors, jsonProvider, 7);
      trafficListeners = !(trafficListenerFactory instanceof DoubleCheck) ? new DoubleCheck<>(trafficListenerFactory) : trafficListenerFactory;
      // All traffic listeners come from the two set contributions,
      // requestComponent.trafficListeners and trafficListeners.
      List trafficIndividual = Collections.emptyList();
      ArrayList trafficCollections = new ArrayList<>(2);
      trafficCollections.add(this.requestComponent.trafficListeners);
      trafficCollections.add(trafficListeners);
      trafficSet = new SetFactory<>(trafficIndividual, trafficCollections);
      // sessionTracker takes the traffic set, so traffic contributions reach AdManagerFactory
      // through it.
      Provider sessionTrackerFactory = new adfactory.ThreeArgFactory(this.requestComponent.applicationContextProvider, trafficSet, adConfigProvider, 19);
      sessionTracker = !(sessionTrackerFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionTrackerFactory) : sessionTrackerFactory;
      Provider dataFactory = new ContextFactory(threadPool, this.requestComponent.applicationContextProvider, this.appDependencies.versionInfoProvider, adConfigProvider, this.appDependencies.timeProvider);
      dataProvider = !(dataFactory instanceof DoubleCheck) ? new DoubleCheck<>(dataFactory) : dataFactory;
      // adServiceProvider is built from cacheFactory, the application context and dataProvider,
      // and both it and dataProvider are inputs to AdManagerFactory.
      Provider adServiceFactory = new BoundFactory(cacheFactory, this.requestComponent.applicationContextProvider, dataProvider);
      adServiceProvider = !(adServiceFactory instanceof DoubleCheck) ? new DoubleCheck<>(adServiceFactory) : adServiceFactory;
      // ModulePairFactory appears twice: with identityModule, executorProvider and 1 here, and
      // with identityModule, keyProvider and 0 for keyedProvider.
      sessionSource = (Provider<ListenerPair<SessionListener>>) (Provider) new ModulePairFactory(identityModule, this.appDependencies.executorProvider, 1);
      ArrayList sessionIndividual = new ArrayList<>(1);
      ArrayList sessionCollections = new ArrayList<>(1);
      sessionCollections.add(this.requestComponent.sessionListeners);
      sessionIndividual.add(sessionSource);
      sessionSet = new SetFactory<>(sessionIndividual, sessionCollections);
      Provider sessionEmitterFactory = new SingleDependencyFactory(sessionSet, 25);
      sessionFactory = !(sessionEmitterFactory instanceof DoubleCheck) ? new DoubleCheck<>(sessionEmitterFactory) : sessionEmitterFactory;
      // AdManagerFactory takes seventeen providers plus 1, drawn from nearly every chain above, so
      // it has to stay after requesterProvider, sessionFactory, messageProvider, sessionTracker
      // and the rest; deviceInfoProvider is returned by getDeviceInfo.
      Provider deviceInfoFactory = new AdManagerFactory(adStateProvider, requestStateProvider, this.requestComponent.blockConfigProvider, requesterProvider,
            this.requestComponent.nativeConfigProvider, this.appDependencies.executorProvider, sessionTracker, this.networkResponseProvider, adServiceProvider,
            dataProvider, this.appDependencies.deviceStateProvider, sessionFactory, this.appDependencies.signalStoreProvider,
            this.appDependencies.requestQueueProvider, this.appDependencies.responseLogProvider, this.appDependencies.errorReporterProvider, messageProvider, 1);
      deviceInfoProvider = !(deviceInfoFactory instanceof DoubleCheck) ? new DoubleCheck<>(deviceInfoFactory) : deviceInfoFactory;
      // bidProvider is built on interceptorChain, so bids and reports depend on the interceptor
      // set assembled near the start.
      Provider bidFactory = new EmitterFactory(interceptorChain, 5);
      bidProvider = !(bidFactory instanceof DoubleCheck) ? new DoubleCheck<>(bidFactory) : bidFactory;
      // The EmitterFactory over bidProvider is cast through the raw type into a set provider and
      // becomes the only set contribution of bidSource.
      bidSet = (Provider<Set<ListenerPair<BidListener>>>) (Provider) new EmitterFactory(bidProvider, 3);
      List bidIndividual = Collections.emptyList();
      ArrayList bidCollections = new ArrayList<>(1);
      bidCollections.add(bidSet);
      bidSource = new SetFactory<>(bidIndividual, bidCollections);
      Provider reportFactory = new SingleDependencyFactory(bidSource, 29);
      reportProvider = !(reportFactory instanceof DoubleCheck) ? new DoubleCheck<>(reportFactory) : reportFactory;
      // eventBridge is the last provider built; it joins requesterProvider with reportProvider and
      // is what getEventBridge returns.
      Provider eventBridgeFactory = new PairFactory(requesterProvider, reportProvider, 7);
      eventBridge = !(eventBridgeFactory instanceof DoubleCheck) ? new DoubleCheck<>(eventBridgeFactory) : eventBridgeFactory;
   }

   /**
    * A new ResponseContext, ListenerRegistry, AdLifecycle, ResponseTracker and AdPresentation are
    * built on every call; only the parts fetched through get come from the shared providers.
    */
   @Override
   public final AdPresentation getAdPresentation() {
      // The providerModule fields are cast and then checked with requireNonNull, which throws
      // NullPointerException with this message when a field is null.
      SessionState sessionState = (SessionState) this.providerModule.r;
      Objects.requireNonNull(sessionState, "Cannot return null from a non-@Nullable @Provides method");
      AdConfig adConfig = (AdConfig) this.providerModule.s;
      Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
      InterceptorChain chain = this.interceptorChain.get();
      ContentDispatcher contentDispatcher = contentProvider.get();
      RequestCounter requestCounter = requestComponent.coreModule.requestCounter;
      // responseConfig is read from the same field s as adConfig and checked again.
      AdConfig responseConfig = (AdConfig) this.providerModule.s;
      Objects.requireNonNull(responseConfig, "Cannot return null from a non-@Nullable @Provides method");
      // The field t is cast to String without a null check, so a null value goes into
      // ResponseContext unchanged, while a non-String value would throw ClassCastException here.
      String requestToken = (String) this.providerModule.t;
      AdTiming timing = requestComponent.timingProvider.get();
      // pageState comes from providerModule's e, not from pageStateProvider.
      PageState pageState = this.providerModule.e();
      ResponseContext responseContext = new ResponseContext(responseConfig, requestToken, timing, pageState);
      com.google.android.gms.internal.ads.t2_2 scheduler = schedulerProvider.get();
      // defaultListeners from requestComponent.coreModule is passed to e and the new
      // impressionTracker pair to d, then f produces the collection given to ListenerRegistry.
      com.google.android.gms.internal.ads.z6_2 listenersBuilder = new com.google.android.gms.internal.ads.z6_2<>(2);
      listenersBuilder.e(requestComponent.coreModule.defaultListeners);
      ImpressionTracker impressionTracker = requestComponent.impressionTrackerProvider.get();
      CallbackExecutor callbackExecutor = CallbackExecutors.DEFAULT;
      // The static CallbackExecutors.DEFAULT is checked for null before it is paired with
      // impressionTracker.
      Objects.requireNonNull(callbackExecutor, "Cannot return null from a non-@Nullable @Provides method");
      listenersBuilder.d(new ListenerPair<>(impressionTracker, callbackExecutor));
      com.google.android.gms.internal.ads.a7_2 listeners = listenersBuilder.f();
      ListenerRegistry listenerRegistry = new ListenerRegistry(listeners);
      // AdLifecycle takes its eight parts in this order: session state, ad config, interceptor
      // chain, content dispatcher, request counter, response context, scheduler and listener
      // registry.
      AdLifecycle lifecycle = new AdLifecycle(sessionState, adConfig, chain, contentDispatcher, requestCounter, responseContext, scheduler, listenerRegistry);
      Context context = requestComponent.applicationContextProvider.get();
      com.google.android.gms.internal.ads.e2_2 identifier = identityModule.identifier;
      // identifier and resourceId are read directly from their modules rather than through
      // identifierProvider or another provider.
      int resourceId = resourceModule.resourceId;
      ResponseLog responseLog = appDependencies.responseLogProvider.get();
      // Field r is read and checked again for ResponseTracker, in the same way as at the start of
      // the method.
      SessionState trackedState = (SessionState) this.providerModule.r;
      Objects.requireNonNull(trackedState, "Cannot return null from a non-@Nullable @Provides method");
      ErrorReporter errorReporter = appDependencies.errorReporterProvider.get();
      ResponseTracker responseTracker = new ResponseTracker(responseLog, trackedState, errorReporter);
      WebViewBinding webViewBinding = identityModule.webViewBinding;
      Objects.requireNonNull(webViewBinding, "Cannot return null from a non-@Nullable @Provides method");
      // trafficProvider yields the monitor built from loaderCache and the throttle set.
      TrafficMonitor trafficMonitor = trafficProvider.get();
      return new AdPresentation(lifecycle, context, identifier, resourceId, responseTracker, webViewBinding, trafficMonitor);
   }

   /**
    * Returns what the wrapped cacheProvider yields; the same provider is an input of
    * adCacheProvider.
    */
   @Override
   public final CacheMonitor getCacheMonitor() {
      return cacheProvider.get();
   }

   /**
    * Returns what eventBridge yields, built from requesterProvider and reportProvider.
    */
   @Override
   public final EventBridge getEventBridge() {
      return eventBridge.get();
   }

   /**
    * Returns what deviceInfoProvider yields, the AdManagerFactory product that takes the most
    * inputs in the constructor.
    */
   @Override
   public final DeviceInfo getDeviceInfo() {
      return deviceInfoProvider.get();
   }
}
