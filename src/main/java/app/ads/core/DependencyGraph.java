/*
 * Wires the object graph for one ad request. The constructor turns app-wide config, module-level
 * providers and the view and asset modules into a chain of providers, and each factory receives
 * the providers it depends on. Listener providers are grouped per event kind into set providers,
 * and each set feeds an emitter provider. The emitters then feed the session, asset and presenter
 * providers. Many built providers are wrapped in CachingProvider unless they already are one. The
 * presenter and its view controllers depend on each other, so the presenter slot is a
 * DelegatingProvider that is filled last, and the accessor methods call get() on the finished
 * providers.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each field is assigned once, in the constructor and in dependency order, so that later factories
 * and the accessor methods can reach the provider it holds.
 */
public final class DependencyGraph extends AdGraph {
    public final AppConfig appConfig;
    public final ModuleComponent moduleComponent;
    /**
     * Created once per graph and handed to the ad-event, failure and load-state metadata listener
     * factories, so those three share the same instance.
     */
    public final com.google.android.gms.internal.ads.d2_2 requestScope;
    /**
     * Raw-typed provider built from the module's appContext, the ad request and the time source;
     * it feeds the ad-event and failure listener factories.
     */
    public final InstanceProvider contextProvider;
    /**
     * Built straight from ModuleConfig and never wrapped in CachingProvider; many factories below
     * take it, from the request state and loader to the session, view config and descriptor.
     */
    public final InstanceProvider<AdRequest> adRequestProvider;
    public final InstanceProvider<ExecutorBound<AdEventListener>> adEventListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<AdEventListener>>> adEventListenerSetProvider;
    public final InstanceProvider<AdEventEmitter> adEventEmitterProvider;
    /**
     * Wraps the static SharedEventSource.PROVIDER; the load, click, impression, forwarded, open,
     * metadata and close listeners are each built from it together with appConfig.executor, and
     * the ad session also takes it.
     */
    public final InstanceProvider<com.google.android.gms.internal.ads.p2_2> eventSourceProvider;
    public final InstanceProvider<ExecutorBound<LoadListener>> loadListenerProvider;
    public final InstanceProvider<RequestParams> requestParamsProvider;
    public final InstanceProvider<RequestOptions> requestOptionsProvider;
    public final InstanceProvider<RequestState> requestStateProvider;
    public final InstanceProvider<View> viewProvider;
    /**
     * The load, click, impression, failure and close listeners are each derived from this loader
     * together with the default executor factory.
     */
    public final InstanceProvider<i2_2> adLoaderProvider;
    public final InstanceProvider<ExecutorBound<LoadListener>> loaderLoadListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<LoadListener>>> loadListenerSetProvider;
    public final InstanceProvider<LoadEmitter> loadEmitterProvider;
    public final InstanceProvider<SignalCollector> signalCollectorProvider;
    public final InstanceProvider<SignalReporter> signalReporterProvider;
    public final InstanceProvider<ExecutorBound<ClickListener>> signalClickListenerProvider;
    public final InstanceProvider<ExecutorBound<ClickListener>> eventSourceClickListenerProvider;
    public final InstanceProvider<ExecutorBound<ClickListener>> loaderClickListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<ClickListener>>> clickListenerSetProvider;
    public final InstanceProvider<ClickEmitter> clickEmitterProvider;
    public final InstanceProvider<ExecutorBound<ImpressionListener>> signalImpressionListenerProvider;
    public final InstanceProvider<ExecutorBound<ImpressionListener>> eventSourceImpressionListenerProvider;
    public final InstanceProvider<ExecutorBound<com.google.android.gms.internal.ads.n2_2>> eventSourceForwardedListenerProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.w3_2> trackerProvider;
    public final InstanceProvider<ExecutorBound<com.google.android.gms.internal.ads.n2_2>> trackerForwardedListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<com.google.android.gms.internal.ads.n2_2>>> forwardedListenerSetProvider;
    public final InstanceProvider<ImpressionForwarder> impressionForwarderProvider;
    public final InstanceProvider<ExecutorBound<ImpressionListener>> forwarderImpressionListenerProvider;
    public final InstanceProvider<ExecutorBound<ImpressionListener>> loaderImpressionListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<ImpressionListener>>> impressionListenerSetProvider;
    public final InstanceProvider<ImpressionEmitter> impressionEmitterProvider;
    public final InstanceProvider<VisibilityListener> visibilityListenerProvider;
    public final InstanceProvider<ExecutorBound<VisibilityListener>> boundVisibilityListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<VisibilityListener>>> visibilityListenerSetProvider;
    public final InstanceProvider<VisibilityEmitter> visibilityEmitterProvider;
    public final InstanceProvider<ExecutorBound<OpenListener>> openListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<OpenListener>>> openListenerSetProvider;
    public final InstanceProvider<OpenEmitter> openEmitterProvider;
    public final InstanceProvider<ExecutorBound<FailureListener>> failureListenerProvider;
    public final InstanceProvider<ExecutorBound<FailureListener>> loaderFailureListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<FailureListener>>> failureListenerSetProvider;
    public final InstanceProvider<FailureEmitter> failureEmitterProvider;
    /**
     * Built from loadEmitterProvider, not from a listener set, and it feeds the metadata listener
     * set through loadStateMetadataListenerProvider, which links the load and metadata chains.
     */
    public final InstanceProvider<LoadStateTracker> loadStateTrackerProvider;
    public final InstanceProvider<ExecutorBound<events.MetadataListener>> loadStateMetadataListenerProvider;
    public final InstanceProvider<ExecutorBound<events.MetadataListener>> eventSourceMetadataListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<events.MetadataListener>>> metadataListenerSetProvider;
    public final InstanceProvider<MetadataEmitter> metadataEmitterProvider;
    public final InstanceProvider<AdViewSource> adViewSourceProvider;
    public final InstanceProvider<ViewSnapshot> viewSnapshotProvider;
    public final InstanceProvider<ExecutorBound<com.google.android.gms.ads.c_2.a_2>> adSlotProvider;
    public final InstanceProvider<Set<ExecutorBound<com.google.android.gms.ads.c_2.a_2>>> adSetProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.s2_2> apiEventEmitterProvider;
    public final InstanceProvider<ExecutorBound<VideoListener>> videoListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<VideoListener>>> videoListenerSetProvider;
    public final InstanceProvider<VideoEmitter> videoEmitterProvider;
    public final InstanceProvider<ExecutorBound<CloseListener>> closeListenerProvider;
    public final InstanceProvider<ExecutorBound<CloseListener>> loaderCloseListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<CloseListener>>> closeListenerSetProvider;
    public final InstanceProvider<CloseEmitter> closeEmitterProvider;
    public final InstanceProvider<ExecutorBound<ShowListener>> showListenerProvider;
    public final InstanceProvider<Set<ExecutorBound<ShowListener>>> showListenerSetProvider;
    public final InstanceProvider<ShowEmitter> showEmitterProvider;
    /**
     * Holds the ModuleConfig name served by ResourceSupplier; the request descriptor and the
     * media, logo and overlay controllers all read it.
     */
    public final InstanceProvider<String> stringProvider;
    public final InstanceProvider<RequestDescriptor> requestDescriptorProvider;
    public final InstanceProvider<Set<ExecutorBound<RenderListener>>> renderListenerSetProvider;
    public final InstanceProvider<RenderEmitter> renderEmitterProvider;
    public final InstanceProvider<AdSession> adSessionProvider;
    public final InstanceProvider<AssetLoader> assetLoaderProvider;
    public final InstanceProvider<AssetCache> assetCacheProvider;
    public final InstanceProvider<AssetRenderer> assetRendererProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.z2_2> adAssetsProvider;
    public final InstanceProvider<AdInteractionHandler> interactionHandlerProvider;
    public final InstanceProvider<AdViewConfig> adViewConfigProvider;
    public final InstanceProvider<ViewEventSink> viewEventSinkProvider;
    public final InstanceProvider<ViewEventSource> viewEventSourceProvider;
    public final InstanceProvider<LayoutSource> layoutSourceProvider;
    public final InstanceProvider<LayoutResolver> layoutResolverProvider;
    public final InstanceProvider<NativeViewBinder> nativeViewBinderProvider;
    public final InstanceProvider<AdPresenter> adPresenterProvider;
    public final InstanceProvider<MediaViewController> mediaViewControllerProvider;
    public final InstanceProvider<LogoViewController> logoViewControllerProvider;
    public final InstanceProvider<OverlayViewController> overlayViewControllerProvider;
    public final InstanceProvider<AttributionViewController> attributionViewControllerProvider;
    public final InstanceProvider<ChoicesViewController> choicesViewControllerProvider;
    public final InstanceProvider<ViewMeasurer> viewMeasurerProvider;

    /**
     * Steps run in dependency order: each factory receives provider objects when it is
     * constructed, so a provider must exist before any factory that takes it. The event chains
     * follow one pattern: build the graph's own listener providers, gather them with
     * module-supplied providers in an n_2 builder, let the result of y() become the set provider,
     * then build an emitter or consumer from that set. The config, viewModule and assetModule
     * arguments are only passed on to factories.
     */
    public DependencyGraph(AppConfig appConfig, ModuleComponent moduleComponent, ModuleConfig config, ViewModule viewModule, AssetModule assetModule) {
        this.appConfig = appConfig;
        this.moduleComponent = moduleComponent;
        this.requestScope = new com.google.android.gms.internal.ads.d2_2(3);
        // ModuleConfig reaches the graph only through four suppliers: the ad request here, request
        // params and options below, and the name through ResourceSupplier.
        this.adRequestProvider = new AdRequestSupplier(config);
        
        InstanceProvider<Context> contextSource = moduleComponent.appContext;
        InstanceProvider<common.TimeSource> timeSourceProvider = appConfig.timeSource;
        InstanceProvider dataProvider = new factories.TripleSourceFactory(contextSource, this.adRequestProvider, timeSourceProvider, 18);
        // Wrapping idiom used throughout: reuse the provider if it already is a CachingProvider,
        // otherwise wrap it once, so no provider is wrapped twice.
        this.contextProvider = dataProvider instanceof CachingProvider ? dataProvider : new CachingProvider(dataProvider);
        
        // The ad-event listener is built from the shared requestScope and contextProvider; the
        // failure listener further down is built from the same pair.
        InstanceProvider queryProvider = new AdEventBindingFactory(this.requestScope, this.contextProvider);
        this.adEventListenerProvider = queryProvider instanceof CachingProvider ? queryProvider : new CachingProvider(queryProvider);
        
        int sizeHint = ProviderSets.SIZE_HINT;
        // The ad-event set combines two module-supplied listener providers with the graph's own
        // listener, which is appended straight to the builder's b list before y() builds the set
        // provider.
        androidx.appcompat.widget.n_2 builder1 = new androidx.appcompat.widget.n_2(1, 2);
        builder1.u(moduleComponent.baseAdEventListeners);
        builder1.u(moduleComponent.extraAdEventListeners);
        ((List) builder1.b).add(this.adEventListenerProvider);
        this.adEventListenerSetProvider = builder1.y();
        
        // This emitter is returned by getAdEventEmitter() and is also an input of the ad session;
        // it is not part of the event bundle or snapshot.
        InstanceProvider listProvider = new EmitterFactory(this.adEventListenerSetProvider, 4);
        this.adEventEmitterProvider = listProvider instanceof CachingProvider ? listProvider : new CachingProvider(listProvider);
        
        // PROVIDER is a static field, so every graph starts from the same provider object; unless
        // it is already a CachingProvider, each graph wraps it in its own CachingProvider.
        InstanceProvider appSource = SharedEventSource.PROVIDER;
        this.eventSourceProvider = appSource instanceof CachingProvider ? appSource : new CachingProvider(appSource);
        
        InstanceProvider<Executor> executor = appConfig.executor;
        // The load listener bound to the event source is kept as loadListenerSource and appended
        // to the load set only after the loader exists.
        BindingFactory fetcher = new BindingFactory(this.eventSourceProvider, executor, 4);
        this.loadListenerProvider = (Object) fetcher instanceof CachingProvider ? (InstanceProvider<ExecutorBound<LoadListener>>) (InstanceProvider) fetcher : new CachingProvider(fetcher);
        
        this.requestParamsProvider = new RequestParamsSupplier(config);
        this.requestOptionsProvider = new RequestOptionsSupplier(config);
        InstanceProvider<RequestTracker> requestTrackerSource = appConfig.requestTracker;
        InstanceProvider<BackgroundRunner> backgroundRunnerSource = appConfig.backgroundRunner;
        InstanceProvider<RequestParams> requestParamsSource = this.requestParamsProvider;
        InstanceProvider<ExecutorBound<LoadListener>> loadListenerSource = this.loadListenerProvider;
        // Request state depends on the request tracker, background runner, ad request and request
        // options; the ad loader below takes it together with the view provider.
        InstanceProvider requestStateSource = new RequestStateFactory(requestTrackerSource, backgroundRunnerSource, this.adRequestProvider, this.requestOptionsProvider, 13);
        this.requestStateProvider = requestStateSource instanceof CachingProvider ? requestStateSource : new CachingProvider(requestStateSource);
        
        // viewModule is exposed as the View provider without a CachingProvider wrapper, and the ad
        // loader reads it.
        this.viewProvider = (InstanceProvider<View>) (InstanceProvider) new factories.SingleSourceFactory(viewModule);
        InstanceProvider<Context> appContext = moduleComponent.context;
        ExecutorFactory scheduler = ExecutorFactories.DEFAULT;
        InstanceProvider<Executor> executor1 = appConfig.executor;
        InstanceProvider<ScheduledExecutorService> scheduledSource = appConfig.scheduledExecutor;
        InstanceProvider<TaskQueue> taskQueueSource = moduleComponent.taskQueue;
        InstanceProvider<Clock> clockSource = appConfig.clock;
        InstanceProvider<ContentFilter> contentFilterSource = moduleComponent.contentFilter;
        InstanceProvider<DeviceInfo> deviceInfoSource = appConfig.deviceInfo;
        InstanceProvider<com.google.android.gms.internal.ads.p2_2> eventSourceLocal = this.eventSourceProvider;
        InstanceProvider<AdRequest> adRequestSource = this.adRequestProvider;
        // The loader takes the module context, the default executor factory, the app executor and
        // scheduled executor, request params and request, task queue, request state, view, clock,
        // content filter and device info, so each of these must be built first.
        InstanceProvider adLoaderSource = new AdLoaderFactory(appContext, scheduler, executor1, scheduledSource, requestParamsSource, this.adRequestProvider, taskQueueSource, requestStateProvider, viewProvider, clockSource, contentFilterSource, deviceInfoSource, 0);
        this.adLoaderProvider = adLoaderSource instanceof CachingProvider ? adLoaderSource : new CachingProvider(adLoaderSource);
        
        // Each listener derived from the ad loader is stored without a CachingProvider wrapper,
        // whereas each listener derived from the event source is wrapped.
        this.loaderLoadListenerProvider = (InstanceProvider<ExecutorBound<LoadListener>>) (InstanceProvider) new ListenerBindingFactory(this.adLoaderProvider, scheduler, 3);
        
        // Load listeners come from three module-supplied providers plus the event-source and
        // loader listeners appended to b.
        androidx.appcompat.widget.n_2 builder4 = new androidx.appcompat.widget.n_2(3, 2);
        builder4.s(moduleComponent.loadListener);
        builder4.u(moduleComponent.baseLoadListeners);
        builder4.u(moduleComponent.extraLoadListeners);
        ((List) builder4.b).add(loadListenerSource);
        ((List) builder4.b).add(this.loaderLoadListenerProvider);
        this.loadListenerSetProvider = builder4.y();
        
        // The load emitter is read by createEventBundle and createEventSnapshot and also feeds the
        // load-state tracker further down.
        InstanceProvider loadEmitterSource = new SetEmitterFactory(this.loadListenerSetProvider, 8);
        this.loadEmitterProvider = loadEmitterSource instanceof CachingProvider ? loadEmitterSource : new CachingProvider(loadEmitterSource);
        
        InstanceProvider<Context> signalContext = moduleComponent.context;
        InstanceProvider<SignalStore> signalStoreSource = appConfig.signalStore;
        InstanceProvider<SignalConfig> signalConfigSource = appConfig.signalConfig;
        // The signal collector and reporter share the module context, signal store, request
        // params, ad request and request tracker; the collector also reads the signal config, and
        // the reporter reads the task monitor and module name.
        InstanceProvider signalCollectorSource = new SignalCollectorFactory(signalContext, signalStoreSource, signalConfigSource, requestParamsSource, adRequestSource, requestTrackerSource, 1);
        this.signalCollectorProvider = signalCollectorSource instanceof CachingProvider ? signalCollectorSource : new CachingProvider(signalCollectorSource);
        
        InstanceProvider<Context> reporterContext = moduleComponent.context;
        InstanceProvider<SignalStore> reporterSignalStoreSource = appConfig.signalStore;
        InstanceProvider<TaskMonitor> taskMonitorSource = appConfig.taskMonitor;
        InstanceProvider<String> nameSource = moduleComponent.name;
        SignalReporterFactory reporter;
        SignalReporterFactory reporterLocal = reporter = new SignalReporterFactory(reporterContext, reporterSignalStoreSource, requestParamsSource, adRequestSource, requestTrackerSource, taskMonitorSource, nameSource, 2);
        this.signalReporterProvider = (Object) reporterLocal instanceof CachingProvider ? (InstanceProvider<SignalReporter>) (InstanceProvider) reporterLocal : new CachingProvider(reporterLocal);
        
        // The collector, default executor factory and reporter are reused for four listeners:
        // click here, and impression, video and show below; the four factories differ only in
        // their trailing integer.
        InstanceProvider signalClickSource = new factories.TripleSourceFactory(signalCollectorProvider, scheduler, signalReporterProvider, 15);
        this.signalClickListenerProvider = signalClickSource instanceof CachingProvider ? signalClickSource : new CachingProvider(signalClickSource);
        
        InstanceProvider<Executor> executor2 = appConfig.executor;
        InstanceProvider<com.google.android.gms.internal.ads.p2_2> eventSource;
        InstanceProvider eventSourceClickSource = new ListenerBindingFactory(eventSource = eventSourceLocal, executor2, 4);
        this.eventSourceClickListenerProvider = eventSourceClickSource instanceof CachingProvider ? eventSourceClickSource : new CachingProvider(eventSourceClickSource);
        
        this.loaderClickListenerProvider = (InstanceProvider<ExecutorBound<ClickListener>>) (InstanceProvider) new ListenerAdapterFactory(this.adLoaderProvider, scheduler, 2);
        
        // Click listeners merge four module-supplied providers with the signal, event-source and
        // loader listeners; the click emitter is then shared by the bundle, the snapshot and the
        // asset bundle factory.
        androidx.appcompat.widget.n_2 builder8 = new androidx.appcompat.widget.n_2(5, 2);
        builder8.s(moduleComponent.clickListener);
        builder8.s(moduleComponent.extraClickListener);
        builder8.u(moduleComponent.baseClickListeners);
        builder8.u(moduleComponent.extraClickListeners);
        ((List) builder8.b).add(signalClickListenerProvider);
        ((List) builder8.b).add(eventSourceClickListenerProvider);
        ((List) builder8.b).add(loaderClickListenerProvider);
        this.clickListenerSetProvider = builder8.y();
        
        InstanceProvider clickEmitterSource = new SetEmitterFactory(this.clickListenerSetProvider, 7);
        this.clickEmitterProvider = clickEmitterSource instanceof CachingProvider ? clickEmitterSource : new CachingProvider(clickEmitterSource);
        
        InstanceProvider signalImpressionSource = new factories.TripleSourceFactory(signalCollectorProvider, scheduler, signalReporterProvider, 16);
        this.signalImpressionListenerProvider = signalImpressionSource instanceof CachingProvider ? signalImpressionSource : new CachingProvider(signalImpressionSource);
        
        InstanceProvider<Executor> executor3 = appConfig.executor;
        // The event-source impression listener uses ListenerAdapterFactory, while the event-source
        // click listener above uses ListenerBindingFactory.
        InstanceProvider eventSourceImpressionSource = new ListenerAdapterFactory(eventSource, executor3, 4);
        this.eventSourceImpressionListenerProvider = eventSourceImpressionSource instanceof CachingProvider ? eventSourceImpressionSource : new CachingProvider(eventSourceImpressionSource);
        
        InstanceProvider<Executor> executor4 = appConfig.executor;
        InstanceProvider forwardedSource = new ListenerAdapterFactory(eventSource, executor4, 5);
        this.eventSourceForwardedListenerProvider = forwardedSource instanceof CachingProvider ? forwardedSource : new CachingProvider(forwardedSource);
        
        // TrackerSources.PROVIDER is static like the event source; the wrapped tracker provider
        // feeds the forwarded listener set here and is also handed to the presenter factory at the
        // end.
        InstanceProvider trackerSource = TrackerSources.PROVIDER;
        this.trackerProvider = trackerSource instanceof CachingProvider ? trackerSource : new CachingProvider(trackerSource);
        
        this.trackerForwardedListenerProvider = (InstanceProvider<ExecutorBound<com.google.android.gms.internal.ads.n2_2>>) (InstanceProvider) new BindingFactory(trackerProvider, scheduler, 8);
        
        // Forwarded impression listeners form their own set from one module-supplied provider plus
        // the event-source and tracker listeners.
        androidx.appcompat.widget.n_2 builder13 = new androidx.appcompat.widget.n_2(2, 1);
        builder13.u(moduleComponent.forwardedImpressionListeners);
        ((List) builder13.b).add(eventSourceForwardedListenerProvider);
        ((List) builder13.b).add(trackerForwardedListenerProvider);
        this.forwardedListenerSetProvider = builder13.y();
        
        // The forwarded set is paired with the ad request into an impression forwarder, which is
        // then turned into one listener of the impression set below, so the forwarded chain
        // becomes one member of that set.
        InstanceProvider forwarderSource = new PairedFactory(this.forwardedListenerSetProvider, adRequestSource, 3);
        this.impressionForwarderProvider = forwarderSource instanceof CachingProvider ? forwarderSource : new CachingProvider(forwarderSource);
        
        this.forwarderImpressionListenerProvider = (InstanceProvider<ExecutorBound<ImpressionListener>>) (InstanceProvider) new ListenerBindingFactory(this.impressionForwarderProvider, scheduler, 2);
        this.loaderImpressionListenerProvider = (InstanceProvider<ExecutorBound<ImpressionListener>>) (InstanceProvider) new PairedFactory(this.adLoaderProvider, scheduler, 1);
        
        // Impression listeners merge four module-supplied providers with the signal, event-source,
        // forwarder and loader listeners.
        androidx.appcompat.widget.n_2 builder15 = new androidx.appcompat.widget.n_2(6, 2);
        builder15.s(this.moduleComponent.impressionListener);
        builder15.s(this.moduleComponent.extraImpressionListener);
        builder15.u(this.moduleComponent.baseImpressionListeners);
        builder15.u(this.moduleComponent.extraImpressionListeners);
        ((List) builder15.b).add(signalImpressionListenerProvider);
        ((List) builder15.b).add(eventSourceImpressionListenerProvider);
        ((List) builder15.b).add(forwarderImpressionListenerProvider);
        ((List) builder15.b).add(loaderImpressionListenerProvider);
        this.impressionListenerSetProvider = builder15.y();
        
        // The impression emitter is exposed in the bundle and snapshot and is also an input of the
        // asset bundle factory.
        InstanceProvider impressionEmitterSource = new SetAggregateFactory(this.impressionListenerSetProvider, 6);
        this.impressionEmitterProvider = impressionEmitterSource instanceof CachingProvider ? impressionEmitterSource : new CachingProvider(impressionEmitterSource);
        
        InstanceProvider<BackgroundRunner> backgroundRunnerSource2 = this.appConfig.backgroundRunner;
        // The visibility chain starts from the ad request and the background runner rather than
        // the event source, and its paired form on the next step is left unwrapped.
        InstanceProvider visibilitySource = new BindingFactory(this.adRequestProvider, backgroundRunnerSource2, 6);
        this.visibilityListenerProvider = visibilitySource instanceof CachingProvider ? visibilitySource : new CachingProvider(visibilitySource);
        
        this.boundVisibilityListenerProvider = new PairedFactory(this.visibilityListenerProvider, scheduler, 0);
        
        // The visibility set combines one module-supplied provider with the graph's own paired
        // visibility listener.
        androidx.appcompat.widget.n_2 builder20 = new androidx.appcompat.widget.n_2(1, 1);
        builder20.u(this.moduleComponent.visibilityListeners);
        ((List) builder20.b).add(this.boundVisibilityListenerProvider);
        this.visibilityListenerSetProvider = builder20.y();
        
        InstanceProvider visibilityEmitterSource = new EmitterFactory(this.visibilityListenerSetProvider, 8);
        this.visibilityEmitterProvider = visibilityEmitterSource instanceof CachingProvider ? visibilityEmitterSource : new CachingProvider(visibilityEmitterSource);
        
        InstanceProvider<Executor> executor5 = this.appConfig.executor;
        // The open listener comes from the event source; its emitter joins the bundle, the
        // snapshot and the asset bundle factory.
        InstanceProvider openSource = new ListenerBindingFactory(eventSource, executor5, 6);
        this.openListenerProvider = openSource instanceof CachingProvider ? openSource : new CachingProvider(openSource);
        
        androidx.appcompat.widget.n_2 builder22 = new androidx.appcompat.widget.n_2(1, 1);
        builder22.u(this.moduleComponent.openListeners);
        ((List) builder22.b).add(this.openListenerProvider);
        this.openListenerSetProvider = builder22.y();
        
        InstanceProvider openEmitterSource = new SetAggregateFactory(this.openListenerSetProvider, 11);
        this.openEmitterProvider = openEmitterSource instanceof CachingProvider ? openEmitterSource : new CachingProvider(openEmitterSource);
        
        // Built from the same requestScope and contextProvider as the ad-event listener at the
        // top.
        InstanceProvider failureSource = new ScopedBindingFactory(this.requestScope, this.contextProvider, 1);
        this.failureListenerProvider = failureSource instanceof CachingProvider ? failureSource : new CachingProvider(failureSource);
        
        this.loaderFailureListenerProvider = (InstanceProvider<ExecutorBound<FailureListener>>) (InstanceProvider) new ListenerAdapterFactory(this.adLoaderProvider, scheduler, 3);
        
        // Failure listeners draw on seven module-supplied providers, more than any other set here,
        // plus the scoped listener and the loader listener.
        androidx.appcompat.widget.n_2 builder24 = new androidx.appcompat.widget.n_2(6, 3);
        builder24.s(this.moduleComponent.failureListener);
        builder24.s(this.moduleComponent.extraFailureListener);
        builder24.s(this.moduleComponent.sharedFailureListener);
        builder24.u(this.moduleComponent.baseFailureListeners);
        builder24.u(this.moduleComponent.extraFailureListeners);
        builder24.u(this.moduleComponent.sharedFailureListeners);
        builder24.s(this.moduleComponent.customFailureListener);
        ((List) builder24.b).add(failureListenerProvider);
        ((List) builder24.b).add(loaderFailureListenerProvider);
        this.failureListenerSetProvider = builder24.y();
        
        // The failure emitter is exposed in the bundle and snapshot and is also an input of the ad
        // session.
        SetAggregateFactory failureEmitterLocal = new SetAggregateFactory(this.failureListenerSetProvider, 7);
        this.failureEmitterProvider = (Object) failureEmitterLocal instanceof CachingProvider ? (InstanceProvider<FailureEmitter>) (InstanceProvider) failureEmitterLocal : new CachingProvider(failureEmitterLocal);
        
        // Takes the load emitter, not the load listener set, so the whole load chain has to be
        // built before this step.
        InstanceProvider loadStateSource = new SetAggregateFactory(this.loadEmitterProvider, 5);
        this.loadStateTrackerProvider = loadStateSource instanceof CachingProvider ? loadStateSource : new CachingProvider(loadStateSource);
        
        // Not wrapped in CachingProvider, unlike the failure listener built from the same
        // requestScope.
        this.loadStateMetadataListenerProvider = new ScopedBindingFactory(this.requestScope, this.loadStateTrackerProvider, 0);
        
        InstanceProvider<Executor> executor6 = this.appConfig.executor;
        // The event-source metadata listener joins the load-state listener and the module's
        // metadata listeners, and the resulting emitter is exposed in the bundle and snapshot.
        InstanceProvider metadataSource = new BindingFactory(this.eventSourceProvider, executor6, 5);
        this.eventSourceMetadataListenerProvider = metadataSource instanceof CachingProvider ? metadataSource : new CachingProvider(metadataSource);
        
        androidx.appcompat.widget.n_2 builder32 = new androidx.appcompat.widget.n_2(2, 1);
        builder32.u(this.moduleComponent.metadataListeners);
        ((List) builder32.b).add(this.loadStateMetadataListenerProvider);
        ((List) builder32.b).add(this.eventSourceMetadataListenerProvider);
        this.metadataListenerSetProvider = builder32.y();
        
        InstanceProvider metadataEmitterSource = new EmitterFactory(this.metadataListenerSetProvider, 5);
        this.metadataEmitterProvider = metadataEmitterSource instanceof CachingProvider ? metadataEmitterSource : new CachingProvider(metadataEmitterSource);
        
        // The view-source provider comes from viewModule and feeds the view snapshot, layout
        // source, native view binder, all five view controllers and the presenter.
        this.adViewSourceProvider = new AdViewSourceFactory(viewModule);
        this.viewSnapshotProvider = new ViewSnapshotFactory(this.adViewSourceProvider);
        
        InstanceProvider<Executor> executor7 = this.appConfig.executor;
        // The API-event listener combines assetModule, the view snapshot and the app executor, and
        // joins the module's API-event listeners in adSetProvider.
        this.adSlotProvider = new ApiEventBindingFactory(assetModule, this.viewSnapshotProvider, executor7);
        
        androidx.appcompat.widget.n_2 builder34 = new androidx.appcompat.widget.n_2(1, 1);
        builder34.u(this.moduleComponent.apiEventListeners);
        ((List) builder34.b).add(this.adSlotProvider);
        this.adSetProvider = builder34.y();
        
        InstanceProvider apiEmitterSource = new ApiEventEmitterFactory(this.adSetProvider);
        this.apiEventEmitterProvider = apiEmitterSource instanceof CachingProvider ? apiEmitterSource : new CachingProvider(apiEmitterSource);
        
        InstanceProvider videoSource = new factories.TripleSourceFactory(signalCollectorProvider, scheduler, signalReporterProvider, 14);
        this.videoListenerProvider = videoSource instanceof CachingProvider ? videoSource : new CachingProvider(videoSource);
        
        // The video set, like the show set below, holds only the graph's own listener, and no
        // module-supplied provider is added to it.
        androidx.appcompat.widget.n_2 builder36 = new androidx.appcompat.widget.n_2(1, 0);
        ((List) builder36.b).add(this.videoListenerProvider);
        this.videoListenerSetProvider = builder36.y();
        
        InstanceProvider videoEmitterSource = new EmitterFactory(this.videoListenerSetProvider, 6);
        this.videoEmitterProvider = videoEmitterSource instanceof CachingProvider ? videoEmitterSource : new CachingProvider(videoEmitterSource);
        
        InstanceProvider<Executor> executor8 = this.appConfig.executor;
        // Close listeners come from the event source and the ad loader plus module-supplied
        // providers.
        InstanceProvider closeSource = new PairedFactory(this.eventSourceProvider, executor8, 2);
        this.closeListenerProvider = closeSource instanceof CachingProvider ? closeSource : new CachingProvider(closeSource);
        
        this.loaderCloseListenerProvider = (InstanceProvider<ExecutorBound<CloseListener>>) (InstanceProvider) new BindingFactory(this.adLoaderProvider, scheduler, 3);
        
        androidx.appcompat.widget.n_2 builder37 = new androidx.appcompat.widget.n_2(2, 1);
        builder37.u(this.moduleComponent.closeListeners);
        ((List) builder37.b).add(this.closeListenerProvider);
        ((List) builder37.b).add(this.loaderCloseListenerProvider);
        this.closeListenerSetProvider = builder37.y();
        
        // Stored without a CachingProvider wrapper; in this graph its only reader is the show
        // emitter factory, so close events are not exposed as a separate emitter.
        this.closeEmitterProvider = new CloseEmitterFactory(this.closeListenerSetProvider);
        
        InstanceProvider showSource = new factories.TripleSourceFactory(signalCollectorProvider, scheduler, signalReporterProvider, 13);
        this.showListenerProvider = showSource instanceof CachingProvider ? showSource : new CachingProvider(showSource);
        
        androidx.appcompat.widget.n_2 builder39 = new androidx.appcompat.widget.n_2(1, 0);
        ((List) builder39.b).add(this.showListenerProvider);
        this.showListenerSetProvider = builder39.y();
        
        InstanceProvider<ScheduledExecutorService> scheduledSource2 = this.appConfig.scheduledExecutor;
        // The show emitter combines the close emitter, the show listener set, the default executor
        // factory and the scheduled executor, so both the close and show chains must be built
        // first.
        InstanceProvider showEmitterSource = new CompoundFactory(this.closeEmitterProvider, this.showListenerSetProvider, scheduler, scheduledSource2, 2);
        this.showEmitterProvider = showEmitterSource instanceof CachingProvider ? showEmitterSource : new CachingProvider(showEmitterSource);
        
        // Serves the ModuleConfig name through ResourceSupplier, which calls getName() on each
        // get().
        this.stringProvider = new ResourceSupplier(config);
        InstanceProvider<RequestEnvironment> requestEnvironmentSource = this.moduleComponent.requestEnvironment;
        this.requestDescriptorProvider = new RequestDescriptorFactory(this.adRequestProvider, this.stringProvider, requestEnvironmentSource, this.requestOptionsProvider);
        
        // Render listeners come only from module-supplied providers; this is the one set here to
        // which nothing graph-built is appended.
        androidx.appcompat.widget.n_2 builder40 = new androidx.appcompat.widget.n_2(1, 1);
        builder40.u(this.moduleComponent.renderListeners);
        builder40.s(this.moduleComponent.renderListener);
        this.renderListenerSetProvider = builder40.y();
        
        this.renderEmitterProvider = new RenderEmitterFactory(this.renderListenerSetProvider);
        
        InstanceProvider<SessionConfig> sessionConfigSource = this.moduleComponent.sessionConfig;
        // The session is assembled from request params and request, the ad-event and failure
        // emitters, the module's session config, the request descriptor, the event source and the
        // render emitter; it is left unwrapped and is the presenter's first input.
        this.adSessionProvider = new AdSessionFactory(this.requestParamsProvider, this.adRequestProvider, this.adEventEmitterProvider, this.failureEmitterProvider, sessionConfigSource, this.requestDescriptorProvider, this.eventSourceProvider, this.renderEmitterProvider);
        
        // The asset loader, cache and renderer all come straight from assetModule, each without a
        // CachingProvider wrapper.
        this.assetLoaderProvider = new AssetLoaderFactory(assetModule);
        this.assetCacheProvider = new AssetCacheFactory(assetModule);
        this.assetRendererProvider = new AssetRendererFactory(assetModule);
        
        InstanceProvider<Context> appContextD0 = this.moduleComponent.appContext;
        InstanceProvider<Transport> transportSource = this.appConfig.transport;
        InstanceProvider<AdFormatConfig> formatConfigSource = this.moduleComponent.adFormatConfig;
        // The asset bundle joins the three asset providers with the impression, click and open
        // emitters, the module app context, the request, transport and format config; the
        // interaction handler is built from it.
        InstanceProvider adAssetsSource = new factories.CompositeSourceFactory(this.assetLoaderProvider, this.assetCacheProvider, this.assetRendererProvider, this.impressionEmitterProvider, this.clickEmitterProvider, this.openEmitterProvider, appContextD0, this.adRequestProvider, transportSource, formatConfigSource, 1);
        this.adAssetsProvider = adAssetsSource instanceof CachingProvider ? adAssetsSource : new CachingProvider(adAssetsSource);
        
        // The interaction handler combines assetModule with the asset bundle; it is left unwrapped
        // and passed to the presenter.
        this.interactionHandlerProvider = (InstanceProvider<AdInteractionHandler>) (InstanceProvider) new InteractionHandlerFactory(assetModule, this.adAssetsProvider);
        // View config comes only from the ad request; the native view binder and the presenter
        // both read it.
        SetAggregateFactory viewConfigLocal = new SetAggregateFactory(this.adRequestProvider, 15);
        this.adViewConfigProvider = (Object) viewConfigLocal instanceof CachingProvider ? (InstanceProvider<AdViewConfig>) (InstanceProvider) viewConfigLocal : new CachingProvider(viewConfigLocal);
        
        this.viewEventSinkProvider = (InstanceProvider<ViewEventSink>) (InstanceProvider) new factories.ModuleSourceFactory(assetModule);
        this.viewEventSourceProvider = (InstanceProvider<ViewEventSource>) (InstanceProvider) new factories.SingleSourceFactory(assetModule);
        
        this.layoutSourceProvider = new LayoutSourceFactory(this.adViewSourceProvider);
        // The layout resolver is built over the layout source and is shared by the native view
        // binder and the presenter.
        InstanceProvider layoutResolverSource = new SetEmitterFactory(this.layoutSourceProvider, 12);
        this.layoutResolverProvider = layoutResolverSource instanceof CachingProvider ? layoutResolverSource : new CachingProvider(layoutResolverSource);
        
        InstanceProvider<client.ClientInfo> clientInfoSource = this.moduleComponent.clientInfo;
        InstanceProvider<AdFormatConfig> formatConfigSource2 = this.moduleComponent.adFormatConfig;
        InstanceProvider<Executor> executor9 = this.appConfig.executor;
        // The binder is left unwrapped; the choices controller and the presenter both take it.
        this.nativeViewBinderProvider = new NativeViewBinderFactory(clientInfoSource, formatConfigSource2, this.adViewConfigProvider, this.adViewSourceProvider, this.viewEventSinkProvider, this.viewEventSourceProvider, executor9, (InstanceProvider) scheduler, this.layoutResolverProvider);
        
        // Filled in at the end, once the presenter factory that depends on it exists.
        this.adPresenterProvider = new DelegatingProvider();
        
        // The media, logo and overlay controllers differ only in their trailing integer; each
        // captures adPresenterProvider before its delegate is set, which is why the presenter slot
        // has to be a DelegatingProvider.
        factories.TripleSourceFactory mediaLocal = new factories.TripleSourceFactory(this.stringProvider, this.adPresenterProvider, this.adViewSourceProvider, 23);
        this.mediaViewControllerProvider = (Object) mediaLocal instanceof CachingProvider ? (InstanceProvider<MediaViewController>) (InstanceProvider) mediaLocal : new CachingProvider(mediaLocal);
        
        factories.TripleSourceFactory logoLocal = new factories.TripleSourceFactory(this.stringProvider, this.adPresenterProvider, this.adViewSourceProvider, 22);
        this.logoViewControllerProvider = (Object) logoLocal instanceof CachingProvider ? (InstanceProvider<LogoViewController>) (InstanceProvider) logoLocal : new CachingProvider(logoLocal);
        
        InstanceProvider overlaySource = new factories.TripleSourceFactory(this.stringProvider, this.adPresenterProvider, this.adViewSourceProvider, 24);
        this.overlayViewControllerProvider = overlaySource instanceof CachingProvider ? overlaySource : new CachingProvider(overlaySource);
        
        // The attribution controller pairs the presenter slot with the view source and, unlike the
        // three above, does not take the name provider.
        PairedFactory attributionLocal = new PairedFactory(this.adPresenterProvider, this.adViewSourceProvider, 6);
        this.attributionViewControllerProvider = (Object) attributionLocal instanceof CachingProvider ? (InstanceProvider<AttributionViewController>) (InstanceProvider) attributionLocal : new CachingProvider(attributionLocal);
        
        InstanceProvider<Context> appContextB = this.moduleComponent.context;
        // The choices controller is the only view controller that also needs the context and the
        // native view binder.
        InstanceProvider choicesSource = new CompoundFactory(appContextB, this.adViewSourceProvider, this.nativeViewBinderProvider, this.adPresenterProvider, 4);
        this.choicesViewControllerProvider = choicesSource instanceof CachingProvider ? choicesSource : new CachingProvider(choicesSource);
        
        InstanceProvider<Context> appContextC = this.moduleComponent.context;
        InstanceProvider<AdFormatConfig> formatConfigSource3 = this.moduleComponent.adFormatConfig;
        // The view measurer reads viewModule directly rather than the view-source provider,
        // together with the module context and format config.
        this.viewMeasurerProvider = new ViewMeasurerFactory(viewModule, appContextC, formatConfigSource3);
        
        InstanceProvider<Executor> executor10 = this.appConfig.executor;
        InstanceProvider<ViewPolicy> viewPolicySource = this.moduleComponent.viewPolicy;
        InstanceProvider<Clock> clockSource2 = this.appConfig.clock;
        InstanceProvider<Transport> transportSource2 = this.appConfig.transport;
        InstanceProvider<Context> appContextD = this.moduleComponent.context;
        InstanceProvider<AppSettings> appSettingsSource = this.appConfig.appSettings;
        // The presenter takes all five view controllers and the measurer, so it can only be built
        // after them, yet each controller holds the presenter slot; the setDelegate call on the
        // next step closes this cycle.
        InstanceProvider presenterSource = new AdPresenterFactory(this.adSessionProvider, executor10, this.adViewSourceProvider, this.interactionHandlerProvider, this.nativeViewBinderProvider, this.adViewConfigProvider, viewPolicySource, this.mediaViewControllerProvider, this.logoViewControllerProvider, this.overlayViewControllerProvider, this.attributionViewControllerProvider, this.choicesViewControllerProvider, this.viewMeasurerProvider, clockSource2, transportSource2, appContextD, this.layoutResolverProvider, this.trackerProvider, appSettingsSource);
        
        // Installs the presenter provider, wrapped by the usual idiom, as the delegate;
        // getAdPresenter() and the view controllers reach the presenter only through this
        // delegate.
        DelegatingProvider.setDelegate(this.adPresenterProvider, presenterSource instanceof CachingProvider ? presenterSource : new CachingProvider(presenterSource));
    }

    @Override
    public final EventBundle createEventBundle() {
        return new EventBundle(
            this.clickEmitterProvider.get(),
            this.openEmitterProvider.get(),
            this.impressionEmitterProvider.get(),
            this.loadEmitterProvider.get(),
            this.failureEmitterProvider.get(),
            this.moduleComponent.moduleEmitter.get(),
            this.metadataEmitterProvider.get(),
            this.apiEventEmitterProvider.get(),
            this.videoEmitterProvider.get(),
            this.showEmitterProvider.get()
        );
    }

    @Override
    public final EventSnapshot createEventSnapshot() {
        return new EventSnapshot(
            this.clickEmitterProvider.get(),
            this.openEmitterProvider.get(),
            this.impressionEmitterProvider.get(),
            this.loadEmitterProvider.get(),
            this.failureEmitterProvider.get(),
            this.moduleComponent.moduleEmitter.get(),
            this.metadataEmitterProvider.get(),
            this.apiEventEmitterProvider.get(),
            this.videoEmitterProvider.get(),
            this.showEmitterProvider.get()
        );
    }

    @Override
    public final AdEventEmitter getAdEventEmitter() {
        return this.adEventEmitterProvider.get();
    }

    @Override
    public final AdPresenter getAdPresenter() {
        // Calls get() on the DelegatingProvider, whose delegate is set in the last step of the
        // constructor.
        return this.adPresenterProvider.get();
    }
}
