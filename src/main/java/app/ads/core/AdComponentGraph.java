/*
 * Wires up the object graph for one ad. The constructor creates one Provider per node and stores
 * each in a public final field, passing earlier providers into the factories of later ones. Most
 * factories are wrapped in CachingProvider. For each event kind, listener providers are collected
 * through an n_2 instance into one set provider, and that set feeds an emitter factory. The
 * constructor itself calls no get(). buildResult and the three getters at the end are where values
 * are actually requested from the chains built here.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class AdComponentGraph extends AbstractAdGraph {

    public final CoreDependencies dependencies;
    public final AdModules modules;
    /**
     * Created here rather than passed in, then handed to ClickListenerFactory and to both
     * ModuleListenerFactory calls. Those three factories therefore share this one instance.
     */
    public final com.google.android.gms.internal.ads.d2_2 dataSources;
    /**
     * Passed in. AdResponseFactory, RequestConfigFactory and ResponseMetadataFactory read it, and
     * so does buildResult, for requestConfig, adResponse, the request id and the metadata.
     */
    public final ResponseModule rewardState;
    /**
     * Passed to the timeout, media, content, module-view, overlay, dismiss and sdk-view listener
     * factories. buildResult also reads its b and c fields directly.
     */
    public final androidx.appcompat.widget.n_2 adapterFactory;
    /**
     * Only its layoutMode is ever read, and only in buildResult.
     */
    public final layout.LayoutOptions requestQueue;
    /**
     * Created here with a fixed argument and used only by the ModuleTripleFactory behind
     * sdkInternalProvider.
     */
    public final com.google.android.gms.internal.ads.t1_2 reporterChain;
    /**
     * Created here and used only as the first argument of the ModuleBoundFactory behind
     * videoControllerProvider.
     */
    public final ListenerModule policyCache;

    /**
     * Built straight from rewardState and never wrapped in CachingProvider, so every consumer's
     * get() reaches AdResponseFactory itself. Many factories below take it as an input.
     */
    public final Provider<AdResponse> initialConfigProvider;
    /**
     * Declared with the raw Provider type. ClickListenerFactory and ModuleListenerFactory receive
     * it without a type argument, so the compiler does not check what it returns.
     */
    public final Provider signalProvider;
    public final Provider<ListenerPair<ClickListener>> adRequestProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<JSONObject> playerResponseProvider;
    public final Provider<UserInfo> userProvider;
    public final Provider<AssetLoader> assetLoaderProvider;
    public final Provider<AssetParser> metadataProvider;
    public final Provider<com.google.android.gms.internal.ads.j2_2> responseProvider;
    /**
     * Contributes a whole set derived from responseProvider. clickListenerSetProvider combines it
     * with the module sets and adRequestProvider.
     */
    public final Provider<Set<ListenerPair<ClickListener>>> responseClickListenerSetProvider;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListenerSetProvider;
    public final Provider<ClickEmitter> multiAdServiceProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> webViewProvider;
    public final Provider<ListenerPair<ImpressionListener>> interstitialProvider;
    /**
     * Built by RequestConfigFactory from rewardState and typed as RequestConfig. It feeds
     * AdViewFactory, SignalTaskFactory and SignalRequestFactory.
     */
    public final Provider<RequestConfig> timerProvider;
    public final Provider<ResponseMetadata> responseMetadataProvider;
    public final Provider<ResponseTracker> responseTrackerProvider;
    public final Provider<View> adViewProvider;
    public final Provider<i2_2> contextProvider;
    public final Provider<ListenerPair<ImpressionListener>> bannerProvider;
    public final Provider<SignalTask> signalTaskProvider;
    public final Provider<SignalRequest> adSignalProvider;
    public final Provider<ListenerPair<LoadListener>> signalLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> loadListenerProvider;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.n2_2>> adLoaderProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.n2_2>>> appEventListenerSetProvider;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<ListenerPair<LoadListener>> appEventLoadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> adViewLoadListenerProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> responseLoadListenerSetProvider;
    public final Provider<Set<ListenerPair<LoadListener>>> loadListenerSetProvider;
    public final Provider<LoadEmitter> loadEmitterProvider;
    public final Provider<TimeoutMonitor> timeoutMonitorProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> timeoutImpressionListenerSetProvider;
    public final Provider<MediaContent> mediaContentProvider;
    public final Provider<View> contentViewProvider;
    public final Provider<com.google.android.gms.internal.ads.u2_2> sdkViewProvider;
    public final Provider<ListenerPair<ImpressionListener>> sdkViewImpressionListenerProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenerSetProvider;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<ListenerPair<ExposureListener>> signalExposureListenerProvider;
    public final Provider<ListenerPair<ExposureListener>> exposureListenerProvider;
    public final Provider<ListenerPair<ExposureListener>> adViewExposureListenerProvider;
    public final Provider<Set<ListenerPair<ExposureListener>>> exposureListenerSetProvider;
    public final Provider<ExposureEmitter> exposureEmitterProvider;
    public final Provider<VisibilityListener> visibilityListenerProvider;
    public final Provider<ListenerPair<VisibilityListener>> visibilityListenerPairProvider;
    public final Provider<Set<ListenerPair<VisibilityListener>>> visibilityListenerSetProvider;
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    public final Provider<ListenerPair<VideoListener>> videoListenerProvider;
    public final Provider<Set<ListenerPair<VideoListener>>> videoListenerSetProvider;
    public final Provider<VideoEmitter> videoEmitterProvider;
    public final Provider<ListenerPair<OverlayListener>> signalOverlayListenerProvider;
    public final Provider<ListenerPair<OverlayListener>> adViewOverlayListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.b2_2> moduleViewProvider;
    public final Provider<OverlayController> overlayControllerProvider;
    public final Provider<ListenerPair<OverlayListener>> controllerOverlayListenerProvider;
    public final Provider<ListenerPair<OverlayListener>> moduleOverlayListenerProvider;
    public final Provider<Set<ListenerPair<OverlayListener>>> overlayListenerSetProvider;
    public final Provider<OverlayEmitter> overlayEmitterProvider;
    public final Provider<ImpressionCounter> impressionCounterProvider;
    public final Provider<ListenerPair<events.ReportingListener>> counterReportingListenerProvider;
    public final Provider<ListenerPair<events.ReportingListener>> reportingListenerProvider;
    public final Provider<ListenerPair<events.ReportingListener>> overlayReportingListenerProvider;
    public final Provider<Set<ListenerPair<events.ReportingListener>>> reportingListenerSetProvider;
    public final Provider<ReportingEmitter> reportingEmitterProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.c_2.a_2>>> sdkListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> sdkListenerBridgeProvider;
    public final Provider<ListenerPair<ShownListener>> signalShownListenerProvider;
    public final Provider<Set<ListenerPair<ShownListener>>> timeoutShownListenerSetProvider;
    public final Provider<Set<ListenerPair<ShownListener>>> shownListenerSetProvider;
    public final Provider<ShownEmitter> shownEmitterProvider;
    public final Provider<ListenerPair<FailureListener>> failureListenerProvider;
    public final Provider<ListenerPair<FailureListener>> adViewFailureListenerProvider;
    public final Provider<Set<ListenerPair<FailureListener>>> timeoutFailureListenerSetProvider;
    public final Provider<Set<ListenerPair<FailureListener>>> failureListenerSetProvider;
    public final Provider<FailureEmitter> failureEmitterProvider;
    public final Provider<ListenerPair<ReadyListener>> signalReadyListenerProvider;
    public final Provider<Set<ListenerPair<ReadyListener>>> readyListenerSetProvider;
    public final Provider<ReadyEmitter> readyEmitterProvider;
    public final Provider<Set<ListenerPair<ResponseInfoListener>>> responseInfoListenerSetProvider;
    public final Provider<Set<ListenerPair<ResponseInfoListener>>> allResponseInfoListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.r2_2> responseInfoBridgeProvider;
    public final Provider<VideoController> videoControllerProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> sdkInternalProvider;
    public final Provider<ListenerPair<DismissListener>> dismissListenerProvider;
    public final Provider<Set<ListenerPair<DismissListener>>> dismissListenerSetProvider;
    public final Provider<DismissEmitter> dismissEmitterProvider;
    public final Provider<AdController> adControllerProvider;
    public final Provider<CompletionListener> completionListenerProvider;
    public final Provider<Set<ListenerPair<CompletionListener>>> completionListenerSetSourceProvider;
    public final Provider<Set<ListenerPair<CompletionListener>>> completionListenerSetProvider;
    public final Provider<CompletionEmitter> completionEmitterProvider;
    public final Provider<EventBridge> eventBridgeProvider;

    /**
     * Builds every provider in dependency order: each statement reads only fields and locals
     * assigned above it. The fields are blank finals read by simple name. Moving a statement above
     * the one that assigns its input therefore fails to compile instead of silently passing null.
     */
    public AdComponentGraph(
            CoreDependencies dependencies,
            AdModules modules,
            ResponseModule rewardState,
            androidx.appcompat.widget.n_2 adapterFactory,
            layout.LayoutOptions requestQueue) {
        this.dependencies = dependencies;
        this.modules = modules;
        // dataSources, reporterChain and policyCache are created before any provider because later
        // factories take them as arguments.
        this.dataSources = new com.google.android.gms.internal.ads.d2_2(3);
        this.rewardState = rewardState;
        this.adapterFactory = adapterFactory;
        this.requestQueue = requestQueue;
        this.reporterChain = new com.google.android.gms.internal.ads.t1_2(2);
        this.policyCache = new ListenerModule(0);
        // Left unwrapped. With no CachingProvider around AdResponseFactory, each get() from its
        // many consumers goes straight to the factory.
        initialConfigProvider = new AdResponseFactory(rewardState);

        Provider<Context> appContext = modules.appContextProvider;
        Provider<timing.Clock> clock = dependencies.clockProvider;
        // signalProvider combines the app context, initialConfigProvider and the shared clock. It
        // later feeds both ClickListenerFactory and the signal overlay listener.
        Object source = new factory.TripleFactory(appContext, initialConfigProvider, clock, 18);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Each factory is wrapped in a caching provider unless it already is one.
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        // source is declared as Object so one local can hold each factory type in turn. Every
        // assignment out of it therefore needs an unchecked cast back to the field's Provider
        // type.
        signalProvider = (Provider) source;

        source = new ClickListenerFactory(dataSources, signalProvider);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        adRequestProvider = (Provider<ListenerPair<ClickListener>>) source;

        Provider<com.google.android.gms.internal.ads.t0_2> sdkConfig = dependencies.sdkConfigProvider;
        // settingsProvider depends only on the SDK config dependency. It is shared by
        // metadataProvider and responseProvider.
        source = new EmitterFactory(sdkConfig, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        settingsProvider = (Provider<AdSettings>) source;

        // playerResponseProvider derives a JSONObject from initialConfigProvider. userProvider
        // reads it, as do the three TripleFactory nodes that pair responseProvider with
        // backgroundExecutor.
        source = new DerivedFactory(initialConfigProvider, 3);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        playerResponseProvider = (Provider<JSONObject>) source;

        Provider<SdkInfo> sdkInfo = dependencies.sdkInfoProvider;
        UserInfoParserFactory userInfoParser = UserInfoParserFactoryHolder.INSTANCE;
        // userProvider combines the config, SDK info, the JSON above and the
        // UserInfoParserFactoryHolder singleton. assetLoaderProvider and metadataProvider both
        // build on it.
        source = new CompositeFactory(initialConfigProvider, sdkInfo, playerResponseProvider, userInfoParser, 0);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        userProvider = (Provider<UserInfo>) source;

        Provider<Context> context = modules.contextProvider;
        source = new PairFactory(context, userProvider, 1);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        assetLoaderProvider = (Provider<AssetLoader>) source;

        ParserOptionsFactory parserOptions = ParserOptionsFactoryHolder.INSTANCE;
        source = new factory.TripleFactory(userProvider, settingsProvider, parserOptions, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        metadataProvider = (Provider<AssetParser>) source;

        Provider<Executor> executor = dependencies.executorProvider;
        Provider<tasks.TaskRunner> taskRunner = dependencies.taskRunnerProvider;
        // responseProvider gathers settings, asset loading, parsing, the executor and the task
        // runner. It is reused by three listener-set providers and by AdControllerFactory.
        source = new ComponentFactory(settingsProvider, assetLoaderProvider, executor, metadataProvider, taskRunner, 1);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseProvider = (Provider<com.google.android.gms.internal.ads.j2_2>) source;

        BackgroundExecutorFactory backgroundExecutor = BackgroundExecutorFactoryHolder.INSTANCE;
        // Has the same three inputs as the calls that build responseLoadListenerSetProvider and
        // responseInfoListenerSetProvider. Only the trailing int differs (6, 5 and 7), so that
        // argument alone tells these three providers apart.
        source = new factory.TripleFactory(responseProvider, backgroundExecutor, playerResponseProvider, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseClickListenerSetProvider = (Provider<Set<ListenerPair<ClickListener>>>) source;

        int emptySize = SetFactory.EMPTY_SIZE;
        // Click listeners from two module sets, from adRequestProvider and from
        // responseClickListenerSetProvider all go into one n_2 instance. The module set providers
        // are passed to u, the single ListenerPair provider is added to list b and the set
        // provider to list c, and y's result becomes clickListenerSetProvider.
        androidx.appcompat.widget.n_2 clickListeners = new androidx.appcompat.widget.n_2(1, 3);
        clickListeners.u(modules.primaryClickListenerSet);
        clickListeners.u(modules.secondaryClickListenerSet);
        ((List) clickListeners.b).add(adRequestProvider);
        ((List) clickListeners.c).add(responseClickListenerSetProvider);
        clickListenerSetProvider = clickListeners.y();

        // multiAdServiceProvider builds the ClickEmitter from the click set. buildResult hands its
        // value to AdSession, and completionListenerProvider derives from it.
        source = new SetEmitterFactory(clickListenerSetProvider, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        multiAdServiceProvider = (Provider<ClickEmitter>) source;

        // The singleton factory is wrapped once, and that one wrapper is handed to every consumer.
        // The consumers are the interstitial, load, ad-loader, exposure, video, reporting and
        // failure listener factories, plus buildResult.
        source = MultiListenerFactory.INSTANCE;
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        webViewProvider = (Provider<com.google.android.gms.internal.ads.p2_2>) source;

        // interstitialProvider binds webViewProvider to the executor dependency and later joins
        // the impression set.
        source = new ExecutorBoundFactory(webViewProvider, executor, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        interstitialProvider = (Provider<ListenerPair<ImpressionListener>>) source;

        // timerProvider and responseMetadataProvider are plain factories over rewardState and are
        // left unwrapped.
        timerProvider = new RequestConfigFactory(rewardState);
        responseMetadataProvider = new ResponseMetadataFactory(rewardState);

        // responseTrackerProvider pairs event reporting and client info with the config and
        // metadata above. It is consumed only by AdViewFactory.
        source = new CompositeFactory(dependencies.eventReporterProvider, dependencies.clientInfoProvider,
                initialConfigProvider, responseMetadataProvider, 13);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseTrackerProvider = (Provider<ResponseTracker>) source;

        // The cast passes through a raw Provider first, so the compiler accepts ViewFactory as a
        // Provider<View> whatever its own type argument is.
        adViewProvider = (Provider<View>) (Provider) new factory.ViewFactory(adapterFactory);

        Provider<ScheduledExecutorService> scheduledExecutor = dependencies.scheduledExecutorProvider;
        // AdViewFactory takes twelve providers, among them both executors, the scheduled executor,
        // the request config, the response tracker and the view above. Its wrapped result,
        // contextProvider, backs the banner, load, exposure, overlay and failure listeners, each
        // built on backgroundExecutor.
        source = new AdViewFactory(context, backgroundExecutor, executor, scheduledExecutor, timerProvider,
                initialConfigProvider, modules.screenInfoProvider, responseTrackerProvider, adViewProvider,
                dependencies.clientSettingsProvider, modules.viewTrackerProvider, dependencies.platformFlagsProvider, 0);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        contextProvider = (Provider<i2_2>) source;

        // Left unwrapped, unlike interstitialProvider, its counterpart in the impression set.
        bannerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider)
                new PairFactory(contextProvider, backgroundExecutor, 3);

        // signalTaskProvider and adSignalProvider are each built once. Both are shared by four
        // TripleFactory listeners, for load, exposure, shown and ready events, all on
        // backgroundExecutor.
        source = new SignalTaskFactory(context, dependencies.cacheManagerProvider, dependencies.signalCollectorProvider,
                timerProvider, initialConfigProvider, dependencies.eventReporterProvider, 1);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalTaskProvider = (Provider<SignalTask>) source;

        source = new SignalRequestFactory(context, dependencies.cacheManagerProvider, timerProvider,
                initialConfigProvider, dependencies.eventReporterProvider, dependencies.deviceInfoProvider,
                modules.requestIdProvider, 2);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        adSignalProvider = (Provider<SignalRequest>) source;

        source = new factory.TripleFactory(signalTaskProvider, backgroundExecutor, adSignalProvider, 16);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) source;

        // These two ListenerBindingFactory nodes take the same webViewProvider and executor and
        // differ only in their trailing int. The first yields a LoadListener pair, the second an
        // n2_2 pair for the app-event set.
        source = new ListenerBindingFactory(webViewProvider, executor, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        loadListenerProvider = (Provider<ListenerPair<LoadListener>>) source;

        source = new ListenerBindingFactory(webViewProvider, executor, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        adLoaderProvider = (Provider<ListenerPair<com.google.android.gms.internal.ads.n2_2>>) source;

        // The app-event set combines the module's set with adLoaderProvider.
        // appEventEmitterProvider wraps that set together with the config, and
        // appEventLoadListenerProvider then feeds the emitter back into the load set.
        androidx.appcompat.widget.n_2 appEventListeners = new androidx.appcompat.widget.n_2(1, 1);
        appEventListeners.u(modules.appEventListenerSet);
        ((List) appEventListeners.b).add(adLoaderProvider);
        appEventListenerSetProvider = appEventListeners.y();

        source = new ListenerWrapperFactory(appEventListenerSetProvider, initialConfigProvider, 3);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        appEventEmitterProvider = (Provider<AppEventEmitter>) source;

        // This provider and the next are both unwrapped and both run on backgroundExecutor.
        appEventLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider)
                new PairFactory(appEventEmitterProvider, backgroundExecutor, 2);
        adViewLoadListenerProvider = (Provider<ListenerPair<LoadListener>>) (Provider)
                new ListenerWrapperFactory(contextProvider, backgroundExecutor, 1);

        source = new factory.TripleFactory(responseProvider, backgroundExecutor, playerResponseProvider, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseLoadListenerSetProvider = (Provider<Set<ListenerPair<LoadListener>>>) source;

        // Load listeners come from two single module listeners passed to s, two module sets passed
        // to u, four ListenerPair providers in b and one set provider in c.
        androidx.appcompat.widget.n_2 loadListeners = new androidx.appcompat.widget.n_2(6, 3);
        loadListeners.s(modules.primaryLoadListener);
        loadListeners.s(modules.secondaryLoadListener);
        loadListeners.u(modules.primaryLoadListenerSet);
        loadListeners.u(modules.secondaryLoadListenerSet);
        ((List) loadListeners.b).add(signalLoadListenerProvider);
        ((List) loadListeners.b).add(loadListenerProvider);
        ((List) loadListeners.b).add(appEventLoadListenerProvider);
        ((List) loadListeners.b).add(adViewLoadListenerProvider);
        ((List) loadListeners.c).add(responseLoadListenerSetProvider);
        loadListenerSetProvider = loadListeners.y();

        // loadEmitterProvider is what getKnownWebView returns, and it also drives
        // timeoutMonitorProvider below.
        source = new DerivedFactory(loadListenerSetProvider, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        loadEmitterProvider = (Provider<LoadEmitter>) source;

        // timeoutMonitorProvider builds on the load emitter and then feeds three listener sets
        // through adapterFactory: impressions, shown events and failures. A change in the load
        // chain therefore also reaches those three emitters.
        source = new CompositeFactory(loadEmitterProvider, initialConfigProvider, scheduledExecutor,
                backgroundExecutor, 2);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        timeoutMonitorProvider = (Provider<TimeoutMonitor>) source;

        timeoutImpressionListenerSetProvider = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider)
                new TimeoutListenerSetFactory(adapterFactory, timeoutMonitorProvider, 1);
        // mediaContentProvider and contentViewProvider are unwrapped and exist here only to feed
        // sdkViewProvider.
        mediaContentProvider = new MediaContentFactory(adapterFactory, context, modules.responseParserProvider);
        contentViewProvider = new ContentViewFactory(adapterFactory);

        ViewOptionsFactory viewOptions = ViewOptionsFactoryHolder.INSTANCE;
        // viewOptions comes from a singleton holder and is reused by overlayControllerProvider
        // below.
        source = new ComponentFactory(mediaContentProvider, context, dependencies.sdkStateProvider,
                contentViewProvider, viewOptions, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        sdkViewProvider = (Provider<com.google.android.gms.internal.ads.u2_2>) source;

        // Pairs the sdk view with backgroundExecutor through adapterFactory. It is left unwrapped.
        sdkViewImpressionListenerProvider = (Provider<ListenerPair<ImpressionListener>>) (Provider)
                new ModuleTripleFactory(adapterFactory, sdkViewProvider, backgroundExecutor);

        // The impression set takes the module's single listener and two module sets, the
        // interstitial, banner and sdk-view pairs in b, and the timeout monitor's set in c.
        androidx.appcompat.widget.n_2 impressionListeners = new androidx.appcompat.widget.n_2(4, 3);
        impressionListeners.s(modules.impressionListener);
        impressionListeners.u(modules.primaryImpressionListenerSet);
        impressionListeners.u(modules.secondaryImpressionListenerSet);
        ((List) impressionListeners.b).add(interstitialProvider);
        ((List) impressionListeners.b).add(bannerProvider);
        ((List) impressionListeners.c).add(timeoutImpressionListenerSetProvider);
        ((List) impressionListeners.b).add(sdkViewImpressionListenerProvider);
        impressionListenerSetProvider = impressionListeners.y();

        // impressionEmitterProvider is used by AdControllerFactory and by
        // impressionCounterProvider.
        source = new EmitterFactory(impressionListenerSetProvider, 8);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        impressionEmitterProvider = (Provider<ImpressionEmitter>) source;

        // Uses the same signal inputs as the load listener with a different trailing int, giving
        // an ExposureListener pair.
        source = new factory.TripleFactory(signalTaskProvider, backgroundExecutor, adSignalProvider, 15);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalExposureListenerProvider = (Provider<ListenerPair<ExposureListener>>) source;

        source = new PairFactory(webViewProvider, executor, 4);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        exposureListenerProvider = (Provider<ListenerPair<ExposureListener>>) source;

        adViewExposureListenerProvider = (Provider<ListenerPair<ExposureListener>>) (Provider)
                new ListenerBindingFactory(contextProvider, backgroundExecutor, 2);

        // Exposure listeners come from two single module listeners, two module sets, and the
        // signal, webViewProvider and contextProvider pairs. The resulting emitter goes to
        // AdControllerFactory.
        androidx.appcompat.widget.n_2 exposureListeners = new androidx.appcompat.widget.n_2(5, 2);
        exposureListeners.s(modules.primaryExposureListener);
        exposureListeners.s(modules.secondaryExposureListener);
        exposureListeners.u(modules.primaryExposureListenerSet);
        exposureListeners.u(modules.secondaryExposureListenerSet);
        ((List) exposureListeners.b).add(signalExposureListenerProvider);
        ((List) exposureListeners.b).add(exposureListenerProvider);
        ((List) exposureListeners.b).add(adViewExposureListenerProvider);
        exposureListenerSetProvider = exposureListeners.y();

        source = new EmitterFactory(exposureListenerSetProvider, 7);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        exposureEmitterProvider = (Provider<ExposureEmitter>) source;

        // visibilityListenerProvider builds the listener itself from config and client info. The
        // next line pairs it with backgroundExecutor and leaves that pair unwrapped.
        source = new ExecutorBoundFactory(initialConfigProvider, dependencies.clientInfoProvider, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        visibilityListenerProvider = (Provider<VisibilityListener>) source;

        visibilityListenerPairProvider = new ListenerWrapperFactory(visibilityListenerProvider, backgroundExecutor, 0);

        androidx.appcompat.widget.n_2 visibilityListeners = new androidx.appcompat.widget.n_2(1, 1);
        visibilityListeners.u(modules.visibilityListenerSet);
        ((List) visibilityListeners.b).add(visibilityListenerPairProvider);
        visibilityListenerSetProvider = visibilityListeners.y();

        source = new SetEmitterFactory(visibilityListenerSetProvider, 8);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        visibilityEmitterProvider = (Provider<VisibilityEmitter>) source;

        // videoListenerProvider binds webViewProvider to executor. The video set adds it to the
        // module set, and videoEmitterProvider is passed to AdControllerFactory.
        source = new PairFactory(webViewProvider, executor, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        videoListenerProvider = (Provider<ListenerPair<VideoListener>>) source;

        androidx.appcompat.widget.n_2 videoListeners = new androidx.appcompat.widget.n_2(1, 1);
        videoListeners.u(modules.videoListenerSet);
        ((List) videoListeners.b).add(videoListenerProvider);
        videoListenerSetProvider = videoListeners.y();

        source = new DerivedFactory(videoListenerSetProvider, 11);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        videoEmitterProvider = (Provider<VideoEmitter>) source;

        // The signal overlay listener reuses dataSources and signalProvider, the same two inputs
        // ClickListenerFactory received.
        source = new ModuleListenerFactory(dataSources, signalProvider, 1);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalOverlayListenerProvider = (Provider<ListenerPair<OverlayListener>>) source;

        adViewOverlayListenerProvider = (Provider<ListenerPair<OverlayListener>>) (Provider)
                new ListenerBindingFactory(contextProvider, backgroundExecutor, 3);
        // moduleViewProvider is unwrapped and consumed only by overlayControllerProvider.
        moduleViewProvider = new ModuleViewFactory(adapterFactory);

        // overlayControllerProvider is read by two adapterFactory factories: one yields an overlay
        // listener, the other a reporting listener.
        source = new ComponentFactory(context, moduleViewProvider, initialConfigProvider,
                dependencies.sdkInfoProvider, viewOptions, 3);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        overlayControllerProvider = (Provider<OverlayController>) source;

        controllerOverlayListenerProvider = new ModulePairFactory(adapterFactory, overlayControllerProvider, 0);
        // Unwrapped. It receives the same responseParserProvider that mediaContentProvider uses.
        moduleOverlayListenerProvider = new ModuleBoundFactory(adapterFactory, modules.appContextProvider,
                dependencies.sdkInfoProvider, initialConfigProvider, modules.responseParserProvider);

        // The overlay set takes four single module listeners through s (the fourth added after the
        // sets), three module sets through u and four pairs in b. overlayEmitterProvider derives
        // from this set, and buildResult passes that emitter to AdSession.
        androidx.appcompat.widget.n_2 overlayListeners = new androidx.appcompat.widget.n_2(8, 3);
        overlayListeners.s(modules.primaryOverlayListener);
        overlayListeners.s(modules.secondaryOverlayListener);
        overlayListeners.s(modules.tertiaryOverlayListener);
        overlayListeners.u(modules.primaryOverlayListenerSet);
        overlayListeners.u(modules.secondaryOverlayListenerSet);
        overlayListeners.u(modules.tertiaryOverlayListenerSet);
        overlayListeners.s(modules.additionalOverlayListener);
        ((List) overlayListeners.b).add(signalOverlayListenerProvider);
        ((List) overlayListeners.b).add(adViewOverlayListenerProvider);
        ((List) overlayListeners.b).add(controllerOverlayListenerProvider);
        ((List) overlayListeners.b).add(moduleOverlayListenerProvider);
        overlayListenerSetProvider = overlayListeners.y();

        source = new DerivedFactory(overlayListenerSetProvider, 7);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        overlayEmitterProvider = (Provider<OverlayEmitter>) source;

        // impressionCounterProvider derives from the impression emitter, and
        // counterReportingListenerProvider turns it into a reporting listener using dataSources.
        // The reporting set therefore depends on the whole impression chain.
        source = new DerivedFactory(impressionEmitterProvider, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        impressionCounterProvider = (Provider<ImpressionCounter>) source;

        counterReportingListenerProvider = new ModuleListenerFactory(dataSources, impressionCounterProvider, 0);

        source = new ExecutorBoundFactory(webViewProvider, executor, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        reportingListenerProvider = (Provider<ListenerPair<events.ReportingListener>>) source;

        overlayReportingListenerProvider = (Provider<ListenerPair<events.ReportingListener>>) (Provider)
                new OverlayReportingFactory(adapterFactory, overlayControllerProvider);

        // Reporting listeners come from the module set plus the counter, webViewProvider and
        // overlay-controller pairs. reportingEmitterProvider feeds both AdControllerFactory and
        // eventBridgeProvider.
        androidx.appcompat.widget.n_2 reportingListeners = new androidx.appcompat.widget.n_2(3, 1);
        reportingListeners.u(modules.reportingListenerSet);
        ((List) reportingListeners.b).add(counterReportingListenerProvider);
        ((List) reportingListeners.b).add(reportingListenerProvider);
        ((List) reportingListeners.b).add(overlayReportingListenerProvider);
        reportingListenerSetProvider = reportingListeners.y();

        source = new SetEmitterFactory(reportingListenerSetProvider, 5);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        reportingEmitterProvider = (Provider<ReportingEmitter>) source;

        // Only the module set feeds sdkListenerSetProvider, which ListenerSetBridgeFactory turns
        // into sdkListenerBridgeProvider.
        androidx.appcompat.widget.n_2 sdkListeners = new androidx.appcompat.widget.n_2(0, 1);
        sdkListeners.u(modules.sdkListenerSet);
        sdkListenerSetProvider = sdkListeners.y();

        source = new ListenerSetBridgeFactory(sdkListenerSetProvider);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        sdkListenerBridgeProvider = (Provider<com.google.android.gms.internal.ads.s2_2>) source;

        source = new factory.TripleFactory(signalTaskProvider, backgroundExecutor, adSignalProvider, 14);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalShownListenerProvider = (Provider<ListenerPair<ShownListener>>) source;

        // Shown listeners have no module contribution: the signal pair goes in b and the timeout
        // monitor's set in c.
        timeoutShownListenerSetProvider = new TimeoutListenerSetFactory(adapterFactory, timeoutMonitorProvider, 0);

        androidx.appcompat.widget.n_2 shownListeners = new androidx.appcompat.widget.n_2(1, 1);
        ((List) shownListeners.b).add(signalShownListenerProvider);
        ((List) shownListeners.c).add(timeoutShownListenerSetProvider);
        shownListenerSetProvider = shownListeners.y();

        source = new SetEmitterFactory(shownListenerSetProvider, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        shownEmitterProvider = (Provider<ShownEmitter>) source;

        // failureListenerProvider binds webViewProvider to executor, and
        // adViewFailureListenerProvider binds contextProvider to backgroundExecutor. Together with
        // the timeout set and the module set they make up failureListenerSetProvider.
        source = new ListenerWrapperFactory(webViewProvider, executor, 2);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        failureListenerProvider = (Provider<ListenerPair<FailureListener>>) source;

        adViewFailureListenerProvider = (Provider<ListenerPair<FailureListener>>) (Provider)
                new ExecutorBoundFactory(contextProvider, backgroundExecutor, 3);
        timeoutFailureListenerSetProvider = new FailureListenerSetFactory(adapterFactory, timeoutMonitorProvider, 0);

        androidx.appcompat.widget.n_2 failureListeners = new androidx.appcompat.widget.n_2(2, 2);
        failureListeners.u(modules.failureListenerSet);
        ((List) failureListeners.b).add(failureListenerProvider);
        ((List) failureListeners.b).add(adViewFailureListenerProvider);
        ((List) failureListeners.c).add(timeoutFailureListenerSetProvider);
        failureListenerSetProvider = failureListeners.y();

        // Left unwrapped. Its only consumer is ReadyEmitterFactory.
        failureEmitterProvider = new FailureEmitterFactory(failureListenerSetProvider);

        source = new factory.TripleFactory(signalTaskProvider, backgroundExecutor, adSignalProvider, 13);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        signalReadyListenerProvider = (Provider<ListenerPair<ReadyListener>>) source;

        // The ready set holds only the signal ready pair.
        androidx.appcompat.widget.n_2 readyListeners = new androidx.appcompat.widget.n_2(1, 0);
        ((List) readyListeners.b).add(signalReadyListenerProvider);
        readyListenerSetProvider = readyListeners.y();

        // readyEmitterProvider needs the failure emitter as well as the ready set and both
        // executors. buildResult passes its value into AdResult.
        source = new ReadyEmitterFactory(failureEmitterProvider, readyListenerSetProvider, backgroundExecutor,
                scheduledExecutor, 2);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        readyEmitterProvider = (Provider<ReadyEmitter>) source;

        source = new factory.TripleFactory(responseProvider, backgroundExecutor, playerResponseProvider, 7);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseInfoListenerSetProvider = (Provider<Set<ListenerPair<ResponseInfoListener>>>) source;

        // The response-info set has no single listeners: it combines the module set with the
        // responseProvider-derived set. The combined set is then joined with the app context and
        // config as responseInfoBridgeProvider for AdControllerFactory.
        androidx.appcompat.widget.n_2 responseInfoListeners = new androidx.appcompat.widget.n_2(0, 2);
        responseInfoListeners.u(modules.responseInfoListenerSet);
        ((List) responseInfoListeners.c).add(responseInfoListenerSetProvider);
        allResponseInfoListenerSetProvider = responseInfoListeners.y();

        source = new factory.TripleFactory(modules.appContextProvider, allResponseInfoListenerSetProvider,
                initialConfigProvider, 19);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        responseInfoBridgeProvider = (Provider<com.google.android.gms.internal.ads.r2_2>) source;

        // videoControllerProvider takes policyCache, the app context, SDK info, config and media
        // settings. It feeds both sdkInternalProvider and AdControllerFactory.
        source = new ModuleBoundFactory(policyCache, modules.appContextProvider, dependencies.sdkInfoProvider,
                initialConfigProvider, dependencies.mediaSettingsProvider);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        videoControllerProvider = (Provider<VideoController>) source;

        source = new ModuleTripleFactory(reporterChain, modules.appContextProvider, videoControllerProvider);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        sdkInternalProvider = (Provider<com.google.android.gms.ads.internal.a_2>) source;

        // An unwrapped dismiss pair on executor, built through adapterFactory. The dismiss set
        // adds the module set, and dismissEmitterProvider goes to AdControllerFactory.
        dismissListenerProvider = (Provider<ListenerPair<DismissListener>>) (Provider)
                new ModulePairFactory(adapterFactory, executor, 1);

        androidx.appcompat.widget.n_2 dismissListeners = new androidx.appcompat.widget.n_2(1, 1);
        dismissListeners.u(modules.dismissListenerSet);
        ((List) dismissListeners.b).add(dismissListenerProvider);
        dismissListenerSetProvider = dismissListeners.y();

        source = new DerivedFactory(dismissListenerSetProvider, 9);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        dismissEmitterProvider = (Provider<DismissEmitter>) source;

        // AdControllerFactory gathers seventeen providers, many of them emitters and bridges built
        // above, so this statement must come after all of them. getKnownOperativeEventApi returns
        // its value.
        source = new AdControllerFactory(exposureEmitterProvider, impressionEmitterProvider,
                modules.presentationConfigProvider, reportingEmitterProvider, modules.viewabilityTrackerProvider,
                executor, responseInfoBridgeProvider, responseProvider, sdkInternalProvider, videoControllerProvider,
                dependencies.clientSettingsProvider, dismissEmitterProvider, dependencies.eventReporterProvider,
                dependencies.clientInfoProvider, dependencies.signalCollectorProvider, dependencies.deviceInfoProvider,
                videoEmitterProvider, 1);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        adControllerProvider = (Provider<AdController>) source;

        // completionListenerProvider derives from the click emitter. The next, unwrapped
        // DerivedFactory lifts it into a set of pairs, which is the completion set's only entry,
        // in c.
        source = new DerivedFactory(multiAdServiceProvider, 14);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        completionListenerProvider = (Provider<CompletionListener>) source;

        completionListenerSetSourceProvider = (Provider<Set<ListenerPair<CompletionListener>>>) (Provider)
                new DerivedFactory(completionListenerProvider, 13);

        androidx.appcompat.widget.n_2 completionListeners = new androidx.appcompat.widget.n_2(0, 1);
        ((List) completionListeners.c).add(completionListenerSetSourceProvider);
        completionListenerSetProvider = completionListeners.y();

        source = new SetEmitterFactory(completionListenerSetProvider, 7);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        completionEmitterProvider = (Provider<CompletionEmitter>) source;

        // eventBridgeProvider joins the reporting and completion emitters and is the last node
        // built. getKnownAdsOperativeEventApi returns it.
        source = new ListenerBindingFactory(reportingEmitterProvider, completionEmitterProvider, 6);
        if (!(source instanceof CachingProvider)) {
            source = new CachingProvider((Provider) source);
        }
        eventBridgeProvider = (Provider<EventBridge>) source;
    }

    /**
     * Assembles the AdResult in three stages. First an AdSession from rewardState values, the
     * click and overlay emitters, the parent event store, a ResponseSummary, the web view and a
     * listener set. Then an a1_2 instance for signals. Then the view pieces from adapterFactory
     * and the ready emitter. A null requestConfig, adResponse or viewBinder throws
     * NullPointerException with the fixed message before AdResult is built.
     */
    @Override
    public final AdResult buildResult() {
        // Read from rewardState directly rather than through timerProvider. requestConfig is read
        // again for the signal info and adResponse again for the summary, and each read has its
        // own requireNonNull.
        RequestConfig requestConfig = (RequestConfig) this.rewardState.requestConfig;
        Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
        AdResponse adResponse = (AdResponse) this.rewardState.adResponse;
        Objects.requireNonNull(adResponse, "Cannot return null from a non-@Nullable @Provides method");
        ClickEmitter clickEmitter = multiAdServiceProvider.get();
        OverlayEmitter overlayEmitter = overlayEmitterProvider.get();
        // The event store comes from the parent component held by modules, not from a provider.
        AdEventStore eventStore = modules.parentComponent.eventStore;
        AdResponse summaryResponse = (AdResponse) this.rewardState.adResponse;
        Objects.requireNonNull(summaryResponse, "Cannot return null from a non-@Nullable @Provides method");
        // ResponseSummary takes the response, the request id, a logger from modules and the
        // metadata. The request id and metadata are not null-checked here.
        String requestId = this.rewardState.getRequestId();
        ResponseLogger responseLogger = modules.responseLoggerProvider.get();
        ResponseMetadata metadata = this.rewardState.getMetadata();
        ResponseSummary summary = new ResponseSummary(summaryResponse, requestId, responseLogger, metadata);
        com.google.android.gms.internal.ads.p2_2 webView = webViewProvider.get();
        int emptyListSize = com.google.android.gms.internal.ads.s6_2.c;
        // listenerBuilder gets the parent component's default listeners through e and one extra
        // pair through d: the debug listener on ListenerExecutors.DEFAULT. The result of f becomes
        // the ListenerSet given to AdSession.
        com.google.android.gms.internal.ads.r6_2 listenerBuilder = new com.google.android.gms.internal.ads.r6_2<>(2);
        listenerBuilder.e(modules.parentComponent.defaultListeners);
        DebugListener debugListener = modules.debugListenerProvider.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.d(new ListenerPair<>(debugListener, listenerExecutor));
        com.google.android.gms.internal.ads.s6_2 listeners = listenerBuilder.f();
        ListenerSet listenerSet = new ListenerSet(listeners);
        AdSession session = new AdSession(requestConfig, adResponse, clickEmitter, overlayEmitter, eventStore, summary,
                webView, listenerSet);
        Context context = modules.appContextProvider.get();
        // moduleView and viewBinder come from adapterFactory's c and b fields. Only viewBinder is
        // null-checked, so a null c reaches AdResult as it is.
        com.google.android.gms.internal.ads.b2_2 moduleView = (com.google.android.gms.internal.ads.b2_2) this.adapterFactory.c;
        // layoutMode is the only value taken from requestQueue.
        int layoutMode = requestQueue.layoutMode;
        SignalCollector signalCollector = dependencies.signalCollectorProvider.get();
        RequestConfig signalConfig = (RequestConfig) this.rewardState.requestConfig;
        Objects.requireNonNull(signalConfig, "Cannot return null from a non-@Nullable @Provides method");
        DeviceInfo deviceInfo = dependencies.deviceInfoProvider.get();
        // Signal info is built from the signal collector and device info dependencies plus the
        // second read of requestConfig.
        com.google.android.gms.internal.ads.a1_2 signalInfo =
                new com.google.android.gms.internal.ads.a1_2(signalCollector, signalConfig, deviceInfo);
        ViewBinder viewBinder = (ViewBinder) this.adapterFactory.b;
        Objects.requireNonNull(viewBinder, "Cannot return null from a non-@Nullable @Provides method");
        // Within this method, readyEmitterProvider is the last get(), so the failure and ready
        // chains are requested after the session and signal info exist.
        ReadyEmitter readyEmitter = readyEmitterProvider.get();
        return new AdResult(session, context, moduleView, layoutMode, signalInfo, viewBinder, readyEmitter);
    }

    /**
     * Returns the LoadEmitter built from the merged load listener set.
     */
    @Override
    public final LoadEmitter getKnownWebView() {
        return loadEmitterProvider.get();
    }

    /**
     * Returns the AdController assembled from the emitters, bridges and dependencies gathered by
     * AdControllerFactory.
     */
    @Override
    public final AdController getKnownOperativeEventApi() {
        return adControllerProvider.get();
    }

    /**
     * Returns the EventBridge that joins the reporting and completion emitters.
     */
    @Override
    public final EventBridge getKnownAdsOperativeEventApi() {
        return eventBridgeProvider.get();
    }
}
