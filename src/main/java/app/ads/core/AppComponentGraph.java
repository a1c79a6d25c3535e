/*
 * Wires a component graph in which the constructor creates a long chain of providers, each factory
 * taking earlier providers as its inputs. Listener providers are collected per kind through
 * builder objects, and each collected set becomes the single input of an events object (signal,
 * response, view, header, locale, timer, tracking, consent, permission, route, scheme, host). The
 * constructor calls get() on none of them. The overridden methods later pull the finished objects
 * out of the providers, while createSessionTarget assembles its result by hand from the modules,
 * several providers and setFactoryBuilder on every call.
 */
package app.ads.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import config.Options;
import consent.ConsentListener;
import factories.TripleFactory;
import factories.ViewFactory;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements the create and get hooks of ComponentGraph; every field is final and assigned exactly
 * once in the constructor, and the methods below only read them.
 */
public final class AppComponentGraph extends ComponentGraph {
    /**
     * Supplies the upstream bindings used throughout: executor, scheduler, metricsStore,
     * eventLogger, signatureProvider, queryCache, reporter, timeSource and others. It is kept as a
     * field because createSessionTarget calls flags.get() on it after construction.
     */
    public final ParentComponent parentComponent;
    /**
     * Supplies the contexts, the listener collections merged into each set below, channel,
     * settings, serverInfo and outputHandler; createSessionTarget and the two result methods read
     * it directly.
     */
    public final AppModule appModule;
    /**
     * One instance shared by three bindings: signalSource, trackerSource and consentHolderSource
     * all receive this same object.
     */
    public final com.google.android.gms.internal.ads.d2_2 messageBus;
    /**
     * Backs AdConfigFactory, ViewStateFactory and ClockInfoFactory, and createSessionTarget also
     * reads its viewState, adConfig, language and clock info directly.
     */
    public final ProviderModule providerModule;
    /**
     * Passed to many factories (token, views, storage, module sets and entries).
     * createSessionTarget also casts its c and b fields and calls its B method with the request
     * builder.
     */
    public final androidx.appcompat.widget.n_2 setFactoryBuilder;
    /**
     * Its only consumer is the ComposedFactory behind hostAltSource.
     */
    public final com.google.android.gms.internal.ads.t1_2 placeholderSource;
    /**
     * Its only consumer is the ContextualFactory behind hostHolderSource.
     */
    public final Dispatcher dispatcher;
    /**
     * Unlike most bindings it is not wrapped in CachingProvider, and it is an input to most
     * factories below, from the request engine to the host table.
     */
    public final Provider<AdConfig> adProvider;
    /**
     * Kept as a raw Provider; signalSource and trackerSource are built on top of it.
     */
    public final Provider configProvider;
    public final Provider<ListenerEntry<SignalListener>> signalSource;
    public final Provider<Schedule> scheduleSource;
    public final Provider<JSONObject> jsonSource;
    public final Provider<RequestEngine> requestSource;
    public final Provider<Client> clientSource;
    public final Provider<TaskRunner> executorSource;
    public final Provider<com.google.android.gms.internal.ads.j2_2> loaderSource;
    public final Provider<Set<ListenerEntry<SignalListener>>> listenerSetSource;
    public final Provider<com.google.android.gms.internal.ads.b2_2> tokenFactory;
    public final Provider<WebViewHost> webViewSource;
    public final Provider<ListenerEntry<SignalListener>> signalSetSource;
    public final Provider<Set<ListenerEntry<SignalListener>>> signalListenersSource;
    /**
     * Field names often do not match the bound types. Here policySource holds SignalEvents, and
     * likewise cookieSource holds ViewEvents, timerSource LocaleEvents, permissionSource
     * ConsentEvents and routeTableSource a RouteCoordinator. To trace a binding, follow the
     * generic type rather than the name.
     */
    public final Provider<SignalEvents> policySource;
    public final Provider<com.google.android.gms.internal.ads.p2_2> reportSource;
    public final Provider<ListenerEntry<ViewListener>> eventSource;
    public final Provider<ViewState> viewStateFactory;
    public final Provider<ClockInfo> clockProvider;
    public final Provider<Session> sessionSource;
    public final Provider<View> viewSource;
    public final Provider<i2_2> bannerSource;
    public final Provider<ListenerEntry<ViewListener>> interstitialSource;
    public final Provider<ContextHolder> contextSource;
    public final Provider<Renderer> renderSource;
    public final Provider<ListenerEntry<ResponseListener>> adSignalSource;
    public final Provider<ListenerEntry<ResponseListener>> loadingSource;
    public final Provider<ListenerEntry<com.google.android.gms.internal.ads.n2_2>> loadingSetSource;
    public final Provider<Set<ListenerEntry<com.google.android.gms.internal.ads.n2_2>>> loadingListSource;
    public final Provider<Page> pageSource;
    public final Provider<ListenerEntry<ResponseListener>> dispatchSource;
    public final Provider<ListenerEntry<ResponseListener>> dispatchAltSource;
    public final Provider<Set<ListenerEntry<ResponseListener>>> adSetSource;
    public final Provider<Set<ListenerEntry<ResponseListener>>> responseSetSource;
    public final Provider<ResponseEvents> responseSource;
    public final Provider<RequestBuilder> requestBuilderSource;
    public final Provider<Set<ListenerEntry<ViewListener>>> requestSetSource;
    public final Provider<Storage> storageSource;
    public final Provider<View> viewHolderSource;
    public final Provider<com.google.android.gms.internal.ads.u2_2> storageAltSource;
    public final Provider<ListenerEntry<ViewListener>> viewHolderAltSource;
    public final Provider<Set<ListenerEntry<ViewListener>>> viewSetSource;
    public final Provider<ViewEvents> cookieSource;
    public final Provider<ListenerEntry<HeaderListener>> headerSource;
    public final Provider<ListenerEntry<HeaderListener>> headerAltSource;
    public final Provider<ListenerEntry<HeaderListener>> footerSource;
    public final Provider<Set<ListenerEntry<HeaderListener>>> footerSetSource;
    public final Provider<HeaderEvents> jsonHeaderSource;
    public final Provider<LocaleListener> localeSource;
    public final Provider<ListenerEntry<LocaleListener>> localeHolderSource;
    public final Provider<Set<ListenerEntry<LocaleListener>>> localeSetSource;
    public final Provider<LocaleEvents> timerSource;
    public final Provider<ListenerEntry<TimerListener>> timerHolderSource;
    public final Provider<Set<ListenerEntry<TimerListener>>> timerSetSource;
    public final Provider<TimerEvents> timerListSource;
    public final Provider<ListenerEntry<TrackingListener>> trackerSource;
    public final Provider<ListenerEntry<TrackingListener>> trackerAltSource;
    public final Provider<AnalyticsHandler> analyticsSource;
    public final Provider<ListenerEntry<TrackingListener>> analyticsHolderSource;
    public final Provider<ListenerEntry<TrackingListener>> analyticsAltSource;
    public final Provider<Set<ListenerEntry<TrackingListener>>> analyticsSetSource;
    public final Provider<TrackingEvents> analyticsListSource;
    public final Provider<ConsentManager> consentSource;
    public final Provider<ListenerEntry<ConsentListener>> consentHolderSource;
    public final Provider<ListenerEntry<ConsentListener>> consentAltSource;
    public final Provider<Set<ListenerEntry<ConsentListener>>> consentSetSource;
    public final Provider<ListenerEntry<ConsentListener>> consentListSource;
    public final Provider<Set<ListenerEntry<ConsentListener>>> consentSetAltSource;
    public final Provider<ConsentEvents> permissionSource;
    public final Provider<Set<ListenerEntry<com.google.android.gms.ads.c_2.a_2>>> permissionSetSource;
    public final Provider<com.google.android.gms.internal.ads.s2_2> permissionHolderSource;
    public final Provider<ListenerEntry<PermissionListener>> permissionAltSource;
    public final Provider<Set<ListenerEntry<PermissionListener>>> permissionSetAltSource;
    public final Provider<Set<ListenerEntry<PermissionListener>>> permissionListSource;
    public final Provider<PermissionEvents> permissionMapSource;
    public final Provider<ListenerEntry<RouteListener>> routeSource;
    public final Provider<ListenerEntry<RouteListener>> routeAltSource;
    public final Provider<Set<ListenerEntry<RouteListener>>> routeHolderSource;
    public final Provider<Set<ListenerEntry<RouteListener>>> routeSetSource;
    public final Provider<RouteEvents> routeListSource;
    public final Provider<ListenerEntry<RouteMapListener>> routeMapSource;
    public final Provider<Set<ListenerEntry<RouteMapListener>>> routeSetAltSource;
    public final Provider<RouteCoordinator> routeTableSource;
    public final Provider<SchemeListener> schemeSource;
    public final Provider<Set<ListenerEntry<SchemeListener>>> schemeHolderSource;
    public final Provider<Set<ListenerEntry<SchemeListener>>> schemeSetSource;
    public final Provider<SchemeEvents> schemeListSource;
    public final Provider<SchemeBridge> schemeAltSource;
    public final Provider<Set<ListenerEntry<HostListener>>> schemeSetAltSource;
    public final Provider<Set<ListenerEntry<HostListener>>> schemeTableSource;
    public final Provider<com.google.android.gms.internal.ads.r2_2> hostSource;
    public final Provider<HostHolder> hostHolderSource;
    public final Provider<com.google.android.gms.ads.internal.a_2> hostAltSource;
    public final Provider<ListenerEntry<HostEventListener>> hostSetSource;
    public final Provider<Set<ListenerEntry<HostEventListener>>> hostListSource;
    public final Provider<HostEvents> hostMapSource;
    public final Provider<HostTable> hostTableSource;

    /**
     * Statements follow the dependency order: every factory receives only fields and locals
     * assigned above it, so a binding cannot be moved above anything it uses. Only references are
     * linked here, and the objects are requested later by the overridden methods.
     */
    public AppComponentGraph(ParentComponent parentComponent, AppModule appModule, ProviderModule providerModule, androidx.appcompat.widget.n_2 setFactoryBuilder) {
        this.parentComponent = parentComponent;
        this.appModule = appModule;
        this.messageBus = new com.google.android.gms.internal.ads.d2_2(3);
        // Its only use is the second SignalListenerFactory, the one behind signalSetSource.
        Options signalOptions = new Options(4);
        this.providerModule = providerModule;
        this.setFactoryBuilder = setFactoryBuilder;
        this.placeholderSource = new com.google.android.gms.internal.ads.t1_2(2);
        this.dispatcher = new Dispatcher(0);
        // Left unwrapped, so every get() goes straight to AdConfigFactory.
        this.adProvider = new AdConfigFactory(providerModule);

        // Scoped providers are wrapped in a CachingProvider unless they already are one.
        Provider configFactory = new TripleFactory(appModule.appContext, this.adProvider, parentComponent.clock, 18);
        Object unsetMarker = CachingProvider.UNSET;
        // Two equivalent forms recur below. One is a raw Provider local tested with !instanceof,
        // as here. The other is a typed factory local cast through Object and then through raw
        // Provider, as for signalSource. Both leave an existing CachingProvider unchanged and wrap
        // anything else.
        this.configProvider = !(configFactory instanceof CachingProvider) ? new CachingProvider<>(configFactory) : configFactory;

        SignalListenerFactory signalFactory = new SignalListenerFactory(this.messageBus, this.configProvider);
        // The (Object) cast lets the instanceof test compile whatever the factory's declared class
        // is. The cast through raw Provider then gives the field its generic type.
        this.signalSource = (Object) signalFactory instanceof CachingProvider ? (Provider<ListenerEntry<SignalListener>>) (Provider) signalFactory : new CachingProvider<>(signalFactory);

        // The schedule depends only on parentComponent.engine, and it is later passed on to the
        // task runner and the loader.
        SingleInputFactory scheduleFactory = new SingleInputFactory(parentComponent.engine, 5);
        this.scheduleSource = (Object) scheduleFactory instanceof CachingProvider ? (Provider<Schedule>) (Provider) scheduleFactory : new CachingProvider<>(scheduleFactory);

        // The JSON binding is derived from adProvider alone. Its provider is reused by the
        // listener-set, ad-set, consent-set and host-listener factories.
        SingleArgFactory jsonFactory = new SingleArgFactory(this.adProvider, 3);
        this.jsonSource = (Object) jsonFactory instanceof CachingProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new CachingProvider<>(jsonFactory);

        TimeProvider timeProvider = TimeProviders.INSTANCE;
        // These locals alias the fields just assigned, so the later factories receive the wrapped
        // providers rather than the raw scheduleFactory and jsonFactory.
        Provider<Schedule> schedule = this.scheduleSource;
        Provider<JSONObject> json = this.jsonSource;
        // The request engine combines adProvider, the parent's signatureProvider, the JSON
        // provider and the shared TimeProviders.INSTANCE. Both clientSource and executorSource are
        // built on it.
        Provider requestFactory = new QuadFactory(this.adProvider, parentComponent.signatureProvider, json, timeProvider, 0);
        this.requestSource = !(requestFactory instanceof CachingProvider) ? new CachingProvider<>(requestFactory) : requestFactory;

        PairFactory clientFactory = new PairFactory(appModule.context, this.requestSource, 1);
        this.clientSource = (Object) clientFactory instanceof CachingProvider ? (Provider<Client>) (Provider) clientFactory : new CachingProvider<>(clientFactory);

        TaskProvider taskProvider = TaskProviders.INSTANCE;
        // The task runner needs the wrapped request engine, the schedule and the shared
        // TaskProviders.INSTANCE, and it becomes one of the loader's five inputs.
        TripleFactory taskRunnerFactory = new TripleFactory(this.requestSource, schedule, taskProvider, 4);
        this.executorSource = (Object) taskRunnerFactory instanceof CachingProvider ? (Provider<TaskRunner>) (Provider) taskRunnerFactory : new CachingProvider<>(taskRunnerFactory);

        // The loader provider is reused by four TripleFactory bindings: listenerSetSource,
        // adSetSource, consentSetSource and schemeSetAltSource. Each pairs it with
        // executorProvider and the JSON provider, differing only in the trailing integer. The host
        // table takes it as well.
        FiveArgFactory loaderFactory = new FiveArgFactory(schedule, this.clientSource, parentComponent.executor, this.executorSource, parentComponent.stateStore, 1);
        this.loaderSource = (Object) loaderFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.j2_2>) (Provider) loaderFactory : new CachingProvider<>(loaderFactory);

        ExecutorProvider executorProvider = ExecutorProviders.INSTANCE;
        // This binding produces a whole Set rather than a single ListenerEntry, which is why it is
        // added to the signal builder's c list and not its b list.
        Provider listenerSetFactory = new TripleFactory(this.loaderSource, executorProvider, json, 6);
        this.listenerSetSource = !(listenerSetFactory instanceof CachingProvider) ? new CachingProvider<>(listenerSetFactory) : listenerSetFactory;

        // tokenFactory, webViewSource and signalSetSource are left unwrapped. tokenFactory also
        // feeds analyticsSource.
        this.tokenFactory = new TokenFactory(setFactoryBuilder);
        this.webViewSource = new WebViewHostFactory(this.tokenFactory);
        // Uses the same factory class as signalSource, but built from signalOptions and the web
        // view host instead of messageBus and configProvider.
        this.signalSetSource = (Provider<ListenerEntry<SignalListener>>) (Provider) new SignalListenerFactory(signalOptions, this.webViewSource);

        int defaultSetSize = SetFactory.DEFAULT_SIZE;
        // In every builder in this constructor, the first argument equals the number of s calls
        // plus additions to b, and the second equals the number of u calls plus additions to c.
        // Here, two b additions give 2, and two u calls plus one c addition give 3. Going by the
        // declared types, b receives providers of single ListenerEntry values and c receives
        // providers of whole sets.
        androidx.appcompat.widget.n_2 signalSetBuilder = new androidx.appcompat.widget.n_2(2, 3);
        signalSetBuilder.u(appModule.baseSignalListeners);
        signalSetBuilder.u(appModule.extraSignalListeners);
        ((List) signalSetBuilder.b).add(this.signalSource);
        ((List) signalSetBuilder.c).add(this.listenerSetSource);
        ((List) signalSetBuilder.b).add(this.signalSetSource);
        // The merged provider built here is the only input of the SignalEvents factory that
        // follows.
        this.signalListenersSource = signalSetBuilder.y();

        Provider signalEventsFactory = new SetInputFactory(this.signalListenersSource, 4);
        // SignalEvents is returned by getSignalEvents, and it also feeds schemeSource and the
        // AdCore built in createSessionTarget.
        this.policySource = !(signalEventsFactory instanceof CachingProvider) ? new CachingProvider<>(signalEventsFactory) : signalEventsFactory;

        Provider reportFactory = ReportProviders.INSTANCE;
        // The shared INSTANCE is still wrapped. Every consumer reads the report through this one
        // provider: seven listener factories that pair it with parentComponent.executor, and
        // createSessionTarget.
        this.reportSource = !(reportFactory instanceof CachingProvider) ? new CachingProvider<>(reportFactory) : reportFactory;

        // This view listener entry is contributed to the view set through the b list.
        TwoArgFactory eventFactory = new TwoArgFactory(this.reportSource, parentComponent.executor, 4);
        this.eventSource = (Object) eventFactory instanceof CachingProvider ? (Provider<ListenerEntry<ViewListener>>) (Provider) eventFactory : new CachingProvider<>(eventFactory);

        // Both are module-backed and left unwrapped. viewStateFactory reaches the banner, context
        // and render factories, while clockProvider is used only by the session.
        this.viewStateFactory = new ViewStateFactory(providerModule);
        this.clockProvider = new ClockInfoFactory(providerModule);

        // The session takes metricsStore and eventLogger from the parent plus adProvider and the
        // clock info, and it is one of the banner's inputs.
        QuadFactory sessionFactory = new QuadFactory(parentComponent.metricsStore, parentComponent.eventLogger, this.adProvider, this.clockProvider, 13);
        this.sessionSource = (Object) sessionFactory instanceof CachingProvider ? (Provider<Session>) (Provider) sessionFactory : new CachingProvider<>(sessionFactory);

        this.viewSource = (Provider<View>) (Provider) new ViewFactory(setFactoryBuilder);

        // The banner factory takes twelve inputs from both modules and from earlier bindings. Its
        // provider is then shared by five unwrapped entries: interstitialSource,
        // dispatchAltSource, footerSource, trackerAltSource and routeAltSource. Each pairs it with
        // executorProvider, so this one provider contributes to the view, response, header,
        // tracking and route sets.
        Provider bannerFactory = new BannerFactory(
                appModule.context,
                executorProvider,
                parentComponent.executor,
                parentComponent.scheduler,
                this.viewStateFactory,
                this.adProvider,
                appModule.logWriter,
                this.sessionSource,
                this.viewSource,
                parentComponent.timeSource,
                appModule.profile,
                parentComponent.deviceInfo,
                0);
        this.bannerSource = !(bannerFactory instanceof CachingProvider) ? new CachingProvider<>(bannerFactory) : bannerFactory;

        this.interstitialSource = (Provider<ListenerEntry<ViewListener>>) (Provider) new PairFactory(this.bannerSource, executorProvider, 3);

        // The context holder combines app context, ad unit info, query cache, view state,
        // adProvider and metrics store.
        Provider contextFactory = new SixArgFactory(
                appModule.context,
                parentComponent.adUnitInfo,
                parentComponent.queryCache,
                this.viewStateFactory,
                this.adProvider,
                parentComponent.metricsStore,
                1);
        this.contextSource = !(contextFactory instanceof CachingProvider) ? new CachingProvider<>(contextFactory) : contextFactory;

        // The renderer takes nearly the same inputs as the context holder, but takes reporter and
        // requestId where the context holder takes queryCache.
        Provider renderFactory = new SevenArgFactory(
                appModule.context,
                parentComponent.adUnitInfo,
                this.viewStateFactory,
                this.adProvider,
                parentComponent.metricsStore,
                parentComponent.reporter,
                appModule.requestId,
                2);
        this.renderSource = !(renderFactory instanceof CachingProvider) ? new CachingProvider<>(renderFactory) : renderFactory;

        // contextSource and renderSource are paired with executorProvider by four TripleFactory
        // bindings that differ only in the trailing integer: adSignalSource here (response set),
        // headerSource, permissionAltSource and routeMapSource.
        Provider adSignalFactory = new TripleFactory(this.contextSource, executorProvider, this.renderSource, 16);
        this.adSignalSource = !(adSignalFactory instanceof CachingProvider) ? new CachingProvider<>(adSignalFactory) : adSignalFactory;

        // loadingSource and loadingSetSource are built from the same inputs with different
        // integers. The first goes into the response set, the second into the loading list set.
        Provider loadingFactory = new DualFactory(this.reportSource, parentComponent.executor, 4);
        this.loadingSource = !(loadingFactory instanceof CachingProvider) ? new CachingProvider<>(loadingFactory) : loadingFactory;

        Provider loadingSetFactory = new DualFactory(this.reportSource, parentComponent.executor, 5);
        this.loadingSetSource = !(loadingSetFactory instanceof CachingProvider) ? new CachingProvider<>(loadingSetFactory) : loadingSetFactory;

        // One u call and one b addition give (1, 1).
        androidx.appcompat.widget.n_2 loadingListBuilder = new androidx.appcompat.widget.n_2(1, 1);
        loadingListBuilder.u(appModule.loadingListeners);
        ((List) loadingListBuilder.b).add(this.loadingSetSource);
        this.loadingListSource = loadingListBuilder.y();

        // The page is built from the loading listener set and adProvider, and it feeds only
        // dispatchSource.
        Provider pageFactory = new BiFactory(this.loadingListSource, this.adProvider, 3);
        this.pageSource = !(pageFactory instanceof CachingProvider) ? new CachingProvider<>(pageFactory) : pageFactory;

        this.dispatchSource = (Provider<ListenerEntry<ResponseListener>>) (Provider) new PairFactory(this.pageSource, executorProvider, 2);
        this.dispatchAltSource = (Provider<ListenerEntry<ResponseListener>>) (Provider) new BiFactory(this.bannerSource, executorProvider, 1);

        // Same shape as listenerSetSource with a different integer. As a set provider it is added
        // to the response builder's c list.
        Provider adSetFactory = new TripleFactory(this.loaderSource, executorProvider, json, 5);
        this.adSetSource = !(adSetFactory instanceof CachingProvider) ? new CachingProvider<>(adSetFactory) : adSetFactory;

        // Two s calls plus four b additions give 6, and two u calls plus one c addition give 3.
        androidx.appcompat.widget.n_2 responseSetBuilder = new androidx.appcompat.widget.n_2(6, 3);
        responseSetBuilder.s(appModule.responseListener);
        responseSetBuilder.s(appModule.secondaryResponseListener);
        responseSetBuilder.u(appModule.responseListeners);
        responseSetBuilder.u(appModule.extraResponseListeners);
        ((List) responseSetBuilder.b).add(this.adSignalSource);
        ((List) responseSetBuilder.b).add(this.loadingSource);
        ((List) responseSetBuilder.b).add(this.dispatchSource);
        ((List) responseSetBuilder.b).add(this.dispatchAltSource);
        ((List) responseSetBuilder.c).add(this.adSetSource);
        this.responseSetSource = responseSetBuilder.y();

        // ResponseEvents is consumed by the request builder, by both result methods and by
        // getResponseEvents.
        SingleArgFactory responseFactory = new SingleArgFactory(this.responseSetSource, 6);
        this.responseSource = (Object) responseFactory instanceof CachingProvider ? (Provider<ResponseEvents>) (Provider) responseFactory : new CachingProvider<>(responseFactory);

        // The request builder is used by three module set factories (requestSetSource,
        // permissionSetAltSource, routeHolderSource) and by the B call in createSessionTarget.
        Provider requestBuilderFactory = new QuadFactory(this.responseSource, this.adProvider, parentComponent.scheduler, executorProvider, 2);
        this.requestBuilderSource = !(requestBuilderFactory instanceof CachingProvider) ? new CachingProvider<>(requestBuilderFactory) : requestBuilderFactory;

        // The same ModuleSetFactory class appears again for permissionSetAltSource with integer 0,
        // each time built on the request builder.
        this.requestSetSource = (Provider<Set<ListenerEntry<ViewListener>>>) (Provider) new ModuleSetFactory(setFactoryBuilder, this.requestBuilderSource, 1);
        this.storageSource = new StorageFactory(setFactoryBuilder, appModule.context, appModule.versionInfo);
        this.viewHolderSource = new HolderViewFactory(setFactoryBuilder);

        ContextProvider contextProvider = ContextProviders.INSTANCE;
        // Combines storage, app context, the parent runtime, the holder view and the shared
        // ContextProviders.INSTANCE. createSessionTarget pairs the result with
        // ExecutorPool.SECONDARY.
        Provider storageAltFactory = new FiveArgFactory(this.storageSource, appModule.context, parentComponent.runtime, this.viewHolderSource, contextProvider, 4);
        this.storageAltSource = !(storageAltFactory instanceof CachingProvider) ? new CachingProvider<>(storageAltFactory) : storageAltFactory;

        // The wrapped storage binding is contributed to the view set through this entry.
        this.viewHolderAltSource = (Provider<ListenerEntry<ViewListener>>) (Provider) new ComposedFactory(setFactoryBuilder, this.storageAltSource, executorProvider);

        // Two s calls plus three b additions give 5, and two u calls plus one c addition give 3.
        androidx.appcompat.widget.n_2 viewSetBuilder = new androidx.appcompat.widget.n_2(5, 3);
        viewSetBuilder.s(appModule.viewListener);
        viewSetBuilder.u(appModule.viewListeners);
        viewSetBuilder.u(appModule.extraViewListeners);
        viewSetBuilder.s(appModule.secondaryViewListener);
        ((List) viewSetBuilder.b).add(this.eventSource);
        ((List) viewSetBuilder.b).add(this.interstitialSource);
        ((List) viewSetBuilder.c).add(this.requestSetSource);
        ((List) viewSetBuilder.b).add(this.viewHolderAltSource);
        this.viewSetSource = viewSetBuilder.y();

        // ViewEvents is the input of consentSource and of the host table, and it is returned by
        // both result methods.
        SingleInputFactory cookieFactory = new SingleInputFactory(this.viewSetSource, 8);
        this.cookieSource = (Object) cookieFactory instanceof CachingProvider ? (Provider<ViewEvents>) (Provider) cookieFactory : new CachingProvider<>(cookieFactory);

        // This header entry is built from the same context and render pair as adSignalSource, with
        // its own integer.
        Provider headerFactory = new TripleFactory(this.contextSource, executorProvider, this.renderSource, 15);
        this.headerSource = !(headerFactory instanceof CachingProvider) ? new CachingProvider<>(headerFactory) : headerFactory;

        Provider headerAltFactory = new PairFactory(this.reportSource, parentComponent.executor, 4);
        this.headerAltSource = !(headerAltFactory instanceof CachingProvider) ? new CachingProvider<>(headerAltFactory) : headerAltFactory;

        // Pairs the shared banner provider with executorProvider for the header set.
        this.footerSource = (Provider<ListenerEntry<HeaderListener>>) (Provider) new DualFactory(this.bannerSource, executorProvider, 2);

        // Two s calls plus three b additions give 5, and two u calls give 2.
        androidx.appcompat.widget.n_2 footerSetBuilder = new androidx.appcompat.widget.n_2(5, 2);
        footerSetBuilder.s(appModule.headerListener);
        footerSetBuilder.s(appModule.secondaryHeaderListener);
        footerSetBuilder.u(appModule.headerListeners);
        footerSetBuilder.u(appModule.extraHeaderListeners);
        ((List) footerSetBuilder.b).add(this.headerSource);
        ((List) footerSetBuilder.b).add(this.headerAltSource);
        ((List) footerSetBuilder.b).add(this.footerSource);
        this.footerSetSource = footerSetBuilder.y();

        // HeaderEvents is stored in jsonHeaderSource and returned by getHeaderEvents and both
        // result methods.
        Provider headerEventsFactory = new SingleInputFactory(this.footerSetSource, 7);
        this.jsonHeaderSource = !(headerEventsFactory instanceof CachingProvider) ? new CachingProvider<>(headerEventsFactory) : headerEventsFactory;

        // The locale listener is built from adProvider and eventLogger; its wrapped provider is
        // then turned into an unwrapped entry together with executorProvider.
        Provider localeFactory = new TwoArgFactory(this.adProvider, parentComponent.eventLogger, 6);
        this.localeSource = !(localeFactory instanceof CachingProvider) ? new CachingProvider<>(localeFactory) : localeFactory;

        this.localeHolderSource = new BiFactory(this.localeSource, executorProvider, 0);

        // One u call and one b addition give (1, 1).
        androidx.appcompat.widget.n_2 localeSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        localeSetBuilder.u(appModule.localeListeners);
        ((List) localeSetBuilder.b).add(this.localeHolderSource);
        this.localeSetSource = localeSetBuilder.y();

        // LocaleEvents is stored in timerSource and returned by getLocaleEvents.
        Provider localeEventsFactory = new SetInputFactory(this.localeSetSource, 8);
        this.timerSource = !(localeEventsFactory instanceof CachingProvider) ? new CachingProvider<>(localeEventsFactory) : localeEventsFactory;

        Provider timerHolderFactory = new PairFactory(this.reportSource, parentComponent.executor, 6);
        this.timerHolderSource = !(timerHolderFactory instanceof CachingProvider) ? new CachingProvider<>(timerHolderFactory) : timerHolderFactory;

        // One u call and one b addition give (1, 1).
        androidx.appcompat.widget.n_2 timerSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        timerSetBuilder.u(appModule.timerListeners);
        ((List) timerSetBuilder.b).add(this.timerHolderSource);
        this.timerSetSource = timerSetBuilder.y();

        // TimerEvents is stored in timerListSource and goes to both result methods and the host
        // table.
        Provider timerEventsFactory = new SingleArgFactory(this.timerSetSource, 11);
        this.timerListSource = !(timerEventsFactory instanceof CachingProvider) ? new CachingProvider<>(timerEventsFactory) : timerEventsFactory;

        // Same factory class as consentHolderSource. Here it takes messageBus with configProvider
        // and integer 1; there it takes messageBus with consentSource and integer 0.
        BusListenerFactory trackerFactory = new BusListenerFactory(this.messageBus, this.configProvider, 1);
        this.trackerSource = (Object) trackerFactory instanceof CachingProvider ? (Provider<ListenerEntry<TrackingListener>>) (Provider) trackerFactory : new CachingProvider<>(trackerFactory);

        this.trackerAltSource = (Provider<ListenerEntry<TrackingListener>>) (Provider) new DualFactory(this.bannerSource, executorProvider, 3);

        // The analytics handler has two consumers, analyticsHolderSource and consentListSource,
        // both built with setFactoryBuilder.
        FiveArgFactory analyticsFactory = new FiveArgFactory(appModule.context, this.tokenFactory, this.adProvider, parentComponent.signatureProvider, contextProvider, 3);
        this.analyticsSource = (Object) analyticsFactory instanceof CachingProvider ? (Provider<AnalyticsHandler>) (Provider) analyticsFactory : new CachingProvider<>(analyticsFactory);

        this.analyticsHolderSource = new ModuleEntryFactory(setFactoryBuilder, this.analyticsSource, 0);
        // The same ContextualFactory class reappears for hostHolderSource with different inputs.
        this.analyticsAltSource = new ContextualFactory(setFactoryBuilder, appModule.appContext, parentComponent.signatureProvider, this.adProvider, appModule.versionInfo);

        // Four s calls plus four b additions give 8, and three u calls give 3.
        androidx.appcompat.widget.n_2 analyticsSetBuilder = new androidx.appcompat.widget.n_2(8, 3);
        analyticsSetBuilder.s(appModule.trackingListener);
        analyticsSetBuilder.s(appModule.secondaryTrackingListener);
        analyticsSetBuilder.s(appModule.thirdTrackingListener);
        analyticsSetBuilder.u(appModule.trackingListeners);
        analyticsSetBuilder.u(appModule.extraTrackingListeners);
        analyticsSetBuilder.u(appModule.moreTrackingListeners);
        analyticsSetBuilder.s(appModule.fourthTrackingListener);
        ((List) analyticsSetBuilder.b).add(this.trackerSource);
        ((List) analyticsSetBuilder.b).add(this.trackerAltSource);
        ((List) analyticsSetBuilder.b).add(this.analyticsHolderSource);
        ((List) analyticsSetBuilder.b).add(this.analyticsAltSource);
        this.analyticsSetSource = analyticsSetBuilder.y();

        Provider trackingEventsFactory = new SingleArgFactory(this.analyticsSetSource, 7);
        // TrackingEvents is returned by both result methods and passed to AdCore in
        // createSessionTarget.
        this.analyticsListSource = !(trackingEventsFactory instanceof CachingProvider) ? new CachingProvider<>(trackingEventsFactory) : trackingEventsFactory;

        // ConsentManager is derived only from ViewEvents. It is then fed to consentHolderSource
        // and read in createSessionTarget.
        Provider consentManagerFactory = new SingleArgFactory(this.cookieSource, 5);
        this.consentSource = !(consentManagerFactory instanceof CachingProvider) ? new CachingProvider<>(consentManagerFactory) : consentManagerFactory;

        this.consentHolderSource = new BusListenerFactory(this.messageBus, this.consentSource, 0);

        Provider consentAltFactory = new TwoArgFactory(this.reportSource, parentComponent.executor, 5);
        this.consentAltSource = !(consentAltFactory instanceof CachingProvider) ? new CachingProvider<>(consentAltFactory) : consentAltFactory;

        Provider consentSetFactory = new TripleFactory(this.loaderSource, executorProvider, this.jsonSource, 8);
        this.consentSetSource = !(consentSetFactory instanceof CachingProvider) ? new CachingProvider<>(consentSetFactory) : consentSetFactory;

        this.consentListSource = (Provider<ListenerEntry<ConsentListener>>) (Provider) new ConsentListenerFactory(setFactoryBuilder, this.analyticsSource);

        // Three b additions give 3, and one u call plus one c addition give 2.
        androidx.appcompat.widget.n_2 consentSetBuilder = new androidx.appcompat.widget.n_2(3, 2);
        consentSetBuilder.u(appModule.consentListeners);
        ((List) consentSetBuilder.b).add(this.consentHolderSource);
        ((List) consentSetBuilder.b).add(this.consentAltSource);
        ((List) consentSetBuilder.c).add(this.consentSetSource);
        ((List) consentSetBuilder.b).add(this.consentListSource);
        this.consentSetAltSource = consentSetBuilder.y();

        Provider consentEventsFactory = new SetInputFactory(this.consentSetAltSource, 5);
        // ConsentEvents is stored in permissionSource and read by schemeAltSource, the host table,
        // both result methods and getConsentEvents.
        this.permissionSource = !(consentEventsFactory instanceof CachingProvider) ? new CachingProvider<>(consentEventsFactory) : consentEventsFactory;

        // With (0, 1) the builder only receives appModule.adListeners; this graph contributes no
        // ad listener of its own.
        androidx.appcompat.widget.n_2 adListenerSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        adListenerSetBuilder.u(appModule.adListeners);
        this.permissionSetSource = adListenerSetBuilder.y();

        Provider adListenerFactory = new AdListenerSetFactory(this.permissionSetSource);
        // Its result goes only to the two result methods, as their eighth argument.
        this.permissionHolderSource = !(adListenerFactory instanceof CachingProvider) ? new CachingProvider<>(adListenerFactory) : adListenerFactory;

        Provider permissionFactory = new TripleFactory(this.contextSource, executorProvider, this.renderSource, 14);
        this.permissionAltSource = !(permissionFactory instanceof CachingProvider) ? new CachingProvider<>(permissionFactory) : permissionFactory;

        // Same factory class and request builder as requestSetSource, but with integer 0.
        this.permissionSetAltSource = new ModuleSetFactory(setFactoryBuilder, this.requestBuilderSource, 0);

        // One b and one c addition give (1, 1); no module listeners are merged into this set.
        androidx.appcompat.widget.n_2 permissionListBuilder = new androidx.appcompat.widget.n_2(1, 1);
        ((List) permissionListBuilder.b).add(this.permissionAltSource);
        ((List) permissionListBuilder.c).add(this.permissionSetAltSource);
        this.permissionListSource = permissionListBuilder.y();

        Provider permissionEventsFactory = new SetInputFactory(this.permissionListSource, 6);
        // PermissionEvents is stored in permissionMapSource and returned only by the two result
        // methods.
        this.permissionMapSource = !(permissionEventsFactory instanceof CachingProvider) ? new CachingProvider<>(permissionEventsFactory) : permissionEventsFactory;

        Provider routeFactory = new BiFactory(this.reportSource, parentComponent.executor, 2);
        this.routeSource = !(routeFactory instanceof CachingProvider) ? new CachingProvider<>(routeFactory) : routeFactory;

        this.routeAltSource = (Provider<ListenerEntry<RouteListener>>) (Provider) new TwoArgFactory(this.bannerSource, executorProvider, 3);
        this.routeHolderSource = new ModuleRouteSetFactory(setFactoryBuilder, this.requestBuilderSource, 0);

        // Two b additions give 2, and one u call plus one c addition give 2.
        androidx.appcompat.widget.n_2 routeSetBuilder = new androidx.appcompat.widget.n_2(2, 2);
        routeSetBuilder.u(appModule.routeListeners);
        ((List) routeSetBuilder.b).add(this.routeSource);
        ((List) routeSetBuilder.b).add(this.routeAltSource);
        ((List) routeSetBuilder.c).add(this.routeHolderSource);
        this.routeSetSource = routeSetBuilder.y();

        // Left unwrapped; its only consumer is the route coordinator factory.
        this.routeListSource = new RouteEventsFactory(this.routeSetSource);

        Provider routeMapFactory = new TripleFactory(this.contextSource, executorProvider, this.renderSource, 13);
        this.routeMapSource = !(routeMapFactory instanceof CachingProvider) ? new CachingProvider<>(routeMapFactory) : routeMapFactory;

        // A single b addition gives (1, 0).
        androidx.appcompat.widget.n_2 routeMapSetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        ((List) routeMapSetBuilder.b).add(this.routeMapSource);
        this.routeSetAltSource = routeMapSetBuilder.y();

        // The RouteCoordinator joins route events, the route map set, executorProvider and the
        // scheduler. It is returned by both result methods and passed to the target in
        // createSessionTarget.
        Provider routeCoordinatorFactory = new FourArgFactory(this.routeListSource, this.routeSetAltSource, executorProvider, parentComponent.scheduler, 2);
        this.routeTableSource = !(routeCoordinatorFactory instanceof CachingProvider) ? new CachingProvider<>(routeCoordinatorFactory) : routeCoordinatorFactory;

        // The scheme listener is built from SignalEvents, not from a module input.
        Provider schemeFactory = new SingleArgFactory(this.policySource, 14);
        this.schemeSource = !(schemeFactory instanceof CachingProvider) ? new CachingProvider<>(schemeFactory) : schemeFactory;

        // Cast through raw Provider into a set type, and therefore added to the c list of the next
        // builder.
        this.schemeHolderSource = (Provider<Set<ListenerEntry<SchemeListener>>>) (Provider) new SingleArgFactory(this.schemeSource, 13);

        // A single c addition gives (0, 1).
        androidx.appcompat.widget.n_2 schemeSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        ((List) schemeSetBuilder.c).add(this.schemeHolderSource);
        this.schemeSetSource = schemeSetBuilder.y();

        Provider schemeEventsFactory = new SetInputFactory(this.schemeSetSource, 7);
        this.schemeListSource = !(schemeEventsFactory instanceof CachingProvider) ? new CachingProvider<>(schemeEventsFactory) : schemeEventsFactory;

        // SchemeBridge combines ConsentEvents with SchemeEvents.
        Provider schemeBridgeFactory = new DualFactory(this.permissionSource, this.schemeListSource, 6);
        this.schemeAltSource = !(schemeBridgeFactory instanceof CachingProvider) ? new CachingProvider<>(schemeBridgeFactory) : schemeBridgeFactory;

        Provider hostListenerFactory = new TripleFactory(this.loaderSource, executorProvider, this.jsonSource, 7);
        this.schemeSetAltSource = !(hostListenerFactory instanceof CachingProvider) ? new CachingProvider<>(hostListenerFactory) : hostListenerFactory;

        // One u call and one c addition give (0, 2).
        androidx.appcompat.widget.n_2 hostListenerSetBuilder = new androidx.appcompat.widget.n_2(0, 2);
        hostListenerSetBuilder.u(appModule.hostListeners);
        ((List) hostListenerSetBuilder.c).add(this.schemeSetAltSource);
        this.schemeTableSource = hostListenerSetBuilder.y();

        // Uses the same TripleFactory class as configProvider, with appContext again but the host
        // listener set in place of adProvider, adProvider moved to third place, and integer 19.
        TripleFactory hostFactory = new TripleFactory(appModule.appContext, this.schemeTableSource, this.adProvider, 19);
        this.hostSource = (Object) hostFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.r2_2>) (Provider) hostFactory : new CachingProvider<>(hostFactory);

        // Its result is used both directly by the host table and through hostAltSource.
        ContextualFactory hostHolderFactory = new ContextualFactory(this.dispatcher, appModule.appContext, parentComponent.signatureProvider, this.adProvider, parentComponent.options);
        this.hostHolderSource = (Object) hostHolderFactory instanceof CachingProvider ? (Provider<HostHolder>) (Provider) hostHolderFactory : new CachingProvider<>(hostHolderFactory);

        ComposedFactory hostAltFactory = new ComposedFactory(this.placeholderSource, appModule.appContext, this.hostHolderSource);
        this.hostAltSource = (Object) hostAltFactory instanceof CachingProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) hostAltFactory : new CachingProvider<>(hostAltFactory);

        // Same ModuleEntryFactory class as analyticsHolderSource, but built on
        // parentComponent.executor with integer 1.
        this.hostSetSource = (Provider<ListenerEntry<HostEventListener>>) (Provider) new ModuleEntryFactory(setFactoryBuilder, parentComponent.executor, 1);

        // One u call and one b addition give (1, 1).
        androidx.appcompat.widget.n_2 hostEventSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        hostEventSetBuilder.u(appModule.hostEventListeners);
        ((List) hostEventSetBuilder.b).add(this.hostSetSource);
        this.hostListSource = hostEventSetBuilder.y();

        SingleArgFactory hostEventsFactory = new SingleArgFactory(this.hostListSource, 9);
        // HostEvents reaches the host table and nothing else in this graph.
        this.hostMapSource = (Object) hostEventsFactory instanceof CachingProvider ? (Provider<HostEvents>) (Provider) hostEventsFactory : new CachingProvider<>(hostEventsFactory);

        // Built last because it takes seventeen providers drawn from almost every branch above:
        // header, view, consent, host, loader, timer and host events, plus parent and app module
        // inputs.
        Provider hostTableFactory = new HostTableFactory(
                this.jsonHeaderSource,
                this.cookieSource,
                appModule.preferenceStore,
                this.permissionSource,
                appModule.channel,
                parentComponent.executor,
                this.hostSource,
                this.loaderSource,
                this.hostAltSource,
                this.hostHolderSource,
                parentComponent.timeSource,
                this.hostMapSource,
                parentComponent.metricsStore,
                parentComponent.eventLogger,
                parentComponent.queryCache,
                parentComponent.reporter,
                this.timerListSource,
                1);
        // Only getHostTable reads this provider.
        this.hostTableSource = !(hostTableFactory instanceof CachingProvider) ? new CachingProvider<>(hostTableFactory) : hostTableFactory;
    }

    /**
     * Calls get() on ten bindings in the order of PrimaryResult's constructor. appModule.channel
     * is read straight from the module rather than through a field. Whether repeated calls return
     * the same objects depends on the providers involved.
     */
    @Override
    public final PrimaryResult createPrimaryResult() {
        return new PrimaryResult(
                jsonHeaderSource.get(),
                timerListSource.get(),
                responseSource.get(),
                cookieSource.get(),
                analyticsListSource.get(),
                appModule.channel.get(),
                permissionSource.get(),
                permissionHolderSource.get(),
                permissionMapSource.get(),
                routeTableSource.get());
    }

    /**
     * Passes exactly the same ten values in the same order as createPrimaryResult, only to
     * SecondaryResult. Editing one argument list without the other makes the two results diverge.
     */
    @Override
    public final SecondaryResult createSecondaryResult() {
        return new SecondaryResult(
                jsonHeaderSource.get(),
                timerListSource.get(),
                responseSource.get(),
                cookieSource.get(),
                analyticsListSource.get(),
                appModule.channel.get(),
                permissionSource.get(),
                permissionHolderSource.get(),
                permissionMapSource.get(),
                routeTableSource.get());
    }

    /**
     * Builds the descriptor, StateEvents, ViewStateEvents, AdCore and the returned target anew on
     * every call. Each module value it needs is checked with requireNonNull, so a null from
     * providerModule, ExecutorPool.PRIMARY or setFactoryBuilder ends in a NullPointerException
     * carrying that message.
     */
    @Override
    public final com.google.android.gms.internal.ads.t2_2 createSessionTarget() {
        ViewState viewState = (ViewState) this.providerModule.viewState;
        Objects.requireNonNull(viewState, "Cannot return null from a non-@Nullable @Provides method");
        // adConfig is read and checked twice. This first copy goes straight into AdCore, and the
        // second goes into the RequestDescriptor.
        AdConfig adConfig = (AdConfig) this.providerModule.adConfig;
        Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
        SignalEvents signalEvents = policySource.get();
        TrackingEvents trackingEvents = analyticsListSource.get();
        SdkSettings sdkSettings = appModule.settings.sdkSettings;
        AdConfig descriptorConfig = (AdConfig) this.providerModule.adConfig;
        Objects.requireNonNull(descriptorConfig, "Cannot return null from a non-@Nullable @Provides method");
        String language = this.providerModule.getLanguage();
        ServerInfo serverInfo = appModule.serverInfo.get();
        ClockInfo clockInfo = this.providerModule.getClockInfo();
        // The descriptor combines the ad config with language, the module's server info and the
        // module's clock info, not the clockProvider binding.
        RequestDescriptor descriptor = new RequestDescriptor(descriptorConfig, language, serverInfo, clockInfo);
        com.google.android.gms.internal.ads.p2_2 report = reportSource.get();
        int defaultListSize = com.google.android.gms.internal.ads.s6_2.c;
        com.google.android.gms.internal.ads.r6_2 stateSetBuilder = new com.google.android.gms.internal.ads.r6_2<>(2);
        // The state builder receives the settings' state listeners plus one entry pairing the
        // output handler with ExecutorPool.PRIMARY; StateEvents wraps the result.
        stateSetBuilder.e(appModule.settings.stateListeners);
        OutputHandler outputHandler = appModule.outputHandler.get();
        TaskExecutor primaryExecutor = ExecutorPool.PRIMARY;
        Objects.requireNonNull(primaryExecutor, "Cannot return null from a non-@Nullable @Provides method");
        stateSetBuilder.d(new ListenerEntry<>(outputHandler, primaryExecutor));
        com.google.android.gms.internal.ads.s6_2 stateSet = stateSetBuilder.f();
        StateEvents stateEvents = new StateEvents(stateSet);
        // AdCore takes eight values in a fixed order, including the SignalEvents and
        // TrackingEvents bindings and the report from reportSource.
        AdCore adCore = new AdCore(viewState, adConfig, signalEvents, trackingEvents, sdkSettings, descriptor, report, stateEvents);
        Context context = appModule.appContext.get();
        // Casting setFactoryBuilder.c to b2_2 throws ClassCastException if it holds another type;
        // b is cast to KeyHolder the same way further down.
        com.google.android.gms.internal.ads.b2_2 token = (com.google.android.gms.internal.ads.b2_2) this.setFactoryBuilder.c;
        com.google.android.gms.internal.ads.r6_2 viewStateSetBuilder = new com.google.android.gms.internal.ads.r6_2<>(2);
        // The request builder binding is passed to setFactoryBuilder.B, and the returned set is
        // null-checked before it seeds the view-state builder.
        Set<ListenerEntry<StateListener>> requestListeners = this.setFactoryBuilder.B(requestBuilderSource.get());
        Objects.requireNonNull(requestListeners, "Cannot return null from a non-@Nullable @Provides method");
        viewStateSetBuilder.e(requestListeners);
        com.google.android.gms.internal.ads.u2_2 storage = storageAltSource.get();
        TaskExecutor secondaryExecutor = ExecutorPool.SECONDARY;
        // The storage binding is paired with ExecutorPool.SECONDARY, unlike the state entry, which
        // uses PRIMARY.
        viewStateSetBuilder.d(new ListenerEntry<>(storage, secondaryExecutor));
        com.google.android.gms.internal.ads.s6_2 viewStateSet = viewStateSetBuilder.f();
        ViewStateEvents viewStateEvents = new ViewStateEvents(viewStateSet);
        KeyHolder keyHolder = (KeyHolder) this.setFactoryBuilder.b;
        Objects.requireNonNull(keyHolder, "Cannot return null from a non-@Nullable @Provides method");
        ConsentManager consentManager = consentSource.get();
        Flags flags = this.parentComponent.flags.get();
        RouteCoordinator routeCoordinator = routeTableSource.get();
        // The target receives AdCore, the app context, the token, ViewStateEvents, the key holder,
        // ConsentManager, the parent's flags and the route coordinator.
        return new com.google.android.gms.internal.ads.t2_2(adCore, context, token, viewStateEvents, keyHolder, consentManager, flags, routeCoordinator);
    }

    @Override
    public final SignalEvents getSignalEvents() {
        // Returns SignalEvents, which is held in policySource.
        return policySource.get();
    }

    @Override
    public final HeaderEvents getHeaderEvents() {
        // Returns HeaderEvents, which is held in jsonHeaderSource.
        return jsonHeaderSource.get();
    }

    @Override
    public final ResponseEvents getResponseEvents() {
        return responseSource.get();
    }

    @Override
    public final LocaleEvents getLocaleEvents() {
        // Returns LocaleEvents, which is held in timerSource despite that name.
        return timerSource.get();
    }

    @Override
    public final ConsentEvents getConsentEvents() {
        // Returns ConsentEvents, which is held in permissionSource.
        return permissionSource.get();
    }

    @Override
    public final SchemeBridge getSchemeBridge() {
        // Returns the bridge built from ConsentEvents and SchemeEvents.
        return schemeAltSource.get();
    }

    @Override
    public final HostTable getHostTable() {
        // The only read of the host table provider, which also sets off get() on its seventeen
        // inputs as that factory requires.
        return hostTableSource.get();
    }
}
