/*
 * Builds the object graph for one ad slot. The constructor combines four modules: the app-level
 * one, the request-level one, the ads config one and the view one. It chains factory providers so
 * that each one receives providers already built above it, and it gathers listener providers into
 * typed sets with set builders. Data starts at the AdRequest, the contexts and the executors. It
 * passes through signal, view, tracking, slot, state, text, interaction and playback listener sets
 * into aggregates such as the runtime, the controller and the load task. The overridden accessors
 * mostly read those providers, but buildSignals and adErrorRouterSet assemble their results
 * directly on every call.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Implements the accessors of BaseAdsComponent. Each factory is handed provider objects at
 * construction time, so fields are assigned in dependency order: a provider must exist before any
 * factory that takes it is created.
 */
public final class AdsComponent extends BaseAdsComponent {
    /**
     * Application-level source of shared services read throughout: the executors, clock, version
     * info, signal collector, request environment, client settings, query options, consent state
     * and request metrics.
     */
    public final AppComponent coreModule;

    /**
     * Request-level source of the contexts, the request configuration and the externally supplied
     * listener providers and listener sets merged into every set built below.
     */
    public final RequestComponent configModule;

    /**
     * Built once with argument 3 and given as the first input to both ModuleBindingFactory
     * (adLoaderSet) and the IndexedListenerFactory instances (adComponentProvider, debugProvider).
     */
    public final com.google.android.gms.internal.ads.d2_2 adRequestFactory;

    public final AdViewModule adSlotModule;

    public final AdsConfigModule contextModule;

    /**
     * Used only as the first input of the ModuleMonitorFactory behind internalAdProvider.
     */
    public final com.google.android.gms.internal.ads.t1_2 signalsProvider;

    /**
     * Created with argument 0 and used only as the first input of the ModuleConfigFactory behind
     * metadataStoreProvider.
     */
    public final TimingStore bannerHelper;

    /**
     * Not wrapped, so every get() goes back to ConfigAdRequestFactory. It is the most widely
     * consumed input: loader, JSON, config, hierarchy, view component, network, tracker, asset,
     * slot monitor, text and settings factories all read it.
     */
    public final Provider<AdRequest> adSizeProvider;

    /**
     * Raw type; it holds the cached result of the TripleProviderFactory over the context, the
     * AdRequest and the client config. Both adLoaderSet and adComponentProvider wrap it, so the
     * same loader is registered as a signal listener and as a text listener.
     */
    public final Provider adLoaderProvider;

    public final Provider<TaggedValue<SignalData>> adLoaderSet;

    public final Provider<JsonSource> viewabilityProvider;

    public final Provider<JSONObject> requestJsonProvider;

    public final Provider<AdRequestData> adConfigProvider;

    public final Provider<AdContext> adSignalsProvider;

    public final Provider<AdResponse> adResponseProvider;

    /**
     * Shared request object. It feeds three TripleProviderFactory variants together with
     * executorSource and requestJsonProvider (trailing 6, 5 and 7, giving the signal, slot and
     * interaction sets), and it is also passed straight to the load task.
     */
    public final Provider<com.google.android.gms.internal.ads.j2_2> adRequestProvider;

    public final Provider<Set<TaggedValue<SignalData>>> adRequestSet;

    public final Provider<com.google.android.gms.internal.ads.b2_2> adFormatProvider;

    public final Provider<FormatOptions> adOptionsProvider;

    public final Provider<TaggedValue<SignalData>> interstitialProvider;

    /**
     * Merged set of signal listeners, combining the two request-level sets with adLoaderSet,
     * adRequestSet and interstitialProvider. It is the only input of scheduledAdProvider.
     */
    public final Provider<Set<TaggedValue<SignalData>>> interstitialSet;

    public final Provider<SignalSource> scheduledAdProvider;

    /**
     * One cached options object, registered with coreModule.executor as a listener on the view,
     * tracking, slot, event, media, state, callback and data-item channels. It is also passed into
     * the runtime.
     */
    public final Provider<com.google.android.gms.internal.ads.p2_2> scheduledAdSetProvider;

    public final Provider<TaggedValue<ViewListener>> clockProvider;

    public final Provider<ViewBinder> timerProvider;

    public final Provider<ViewState> deviceInfoProvider;

    public final Provider<ViewHierarchy> scheduledAdSetProvider2;

    public final Provider<View> rewardProvider;

    /**
     * Cached view component built from twelve inputs. It is wrapped as a view listener, tracking
     * event, slot listener, data item and text listener, so this one instance receives callbacks
     * from five different listener sets.
     */
    public final Provider<i2_2> rewardedProvider;

    public final Provider<TaggedValue<ViewListener>> rewardBridgeProvider;

    public final Provider<Set<TaggedValue<ViewListener>>> rewardSetProvider;

    public final Provider<Metadata> rewardManagerProvider;

    public final Provider<NetworkModule> webViewProvider;

    public final Provider<RequestTracker> requestTrackerProvider;

    public final Provider<TaggedValue<TrackingEvent>> cookieProvider;

    public final Provider<TaggedValue<TrackingEvent>> videoProvider;

    public final Provider<TaggedValue<TrackingEvent>> videoSetProvider;

    public final Provider<Set<TaggedValue<TrackingEvent>>> videoBridgeProvider;

    public final Provider<PageData> videoSet;

    public final Provider<com.google.android.gms.internal.ads.l2_2> rewardSetProvider2;

    public final Provider<TaggedValue<SlotListener>> rewardSetProvider3;

    public final Provider<TaggedValue<SlotListener>> mediationProvider;

    public final Provider<TaggedValue<SlotListener>> rewardedProvider2;

    public final Provider<TaggedValue<com.google.android.gms.internal.ads.n2_2>> rewardBridgeProvider2;

    public final Provider<Set<TaggedValue<com.google.android.gms.internal.ads.n2_2>>> rewardBridgeProvider3;

    public final Provider<AdEvent> rewardSetProvider4;

    public final Provider<TaggedValue<SlotListener>> rewardSetProvider5;

    public final Provider<TaggedValue<SlotListener>> rewardManagerProvider2;

    public final Provider<Set<TaggedValue<SlotListener>>> rewardProviderSet;

    /**
     * Merged slot listener set: two single and two set providers from the request module, five
     * local single providers, and rewardProviderSet contributing a whole set.
     */
    public final Provider<Set<TaggedValue<SlotListener>>> rewardBridgeProvider4;

    public final Provider<AdSlot> adViewProvider;

    public final Provider<AssetData> adViewSource;

    public final Provider<TaggedValue<AssetData>> adViewSet;

    public final Provider<Set<TaggedValue<AssetData>>> adViewSet2;

    public final Provider<MediaData> adViewBridge;

    public final Provider<TaggedValue<MediaItem>> adViewBridgeProvider;

    public final Provider<Set<TaggedValue<MediaItem>>> adViewCache;

    public final Provider<PrivacySettings> adViewSet3;

    public final Provider<TaggedValue<StateListener>> adViewProvider2;

    public final Provider<TaggedValue<StateListener>> adViewManager;

    public final Provider<Set<TaggedValue<StateListener>>> adViewFactory;

    public final Provider<StateListeners> adViewBridgeProvider3;

    public final Provider<SlotMonitor> adViewSourceProvider;

    public final Provider<TaggedValue<TextData>> adComponentProvider;

    public final Provider<MetadataSnapshot> metadataSnapshotProvider;

    public final Provider<TaggedValue<events.AdEventCallback>> debugProvider;

    public final Provider<TaggedValue<events.AdEventCallback>> debugBridgeProvider;

    public final Provider<Set<TaggedValue<events.AdEventCallback>>> eventCallbackSet;

    public final Provider<ConfigData> debugSet;

    public final Provider<Set<TaggedValue<com.google.android.gms.ads.c_2.a_2>>> adInspectorProvider;

    public final Provider<com.google.android.gms.internal.ads.s2_2> adInspectorBridgeProvider;

    public final Provider<TaggedValue<InspectorListener>> adInspectorManagerProvider;

    public final Provider<Set<TaggedValue<InspectorListener>>> adInspectorBridge;

    public final Provider<ScriptSource> adInspectorBridge2;

    public final Provider<TaggedValue<DataItem>> adInspectorSet;

    public final Provider<TaggedValue<DataItem>> adInspectorSet2;

    public final Provider<Set<TaggedValue<DataItem>>> adInspectorManager;

    public final Provider<DataSource> adInspectorSet3;

    public final Provider<TaggedValue<DataSink>> adInspectorSource;

    public final Provider<Set<TaggedValue<DataSink>>> appEventSet;

    public final Provider<ScriptBridge> appEventManagerProvider;

    public final Provider<Set<TaggedValue<TextData>>> slotTextListenerSet;

    public final Provider<TaggedValue<TextData>> appEventBridgeProvider;

    public final Provider<TaggedValue<TextData>> configTextListener;

    public final Provider<TaggedValue<TextData>> viewTextListener;

    /**
     * Merged text listener set. Its contents are rebuilt by hand in buildSignals, which adds the
     * same twelve contributions in the same groups.
     */
    public final Provider<Set<TaggedValue<TextData>>> appEventBridgeProvider2;

    public final Provider<TextDispatcher> textDispatcherProvider;

    public final Provider<String> appEventSet2;

    public final Provider<SettingsData> appEventSource;

    public final Provider<Set<TaggedValue<EventItem>>> adErrorBridgeProvider;

    public final Provider<EventSource> adErrorManagerProvider;

    /**
     * Provider of the runtime. Its eight inputs correspond one to one to the arguments
     * adErrorRouterSet passes when it builds an AdRuntime by hand.
     */
    public final Provider<AdRuntime> adErrorBridge;

    public final Provider<ViewConfig> viewConfigProvider;

    public final Provider<AdViewOptions> viewOptionsProvider;

    /**
     * Created empty and given its delegate only near the end of the constructor. The session
     * factory depends on controllerProvider, which depends on controllerFactory, which already
     * needs this provider.
     */
    public final Provider<ControllerSession> sessionProvider;

    /**
     * Raw-typed controller factory. controllerProvider wraps it through the view module, and the
     * session factory reaches it through controllerProvider.
     */
    public final Provider controllerFactory;

    public final Provider<AdController> controllerProvider;

    public final Provider<Set<TaggedValue<InteractionListener>>> slotInteractionListeners;

    public final Provider<InteractionConfig> interactionConfigProvider;

    public final Provider<InteractionMonitor> interactionMonitorProvider;

    public final Provider<TaggedValue<InteractionListener>> interactionListenerProvider;

    public final Provider<Set<TaggedValue<InteractionListener>>> requestInteractionListeners;

    public final Provider<Set<TaggedValue<InteractionListener>>> interactionListenerSet;

    public final Provider<com.google.android.gms.internal.ads.r2_2> interactionTrackerProvider;

    public final Provider<AdMetadataStore> metadataStoreProvider;

    public final Provider<com.google.android.gms.ads.internal.a_2> internalAdProvider;

    public final Provider<TaggedValue<PlaybackListener>> playbackListenerProvider;

    public final Provider<Set<TaggedValue<PlaybackListener>>> playbackListenerSet;

    public final Provider<PlaybackListeners> playbackListenersProvider;

    /**
     * Final aggregate of the graph, combining seventeen providers from every earlier group.
     */
    public final Provider<AdLoadTask> adLoadTaskProvider;

    public AdsComponent(AppComponent appComponent, RequestComponent componentModule, AdsConfigModule adsConfigModule, AdViewModule viewModule) {
        this.coreModule = appComponent;
        this.configModule = componentModule;
        this.adRequestFactory = new com.google.android.gms.internal.ads.d2_2(3);
        // Local module used only by interstitialProvider; it is not kept in a field.
        support.IndexedModule indexedModule = new support.IndexedModule(4);

        this.adSlotModule = viewModule;
        this.contextModule = adsConfigModule;
        this.signalsProvider = new com.google.android.gms.internal.ads.t1_2(2);
        this.bannerHelper = new TimingStore(0);
        // The AdRequest is read from the config module on each get(); nothing caches it at this
        // level.
        this.adSizeProvider = new ConfigAdRequestFactory(adsConfigModule);
        Provider<Context> contextProvider = componentModule.contextProvider;
        Provider<common.ClientConfig> clientConfig = appComponent.clientConfig;
        // Three inputs plus a trailing selector. The same factory class is reused below with other
        // selectors to produce unrelated binding types, so the integer, not the class, decides
        // what is built.
        Provider loaderFactory = new factories.TripleProviderFactory(contextProvider, this.adSizeProvider, clientConfig, 18);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Each factory is wrapped in a caching provider unless it already is one.
        this.adLoaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
        // Binds the cached loader together with adRequestFactory as a tagged signal listener,
        // later added to interstitialSet as a single provider.
        Provider signalListenerFactory = new ModuleBindingFactory(this.adRequestFactory, this.adLoaderProvider);
        this.adLoaderSet = !(signalListenerFactory instanceof CachingProvider) ? new CachingProvider<>(signalListenerFactory) : signalListenerFactory;
        Provider<com.google.android.gms.internal.ads.t0_2> signalConfig = appComponent.signalConfig;
        SingleSourceFactory jsonSourceFactory = new SingleSourceFactory(signalConfig, 5);
        // Same wrap-unless-cached rule written the other way round; a SingleSourceFactory variable
        // is compared through an Object cast so the instanceof check compiles.
        this.viewabilityProvider = (Object) jsonSourceFactory instanceof CachingProvider ? (Provider<JsonSource>) (Provider) jsonSourceFactory : new CachingProvider<>(jsonSourceFactory);
        Provider requestJsonFactory = new DerivedValueFactory(this.adSizeProvider, 3);
        this.requestJsonProvider = !(requestJsonFactory instanceof CachingProvider) ? new CachingProvider<>(requestJsonFactory) : requestJsonFactory;
        Provider<VersionInfo> versionInfo = appComponent.versionInfo;
        JsonConverterProvider jsonConverter = JsonConverters.INSTANCE;
        // Combines the AdRequest, the version info, the request JSON and a shared converter into
        // the request data. The request data is the base of adSignalsProvider, adResponseProvider
        // and, through them, adRequestProvider.
        Provider adConfigFactory = new QuadProviderFactory(this.adSizeProvider, versionInfo, this.requestJsonProvider, jsonConverter, 0);
        this.adConfigProvider = !(adConfigFactory instanceof CachingProvider) ? new CachingProvider<>(adConfigFactory) : adConfigFactory;
        Provider<Context> appContextProvider = componentModule.appContextProvider;
        ListenerPairFactory adContextFactory = new ListenerPairFactory(appContextProvider, this.adConfigProvider, 1);
        this.adSignalsProvider = (Object) adContextFactory instanceof CachingProvider ? (Provider<AdContext>) (Provider) adContextFactory : new CachingProvider<>(adContextFactory);
        ResponseParserProvider responseParser = ResponseParsers.INSTANCE;

        factories.TripleProviderFactory responseFactory = new factories.TripleProviderFactory(this.adConfigProvider, this.viewabilityProvider, responseParser, 4);
        this.adResponseProvider = (Object) responseFactory instanceof CachingProvider ? (Provider<AdResponse>) (Provider) responseFactory : new CachingProvider<>(responseFactory);
        Provider<Executor> executor = appComponent.executor;
        Provider<timing.Clock> clock = appComponent.clock;
        // The request builder needs the viewability source, the context signals and the parsed
        // response, which all sit upstream, plus the shared executor and clock. That is why
        // adSignalsProvider and adResponseProvider are built first.
        Provider requestFactory = new RequestSignalFactory(this.viewabilityProvider, this.adSignalsProvider, executor, this.adResponseProvider, clock, 1);
        this.adRequestProvider = !(requestFactory instanceof CachingProvider) ? new CachingProvider<>(requestFactory) : requestFactory;
        ExecutorSourceProvider executorSource = ExecutorSources.INSTANCE;
        // Yields a whole set of signal listeners from the request, so below it is added to the
        // builder's second list, which takes sets, not to the list of single providers.
        Provider requestSetFactory = new factories.TripleProviderFactory(this.adRequestProvider, executorSource, this.requestJsonProvider, 6);
        this.adRequestSet = !(requestSetFactory instanceof CachingProvider) ? new CachingProvider<>(requestSetFactory) : requestSetFactory;
        // adFormatProvider, adOptionsProvider and interstitialProvider are left unwrapped, so each
        // get() on them asks the view module again.
        this.adFormatProvider = new AdFormatFactory(viewModule);
        this.adOptionsProvider = new FormatOptionsFactory(this.adFormatProvider);
        this.interstitialProvider = (Provider<TaggedValue<SignalData>>) (Provider) new ModuleBindingFactory(indexedModule, this.adOptionsProvider);
        int emptySize = SetProviders.EMPTY;
        // The two arguments match the contributions that follow: two single providers
        // (adLoaderSet, interstitialProvider) and three sets (two u calls plus adRequestSet).
        // Every builder below keeps this pairing of single and set counts.
        androidx.appcompat.widget.n_2 signalSetBuilder = new androidx.appcompat.widget.n_2(2, 3);
        signalSetBuilder.u(componentModule.signalListenerSet);
        signalSetBuilder.u(componentModule.extraSignalListenerSet);
        ((List) signalSetBuilder.b).add(this.adLoaderSet);
        ((List) signalSetBuilder.c).add(this.adRequestSet);

        ((List) signalSetBuilder.b).add(this.interstitialProvider);
        // y() turns the collected providers into one set provider. Anything added to the builder
        // after this call is not part of interstitialSet.
        this.interstitialSet = signalSetBuilder.y();
        Provider signalSourceFactory = new ListenerSetFactory(this.interstitialSet, 4);
        this.scheduledAdProvider = !(signalSourceFactory instanceof CachingProvider) ? new CachingProvider<>(signalSourceFactory) : signalSourceFactory;

        Provider listenerOptionsFactory = ListenerOptionsFactory.INSTANCE;
        // The INSTANCE singleton is wrapped as well, so the options object the listeners receive
        // comes through this field's wrapper.
        this.scheduledAdSetProvider = !(listenerOptionsFactory instanceof CachingProvider) ? new CachingProvider<>(listenerOptionsFactory) : listenerOptionsFactory;
        Provider<Executor> listenerExecutor = appComponent.executor;
        Provider viewListenerFactory = new ExecutorBindingFactory(this.scheduledAdSetProvider, listenerExecutor, 4);
        this.clockProvider = !(viewListenerFactory instanceof CachingProvider) ? new CachingProvider<>(viewListenerFactory) : viewListenerFactory;
        this.timerProvider = new ConfigViewBinderFactory(adsConfigModule);
        this.deviceInfoProvider = new ConfigViewStateFactory(adsConfigModule);
        Provider<SignalCollector> signalCollector = appComponent.signalCollector;
        Provider<RequestEnvironment> requestEnvironment = appComponent.requestEnvironment;
        // Builds the view hierarchy from the collector, the environment, the AdRequest and the
        // view state. It is consumed only by the view component factory.
        QuadProviderFactory hierarchyFactory = new QuadProviderFactory(signalCollector, requestEnvironment, this.adSizeProvider, this.deviceInfoProvider, 13);
        this.scheduledAdSetProvider2 = (Object) hierarchyFactory instanceof CachingProvider ? (Provider<ViewHierarchy>) (Provider) hierarchyFactory : new CachingProvider<>(hierarchyFactory);
        this.rewardProvider = new AdViewFactory(viewModule);
        Provider<Context> viewContext = componentModule.appContextProvider;
        Provider<Executor> viewExecutor = appComponent.executor;
        Provider<ScheduledExecutorService> scheduledExecutor = appComponent.scheduledExecutor;
        Provider<RequestContext> requestContext = componentModule.requestContext;
        Provider<RequestMetrics> requestMetrics = appComponent.requestMetrics;
        // formatProvider and listenerOptions are captured here but not passed to the view
        // component factory. They are used later for the page listener (364) and as sharedOptions
        // (347).
        Provider<com.google.android.gms.internal.ads.b2_2> formatProvider = this.adFormatProvider;
        Provider<BannerConfig> bannerConfig = componentModule.bannerConfig;
        Provider<DeviceInfo> deviceInfo = appComponent.deviceInfo;
        Provider<com.google.android.gms.internal.ads.p2_2> listenerOptions = this.scheduledAdSetProvider;
        Provider viewComponentFactory = new ViewComponentFactory(viewContext, executorSource, viewExecutor, scheduledExecutor, this.timerProvider, this.adSizeProvider, requestContext, this.scheduledAdSetProvider2, this.rewardProvider, requestMetrics, bannerConfig, deviceInfo, 0);

        this.rewardedProvider = !(viewComponentFactory instanceof CachingProvider) ? new CachingProvider<>(viewComponentFactory) : viewComponentFactory;
        this.rewardBridgeProvider = (Provider<TaggedValue<ViewListener>>) (Provider) new ListenerPairFactory(this.rewardedProvider, executorSource, 3);
        // Sized for three single providers (viewListener, clockProvider, rewardBridgeProvider) and
        // two sets from the request module.
        androidx.appcompat.widget.n_2 viewSetBuilder = new androidx.appcompat.widget.n_2(3, 2);
        viewSetBuilder.s(componentModule.viewListener);
        viewSetBuilder.u(this.configModule.viewListenerSet);
        viewSetBuilder.u(this.configModule.extraViewListenerSet);
        ((List) viewSetBuilder.b).add(this.clockProvider);
        ((List) viewSetBuilder.b).add(this.rewardBridgeProvider);
        this.rewardSetProvider = viewSetBuilder.y();
        // Builds the metadata source from the merged view listener set. It is reused by the
        // snapshot factory, by appEventBridge/appBridgeSet and by the load task.
        Provider metadataFactory = new SingleSourceFactory(this.rewardSetProvider, 8);
        this.rewardManagerProvider = !(metadataFactory instanceof CachingProvider) ? new CachingProvider<>(metadataFactory) : metadataFactory;
        Provider<Context> networkContext = this.configModule.appContextProvider;
        Provider<ClientSettings> clientSettings = this.coreModule.clientSettings;
        Provider<QueryOptions> queryOptions = this.coreModule.queryOptions;
        Provider<SignalCollector> networkCollector = this.coreModule.signalCollector;
        // Network module and request tracker share the context, client settings, signal collector,
        // view binder and AdRequest. The tracker also takes consent state and the request string.
        Provider networkFactory = new NetworkModuleFactory(networkContext, clientSettings, queryOptions, this.timerProvider, this.adSizeProvider, networkCollector, 1);
        this.webViewProvider = !(networkFactory instanceof CachingProvider) ? new CachingProvider<>(networkFactory) : networkFactory;
        Provider<Context> trackerContext = this.configModule.appContextProvider;
        Provider<ClientSettings> trackerSettings = this.coreModule.clientSettings;
        Provider<SignalCollector> trackerCollector = this.coreModule.signalCollector;
        Provider<ConsentState> consentState = this.coreModule.consentState;
        Provider<String> requestString = this.configModule.requestStringProvider;
        Provider trackerFactory = new RequestTrackerFactory(trackerContext, trackerSettings, this.timerProvider, this.adSizeProvider, trackerCollector, consentState, requestString, 2);
        this.requestTrackerProvider = !(trackerFactory instanceof CachingProvider) ? new CachingProvider<>(trackerFactory) : trackerFactory;
        // With the same web view, executor source and tracker inputs, TripleProviderFactory is
        // built four times, with trailing 15, 16, 14 and 13, and yields a tracking event, a slot
        // listener, an inspector listener and a data sink respectively.
        Provider trackingFactory = new factories.TripleProviderFactory(this.webViewProvider, executorSource, this.requestTrackerProvider, 15);
        this.cookieProvider = !(trackingFactory instanceof CachingProvider) ? new CachingProvider<>(trackingFactory) : trackingFactory;
        Provider<Executor> trackingExecutor = this.coreModule.executor;
        Provider<com.google.android.gms.internal.ads.p2_2> sharedOptions;
        // The assignment inside the argument names the shared options provider sharedOptions;
        // every later options-based listener refers to that same provider.
        Provider optionsTrackingFactory = new ListenerPairFactory(sharedOptions = listenerOptions, trackingExecutor, 4);
        this.videoProvider = !(optionsTrackingFactory instanceof CachingProvider) ? new CachingProvider<>(optionsTrackingFactory) : optionsTrackingFactory;
        this.videoSetProvider = (Provider<TaggedValue<TrackingEvent>>) (Provider) new ListenerExecutorFactory(this.rewardedProvider, executorSource, 2);
        // Five single providers (two from the request module, cookieProvider, videoProvider,
        // videoSetProvider) and two request-level sets.
        androidx.appcompat.widget.n_2 trackingSetBuilder = new androidx.appcompat.widget.n_2(5, 2);
        trackingSetBuilder.s(this.configModule.trackingListener);
        trackingSetBuilder.s(this.configModule.extraTrackingListener);
        trackingSetBuilder.u(this.configModule.trackingListenerSet);
        trackingSetBuilder.u(this.configModule.extraTrackingListenerSet);
        ((List) trackingSetBuilder.b).add(this.cookieProvider);
        ((List) trackingSetBuilder.b).add(this.videoProvider);
        ((List) trackingSetBuilder.b).add(this.videoSetProvider);

        this.videoBridgeProvider = trackingSetBuilder.y();
        Provider pageDataFactory = new SingleSourceFactory(this.videoBridgeProvider, 7);
        this.videoSet = !(pageDataFactory instanceof CachingProvider) ? new CachingProvider<>(pageDataFactory) : pageDataFactory;
        Provider<Context> pageContext = this.configModule.appContextProvider;
        Provider<VersionInfo> pageVersion = this.coreModule.versionInfo;
        // Page listener from context, format, AdRequest and version. It is registered as a slot
        // listener (366), as a text listener (485) and again in buildSignals.
        Provider pageListenerFactory = new QuadModuleFactory(pageContext, formatProvider, this.adSizeProvider, pageVersion, 1);
        this.rewardSetProvider2 = !(pageListenerFactory instanceof CachingProvider) ? new CachingProvider<>(pageListenerFactory) : pageListenerFactory;
        this.rewardSetProvider3 = (Provider<TaggedValue<SlotListener>>) (Provider) new ModuleListenerFactory(viewModule, this.rewardSetProvider2);
        Provider slotTrackingFactory = new factories.TripleProviderFactory(this.webViewProvider, executorSource, this.requestTrackerProvider, 16);
        this.mediationProvider = !(slotTrackingFactory instanceof CachingProvider) ? new CachingProvider<>(slotTrackingFactory) : slotTrackingFactory;
        Provider<Executor> slotExecutor = this.coreModule.executor;
        Provider slotOptionsFactory = new ListenerExecutorFactory(sharedOptions, slotExecutor, 4);
        this.rewardedProvider2 = !(slotOptionsFactory instanceof CachingProvider) ? new CachingProvider<>(slotOptionsFactory) : slotOptionsFactory;
        Provider<Executor> eventExecutor = this.coreModule.executor;
        Provider eventOptionsFactory = new ListenerExecutorFactory(sharedOptions, eventExecutor, 5);
        this.rewardBridgeProvider2 = !(eventOptionsFactory instanceof CachingProvider) ? new CachingProvider<>(eventOptionsFactory) : eventOptionsFactory;
        // One single provider (rewardBridgeProvider2) and one request-level set make up the event
        // listener set feeding rewardSetProvider4.
        androidx.appcompat.widget.n_2 eventSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        eventSetBuilder.u(this.configModule.adEventListenerSet);

        ((List) eventSetBuilder.b).add(this.rewardBridgeProvider2);
        this.rewardBridgeProvider3 = eventSetBuilder.y();
        // The AdEvent built here is registered twice: as a slot listener (382) and as a state
        // listener (426).
        Provider adEventFactory = new SourceBindingFactory(this.rewardBridgeProvider3, this.adSizeProvider, 3);
        this.rewardSetProvider4 = !(adEventFactory instanceof CachingProvider) ? new CachingProvider<>(adEventFactory) : adEventFactory;
        this.rewardSetProvider5 = (Provider<TaggedValue<SlotListener>>) (Provider) new ListenerPairFactory(this.rewardSetProvider4, executorSource, 2);
        this.rewardManagerProvider2 = (Provider<TaggedValue<SlotListener>>) (Provider) new SourceBindingFactory(this.rewardedProvider, executorSource, 1);
        // Selector 5 gives a set of slot listeners from the request; it goes to the builder's set
        // list at 396.
        Provider slotRequestFactory = new factories.TripleProviderFactory(this.adRequestProvider, executorSource, this.requestJsonProvider, 5);
        this.rewardProviderSet = !(slotRequestFactory instanceof CachingProvider) ? new CachingProvider<>(slotRequestFactory) : slotRequestFactory;
        // Seven singles (two request-level, five local) and three sets (two request-level plus
        // rewardProviderSet).
        androidx.appcompat.widget.n_2 slotSetBuilder = new androidx.appcompat.widget.n_2(7, 3);
        slotSetBuilder.s(this.configModule.slotListener);
        slotSetBuilder.s(this.configModule.extraSlotListener);
        slotSetBuilder.u(this.configModule.slotListenerSet);
        slotSetBuilder.u(this.configModule.extraSlotListenerSet);

        ((List) slotSetBuilder.b).add(this.rewardSetProvider3);
        ((List) slotSetBuilder.b).add(this.mediationProvider);
        ((List) slotSetBuilder.b).add(this.rewardedProvider2);
        ((List) slotSetBuilder.b).add(this.rewardSetProvider5);
        ((List) slotSetBuilder.b).add(this.rewardManagerProvider2);
        ((List) slotSetBuilder.c).add(this.rewardProviderSet);
        this.rewardBridgeProvider4 = slotSetBuilder.y();
        // The ad slot is derived only from the merged slot listener set. It is read by
        // adViewSource(), the slot monitor and the listener aggregates.
        Provider adSlotFactory = new DerivedValueFactory(this.rewardBridgeProvider4, 6);

        this.adViewProvider = !(adSlotFactory instanceof CachingProvider) ? new CachingProvider<>(adSlotFactory) : adSlotFactory;
        Provider<RequestEnvironment> assetEnvironment = this.coreModule.requestEnvironment;

        // Asset data from the AdRequest and the request environment, then bound with
        // executorSource as an unwrapped tagged asset listener.
        Provider assetFactory = new ExecutorBindingFactory(this.adSizeProvider, assetEnvironment, 6);
        this.adViewSource = !(assetFactory instanceof CachingProvider) ? new CachingProvider<>(assetFactory) : assetFactory;
        this.adViewSet = new SourceBindingFactory(this.adViewSource, executorSource, 0);
        androidx.appcompat.widget.n_2 assetSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        assetSetBuilder.u(this.configModule.assetListenerSet);
        ((List) assetSetBuilder.b).add(this.adViewSet);
        this.adViewSet2 = assetSetBuilder.y();
        // Media data is derived from the asset set. It is passed to the controller both through
        // AdControllerFactory and in adErrorRouterSet.
        Provider mediaDataFactory = new ListenerSetFactory(this.adViewSet2, 8);
        this.adViewBridge = !(mediaDataFactory instanceof CachingProvider) ? new CachingProvider<>(mediaDataFactory) : mediaDataFactory;
        Provider<Executor> mediaExecutor = this.coreModule.executor;
        Provider mediaItemFactory = new ListenerPairFactory(sharedOptions, mediaExecutor, 6);
        this.adViewBridgeProvider = !(mediaItemFactory instanceof CachingProvider) ? new CachingProvider<>(mediaItemFactory) : mediaItemFactory;
        androidx.appcompat.widget.n_2 mediaSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        mediaSetBuilder.u(this.configModule.mediaListenerSet);

        ((List) mediaSetBuilder.b).add(this.adViewBridgeProvider);
        this.adViewCache = mediaSetBuilder.y();
        // Privacy settings come from the media listener set, which holds the request-level media
        // listeners plus the options-based media item.
        Provider privacyFactory = new DerivedValueFactory(this.adViewCache, 11);
        this.adViewSet3 = !(privacyFactory instanceof CachingProvider) ? new CachingProvider<>(privacyFactory) : privacyFactory;
        Provider<Executor> stateExecutor = this.coreModule.executor;
        Provider stateOptionsFactory = new ListenerPairFactory(this.scheduledAdSetProvider, stateExecutor, 5);
        this.adViewProvider2 = !(stateOptionsFactory instanceof CachingProvider) ? new CachingProvider<>(stateOptionsFactory) : stateOptionsFactory;
        this.adViewManager = (Provider<TaggedValue<StateListener>>) (Provider) new ExecutorBindingFactory(this.rewardSetProvider4, executorSource, 1);
        androidx.appcompat.widget.n_2 stateSetBuilder = new androidx.appcompat.widget.n_2(2, 1);
        stateSetBuilder.u(this.configModule.stateListenerSet);

        ((List) stateSetBuilder.b).add(this.adViewProvider2);
        ((List) stateSetBuilder.b).add(this.adViewManager);
        // Holds the request-level state listeners, the options-based state listener and the
        // AdEvent bound as a state listener. It is the input of adViewBridgeProvider3.
        this.adViewFactory = stateSetBuilder.y();
        Provider stateListenersFactory = new DerivedValueFactory(this.adViewFactory, 8);
        this.adViewBridgeProvider3 = !(stateListenersFactory instanceof CachingProvider) ? new CachingProvider<>(stateListenersFactory) : stateListenersFactory;
        // Slot monitor combines the AdRequest, the ad slot and the state listeners. It is exposed
        // as a text listener set (484), as an interaction listener set (536) and as a singleton in
        // buildSignals.
        Provider slotMonitorFactory = new factories.TripleProviderFactory(this.adSizeProvider, this.adViewProvider, this.adViewBridgeProvider3, 11);
        this.adViewSourceProvider = !(slotMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(slotMonitorFactory) : slotMonitorFactory;
        IndexedListenerFactory loaderTextFactory = new IndexedListenerFactory(this.adRequestFactory, this.adLoaderProvider, 1);
        this.adComponentProvider = (Object) loaderTextFactory instanceof CachingProvider ? (Provider<TaggedValue<TextData>>) (Provider) loaderTextFactory : new CachingProvider<>(loaderTextFactory);
        Provider snapshotFactory = new DerivedValueFactory(this.rewardManagerProvider, 5);
        this.metadataSnapshotProvider = !(snapshotFactory instanceof CachingProvider) ? new CachingProvider<>(snapshotFactory) : snapshotFactory;
        // Snapshot of the cached metadata, bound through adRequestFactory as an event callback and
        // left unwrapped.
        this.debugProvider = new IndexedListenerFactory(this.adRequestFactory, this.metadataSnapshotProvider, 0);
        Provider<Executor> callbackExecutor = this.coreModule.executor;
        Provider callbackFactory = new ExecutorBindingFactory(this.scheduledAdSetProvider, callbackExecutor, 5);
        this.debugBridgeProvider = !(callbackFactory instanceof CachingProvider) ? new CachingProvider<>(callbackFactory) : callbackFactory;
        androidx.appcompat.widget.n_2 callbackSetBuilder = new androidx.appcompat.widget.n_2(2, 1);
        callbackSetBuilder.u(this.configModule.eventCallbackSet);
        ((List) callbackSetBuilder.b).add(this.debugProvider);
        ((List) callbackSetBuilder.b).add(this.debugBridgeProvider);
        this.eventCallbackSet = callbackSetBuilder.y();

        Provider configDataFactory = new ListenerSetFactory(this.eventCallbackSet, 5);
        this.debugSet = !(configDataFactory instanceof CachingProvider) ? new CachingProvider<>(configDataFactory) : configDataFactory;
        // Zero single providers: the external listener set comes only from the request module and
        // is used only to build adInspectorBridgeProvider.
        androidx.appcompat.widget.n_2 externalSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        externalSetBuilder.u(this.configModule.externalListenerSet);
        this.adInspectorProvider = externalSetBuilder.y();

        Provider externalFactory = new ExternalListenersFactory(this.adInspectorProvider);
        this.adInspectorBridgeProvider = !(externalFactory instanceof CachingProvider) ? new CachingProvider<>(externalFactory) : externalFactory;
        Provider inspectorFactory = new factories.TripleProviderFactory(this.webViewProvider, executorSource, this.requestTrackerProvider, 14);
        this.adInspectorManagerProvider = !(inspectorFactory instanceof CachingProvider) ? new CachingProvider<>(inspectorFactory) : inspectorFactory;
        // One single provider and no sets: the inspector listener set contains only the
        // tracker-based inspector listener.
        androidx.appcompat.widget.n_2 inspectorSetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        ((List) inspectorSetBuilder.b).add(this.adInspectorManagerProvider);
        this.adInspectorBridge = inspectorSetBuilder.y();
        Provider scriptSourceFactory = new ListenerSetFactory(this.adInspectorBridge, 6);
        this.adInspectorBridge2 = !(scriptSourceFactory instanceof CachingProvider) ? new CachingProvider<>(scriptSourceFactory) : scriptSourceFactory;
        Provider<Executor> dataExecutor = this.coreModule.executor;
        Provider dataOptionsFactory = new SourceBindingFactory(this.scheduledAdSetProvider, dataExecutor, 2);
        this.adInspectorSet = !(dataOptionsFactory instanceof CachingProvider) ? new CachingProvider<>(dataOptionsFactory) : dataOptionsFactory;
        this.adInspectorSet2 = (Provider<TaggedValue<DataItem>>) (Provider) new ExecutorBindingFactory(this.rewardedProvider, executorSource, 3);
        androidx.appcompat.widget.n_2 dataSetBuilder = new androidx.appcompat.widget.n_2(2, 1);
        dataSetBuilder.u(this.configModule.dataItemListenerSet);
        ((List) dataSetBuilder.b).add(this.adInspectorSet);
        ((List) dataSetBuilder.b).add(this.adInspectorSet2);
        this.adInspectorManager = dataSetBuilder.y();
        // Not wrapped, so every get() on the script bridge factory's first input builds a new data
        // source over the data-item set.
        this.adInspectorSet3 = new DataSourceFactory(this.adInspectorManager);
        Provider sinkFactory = new factories.TripleProviderFactory(this.webViewProvider, executorSource, this.requestTrackerProvider, 13);
        this.adInspectorSource = !(sinkFactory instanceof CachingProvider) ? new CachingProvider<>(sinkFactory) : sinkFactory;
        androidx.appcompat.widget.n_2 sinkSetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        ((List) sinkSetBuilder.b).add(this.adInspectorSource);
        this.appEventSet = sinkSetBuilder.y();
        Provider<ScheduledExecutorService> bridgeScheduler = this.coreModule.scheduledExecutor;
        // The script bridge combines the data source, the single-sink set, executorSource and the
        // scheduled executor.
        Provider scriptBridgeFactory = new QuadModuleFactory(this.adInspectorSet3, this.appEventSet, executorSource, bridgeScheduler, 2);
        this.appEventManagerProvider = !(scriptBridgeFactory instanceof CachingProvider) ? new CachingProvider<>(scriptBridgeFactory) : scriptBridgeFactory;
        // Contributes a set, not a single listener, which is why it is added to textSetBuilder.c
        // below.
        this.slotTextListenerSet = new ModuleTextListenerFactory(viewModule, this.adViewSourceProvider, 0);
        this.appEventBridgeProvider = (Provider<TaggedValue<TextData>>) (Provider) new ModuleBindingFactory(viewModule, this.rewardSetProvider2);
        Provider<Context> textContext = this.configModule.contextProvider;
        Provider<VersionInfo> textVersion = this.coreModule.versionInfo;
        Provider<AdConfiguration> adConfiguration = this.configModule.adConfiguration;
        // ModuleConfigFactory with the view module first; the same class is reused at 558 with
        // bannerHelper first to build the metadata store.
        this.configTextListener = new ModuleConfigFactory(
                viewModule, textContext, textVersion, this.adSizeProvider, adConfiguration);
        this.viewTextListener = (Provider<TaggedValue<TextData>>) (Provider) new ListenerExecutorFactory(this.rewardedProvider, executorSource, 3);
        // Eight singles (four request-level listeners, appEventBridgeProvider, configTextListener,
        // adComponentProvider, viewTextListener) and four sets (three request-level sets plus
        // slotTextListenerSet).
        androidx.appcompat.widget.n_2 textSetBuilder = new androidx.appcompat.widget.n_2(8, 4);
        textSetBuilder.s(this.configModule.primaryTextListener);
        textSetBuilder.s(this.configModule.secondaryTextListener);
        textSetBuilder.s(this.configModule.auxiliaryTextListener);
        textSetBuilder.u(this.configModule.textListenerSet);
        textSetBuilder.u(this.configModule.extraTextListenerSet);
        textSetBuilder.u(this.configModule.additionalTextListenerSet);
        textSetBuilder.s(this.configModule.fallbackTextListener);

        ((List) textSetBuilder.c).add(this.slotTextListenerSet);
        ((List) textSetBuilder.b).add(this.appEventBridgeProvider);
        ((List) textSetBuilder.b).add(this.configTextListener);
        ((List) textSetBuilder.b).add(this.adComponentProvider);
        ((List) textSetBuilder.b).add(this.viewTextListener);
        this.appEventBridgeProvider2 = textSetBuilder.y();
        // The dispatcher is built by the view module from the merged text set. buildSignals
        // produces an equivalent input set by hand.
        this.textDispatcherProvider = new ModuleSetFactory(viewModule, this.appEventBridgeProvider2, 0);

        this.appEventSet2 = new ConfigTagFactory(adsConfigModule);
        Provider<SettingsStore> settingsStore = this.configModule.settingsStore;
        // Settings data is left unwrapped and is rebuilt on each get() from the AdRequest, the
        // config tag, the settings store and the view state.
        this.appEventSource = new SettingsDataFactory(
                this.adSizeProvider, this.appEventSet2, settingsStore, this.deviceInfoProvider);
        // One request-level set and one request-level single provider; adErrorRouterSet uses the
        // same pairing with the paid event source as the single entry.
        androidx.appcompat.widget.n_2 eventItemSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        eventItemSetBuilder.u(this.configModule.eventItemListenerSet);
        eventItemSetBuilder.s(this.configModule.eventItemListener);
        this.adErrorBridgeProvider = eventItemSetBuilder.y();
        this.adErrorManagerProvider = new EventSourceFactory(this.adErrorBridgeProvider);
        Provider<ListenerRegistry> listenerRegistry = this.configModule.listenerRegistry;
        this.adErrorBridge = new AdRuntimeFactory(this.timerProvider, this.adSizeProvider,
                this.scheduledAdProvider, this.textDispatcherProvider, listenerRegistry, this.appEventSource, this.scheduledAdSetProvider, this.adErrorManagerProvider);
        this.viewConfigProvider = new ViewConfigFactory(viewModule);
        this.viewOptionsProvider = new ViewOptionsFactory(viewModule);
        this.sessionProvider = new DelegateProvider<>();
        Provider<Context> controllerContext = this.configModule.contextProvider;
        Provider<OverlayManager> overlayManager = this.configModule.overlayManager;
        Provider<Executor> controllerExecutor = this.coreModule.executor;
        // Takes sessionProvider while it is still empty; the factory only holds the provider
        // object, so nothing is read from it here.
        this.controllerFactory = new AdControllerFactory(this.adErrorBridge,
                controllerContext, this.viewConfigProvider, this.rewardProvider, this.adFormatProvider,
                this.viewOptionsProvider, overlayManager, this.adViewBridge, this.sessionProvider, controllerExecutor);
        this.controllerProvider = new ModuleControllerFactory(viewModule, this.controllerFactory);
        Provider<Context> sessionContext = this.configModule.contextProvider;
        Provider<HostLink> hostLink = this.configModule.hostLink;
        Provider<AdConfiguration> sessionConfiguration = this.configModule.adConfiguration;
        // Closes the cycle: the session factory can now reach controllerProvider, and every
        // earlier holder of sessionProvider sees this delegate.
        DelegateProvider.setDelegate(this.sessionProvider,
                new QuadModuleFactory(sessionContext, hostLink, sessionConfiguration, this.controllerProvider, 9));
        this.slotInteractionListeners = (Provider<Set<TaggedValue<InteractionListener>>>) (Provider) new ModuleSetFactory(viewModule, this.adViewSourceProvider, 1);
        Provider<Context> interactionContext = this.configModule.appContextProvider;
        Provider<AdConfiguration> interactionConfiguration = this.configModule.adConfiguration;
        this.interactionConfigProvider = new InteractionConfigFactory(viewModule, interactionContext, interactionConfiguration);
        Provider interactionMonitorFactory = new DerivedValueFactory(this.interactionConfigProvider, 4);
        this.interactionMonitorProvider = !(interactionMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(interactionMonitorFactory) : interactionMonitorFactory;
        this.interactionListenerProvider = new ModuleMonitorFactory(viewModule, this.interactionMonitorProvider, executorSource);
        Provider requestInteractionFactory = new factories.TripleProviderFactory(this.adRequestProvider, executorSource, this.requestJsonProvider, 7);
        this.requestInteractionListeners = !(requestInteractionFactory instanceof CachingProvider) ? new CachingProvider<>(requestInteractionFactory) : requestInteractionFactory;
        // One single provider (interactionListenerProvider) and three sets (one request-level set,
        // the slot monitor set and the request-based set).
        androidx.appcompat.widget.n_2 interactionSetBuilder = new androidx.appcompat.widget.n_2(1, 3);
        interactionSetBuilder.u(this.configModule.interactionListenerSet);

        ((List) interactionSetBuilder.c).add(this.slotInteractionListeners);
        ((List) interactionSetBuilder.b).add(this.interactionListenerProvider);
        ((List) interactionSetBuilder.c).add(this.requestInteractionListeners);
        this.interactionListenerSet = interactionSetBuilder.y();
        Provider<Context> interactionTrackerContext = this.configModule.contextProvider;
        // Interaction tracker from context, the merged interaction set and the AdRequest; it is
        // consumed only by the load task.
        factories.TripleProviderFactory interactionTrackerFactory = new factories.TripleProviderFactory(interactionTrackerContext, this.interactionListenerSet, this.adSizeProvider, 19);
        this.interactionTrackerProvider = (Object) interactionTrackerFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.r2_2>) (Provider) interactionTrackerFactory : new CachingProvider<>(interactionTrackerFactory);
        Provider<Context> metadataContext = this.configModule.contextProvider;
        Provider<VersionInfo> metadataVersion = this.coreModule.versionInfo;
        Provider<support.IndexedModule> indexedModuleProvider = this.coreModule.indexedModule;
        Provider metadataStoreFactory = new ModuleConfigFactory(
                this.bannerHelper, metadataContext, metadataVersion, this.adSizeProvider, indexedModuleProvider);
        this.metadataStoreProvider = !(metadataStoreFactory instanceof CachingProvider) ? new CachingProvider<>(metadataStoreFactory) : metadataStoreFactory;
        Provider<Context> internalContext = this.configModule.contextProvider;
        // Internal ad object from signalsProvider, the context and the metadata store; cached and
        // passed to the load task.
        ModuleMonitorFactory internalAdFactory = new ModuleMonitorFactory(this.signalsProvider, internalContext, this.metadataStoreProvider);
        this.internalAdProvider = (Object) internalAdFactory instanceof CachingProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) internalAdFactory : new CachingProvider<>(internalAdFactory);
        Provider<com.google.android.gms.internal.ads.o2_2> adOptions = this.configModule.adOptions;
        // The same ModuleTextListenerFactory class used at 484 with a different trailing integer
        // here yields a playback listener from the ad options.
        this.playbackListenerProvider = (Provider<TaggedValue<PlaybackListener>>) (Provider) new ModuleTextListenerFactory(viewModule, adOptions, 1);
        androidx.appcompat.widget.n_2 playbackSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        playbackSetBuilder.u(this.configModule.playbackListenerSet);

        ((List) playbackSetBuilder.b).add(this.playbackListenerProvider);
        this.playbackListenerSet = playbackSetBuilder.y();
        DerivedValueFactory playbackListenersFactory = new DerivedValueFactory(this.playbackListenerSet, 9);
        this.playbackListenersProvider = (Object) playbackListenersFactory instanceof CachingProvider ? (Provider<PlaybackListeners>) (Provider) playbackListenersFactory : new CachingProvider<>(playbackListenersFactory);
        Provider<PublisherConfig> publisherConfig = this.configModule.publisherConfig;
        Provider<ChannelListeners> channelListeners = this.configModule.channelListeners;
        Provider<Executor> loadExecutor = this.coreModule.executor;
        Provider<RequestMetrics> loadMetrics = this.coreModule.requestMetrics;
        Provider<SignalCollector> loadCollector = this.coreModule.signalCollector;
        Provider<RequestEnvironment> loadEnvironment = this.coreModule.requestEnvironment;
        Provider<QueryOptions> loadQueryOptions = this.coreModule.queryOptions;
        Provider<ConsentState> loadConsent = this.coreModule.consentState;
        // The load task receives the page data, metadata, publisher config, config data, channel
        // listeners, executor, interaction tracker, request, internal ad, metadata store, metrics,
        // playback listeners, collector, environment, query options, consent and privacy settings.
        // The list ends with a selector of 1.
        Provider loadTaskFactory = new AdLoadTaskFactory(this.videoSet, this.rewardManagerProvider,
                publisherConfig, this.debugSet, channelListeners, loadExecutor,
                this.interactionTrackerProvider, this.adRequestProvider, this.internalAdProvider, this.metadataStoreProvider, loadMetrics,
                this.playbackListenersProvider, loadCollector, loadEnvironment, loadQueryOptions,
                loadConsent, this.adViewSet3, 1);
        this.adLoadTaskProvider = !(loadTaskFactory instanceof CachingProvider) ? new CachingProvider<>(loadTaskFactory) : loadTaskFactory;
    }

    /**
     * Builds a new text dispatcher on each call, reading the request-level and local listeners
     * directly rather than through appEventBridgeProvider2. Each call gets a fresh set, while the
     * cached members inside it stay shared.
     */
    public final TextDispatcher buildSignals() {
        AdViewModule viewModule = this.adSlotModule;
        int emptySize = com.google.android.gms.internal.ads.s6_2.c;
        // Capacity 12 matches the twelve contributions below: eight single tagged values through d
        // and four sets through e.
        com.google.android.gms.internal.ads.r6_2 textListeners = new com.google.android.gms.internal.ads.r6_2<>(12);
        textListeners.d((TaggedValue<TextData>) configModule.primaryTextListener.get());
        textListeners.d((TaggedValue<TextData>) configModule.secondaryTextListener.get());
        textListeners.d((TaggedValue<TextData>) configModule.auxiliaryTextListener.get());
        com.google.android.gms.internal.ads.e3_2 listenerSource = configModule.listenerSource.get();
        // requireNonNull throws NullPointerException with the given message if a module or
        // constant yields null. The same guard is repeated for each value below.
        ListenableExecutor defaultExecutor = AdExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // Listener set derived from the request's listener source, dispatched on the default
        // executor.
        Set sourceListeners = listeners.ListenerSets.forSource(listenerSource, defaultExecutor);
        Objects.requireNonNull(sourceListeners, "Cannot return null from a non-@Nullable @Provides method");
        textListeners.e(sourceListeners);
        textListeners.e(configModule.listenerModule.textListeners);
        // An empty set is still added through e, keeping the contribution count at twelve.
        Set emptyListeners = Collections.emptySet();
        Objects.requireNonNull(emptyListeners, "Cannot return null from a non-@Nullable @Provides method");
        textListeners.e(emptyListeners);
        textListeners.d((TaggedValue<TextData>) configModule.fallbackTextListener.get());
        SlotMonitor slotMonitor = adViewSourceProvider.get();
        // The slot monitor is tagged with the auxiliary executor, and the page listener below with
        // the alternate one. The view component at the end uses the default executor.
        Set monitorListeners = Collections.singleton(new TaggedValue<>(slotMonitor, AdExecutors.AUXILIARY));
        Objects.requireNonNull(monitorListeners, "Cannot return null from a non-@Nullable @Provides method");
        textListeners.e(monitorListeners);
        com.google.android.gms.internal.ads.l2_2 pageListener = rewardSetProvider2.get();
        textListeners.d(new TaggedValue<>(pageListener, AdExecutors.ALTERNATE));
        Context context = configModule.contextProvider.get();
        VersionInfo versionInfo = (VersionInfo) coreModule.versionModule.versionInfo;
        Objects.requireNonNull(versionInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdRequest adRequest = (AdRequest) contextModule.adRequest;
        Objects.requireNonNull(adRequest, "Cannot return null from a non-@Nullable @Provides method");
        // Builds the config text listener directly from the context, the version info, the
        // AdRequest and the request values, in place of configTextListener's factory.
        textListeners.d(AdViewModule.createTextListener(context, versionInfo, adRequest, RequestValues.from(configModule.requestConfig)));
        textListeners.d((TaggedValue<TextData>) adComponentProvider.get());
        i2_2 viewComponent = rewardedProvider.get();
        textListeners.d(new TaggedValue<>(viewComponent, defaultExecutor));
        // The view module turns the finished set into the dispatcher, as ModuleSetFactory does for
        // textDispatcherProvider.
        return viewModule.createTextDispatcher(textListeners.f());
    }

    /**
     * Builds a new controller on each call. It first assembles an AdRuntime from the same eight
     * kinds of inputs as AdRuntimeFactory, then an AdViewController from the same arguments as
     * AdControllerFactory. The signal source, listener options and media data come from cached
     * providers, so they are shared across calls.
     */
    @Override // app.ads.core.BaseAdsComponent
    public final AdController adErrorRouterSet() {
        ViewBinder viewBinder = (ViewBinder) contextModule.viewBinder;
        Objects.requireNonNull(viewBinder, "Cannot return null from a non-@Nullable @Provides method");
        AdRequest adRequest = (AdRequest) contextModule.adRequest;
        Objects.requireNonNull(adRequest, "Cannot return null from a non-@Nullable @Provides method");
        // The shared signal source; deviceInfo() returns the same cached provider's value.
        SignalSource signalSource = scheduledAdProvider.get();
        // A fresh text dispatcher for this runtime, built by buildSignals.
        TextDispatcher textDispatcher = buildSignals();
        ListenerRegistry listenerRegistry = configModule.listenerModule.listenerRegistry;
        AdRequest settingsRequest = (AdRequest) contextModule.adRequest;
        Objects.requireNonNull(settingsRequest, "Cannot return null from a non-@Nullable @Provides method");
        String requestTag = contextModule.requestTag();
        SettingsStore settingsStore = configModule.settingsStore.get();
        ViewState viewState = contextModule.viewState();
        // Rebuilds the settings data inline from the AdRequest, the request tag, the settings
        // store and the view state, in the same order as SettingsDataFactory.
        SettingsData settingsData = new SettingsData(settingsRequest, requestTag, settingsStore, viewState);
        com.google.android.gms.internal.ads.p2_2 listenerOptions = scheduledAdSetProvider.get();
        // Capacity 2: one set of request-level event items plus the paid event source tagged with
        // the default executor.
        com.google.android.gms.internal.ads.r6_2 eventItems = new com.google.android.gms.internal.ads.r6_2<>(2);
        eventItems.e(configModule.listenerModule.eventItemListeners);
        PaidEventSource paidEventSource = configModule.paidEventSource.get();
        ListenableExecutor defaultExecutor = AdExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor, "Cannot return null from a non-@Nullable @Provides method");
        eventItems.d(new TaggedValue<>(paidEventSource, defaultExecutor));
        com.google.android.gms.internal.ads.s6_2 eventItemSet = eventItems.f();
        EventSource eventSource = new EventSource(eventItemSet);
        // Argument order matches the AdRuntimeFactory inputs: binder, request, signal source, text
        // dispatcher, registry, settings, options, event source.
        AdRuntime adRuntime = new AdRuntime(viewBinder, adRequest, signalSource, textDispatcher, listenerRegistry, settingsData, listenerOptions, eventSource);
        Context context = configModule.contextProvider.get();
        ViewConfig viewConfig = (ViewConfig) adSlotModule.viewConfig;
        Objects.requireNonNull(viewConfig, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) adSlotModule.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        AdViewModule viewModule = adSlotModule;
        com.google.android.gms.internal.ads.b2_2 format = (com.google.android.gms.internal.ads.b2_2) viewModule.format;
        AdViewOptions viewOptions = (AdViewOptions) viewModule.viewOptions;
        Objects.requireNonNull(viewOptions, "Cannot return null from a non-@Nullable @Provides method");
        OverlayManager overlayManager = (OverlayManager) configModule.overlayModule.manager;
        Objects.requireNonNull(overlayManager, "Cannot return null from a non-@Nullable @Provides method");
        MediaData mediaData = adViewBridge.get();
        // Wraps sessionProvider lazily, so the session, which itself depends on a controller, is
        // not created while this controller is being built.
        LazyValue session = CachingProvider.lazy(sessionProvider);
        Executor executor = coreModule.executor.get();
        return new AdViewController(adRuntime, context, viewConfig, view, format, viewOptions, overlayManager, mediaData, session, executor);
    }

    /**
     * Returns the cached signal source built from interstitialSet.
     */
    @Override // app.ads.core.BaseAdsComponent
    public final SignalSource deviceInfo() {
        return scheduledAdProvider.get();
    }

    /**
     * Builds the listener group from ten inputs: nine are cached or module values, and
     * buildSignals makes a new dispatcher on each call.
     */
    @Override // app.ads.core.BaseAdsComponent
    public final AdListenerGroup appEventBridge() {
        return new AdListenerGroup(videoSet.get(), adViewSet3.get(), adViewProvider.get(), rewardManagerProvider.get(), buildSignals(), configModule.channelListeners.get(), debugSet.get(), adInspectorBridgeProvider.get(), adInspectorBridge2.get(), appEventManagerProvider.get());
    }

    /**
     * Takes exactly the same ten inputs as appEventBridge but returns an AdListenerBundle; each
     * call again builds its own text dispatcher.
     */
    @Override // app.ads.core.BaseAdsComponent
    public final AdListenerBundle appBridgeSet() {
        return new AdListenerBundle(videoSet.get(), adViewSet3.get(), adViewProvider.get(), rewardManagerProvider.get(), buildSignals(), configModule.channelListeners.get(), debugSet.get(), adInspectorBridgeProvider.get(), adInspectorBridge2.get(), appEventManagerProvider.get());
    }

    /**
     * Returns the cached ad slot derived from the merged slot listener set.
     */
    @Override // app.ads.core.BaseAdsComponent
    public final AdSlot adViewSource() {
        return adViewProvider.get();
    }
}
