/*
 * Builds and exposes the object graph for one ad-loading component. The constructor turns the two
 * incoming modules and the parent component's providers into a chain of providers, each created
 * after every provider it takes. Most of them are wrapped in DoubleCheckProvider, and groups of
 * bindings are merged into set providers through n_2 builders. The accessor methods at the end
 * call get on finished providers. buildAdLoader and createSignalCollector instead assemble a new
 * result object from many of those providers, plus values read straight from the modules, each
 * time they are called.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import app.ads.client.ClientInfo;
import app.ads.factory.ProviderHelper;
import app.ads.factory.ViewHelper;
import app.ads.listener.AdEventListener;
import app.ads.module.BindingModule;
import app.ads.time.Clock;

import com.google.android.gms.internal.ads.i2_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * All providers are public final fields assigned once in the constructor, so the graph is fixed
 * for the component's lifetime. Only the overridden methods below read them after construction.
 */
public final class AdComponentImpl extends AdComponent2 {
    /**
     * Source of the app-wide providers read during construction: client info, executors, clock,
     * request monitor and logger, environment, targeting and network stats, task queue, device
     * info and binding modules. buildAdLoader also reads its loadMonitorProvider on every call.
     */
    public final AppComponent parentComponent;
    /**
     * Supplies the contexts, strings, policies and the extra binding sets handed to every n_2
     * builder in the constructor. buildAdLoader also reads its requestConfig and its request
     * token, privacy key and consent providers directly.
     */
    public final AppModule contextModule;
    /**
     * Created inside the constructor with the value 3 rather than passed in. It is shared by the
     * signal stream, text and extra factories, so all three receive the same instance.
     */
    public final com.google.android.gms.internal.ads.d2_2 listenerRegistry;
    /**
     * Backs the unwrapped ad config, view binder and view state factories. buildAdLoader also
     * reads its b and c fields and its getScope and getViewState methods directly.
     */
    public final AdsConfigModule adsConfigModule;
    /**
     * Passed to many factories below and read directly in buildAdLoader, where it is also assigned
     * to an n_2 variable and its b and c fields are read.
     */
    public final LifecycleModule lifecycleHolder;
    /**
     * Created here with 2. Its only consumer is the BridgeFactory behind adsInternalProvider.
     */
    public final com.google.android.gms.internal.ads.t1_2 rateLimiter;
    /**
     * Created here with 0. Its only consumer is the TokenFactory behind analyticsProvider.
     */
    public final TimingStore timingStore;
    /**
     * Not wrapped, and passed to more factories in the constructor than any other provider, so it
     * is built first.
     */
    public final Provider<AdRequest> adConfigProvider;
    public final Provider signalProvider;
    public final Provider<TaggedValue<SignalData>> signalStreamProvider;
    public final Provider<JsonSource> jsonSourceProvider;
    public final Provider<JSONObject> jsonObjectProvider;
    public final Provider<AdRequestData> adRequestProvider;
    public final Provider<AdContext> adContextProvider;
    public final Provider<AdResponse> adResponseProvider;
    public final Provider<com.google.android.gms.internal.ads.j2_2> adLoaderProvider;
    public final Provider<Set<TaggedValue<SignalData>>> signalSetProvider;
    public final Provider<com.google.android.gms.internal.ads.b2_2> adCacheProvider;
    public final Provider<ConsentSource> adPoolProvider;
    public final Provider<TaggedValue<SignalData>> signalWrapperProvider;
    public final Provider<Set<TaggedValue<SignalData>>> signalSetWrapperProvider;
    public final Provider<SignalSource> signalSourceProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> executorProvider;
    public final Provider<TaggedValue<ImpressionItem>> adRendererProvider;
    public final Provider<ViewBinder> viewBinderProvider;
    public final Provider<ViewState> viewStateProvider;
    public final Provider<ViewHierarchy> viewHierarchyProvider;
    public final Provider<View> viewProvider;
    public final Provider<i2_2> webViewProvider;
    public final Provider<TaggedValue<ImpressionItem>> webViewWrapperProvider;
    public final Provider<NetworkModule> networkProvider;
    public final Provider<NetworkClient> networkClientProvider;
    public final Provider<TaggedValue<ListenerData>> bannerProvider;
    public final Provider<TaggedValue<ListenerData>> interstitialProvider;
    public final Provider<TaggedValue<com.google.android.gms.internal.ads.n2_2>> nativeAdProvider;
    public final Provider<Set<TaggedValue<com.google.android.gms.internal.ads.n2_2>>> nativeAdSetProvider;
    public final Provider<AdFormat> formatProvider;
    public final Provider<TaggedValue<ListenerData>> rewardProvider;
    public final Provider<TaggedValue<ListenerData>> videoProvider;
    public final Provider<Set<TaggedValue<ListenerData>>> rewardSetProvider;
    public final Provider<Set<TaggedValue<ListenerData>>> videoSetProvider;
    public final Provider<AdSlot> adSlotProvider;
    public final Provider<AuctionData> auctionProvider;
    public final Provider<Set<TaggedValue<ImpressionItem>>> impressionSetProvider;
    public final Provider<ImpressionData> impressionProvider;
    public final Provider<View> overlayProvider;
    public final Provider<com.google.android.gms.internal.ads.u2_2> jsBridgeProvider;
    public final Provider<TaggedValue<ImpressionItem>> jsBridgeWrapperProvider;
    public final Provider<Set<TaggedValue<ImpressionItem>>> jsBridgeSetProvider;
    public final Provider<Metadata> metadataProvider;
    public final Provider<TaggedValue<TrackingEvent>> trackingProvider;
    public final Provider<TaggedValue<TrackingEvent>> clickProvider;
    public final Provider<TaggedValue<TrackingEvent>> impressionTrackerProvider;
    public final Provider<Set<TaggedValue<TrackingEvent>>> trackingSetProvider;
    public final Provider<PageData> pageDataProvider;
    public final Provider<AssetData> assetProvider;
    public final Provider<TaggedValue<AssetData>> assetWrapperProvider;
    public final Provider<Set<TaggedValue<AssetData>>> assetSetProvider;
    public final Provider<MediaItem> mediaProvider;
    public final Provider<TaggedValue<MediaEvent>> mediaWrapperProvider;
    public final Provider<Set<TaggedValue<MediaEvent>>> mediaSetProvider;
    public final Provider<PrivacySettings> privacyProvider;
    public final Provider<TaggedValue<TextData>> textProvider;
    public final Provider<TaggedValue<TextData>> textWrapperProvider;
    public final Provider<CookieStore> cookieProvider;
    public final Provider<TaggedValue<TextData>> textCookieProvider;
    public final Provider<TaggedValue<TextData>> textStoreProvider;
    public final Provider<Set<TaggedValue<TextData>>> textSetProvider;
    public final Provider<SettingsData> settingsProvider;
    public final Provider<ConfigData> configProvider;
    public final Provider<TaggedValue<AdEventListener>> extraProvider;
    public final Provider<TaggedValue<AdEventListener>> extraWrapperProvider;
    public final Provider<Set<TaggedValue<AdEventListener>>> extraSetProvider;
    public final Provider<TaggedValue<AdEventListener>> extraStoreProvider;
    public final Provider<Set<TaggedValue<AdEventListener>>> extraStoreSetProvider;
    public final Provider<EventSource> eventProvider;
    public final Provider<Set<TaggedValue<com.google.android.gms.ads.c_2.a_2>>> listenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> sessionProvider;
    public final Provider<TaggedValue<ScriptItem>> scriptProvider;
    public final Provider<Set<TaggedValue<ScriptItem>>> scriptSetProvider;
    public final Provider<Set<TaggedValue<ScriptItem>>> scriptSetWrapperProvider;
    public final Provider<ScriptSource> scriptSourceProvider;
    public final Provider<TaggedValue<DataItem>> dataProvider;
    public final Provider<TaggedValue<DataItem>> dataWrapperProvider;
    public final Provider<Set<TaggedValue<DataItem>>> dataSetProvider;
    public final Provider<Set<TaggedValue<DataItem>>> dataSetWrapperProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<TaggedValue<DataSink>> dataSinkProvider;
    public final Provider<Set<TaggedValue<DataSink>>> dataSinkSetProvider;
    public final Provider<Loader> loaderProvider;
    public final Provider<JsonPipe> jsonPipeProvider;
    public final Provider<Set<TaggedValue<JsonPipe>>> pipeSetProvider;
    public final Provider<Set<TaggedValue<JsonPipe>>> pipeSetWrapperProvider;
    public final Provider<PipeSource> pipeSourceProvider;
    public final Provider<PipeFactory> pipeFactoryProvider;
    public final Provider<com.google.android.gms.internal.ads.a3_2> pipeBridgeProvider;
    public final Provider<TaggedValue<Token>> tokenProvider;
    public final Provider<Set<TaggedValue<Token>>> tokenSetProvider;
    public final Provider<TokenSource> tokenSourceProvider;
    public final Provider<Set<TaggedValue<EventItem>>> eventSetProvider;
    public final Provider<Set<TaggedValue<EventItem>>> eventSetWrapperProvider;
    public final Provider<com.google.android.gms.internal.ads.r2_2> contextHolderProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> adsInternalProvider;
    public final Provider<TaggedValue<ScriptBridge>> scriptBridgeProvider;
    public final Provider<Set<TaggedValue<ScriptBridge>>> scriptBridgeSetProvider;
    public final Provider<AdEvent> adEventProvider;
    public final Provider<AdRuntime> adRuntimeProvider;
    public final Provider<AdCoordinator> adCoordinatorProvider;

    /**
     * Builds every provider in dependency order: a factory may only receive providers assigned on
     * earlier lines. Moving a line above the assignment of a field it reads through this would
     * pass null into the factory. The usual step builds a factory, then stores it wrapped in
     * DoubleCheckProvider unless it already is one. For example, adConfigProvider feeds
     * signalHelper, which is wrapped into signalProvider, which SignalFactory combines with
     * listenerRegistry to give signalStreamProvider.
     */
    public AdComponentImpl(AppComponent parentComponent, AppModule contextModule, AdsConfigModule adsConfigModule, LifecycleModule lifecycleHolder) {
        this.parentComponent = parentComponent;
        this.contextModule = contextModule;
        this.listenerRegistry = new com.google.android.gms.internal.ads.d2_2(3);
        BindingModule bindingModule = new BindingModule(4);
        this.adsConfigModule = adsConfigModule;
        this.lifecycleHolder = lifecycleHolder;
        this.rateLimiter = new com.google.android.gms.internal.ads.t1_2(2);
        this.timingStore = new TimingStore(0);
        // Kept unwrapped and assigned before any other provider, because the signal, JSON object,
        // request, view, network, format, auction, asset, cookie, text, pipe bridge, context
        // holder, analytics and runtime factories all take it.
        adConfigProvider = new AdConfigFactory(adsConfigModule);
        Provider<Context> applicationContext = contextModule.applicationContextProvider;
        Provider<ClientInfo> clientInfo = parentComponent.clientInfoProvider;
        // ProviderHelper is reused below with different inputs and a different trailing int at
        // each site. Each call keeps its own value, so copy the int with the line when moving it.
        Provider signalHelper = new ProviderHelper(applicationContext, adConfigProvider, clientInfo, 18);
        Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
        // Wrapping only when the helper is not already a DoubleCheckProvider means a provider is
        // never wrapped twice. The same ternary guards every wrapped provider in this constructor.
        signalProvider = !(signalHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(signalHelper) : signalHelper;
        SignalFactory signalStreamFactory = new SignalFactory(this.listenerRegistry, signalProvider);
        // The cast to Object lets instanceof compile against the concrete SignalFactory type. The
        // double cast through the raw Provider then converts the generic type without an
        // unchecked-conversion error.
        this.signalStreamProvider = (Object) signalStreamFactory instanceof DoubleCheckProvider ? (Provider<TaggedValue<SignalData>>) (Provider) signalStreamFactory : new DoubleCheckProvider<>(signalStreamFactory);
        Provider<com.google.android.gms.internal.ads.t0_2> internalState = parentComponent.internalStateProvider;
        JsonSourceFactory jsonSourceFactory = new JsonSourceFactory(internalState, 5);
        this.jsonSourceProvider = (Object) jsonSourceFactory instanceof DoubleCheckProvider ? (Provider<JsonSource>) (Provider) jsonSourceFactory : new DoubleCheckProvider<>(jsonSourceFactory);
        JsonObjectFactory jsonObjectFactory = new JsonObjectFactory(adConfigProvider, 3);
        this.jsonObjectProvider = (Object) jsonObjectFactory instanceof DoubleCheckProvider ? (Provider<JSONObject>) (Provider) jsonObjectFactory : new DoubleCheckProvider<>(jsonObjectFactory);
        Provider<SdkEnvironment> environment = parentComponent.environmentProvider;
        Provider<String> requestString = contextModule.requestStringProvider;
        // jsonSources and jsonObjects are local aliases of the fields just built. They are passed
        // to later factories: jsonSources to the response and loader factories, jsonObjects to the
        // request, signal-set and reward-set ones.
        Provider<JsonSource> jsonSources = this.jsonSourceProvider;
        Provider<JSONObject> jsonObjects = this.jsonObjectProvider;
        Provider requestFactory = new RequestFactory(adConfigProvider, environment, jsonObjects, requestString, 0);
        adRequestProvider = !(requestFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(requestFactory) : requestFactory;
        Provider<Context> context = contextModule.contextProvider;
        AdContextFactory adContextFactory = new AdContextFactory(context, adRequestProvider, 1);
        adContextProvider = (Object) adContextFactory instanceof DoubleCheckProvider ? (Provider<AdContext>) (Provider) adContextFactory : new DoubleCheckProvider<>(adContextFactory);
        // The module's shared INSTANCE is passed as a provider without wrapping.
        DefaultExecutorFactory defaultExecutor = DefaultExecutorModule.INSTANCE;
        Provider adResponseHelper = new ProviderHelper(adRequestProvider, jsonSources, defaultExecutor, 4);
        this.adResponseProvider = !(adResponseHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adResponseHelper) : adResponseHelper;
        Provider<Executor> executor = parentComponent.executorProvider;
        Provider<Clock> clock = parentComponent.clockProvider;
        AdResponseFactory adLoaderFactory = new AdResponseFactory(jsonSources, adContextProvider, executor, this.adResponseProvider, clock, 1);
        this.adLoaderProvider = (Object) adLoaderFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.internal.ads.j2_2>) (Provider) adLoaderFactory : new DoubleCheckProvider<>(adLoaderFactory);
        // This single instance is passed to many later factories alongside their other inputs.
        SharedExecutorFactory sharedExecutor = SharedExecutorModule.INSTANCE;
        Provider signalSetHelper = new ProviderHelper(this.adLoaderProvider, sharedExecutor, jsonObjects, 6);
        this.signalSetProvider = !(signalSetHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(signalSetHelper) : signalSetHelper;
        adCacheProvider = new AdCacheFactory(lifecycleHolder);
        this.adPoolProvider = new ConsentSourceFactory(adCacheProvider);
        signalWrapperProvider = (Provider<TaggedValue<SignalData>>) (Provider) new SignalFactory(bindingModule, this.adPoolProvider);
        int setSizeHint = ProviderSet.sizeHint;
        // Single providers are added to b, providers of whole collections to c.
        androidx.appcompat.widget.n_2 signalSetBuilder = new androidx.appcompat.widget.n_2(2, 3);
        // The context module's two bindings are handed over before this component's own providers
        // are added to the lists.
        signalSetBuilder.u(contextModule.signalSetBindings);
        signalSetBuilder.u(contextModule.extraSignalSetBindings);
        ((List) signalSetBuilder.b).add(this.signalStreamProvider);
        ((List) signalSetBuilder.c).add(this.signalSetProvider);
        ((List) signalSetBuilder.b).add(signalWrapperProvider);
        signalSetWrapperProvider = signalSetBuilder.y();
        Provider signalSourceFactory = new ListFactory(signalSetWrapperProvider, 4);
        signalSourceProvider = !(signalSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(signalSourceFactory) : signalSourceFactory;
        Provider taskExecutor = TaskExecutorModule.INSTANCE;
        executorProvider = !(taskExecutor instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(taskExecutor) : taskExecutor;
        Provider<Executor> rendererExecutor = parentComponent.executorProvider;
        Provider adRendererFactory = new ExecutorFactory(executorProvider, rendererExecutor, 4);
        this.adRendererProvider = !(adRendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adRendererFactory) : adRendererFactory;
        // viewBinderProvider and viewStateProvider are not wrapped. The view binder is later
        // shared by the web view, network and network client factories.
        viewBinderProvider = new ViewBinderFactory(adsConfigModule);
        viewStateProvider = new ViewStateFactory(adsConfigModule);
        Provider<RequestMonitor> requestMonitor = parentComponent.requestMonitorProvider;
        Provider<RequestLogger> requestLogger = parentComponent.requestLoggerProvider;
        RequestFactory viewHierarchyFactory = new RequestFactory(requestMonitor, requestLogger, adConfigProvider, viewStateProvider, 13);
        viewHierarchyProvider = (Object) viewHierarchyFactory instanceof DoubleCheckProvider ? (Provider<ViewHierarchy>) (Provider) viewHierarchyFactory : new DoubleCheckProvider<>(viewHierarchyFactory);
        viewProvider = (Provider<View>) (Provider) new ViewHelper(lifecycleHolder);
        Provider<Context> webViewContext = contextModule.contextProvider;
        Provider<Executor> webViewExecutor = parentComponent.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = parentComponent.scheduledExecutorProvider;
        Provider<RenderConfig> renderConfig = contextModule.renderConfigProvider;
        Provider<TaggedValue<ImpressionItem>> adRenderers = this.adRendererProvider;
        Provider<RuntimeSettings> runtimeSettings = parentComponent.runtimeSettingsProvider;
        Provider<RenderOptions> renderOptions = contextModule.renderOptionsProvider;
        Provider<DeviceInfo> deviceInfo = parentComponent.deviceInfoProvider;
        Provider<com.google.android.gms.internal.ads.j2_2> adLoaders = this.adLoaderProvider;
        // Takes twelve providers plus a trailing 0. It needs the view binder, view hierarchy and
        // view provider built just above. The wrapped result feeds the web view wrapper, video,
        // impression tracker, text wrapper and data wrapper factories.
        Provider webViewFactory = new AdRendererFactory(webViewContext, sharedExecutor, webViewExecutor, scheduledExecutor, viewBinderProvider, adConfigProvider, renderConfig, viewHierarchyProvider, viewProvider, runtimeSettings, renderOptions, deviceInfo, 0);
        webViewProvider = !(webViewFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(webViewFactory) : webViewFactory;
        webViewWrapperProvider = (Provider<TaggedValue<ImpressionItem>>) (Provider) new AdContextFactory(webViewProvider, sharedExecutor, 3);
        Provider<Context> networkContext = contextModule.contextProvider;
        Provider<TargetingInfo> targetingInfo = this.parentComponent.targetingInfoProvider;
        Provider<NetworkStats> networkStats = this.parentComponent.networkStatsProvider;
        Provider<RequestMonitor> networkMonitor = this.parentComponent.requestMonitorProvider;
        Provider networkFactory = new NetworkModuleFactory(networkContext, targetingInfo, networkStats, viewBinderProvider, adConfigProvider, networkMonitor, 1);
        networkProvider = !(networkFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(networkFactory) : networkFactory;
        Provider<Context> clientContext = contextModule.contextProvider;
        Provider<TargetingInfo> clientTargetingInfo = this.parentComponent.targetingInfoProvider;
        Provider<RequestMonitor> clientMonitor = this.parentComponent.requestMonitorProvider;
        Provider<TaskQueue> taskQueue = this.parentComponent.taskQueueProvider;
        Provider<String> networkString = this.contextModule.networkStringProvider;
        Provider networkClientFactory = new NetworkClientFactory(clientContext, clientTargetingInfo, viewBinderProvider, adConfigProvider, clientMonitor, taskQueue, networkString, 2);
        networkClientProvider = !(networkClientFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(networkClientFactory) : networkClientFactory;
        // The network, shared executor and network client trio with trailing 16. The same trio
        // appears with 15 for tracking, 14 for scripts and 13 for the data sink.
        Provider bannerHelper = new ProviderHelper(networkProvider, sharedExecutor, networkClientProvider, 16);
        bannerProvider = !(bannerHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(bannerHelper) : bannerHelper;
        Provider<Executor> interstitialExecutor = this.parentComponent.executorProvider;
        Provider interstitialFactory = new BindingFactory(executorProvider, interstitialExecutor, 4);
        interstitialProvider = !(interstitialFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(interstitialFactory) : interstitialFactory;
        Provider<Executor> nativeAdExecutor = this.parentComponent.executorProvider;
        Provider nativeAdFactory = new BindingFactory(executorProvider, nativeAdExecutor, 5);
        nativeAdProvider = !(nativeAdFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(nativeAdFactory) : nativeAdFactory;
        // The n_2 arguments (1, 1) match what follows: one provider is added to b, and one u call
        // takes the context module's native ad set.
        androidx.appcompat.widget.n_2 nativeAdSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        nativeAdSetBuilder.u(this.contextModule.nativeAdSetBindings);
        ((List) nativeAdSetBuilder.b).add(nativeAdProvider);
        nativeAdSetProvider = nativeAdSetBuilder.y();
        // Combines the merged native ad set with the ad config. rewardProvider then adapts the
        // wrapped result with the shared executor.
        Provider formatFactory = new ListSetFactory(nativeAdSetProvider, adConfigProvider, 3);
        formatProvider = !(formatFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(formatFactory) : formatFactory;
        rewardProvider = (Provider<TaggedValue<ListenerData>>) (Provider) new AdContextFactory(formatProvider, sharedExecutor, 2);
        videoProvider = (Provider<TaggedValue<ListenerData>>) (Provider) new ListSetFactory(webViewProvider, sharedExecutor, 1);
        Provider rewardSetHelper = new ProviderHelper(adLoaders, sharedExecutor, jsonObjects, 5);
        rewardSetProvider = !(rewardSetHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(rewardSetHelper) : rewardSetHelper;
        // The arguments (6, 3) equal two s calls plus four b adds, and two u calls plus one c add.
        // Every builder in this constructor follows that pattern, so keep the counts in step when
        // a binding is added or removed.
        androidx.appcompat.widget.n_2 listenerSetBuilder = new androidx.appcompat.widget.n_2(6, 3);
        listenerSetBuilder.s(this.contextModule.listenerBinding);
        listenerSetBuilder.s(this.contextModule.extraListenerBinding);
        listenerSetBuilder.u(this.contextModule.listenerSetBindings);
        listenerSetBuilder.u(this.contextModule.extraListenerSetBindings);
        ((List) listenerSetBuilder.b).add(bannerProvider);
        ((List) listenerSetBuilder.b).add(interstitialProvider);
        ((List) listenerSetBuilder.b).add(rewardProvider);
        ((List) listenerSetBuilder.b).add(videoProvider);
        ((List) listenerSetBuilder.c).add(rewardSetProvider);
        // Despite its name, this holds the whole merged listener set. It is the only input to the
        // ad slot factory on the next line.
        videoSetProvider = listenerSetBuilder.y();
        JsonObjectFactory adSlotFactory = new JsonObjectFactory(videoSetProvider, 6);
        adSlotProvider = (Object) adSlotFactory instanceof DoubleCheckProvider ? (Provider<AdSlot>) (Provider) adSlotFactory : new DoubleCheckProvider<>(adSlotFactory);
        Provider<ScheduledExecutorService> auctionScheduler = this.parentComponent.scheduledExecutorProvider;
        Provider auctionFactory = new RequestFactory(adSlotProvider, adConfigProvider, auctionScheduler, sharedExecutor, 2);
        auctionProvider = !(auctionFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(auctionFactory) : auctionFactory;
        impressionSetProvider = (Provider<Set<TaggedValue<ImpressionItem>>>) (Provider) new AuctionSetFactory(lifecycleHolder, auctionProvider, 1);
        Provider<Context> impressionContext = this.contextModule.contextProvider;
        Provider<UserPolicy> userPolicy = this.contextModule.userPolicyProvider;
        impressionProvider = new ConfigFactory(lifecycleHolder, impressionContext, userPolicy);
        overlayProvider = new ViewFactory(lifecycleHolder);
        Provider<Context> jsBridgeContext = this.contextModule.contextProvider;
        Provider<com.google.android.gms.internal.ads.j1_2> internalClient = this.parentComponent.internalClientProvider;
        Provider<com.google.android.gms.internal.ads.v_2> adOptions = this.contextModule.adOptionsProvider;
        // The JS bridge combines impression data, context, internal client, overlay view and ad
        // options. buildAdLoader also reads jsBridgeProvider directly for its impression
        // listeners.
        AdResponseFactory jsBridgeFactory = new AdResponseFactory(impressionProvider, jsBridgeContext, internalClient, overlayProvider, adOptions, 4);
        jsBridgeProvider = (Object) jsBridgeFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.internal.ads.u2_2>) (Provider) jsBridgeFactory : new DoubleCheckProvider<>(jsBridgeFactory);
        jsBridgeWrapperProvider = (Provider<TaggedValue<ImpressionItem>>) (Provider) new BridgeFactory(lifecycleHolder, jsBridgeProvider, sharedExecutor);
        // The arguments (5, 3) equal two s calls plus three b adds, and two u calls plus one c
        // add.
        androidx.appcompat.widget.n_2 impressionSetBuilder = new androidx.appcompat.widget.n_2(5, 3);
        impressionSetBuilder.s(this.contextModule.impressionBinding);
        impressionSetBuilder.u(this.contextModule.impressionSetBindings);
        impressionSetBuilder.u(this.contextModule.extraImpressionSetBindings);
        impressionSetBuilder.s(this.contextModule.extraImpressionBinding);
        ((List) impressionSetBuilder.b).add(adRenderers);
        ((List) impressionSetBuilder.b).add(webViewWrapperProvider);
        ((List) impressionSetBuilder.c).add(impressionSetProvider);
        ((List) impressionSetBuilder.b).add(jsBridgeWrapperProvider);
        jsBridgeSetProvider = impressionSetBuilder.y();
        // The merged impression set produces metadata. Metadata then feeds configProvider, the
        // pipe bridge, the runtime and the coordinator, so it must precede all of them.
        JsonSourceFactory metadataFactory = new JsonSourceFactory(jsBridgeSetProvider, 8);
        metadataProvider = (Object) metadataFactory instanceof DoubleCheckProvider ? (Provider<Metadata>) (Provider) metadataFactory : new DoubleCheckProvider<>(metadataFactory);
        Provider trackingHelper = new ProviderHelper(networkProvider, sharedExecutor, networkClientProvider, 15);
        trackingProvider = !(trackingHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(trackingHelper) : trackingHelper;
        Provider<Executor> clickExecutor = this.parentComponent.executorProvider;
        Provider clickFactory = new AdContextFactory(executorProvider, clickExecutor, 4);
        clickProvider = !(clickFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(clickFactory) : clickFactory;
        impressionTrackerProvider = (Provider<TaggedValue<TrackingEvent>>) (Provider) new BindingFactory(webViewProvider, sharedExecutor, 2);
        // The arguments (5, 2) equal two s calls plus three b adds, and two u calls with no c add.
        androidx.appcompat.widget.n_2 trackingSetBuilder = new androidx.appcompat.widget.n_2(5, 2);
        trackingSetBuilder.s(this.contextModule.trackingBinding);
        trackingSetBuilder.s(this.contextModule.extraTrackingBinding);
        trackingSetBuilder.u(this.contextModule.trackingSetBindings);
        trackingSetBuilder.u(this.contextModule.extraTrackingSetBindings);
        ((List) trackingSetBuilder.b).add(trackingProvider);
        ((List) trackingSetBuilder.b).add(clickProvider);
        ((List) trackingSetBuilder.b).add(impressionTrackerProvider);
        trackingSetProvider = trackingSetBuilder.y();
        // The wrapped pageData comes only from the merged tracking set and is the first input of
        // both the runtime and coordinator factories.
        Provider pageDataFactory = new JsonSourceFactory(trackingSetProvider, 7);
        this.pageDataProvider = !(pageDataFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(pageDataFactory) : pageDataFactory;
        Provider<RequestLogger> assetLogger = this.parentComponent.requestLoggerProvider;
        // Assets, the asset set builder, media, media events and privacy form one linear chain.
        // Each link must be built after the one before it.
        Provider assetFactory = new ExecutorFactory(adConfigProvider, assetLogger, 6);
        assetProvider = !(assetFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(assetFactory) : assetFactory;
        assetWrapperProvider = new ListSetFactory(assetProvider, sharedExecutor, 0);
        androidx.appcompat.widget.n_2 assetSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        assetSetBuilder.u(this.contextModule.assetSetBindings);
        ((List) assetSetBuilder.b).add(assetWrapperProvider);
        assetSetProvider = assetSetBuilder.y();
        Provider mediaFactory = new ListFactory(assetSetProvider, 8);
        mediaProvider = !(mediaFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(mediaFactory) : mediaFactory;
        Provider<Executor> mediaExecutor = this.parentComponent.executorProvider;
        Provider mediaEventFactory = new AdContextFactory(executorProvider, mediaExecutor, 6);
        mediaWrapperProvider = !(mediaEventFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(mediaEventFactory) : mediaEventFactory;
        androidx.appcompat.widget.n_2 mediaSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        mediaSetBuilder.u(this.contextModule.mediaEventSetBindings);
        ((List) mediaSetBuilder.b).add(mediaWrapperProvider);
        mediaSetProvider = mediaSetBuilder.y();
        // Privacy depends only on the merged media event set and is passed to the runtime and
        // coordinator factories.
        Provider privacyFactory = new JsonObjectFactory(mediaSetProvider, 11);
        this.privacyProvider = !(privacyFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(privacyFactory) : privacyFactory;
        // Uses the same listenerRegistry and signalProvider as signalStreamProvider, so the text
        // and signal streams share those instances.
        NetworkFactory textFactory = new NetworkFactory(this.listenerRegistry, signalProvider, 1);
        this.textProvider = (Object) textFactory instanceof DoubleCheckProvider ? (Provider<TaggedValue<TextData>>) (Provider) textFactory : new DoubleCheckProvider<>(textFactory);
        textWrapperProvider = (Provider<TaggedValue<TextData>>) (Provider) new BindingFactory(webViewProvider, sharedExecutor, 3);
        Provider<Context> cookieContext = this.contextModule.contextProvider;
        Provider<SdkEnvironment> cookieEnvironment = this.parentComponent.environmentProvider;
        Provider<com.google.android.gms.internal.ads.v_2> cookieAdOptions = this.contextModule.adOptionsProvider;
        AdResponseFactory cookieFactory = new AdResponseFactory(cookieContext, adCacheProvider, adConfigProvider, cookieEnvironment, cookieAdOptions, 3);
        cookieProvider = (Object) cookieFactory instanceof DoubleCheckProvider ? (Provider<CookieStore>) (Provider) cookieFactory : new DoubleCheckProvider<>(cookieFactory);
        textCookieProvider = new PipeFactoryHolder(lifecycleHolder, cookieProvider, 0);
        Provider<Context> textContext = this.contextModule.applicationContextProvider;
        Provider<SdkEnvironment> textEnvironment = this.parentComponent.environmentProvider;
        Provider<UserPolicy> textUserPolicy = this.contextModule.userPolicyProvider;
        textStoreProvider = new TokenFactory(lifecycleHolder, textContext, textEnvironment, adConfigProvider, textUserPolicy);
        // The arguments (8, 3) equal four s calls plus four b adds, and three u calls with no c
        // add.
        androidx.appcompat.widget.n_2 textSetBuilder = new androidx.appcompat.widget.n_2(8, 3);
        textSetBuilder.s(this.contextModule.textBinding);
        textSetBuilder.s(this.contextModule.secondTextBinding);
        textSetBuilder.s(this.contextModule.thirdTextBinding);
        textSetBuilder.u(this.contextModule.textSetBindings);
        textSetBuilder.u(this.contextModule.secondTextSetBindings);
        textSetBuilder.u(this.contextModule.thirdTextSetBindings);
        textSetBuilder.s(this.contextModule.fourthTextBinding);
        ((List) textSetBuilder.b).add(this.textProvider);
        ((List) textSetBuilder.b).add(textWrapperProvider);
        ((List) textSetBuilder.b).add(textCookieProvider);
        ((List) textSetBuilder.b).add(textStoreProvider);
        this.textSetProvider = textSetBuilder.y();
        // Settings come from the merged text set and are read by buildAdLoader and by the
        // coordinator.
        Provider settingsFactory = new JsonObjectFactory(this.textSetProvider, 7);
        this.settingsProvider = !(settingsFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(settingsFactory) : settingsFactory;
        Provider configFactory = new JsonObjectFactory(metadataProvider, 5);
        this.configProvider = !(configFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(configFactory) : configFactory;
        extraProvider = new NetworkFactory(this.listenerRegistry, this.configProvider, 0);
        Provider<Executor> extraExecutor = this.parentComponent.executorProvider;
        Provider extraWrapperFactory = new ExecutorFactory(executorProvider, extraExecutor, 5);
        extraWrapperProvider = !(extraWrapperFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(extraWrapperFactory) : extraWrapperFactory;
        Provider extraSetHelper = new ProviderHelper(this.adLoaderProvider, sharedExecutor, this.jsonObjectProvider, 8);
        extraSetProvider = !(extraSetHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(extraSetHelper) : extraSetHelper;
        extraStoreProvider = (Provider<TaggedValue<AdEventListener>>) (Provider) new CookieListenerFactory(lifecycleHolder, cookieProvider);
        // The arguments (3, 2) equal three b adds, and one u call plus one c add.
        androidx.appcompat.widget.n_2 eventListenerSetBuilder = new androidx.appcompat.widget.n_2(3, 2);
        eventListenerSetBuilder.u(this.contextModule.eventListenerSetBindings);
        ((List) eventListenerSetBuilder.b).add(extraProvider);
        ((List) eventListenerSetBuilder.b).add(extraWrapperProvider);
        ((List) eventListenerSetBuilder.c).add(extraSetProvider);
        ((List) eventListenerSetBuilder.b).add(extraStoreProvider);
        extraStoreSetProvider = eventListenerSetBuilder.y();
        Provider eventFactory = new ListFactory(extraStoreSetProvider, 5);
        eventProvider = !(eventFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(eventFactory) : eventFactory;
        // Holds only the context module's listener set. Nothing from this component is added
        // before the session factory receives it.
        androidx.appcompat.widget.n_2 adListenerSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        adListenerSetBuilder.u(this.contextModule.adListenerSetBindings);
        listenerSetProvider = adListenerSetBuilder.y();
        Provider sessionFactory = new SessionFactoryHolder(listenerSetProvider);
        sessionProvider = !(sessionFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(sessionFactory) : sessionFactory;
        Provider scriptHelper = new ProviderHelper(networkProvider, sharedExecutor, networkClientProvider, 14);
        scriptProvider = !(scriptHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(scriptHelper) : scriptHelper;
        scriptSetProvider = new AuctionSetFactory(lifecycleHolder, auctionProvider, 0);
        androidx.appcompat.widget.n_2 scriptSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        ((List) scriptSetBuilder.b).add(scriptProvider);
        ((List) scriptSetBuilder.c).add(scriptSetProvider);
        scriptSetWrapperProvider = scriptSetBuilder.y();
        ListFactory scriptSourceFactory = new ListFactory(scriptSetWrapperProvider, 6);
        scriptSourceProvider = (Object) scriptSourceFactory instanceof DoubleCheckProvider ? (Provider<ScriptSource>) (Provider) scriptSourceFactory : new DoubleCheckProvider<>(scriptSourceFactory);
        Provider<Executor> dataExecutor = this.parentComponent.executorProvider;
        Provider dataFactory = new ListSetFactory(executorProvider, dataExecutor, 2);
        dataProvider = !(dataFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(dataFactory) : dataFactory;
        dataWrapperProvider = (Provider<TaggedValue<DataItem>>) (Provider) new ExecutorFactory(webViewProvider, sharedExecutor, 3);
        dataSetProvider = new ScriptFactory(lifecycleHolder, auctionProvider, 0);
        androidx.appcompat.widget.n_2 dataSetBuilder = new androidx.appcompat.widget.n_2(2, 2);
        dataSetBuilder.u(this.contextModule.dataSetBindings);
        ((List) dataSetBuilder.b).add(dataProvider);
        ((List) dataSetBuilder.b).add(dataWrapperProvider);
        ((List) dataSetBuilder.c).add(dataSetProvider);
        dataSetWrapperProvider = dataSetBuilder.y();
        // Unlike the other sources, dataSourceProvider is left unwrapped.
        dataSourceProvider = new DataSourceFactory(dataSetWrapperProvider);
        Provider dataSinkHelper = new ProviderHelper(networkProvider, sharedExecutor, networkClientProvider, 13);
        dataSinkProvider = !(dataSinkHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(dataSinkHelper) : dataSinkHelper;
        androidx.appcompat.widget.n_2 dataSinkSetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        ((List) dataSinkSetBuilder.b).add(dataSinkProvider);
        dataSinkSetProvider = dataSinkSetBuilder.y();
        Provider<ScheduledExecutorService> loaderScheduler = this.parentComponent.scheduledExecutorProvider;
        LoaderFactory loaderFactory = new LoaderFactory(dataSourceProvider, dataSinkSetProvider, sharedExecutor, loaderScheduler, 2);
        loaderProvider = (Object) loaderFactory instanceof DoubleCheckProvider ? (Provider<Loader>) (Provider) loaderFactory : new DoubleCheckProvider<>(loaderFactory);
        // The pipe chain starts from signalSourceProvider: JSON pipe, pipe set, merged set, then
        // pipe source.
        Provider jsonPipeFactory = new JsonObjectFactory(signalSourceProvider, 14);
        jsonPipeProvider = !(jsonPipeFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(jsonPipeFactory) : jsonPipeFactory;
        pipeSetProvider = (Provider<Set<TaggedValue<JsonPipe>>>) (Provider) new JsonObjectFactory(jsonPipeProvider, 13);
        androidx.appcompat.widget.n_2 pipeSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        ((List) pipeSetBuilder.c).add(pipeSetProvider);
        pipeSetWrapperProvider = pipeSetBuilder.y();
        Provider pipeSourceFactory = new ListFactory(pipeSetWrapperProvider, 7);
        pipeSourceProvider = !(pipeSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(pipeSourceFactory) : pipeSourceFactory;
        Provider pipeFactoryFactory = new BindingFactory(eventProvider, pipeSourceProvider, 6);
        pipeFactoryProvider = !(pipeFactoryFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(pipeFactoryFactory) : pipeFactoryFactory;
        // The pipe bridge uses metadata and the ad config. The token chain down to
        // tokenSourceProvider is built from it.
        Provider pipeBridgeFactory = new BindingFactory(metadataProvider, adConfigProvider, 9);
        pipeBridgeProvider = !(pipeBridgeFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(pipeBridgeFactory) : pipeBridgeFactory;
        tokenProvider = (Provider<TaggedValue<Token>>) (Provider) new ScriptFactory(lifecycleHolder, pipeBridgeProvider, 1);
        androidx.appcompat.widget.n_2 tokenSetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        ((List) tokenSetBuilder.b).add(tokenProvider);
        tokenSetProvider = tokenSetBuilder.y();
        JsonObjectFactory tokenSourceFactory = new JsonObjectFactory(tokenSetProvider, 12);
        tokenSourceProvider = (Object) tokenSourceFactory instanceof DoubleCheckProvider ? (Provider<TokenSource>) (Provider) tokenSourceFactory : new DoubleCheckProvider<>(tokenSourceFactory);
        Provider eventSetHelper = new ProviderHelper(this.adLoaderProvider, sharedExecutor, this.jsonObjectProvider, 7);
        eventSetProvider = !(eventSetHelper instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(eventSetHelper) : eventSetHelper;
        androidx.appcompat.widget.n_2 eventItemSetBuilder = new androidx.appcompat.widget.n_2(0, 2);
        eventItemSetBuilder.u(this.contextModule.eventItemSetBindings);
        ((List) eventItemSetBuilder.c).add(eventSetProvider);
        eventSetWrapperProvider = eventItemSetBuilder.y();
        Provider<Context> holderContext = this.contextModule.applicationContextProvider;
        ProviderHelper contextHolderHelper = new ProviderHelper(holderContext, eventSetWrapperProvider, adConfigProvider, 19);
        contextHolderProvider = (Object) contextHolderHelper instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.internal.ads.r2_2>) (Provider) contextHolderHelper : new DoubleCheckProvider<>(contextHolderHelper);
        Provider<Context> analyticsContext = this.contextModule.applicationContextProvider;
        Provider<SdkEnvironment> analyticsEnvironment = this.parentComponent.environmentProvider;
        Provider<BindingModule> bindingModules = this.parentComponent.bindingModuleProvider;
        Provider analyticsFactory = new TokenFactory(this.timingStore, analyticsContext, analyticsEnvironment, adConfigProvider, bindingModules);
        analyticsProvider = !(analyticsFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(analyticsFactory) : analyticsFactory;
        Provider<Context> internalContext = this.contextModule.applicationContextProvider;
        BridgeFactory adsInternalFactory = new BridgeFactory(rateLimiter, internalContext, analyticsProvider);
        adsInternalProvider = (Object) adsInternalFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) adsInternalFactory : new DoubleCheckProvider<>(adsInternalFactory);
        Provider<Executor> bridgeExecutor = this.parentComponent.executorProvider;
        this.scriptBridgeProvider = (Provider<TaggedValue<ScriptBridge>>) (Provider) new PipeFactoryHolder(lifecycleHolder, bridgeExecutor, 1);
        androidx.appcompat.widget.n_2 scriptBridgeSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        scriptBridgeSetBuilder.u(this.contextModule.scriptBridgeSetBindings);
        ((List) scriptBridgeSetBuilder.b).add(this.scriptBridgeProvider);
        scriptBridgeSetProvider = scriptBridgeSetBuilder.y();
        // The ad event provider is built from the merged script bridge set and is passed only to
        // the runtime factory.
        JsonObjectFactory adEventFactory = new JsonObjectFactory(scriptBridgeSetProvider, 9);
        this.adEventProvider = (Object) adEventFactory instanceof DoubleCheckProvider ? (Provider<AdEvent>) (Provider) adEventFactory : new DoubleCheckProvider<>(adEventFactory);
        Provider<ConsentSettings> consentSettings = this.contextModule.consentSettingsProvider;
        Provider<ScriptHandler> scriptHandler = this.contextModule.scriptHandlerProvider;
        Provider<Executor> runtimeExecutor = this.parentComponent.executorProvider;
        Provider<RuntimeSettings> runtimeSettingsForRuntime = this.parentComponent.runtimeSettingsProvider;
        Provider<RequestMonitor> runtimeMonitor = this.parentComponent.requestMonitorProvider;
        Provider<RequestLogger> runtimeLogger = this.parentComponent.requestLoggerProvider;
        Provider<NetworkStats> runtimeNetworkStats = this.parentComponent.networkStatsProvider;
        Provider<TaskQueue> runtimeTaskQueue = this.parentComponent.taskQueueProvider;
        // Seventeen providers plus a trailing 1, nearly all built above. This assignment therefore
        // comes after every one of them, next to the coordinator.
        Provider runtimeFactory = new AdRuntimeFactory(this.pageDataProvider, metadataProvider, consentSettings, eventProvider, scriptHandler, runtimeExecutor, contextHolderProvider, this.adLoaderProvider, adsInternalProvider, analyticsProvider, runtimeSettingsForRuntime, this.adEventProvider, runtimeMonitor, runtimeLogger, runtimeNetworkStats, runtimeTaskQueue,
                this.privacyProvider, 1);
        adRuntimeProvider = !(runtimeFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(runtimeFactory) : runtimeFactory;
        Provider<ScriptHandler> coordinatorScriptHandler = this.contextModule.scriptHandlerProvider;
        // Takes the same eleven providers, in the same order, that createSignalCollector reads.
        // Change both places together.
        Provider coordinatorFactory = new AdCoordinatorFactory(this.pageDataProvider, this.privacyProvider, adSlotProvider, metadataProvider, this.settingsProvider, loaderProvider, coordinatorScriptHandler, sessionProvider, eventProvider, tokenSourceProvider, scriptSourceProvider);
        this.adCoordinatorProvider = !(coordinatorFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(coordinatorFactory) : coordinatorFactory;
    }

    @Override
    public final AdLoader buildAdLoader() {
        ViewBinder viewBinder = (ViewBinder) this.adsConfigModule.b;
        // A null value here throws NullPointerException carrying this message before any provider
        // is queried.
        Objects.requireNonNull(viewBinder, "Cannot return null from a non-@Nullable @Provides method");

        AdRequest adConfig = (AdRequest) this.adsConfigModule.c;
        Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");

        // Both values come from wrapped providers built in the constructor.
        SignalSource signalSource = signalSourceProvider.get();
        SettingsData settings = settingsProvider.get();

        // Read straight from the context module's requestConfig without a null check.
        TimingPolicy timingPolicy = contextModule.requestConfig.timingPolicy;

        AdRequest requestConfig = (AdRequest) this.adsConfigModule.c;
        Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");

        String scope = this.adsConfigModule.getScope();
        RequestToken requestToken = contextModule.requestTokenProvider.get();
        ViewState viewState = this.adsConfigModule.getViewState();

        // Combines the request config, scope, request token and view state into the request passed
        // into LoaderConfig.
        LoaderRequest loaderRequest = new LoaderRequest(requestConfig, scope, requestToken, viewState);
        com.google.android.gms.internal.ads.p2_2 executor = executorProvider.get();
        int setSize = com.google.android.gms.internal.ads.s6_2.c;
        // The policySet from requestConfig goes in first. Then one TaggedValue pairing the privacy
        // key with eventScheduler is given to d, and the result of f is wrapped in a TaggedSet.
        com.google.android.gms.internal.ads.r6_2 privacyListeners = new com.google.android.gms.internal.ads.r6_2<>(2);
        privacyListeners.e(contextModule.requestConfig.policySet);
        PrivacyKey privacyKey = contextModule.privacyKeyProvider.get();

        Scheduler eventScheduler = Schedulers.eventScheduler;
        // The event scheduler must be non-null before it is paired with the privacy key.
        Objects.requireNonNull(eventScheduler, "Cannot return null from a non-@Nullable @Provides method");
        privacyListeners.d(new TaggedValue<>(privacyKey, eventScheduler));
        com.google.android.gms.internal.ads.s6_2 privacyListenerSet = privacyListeners.f();

        TaggedSet set = new TaggedSet(privacyListenerSet);
        // Argument order is positional: view binder, ad config, signal source, settings, timing
        // policy, loader request, executor, then the privacy TaggedSet.
        LoaderConfig loaderConfig = new LoaderConfig(viewBinder, adConfig, signalSource, settings, timingPolicy, loaderRequest, executor, set);

        Context context = contextModule.applicationContextProvider.get();
        androidx.appcompat.widget.n_2 lifecycle = this.lifecycleHolder;
        // The cache is passed on as read from c. Only the lifecycle state from b is null-checked
        // before use.
        com.google.android.gms.internal.ads.b2_2 adCache = (com.google.android.gms.internal.ads.b2_2) lifecycle.c;
        LifecycleState lifecycleState = (LifecycleState) lifecycle.b;
        Objects.requireNonNull(lifecycleState, "Cannot return null from a non-@Nullable @Provides method");

        com.google.android.gms.internal.ads.r6_2 impressionListeners = new com.google.android.gms.internal.ads.r6_2<>(2);
        LifecycleModule lifecycleModule = this.lifecycleHolder;
        AuctionData auction = auctionProvider.get();
        Objects.requireNonNull(lifecycleModule);
        Scheduler impressionScheduler = Schedulers.impressionScheduler;
        // Collections.singleton gives a one-element set pairing the auction with
        // impressionScheduler. That set is handed to e.
        Set mappedSet = Collections.singleton(new TaggedValue<>(auction, impressionScheduler));
        Objects.requireNonNull(mappedSet, "Cannot return null from a non-@Nullable @Provides method");
        impressionListeners.e(mappedSet);

        com.google.android.gms.internal.ads.u2_2 jsBridge = jsBridgeProvider.get();
        // The JS bridge is tagged with the same impressionScheduler as the auction, so both
        // impression entries share one scheduler.
        impressionListeners.d(new TaggedValue<>(jsBridge, impressionScheduler));
        com.google.android.gms.internal.ads.s6_2 impressionListenerSet = impressionListeners.f();
        // SignalSet wraps the impression set built from the auction and the JS bridge.
        SignalSet signalSet = new SignalSet(impressionListenerSet);
        Loader loader = loaderProvider.get();
        ConsentSettings consentSettings = contextModule.consentSettingsProvider.get();
        // configProvider and loaderProvider give the wrapped results set up in the constructor.
        ConfigData configData = configProvider.get();

        AdRequest adRequest = (AdRequest) this.adsConfigModule.c;
        Objects.requireNonNull(adRequest, "Cannot return null from a non-@Nullable @Provides method");
        // The load monitor comes from the parent component.
        LoadMonitor loadMonitor = parentComponent.loadMonitorProvider.get();

        // Ten positional arguments. loaderConfig and signalSet are the two built in this method;
        // the rest come from providers or module fields.
        return new AdLoader(loaderConfig, context, adCache, lifecycleState, signalSet, loader, consentSettings, configData, adRequest, loadMonitor);

    }

    @Override
    public final SignalCollector createSignalCollector() {

        var pageData = pageDataProvider.get();
        var privacySettings = privacyProvider.get();
        var adSlot = adSlotProvider.get();
        var metadata = metadataProvider.get();
        var settings = settingsProvider.get();
        var loader = loaderProvider.get();
        var scriptHandler = contextModule.scriptHandlerProvider.get();
        var session = sessionProvider.get();
        var eventSource = eventProvider.get();
        var tokenSource = tokenSourceProvider.get();
        var scriptSource = scriptSourceProvider.get();

        // The constructor arguments match the coordinator factory's inputs one for one, so both
        // objects see the same dependencies.
        return new SignalCollector(pageData, privacySettings, adSlot, metadata, settings, loader, scriptHandler, session, eventSource, tokenSource, scriptSource);

    }

    @Override
    public final SignalSource getSignalSource() {
        // Its source is the ListFactory over the merged signal set built in the constructor.
        return signalSourceProvider.get();
    }

    @Override
    public final Metadata getMetadata() {
        // Metadata comes from the merged impression set, including the JS bridge wrapper.
        return metadataProvider.get();
    }

    @Override
    public final PageData getPageData() {
        // Page data comes from the merged tracking set.
        return pageDataProvider.get();
    }

    @Override
    public final AdSlot getAdSlot() {
        // The ad slot comes from the merged listener set stored in videoSetProvider.
        return adSlotProvider.get();
    }

    @Override
    public final EventSource getEventSource() {
        // The event source comes from the merged event listener set, which includes the
        // cookie-based extra store.
        return eventProvider.get();
    }

    @Override
    public final PipeFactory getPipeFactory() {
        // Combines the event source with the pipe source built from signalSourceProvider.
        return pipeFactoryProvider.get();
    }

    @Override
    public final TokenSource getTokenSource() {
        // The token source comes from the set holding the pipe-bridge token.
        return tokenSourceProvider.get();
    }

    @Override
    public final AdRuntime getAdRuntime() {
        // This provider takes seventeen others, including analytics, ad events and privacy.
        return adRuntimeProvider.get();
    }

    @Override
    public final AdCoordinator getAdCoordinator() {
        // The coordinator shares its eleven inputs with createSignalCollector.
        return adCoordinatorProvider.get();
    }
}
