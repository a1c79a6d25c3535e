/*
 * Builds the ad component's whole dependency graph in its constructor. Four injected dependency
 * objects become a chain of providers, and each new provider takes only fields assigned above it.
 * Most single providers are wrapped once in DoubleCheckProvider. Groups of contributions are
 * merged through n_2 builders into set providers, which aggregating providers such as SetProvider,
 * JsonMapper and KeyProvider then consume. Many branches share the same upstream providers,
 * notably clickSignalsSupplier, adSignalSupplier, adViewSupplier and the webView and gesture pair.
 * The graph converges on bundleListSupplier, which getSignals reads, and on listenerListSupplier,
 * which draws on seventeen earlier providers.
 */
package app.ads.core;

import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.Set;

import org.json.JSONObject;

/**
 * Concrete subclass of AbstractAdComponent whose one override, getSignals, returns the value of
 * bundleListSupplier.
 */
public final class AdComponent extends AbstractAdComponent {
    /**
     * Injected application-level dependencies; the constructor reads provider fields from it such
     * as executorSupplier, sessionSupplier, trackerSupplier and platformSupplier.
     */
    public final AppComponent coreDeps;
    /**
     * Injected module-level dependencies, supplying context providers and the externally
     * contributed listeners and sets that the n_2 builders merge with locally built contributions.
     */
    public final ModuleDeps moduleDeps;
    /**
     * Created in the constructor and passed to exactly three providers: queryInfoSupplier,
     * keySetSupplier and clientEventSupplier.
     */
    public final com.google.android.gms.internal.ads.d2_2 signalCollector;
    /**
     * Source for clickSignalsSupplier, viewLayoutSupplier and clickListenerSupplier.
     */
    public final AdsConfigModule scheduler;
    /**
     * Source for viewHolderSupplier and for the binder-based keyListSupplier and
     * stateListSupplier.
     */
    public final ViewBinderFactory viewBinder;
    /**
     * Created here and used only by the InternalAdsProvider behind stateHolderSetSupplier.
     */
    public final com.google.android.gms.internal.ads.t1_2 signalBuilder;
    /**
     * Created here and used only by the AnalyticsProvider behind stateHolderListSupplier.
     */
    public final TimingStore clickTracker;
    /**
     * Built directly from scheduler and left unwrapped, yet passed into twelve providers, from
     * contextSupplier and jsonSupplier through keySupplier to stateHolderSupplier and
     * stateHolderListSupplier.
     */
    public final Provider<ClickSignals> clickSignalsSupplier;
    /**
     * Declared as a raw Provider; holds the wrapped IndexedFactory with index 18, and both
     * queryInfoSupplier and keySetSupplier take this same wrapper.
     */
    public final Provider contextSupplier;
    public final Provider<TaggedValue<SignalData>> queryInfoSupplier;
    public final Provider<TimingInfo> timingSupplier;
    public final Provider<JSONObject> jsonSupplier;
    public final Provider<AdRequestData> requestSupplier;
    public final Provider<AdContext> configSupplier;
    public final Provider<AdResponse> loaderSupplier;
    public final Provider<com.google.android.gms.internal.ads.j2_2> responseSupplier;
    /**
     * IndexedFactory set over responseSupplier and jsonSupplier that becomes one set contribution
     * to signalSetSupplier.
     */
    public final Provider<Set<TaggedValue<SignalData>>> setSupplier;
    /**
     * Merged set of four contributions: the module's two signal sets, the single queryInfoSupplier
     * and the set from setSupplier.
     */
    public final Provider<Set<TaggedValue<SignalData>>> signalSetSupplier;
    public final Provider<SignalAggregator> signalAggregatorSupplier;
    public final Provider<com.google.android.gms.internal.ads.p2_2> adSignalSupplier;
    public final Provider<TaggedValue<ViewEvent>> viewSupplier;
    public final Provider<ViewBinder> viewLayoutSupplier;
    public final Provider<ViewState> clickListenerSupplier;
    public final Provider<ViewHierarchy> visibilitySupplier;
    public final Provider<View> viewHolderSupplier;
    public final Provider<i2_2> adViewSupplier;
    public final Provider<TaggedValue<ViewEvent>> adViewSetSupplier;
    public final Provider<Set<TaggedValue<ViewEvent>>> adViewListSupplier;
    public final Provider<Metadata> rewardSupplier;
    public final Provider<NetworkModule> webViewSupplier;
    public final Provider<NetworkClient> gestureSupplier;
    public final Provider<TaggedValue<TrackingEvent>> touchSupplier;
    public final Provider<TaggedValue<TrackingEvent>> scrollSupplier;
    public final Provider<TaggedValue<TrackingEvent>> layoutSupplier;
    public final Provider<Set<TaggedValue<TrackingEvent>>> layoutSetSupplier;
    public final Provider<PageData> layoutListSupplier;
    public final Provider<TaggedValue<SignalTarget>> inflaterSupplier;
    public final Provider<TaggedValue<SignalTarget>> inflaterListSupplier;
    public final Provider<TaggedValue<com.google.android.gms.internal.ads.n2_2>> inflaterSetSupplier;
    public final Provider<Set<TaggedValue<com.google.android.gms.internal.ads.n2_2>>> inflaterMapSupplier;
    public final Provider<AdFormat> resourceSupplier;
    public final Provider<TaggedValue<SignalTarget>> resourceListSupplier;
    public final Provider<TaggedValue<SignalTarget>> resourceSetSupplier;
    public final Provider<Set<TaggedValue<SignalTarget>>> resourceCollectionSupplier;
    public final Provider<Set<TaggedValue<SignalTarget>>> bundleSupplier;
    public final Provider<AdSlot> bundleListSupplier;
    public final Provider<ScriptItem> scriptItemSupplier;
    public final Provider<TaggedValue<ScriptItem>> bundleSetSupplier;
    public final Provider<Set<TaggedValue<ScriptItem>>> bundleMapSupplier;
    public final Provider<MediaData> cacheSupplier;
    public final Provider<TaggedValue<MediaItem>> cacheListSupplier;
    public final Provider<Set<TaggedValue<MediaItem>>> cacheSetSupplier;
    public final Provider<PrivacySettings> cacheMapSupplier;
    public final Provider<TaggedValue<ReportData>> cacheEntrySupplier;
    public final Provider<TaggedValue<ReportData>> cacheEntryListSupplier;
    public final Provider<Set<TaggedValue<ReportData>>> cacheEntrySetSupplier;
    public final Provider<ReportSource> cacheEntryMapSupplier;
    public final Provider<ReportItem> keySupplier;
    public final Provider<Set<TaggedValue<TextData>>> keyListSupplier;
    public final Provider<TaggedValue<TextData>> keySetSupplier;
    public final Provider<TaggedValue<TextData>> keyMapSupplier;
    public final Provider<Set<TaggedValue<TextData>>> textSetSupplier;
    public final Provider<SettingsData> valueSupplier;
    public final Provider<ConfigData> valueListSupplier;
    public final Provider<TaggedValue<client.ClientEvent>> clientEventSupplier;
    public final Provider<TaggedValue<client.ClientEvent>> clientEventListSupplier;
    public final Provider<Set<TaggedValue<client.ClientEvent>>> clientEventSetSupplier;
    public final Provider<ClientEventRegistry> clientEventRegistrySupplier;
    public final Provider<Set<TaggedValue<com.google.android.gms.ads.c_2.a_2>>> valueSetSupplier;
    public final Provider<com.google.android.gms.internal.ads.s2_2> valueMapSupplier;
    public final Provider<TaggedValue<ScriptEntry>> tokenSupplier;
    public final Provider<Set<TaggedValue<ScriptEntry>>> scriptEntrySetSupplier;
    public final Provider<ScriptSource> tokenListSupplier;
    public final Provider<TaggedValue<DataItem>> tokenSetSupplier;
    public final Provider<TaggedValue<DataItem>> tokenMapSupplier;
    public final Provider<Set<TaggedValue<DataItem>>> flagSupplier;
    public final Provider<DataSource> flagListSupplier;
    public final Provider<TaggedValue<DataSink>> flagSetSupplier;
    public final Provider<Set<TaggedValue<DataSink>>> flagMapSupplier;
    public final Provider<Loader> stateSupplier;
    public final Provider<Set<TaggedValue<EventItem>>> stateListSupplier;
    public final Provider<Set<TaggedValue<EventItem>>> stateSetSupplier;
    public final Provider<Set<TaggedValue<EventItem>>> stateMapSupplier;
    public final Provider<com.google.android.gms.internal.ads.r2_2> stateHolderSupplier;
    public final Provider<Analytics> stateHolderListSupplier;
    public final Provider<com.google.android.gms.ads.internal.a_2> stateHolderSetSupplier;
    public final Provider<Set<TaggedValue<ScriptBridge>>> stateHolderMapSupplier;
    public final Provider<AdEvent> listenerSupplier;
    public final Provider<AdRuntime> listenerListSupplier;

    /**
     * Every field is assigned here, in dependency order: each provider receives only fields
     * assigned above it, so a new provider has to be placed after all the fields it takes. Where a
     * local variable reuses a field's name, the unqualified name in a wrapping line is the raw
     * provider and this.name is the stored field.
     */
    public AdComponent(AppComponent coreDeps, ModuleDeps moduleDeps, AdsConfigModule scheduler, ViewBinderFactory viewBinder) {
        this.coreDeps = coreDeps;
        this.moduleDeps = moduleDeps;
        this.signalCollector = new com.google.android.gms.internal.ads.d2_2(3);
        this.scheduler = scheduler;
        this.viewBinder = viewBinder;
        this.signalBuilder = new com.google.android.gms.internal.ads.t1_2(2);
        this.clickTracker = new TimingStore(0);
        this.clickSignalsSupplier = new ClickSignalsProvider(scheduler);
        Provider contextSupplier = new inject.IndexedFactory(moduleDeps.appContextSupplier, clickSignalsSupplier, coreDeps.timeSourceSupplier, 18);
        Object emptyValue = DoubleCheckProvider.EMPTY;
        // Wraps in DoubleCheckProvider unless the provider already is one, so no provider is
        // wrapped twice; the negated test here picks the same branches as the x instanceof
        // DoubleCheckProvider ? x : wrap form repeated for most providers below.
        this.contextSupplier = !(contextSupplier instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(contextSupplier) : contextSupplier;
        // Takes the wrapped this.contextSupplier rather than the raw local, so it shares the
        // single wrapper instance with keySetSupplier.
        Provider queryInfoSupplier = new QueryInfoProvider(signalCollector, this.contextSupplier);
        this.queryInfoSupplier = queryInfoSupplier instanceof DoubleCheckProvider ? queryInfoSupplier : new DoubleCheckProvider<>(queryInfoSupplier);
        // IndexedProvider with index 5 over the core timing config; the wrapped result feeds
        // loaderSupplier and responseSupplier.
        Provider timingSupplier = new IndexedProvider(coreDeps.timingConfigSupplier, 5);
        this.timingSupplier = timingSupplier instanceof DoubleCheckProvider ? timingSupplier : new DoubleCheckProvider<>(timingSupplier);
        // JsonMapper with index 3 directly over clickSignalsSupplier; the wrapped result is reused
        // by requestSupplier and by the three IndexedFactory set providers built from
        // responseSupplier.
        Provider jsonSupplier = new JsonMapper(clickSignalsSupplier, 3);
        this.jsonSupplier = jsonSupplier instanceof DoubleCheckProvider ? jsonSupplier : new DoubleCheckProvider<>(jsonSupplier);
        // RequestProvider with index 0 combining click signals, core settings, jsonSupplier and
        // the RequestParsers.DEFAULT constant; the wrapped requestSupplier then feeds both
        // configSupplier and loaderSupplier.
        Provider requestSupplier = new RequestProvider(clickSignalsSupplier, coreDeps.settingsSupplier, this.jsonSupplier, RequestParsers.DEFAULT, 0);
        this.requestSupplier = requestSupplier instanceof DoubleCheckProvider ? requestSupplier : new DoubleCheckProvider<>(requestSupplier);
        Provider configSupplier = new ConfigProvider(moduleDeps.contextSupplier, this.requestSupplier, 1);
        this.configSupplier = configSupplier instanceof DoubleCheckProvider ? configSupplier : new DoubleCheckProvider<>(configSupplier);
        Provider loaderSupplier = new inject.IndexedFactory(this.requestSupplier, this.timingSupplier, ResponseParsers.DEFAULT, 4);
        this.loaderSupplier = loaderSupplier instanceof DoubleCheckProvider ? loaderSupplier : new DoubleCheckProvider<>(loaderSupplier);
        // ResponseProvider with index 1 joins timing, config, core executor, loader and core
        // timer; responseSupplier is later read by setSupplier, resourceCollectionSupplier,
        // stateSetSupplier and listenerListSupplier.
        Provider responseSupplier = new ResponseProvider(this.timingSupplier, this.configSupplier, coreDeps.executorSupplier, this.loaderSupplier, coreDeps.timerSupplier, 1);
        this.responseSupplier = responseSupplier instanceof DoubleCheckProvider ? responseSupplier : new DoubleCheckProvider<>(responseSupplier);
        // IndexedFactory with index 6 over responseSupplier, SchedulerHolder.INSTANCE and
        // jsonSupplier; resourceCollectionSupplier and stateSetSupplier are built from the same
        // three inputs with indexes 5 and 7, each feeding a different merged set.
        Provider setSupplier = new inject.IndexedFactory(this.responseSupplier, SchedulerHolder.INSTANCE, this.jsonSupplier, 6);
        this.setSupplier = setSupplier instanceof DoubleCheckProvider ? setSupplier : new DoubleCheckProvider<>(setSupplier);
        int defaultSetSize = SetProviders.DEFAULT_SIZE;
        // builder arguments: number of single providers, number of set providers
        androidx.appcompat.widget.n_2 signalSetBuilder = new androidx.appcompat.widget.n_2(1, 3);
        // Each s call adds one single provider and each u call adds a whole set provider; here one
        // s and three u calls match the (1, 3) counts, and every builder below keeps this match,
        // so adding a contribution means raising the matching count.
        signalSetBuilder.u(moduleDeps.baseSignalSet);
        signalSetBuilder.u(moduleDeps.extraSignalSet);
        signalSetBuilder.s(this.queryInfoSupplier);
        signalSetBuilder.u(this.setSupplier);
        // y yields the combined set provider, which is stored without the DoubleCheckProvider
        // guard, as are all builder results in this constructor.
        this.signalSetSupplier = signalSetBuilder.y();
        // SetProvider with index 4 produces the SignalAggregator from the merged signal set.
        Provider signalAggregatorSupplier = new SetProvider(this.signalSetSupplier, 4);
        this.signalAggregatorSupplier = signalAggregatorSupplier instanceof DoubleCheckProvider ? signalAggregatorSupplier : new DoubleCheckProvider<>(signalAggregatorSupplier);
        // A shared constant provider, still passed through the guard in case it is already a
        // DoubleCheckProvider; eight providers below pair it with the core executor, each with its
        // own class and index.
        Provider adSignalSupplier = AdSignalProviders.INSTANCE;
        this.adSignalSupplier = adSignalSupplier instanceof DoubleCheckProvider ? adSignalSupplier : new DoubleCheckProvider<>(adSignalSupplier);
        Provider viewSupplier = new PairProvider(this.adSignalSupplier, coreDeps.executorSupplier, 4);
        this.viewSupplier = viewSupplier instanceof DoubleCheckProvider ? viewSupplier : new DoubleCheckProvider<>(viewSupplier);
        // viewLayoutSupplier and clickListenerSupplier come straight from scheduler and stay
        // unwrapped.
        this.viewLayoutSupplier = new ViewLayoutProvider(scheduler);
        this.clickListenerSupplier = new ClickListenerProvider(scheduler);
        // RequestProvider reused with index 13 and session, tracker, click-signal and
        // click-listener inputs, here producing the ViewHierarchy instead of request data.
        Provider visibilitySupplier = new RequestProvider(coreDeps.sessionSupplier, coreDeps.trackerSupplier, clickSignalsSupplier, this.clickListenerSupplier, 13);
        this.visibilitySupplier = visibilitySupplier instanceof DoubleCheckProvider ? visibilitySupplier : new DoubleCheckProvider<>(visibilitySupplier);
        this.viewHolderSupplier = new inject.ViewFactory(viewBinder);
        // AdViewProvider with index 0 takes twelve providers; the wrapped adViewSupplier is then
        // shared by five unwrapped providers built with SchedulerHolder.INSTANCE:
        // adViewSetSupplier, layoutSupplier, resourceSetSupplier, keyMapSupplier and
        // tokenMapSupplier.
        Provider adViewSupplier = new AdViewProvider(moduleDeps.contextSupplier, SchedulerHolder.INSTANCE, coreDeps.executorSupplier, coreDeps.scheduledExecutorSupplier, this.viewLayoutSupplier, clickSignalsSupplier, moduleDeps.jobTrackerSupplier, this.visibilitySupplier, this.viewHolderSupplier, coreDeps.platformSupplier, moduleDeps.preferencesSupplier, coreDeps.diagnosticsSupplier, 0);
        this.adViewSupplier = adViewSupplier instanceof DoubleCheckProvider ? adViewSupplier : new DoubleCheckProvider<>(adViewSupplier);
        this.adViewSetSupplier = new ConfigProvider(this.adViewSupplier, SchedulerHolder.INSTANCE, 3);
        // Three singles and two sets: the module's view event listener, viewSupplier and
        // adViewSetSupplier, plus the module's two view event sets.
        androidx.appcompat.widget.n_2 adViewListBuilder = new androidx.appcompat.widget.n_2(3, 2);
        adViewListBuilder.s(moduleDeps.viewEventListener);
        adViewListBuilder.u(moduleDeps.viewEventSet);
        adViewListBuilder.u(moduleDeps.extraViewEventSet);
        adViewListBuilder.s(this.viewSupplier);
        adViewListBuilder.s(this.adViewSetSupplier);
        this.adViewListSupplier = adViewListBuilder.y();
        // IndexedProvider with index 8 reduces the view event set to Metadata; rewardSupplier
        // feeds valueListSupplier and listenerListSupplier.
        Provider rewardSupplier = new IndexedProvider(this.adViewListSupplier, 8);
        this.rewardSupplier = rewardSupplier instanceof DoubleCheckProvider ? rewardSupplier : new DoubleCheckProvider<>(rewardSupplier);
        // webViewSupplier and gestureSupplier share context, network state, view layout, click
        // signals and session inputs; they differ in queue versus background-task and slot-name
        // providers and in their indexes 1 and 2.
        Provider webViewSupplier = new NetworkProvider(moduleDeps.contextSupplier, coreDeps.networkStateSupplier, coreDeps.queueSupplier, this.viewLayoutSupplier, clickSignalsSupplier, coreDeps.sessionSupplier, 1);
        this.webViewSupplier = webViewSupplier instanceof DoubleCheckProvider ? webViewSupplier : new DoubleCheckProvider<>(webViewSupplier);
        Provider gestureSupplier = new NetworkClientProvider(moduleDeps.contextSupplier, coreDeps.networkStateSupplier, this.viewLayoutSupplier, clickSignalsSupplier, coreDeps.sessionSupplier, coreDeps.backgroundTaskSupplier, moduleDeps.slotNameSupplier, 2);
        this.gestureSupplier = gestureSupplier instanceof DoubleCheckProvider ? gestureSupplier : new DoubleCheckProvider<>(gestureSupplier);
        // The IndexedFactory over webViewSupplier, SchedulerHolder.INSTANCE and gestureSupplier is
        // built four times, with indexes 15, 16, 14 and 13 for touchSupplier, inflaterSupplier,
        // tokenSupplier and flagSetSupplier; only the index separates them, and each result joins
        // a different set.
        Provider touchSupplier = new inject.IndexedFactory(this.webViewSupplier, SchedulerHolder.INSTANCE, this.gestureSupplier, 15);
        this.touchSupplier = touchSupplier instanceof DoubleCheckProvider ? touchSupplier : new DoubleCheckProvider<>(touchSupplier);
        Provider scrollSupplier = new ConfigProvider(this.adSignalSupplier, coreDeps.executorSupplier, 4);
        this.scrollSupplier = scrollSupplier instanceof DoubleCheckProvider ? scrollSupplier : new DoubleCheckProvider<>(scrollSupplier);
        this.layoutSupplier = new LayoutProvider(this.adViewSupplier, SchedulerHolder.INSTANCE, 2);
        // Five singles (the module's two tracking listeners plus touch, scroll and layout) and the
        // module's two tracking sets.
        androidx.appcompat.widget.n_2 layoutSetBuilder = new androidx.appcompat.widget.n_2(5, 2);
        layoutSetBuilder.s(this.moduleDeps.trackingListener);
        layoutSetBuilder.s(this.moduleDeps.extraTrackingListener);
        layoutSetBuilder.u(this.moduleDeps.trackingSet);
        layoutSetBuilder.u(this.moduleDeps.extraTrackingSet);
        layoutSetBuilder.s(this.touchSupplier);
        layoutSetBuilder.s(this.scrollSupplier);
        layoutSetBuilder.s(this.layoutSupplier);
        this.layoutSetSupplier = layoutSetBuilder.y();
        // IndexedProvider with index 7 reduces the tracking set to PageData, which is consumed
        // only by listenerListSupplier.
        Provider layoutListSupplier = new IndexedProvider(this.layoutSetSupplier, 7);
        this.layoutListSupplier = layoutListSupplier instanceof DoubleCheckProvider ? layoutListSupplier : new DoubleCheckProvider<>(layoutListSupplier);
        Provider inflaterSupplier = new inject.IndexedFactory(this.webViewSupplier, SchedulerHolder.INSTANCE, this.gestureSupplier, 16);
        this.inflaterSupplier = inflaterSupplier instanceof DoubleCheckProvider ? inflaterSupplier : new DoubleCheckProvider<>(inflaterSupplier);
        // inflaterListSupplier and inflaterSetSupplier are both LayoutProvider over
        // adSignalSupplier and the core executor, separated only by indexes 4 and 5; the first
        // goes into bundleSupplier and the second into inflaterMapSupplier.
        Provider inflaterListSupplier = new LayoutProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 4);
        this.inflaterListSupplier = inflaterListSupplier instanceof DoubleCheckProvider ? inflaterListSupplier : new DoubleCheckProvider<>(inflaterListSupplier);
        Provider inflaterSetSupplier = new LayoutProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 5);
        this.inflaterSetSupplier = inflaterSetSupplier instanceof DoubleCheckProvider ? inflaterSetSupplier : new DoubleCheckProvider<>(inflaterSetSupplier);
        androidx.appcompat.widget.n_2 inflaterMapBuilder = new androidx.appcompat.widget.n_2(1, 1);
        inflaterMapBuilder.u(this.moduleDeps.clientSignalSet);
        inflaterMapBuilder.s(this.inflaterSetSupplier);
        this.inflaterMapSupplier = inflaterMapBuilder.y();
        // KeyProvider with index 3 derives the AdFormat from the client signal set and click
        // signals; resourceSupplier feeds resourceListSupplier and cacheEntryListSupplier.
        Provider resourceSupplier = new KeyProvider(this.inflaterMapSupplier, clickSignalsSupplier, 3);
        this.resourceSupplier = resourceSupplier instanceof DoubleCheckProvider ? resourceSupplier : new DoubleCheckProvider<>(resourceSupplier);
        this.resourceListSupplier = new ConfigProvider(this.resourceSupplier, SchedulerHolder.INSTANCE, 2);
        this.resourceSetSupplier = new KeyProvider(this.adViewSupplier, SchedulerHolder.INSTANCE, 1);
        Provider resourceCollectionSupplier = new inject.IndexedFactory(this.responseSupplier, SchedulerHolder.INSTANCE, this.jsonSupplier, 5);
        this.resourceCollectionSupplier = resourceCollectionSupplier instanceof DoubleCheckProvider ? resourceCollectionSupplier : new DoubleCheckProvider<>(resourceCollectionSupplier);
        // Nine contributions: the module's two signal target listeners and two sets, four inflater
        // and resource singles, and the response-derived resourceCollectionSupplier set.
        androidx.appcompat.widget.n_2 bundleBuilder = new androidx.appcompat.widget.n_2(6, 3);
        bundleBuilder.s(this.moduleDeps.signalTargetListener);
        bundleBuilder.s(this.moduleDeps.extraSignalTargetListener);
        bundleBuilder.u(this.moduleDeps.signalTargetSet);
        bundleBuilder.u(this.moduleDeps.extraSignalTargetSet);
        bundleBuilder.s(this.inflaterSupplier);
        bundleBuilder.s(this.inflaterListSupplier);
        bundleBuilder.s(this.resourceListSupplier);
        bundleBuilder.s(this.resourceSetSupplier);
        bundleBuilder.u(this.resourceCollectionSupplier);
        this.bundleSupplier = bundleBuilder.y();
        // JsonMapper with index 6 reduces the merged signal targets to the AdSlot that getSignals
        // returns and that keySupplier also takes.
        Provider bundleListSupplier = new JsonMapper(this.bundleSupplier, 6);
        this.bundleListSupplier = bundleListSupplier instanceof DoubleCheckProvider ? bundleListSupplier : new DoubleCheckProvider<>(bundleListSupplier);
        // PairProvider with index 6 over click signals and the core tracker; KeyProvider with
        // index 0 then turns the wrapped result into bundleSetSupplier.
        Provider scriptItemSupplier = new PairProvider(clickSignalsSupplier, this.coreDeps.trackerSupplier, 6);
        this.scriptItemSupplier = scriptItemSupplier instanceof DoubleCheckProvider ? scriptItemSupplier : new DoubleCheckProvider<>(scriptItemSupplier);
        this.bundleSetSupplier = new KeyProvider(this.scriptItemSupplier, SchedulerHolder.INSTANCE, 0);
        androidx.appcompat.widget.n_2 bundleMapBuilder = new androidx.appcompat.widget.n_2(1, 1);
        bundleMapBuilder.u(this.moduleDeps.scriptItemSet);
        bundleMapBuilder.s(this.bundleSetSupplier);
        this.bundleMapSupplier = bundleMapBuilder.y();
        // SetProvider with index 8 yields MediaData from the merged script item set.
        Provider cacheSupplier = new SetProvider(this.bundleMapSupplier, 8);
        this.cacheSupplier = cacheSupplier instanceof DoubleCheckProvider ? cacheSupplier : new DoubleCheckProvider<>(cacheSupplier);
        Provider cacheListSupplier = new ConfigProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 6);
        this.cacheListSupplier = cacheListSupplier instanceof DoubleCheckProvider ? cacheListSupplier : new DoubleCheckProvider<>(cacheListSupplier);
        androidx.appcompat.widget.n_2 cacheSetBuilder = new androidx.appcompat.widget.n_2(1, 1);
        cacheSetBuilder.u(this.moduleDeps.mediaItemSet);
        cacheSetBuilder.s(this.cacheListSupplier);
        this.cacheSetSupplier = cacheSetBuilder.y();
        // JsonMapper with index 11 over the media item set yields the PrivacySettings that
        // listenerListSupplier receives as its last provider.
        Provider cacheMapSupplier = new JsonMapper(this.cacheSetSupplier, 11);
        this.cacheMapSupplier = cacheMapSupplier instanceof DoubleCheckProvider ? cacheMapSupplier : new DoubleCheckProvider<>(cacheMapSupplier);
        Provider cacheEntrySupplier = new ConfigProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 5);
        this.cacheEntrySupplier = cacheEntrySupplier instanceof DoubleCheckProvider ? cacheEntrySupplier : new DoubleCheckProvider<>(cacheEntrySupplier);
        this.cacheEntryListSupplier = new PairProvider(this.resourceSupplier, SchedulerHolder.INSTANCE, 1);
        // The module's report data set plus cacheEntrySupplier and cacheEntryListSupplier,
        // matching the (2, 1) counts.
        androidx.appcompat.widget.n_2 cacheEntrySetBuilder = new androidx.appcompat.widget.n_2(2, 1);
        cacheEntrySetBuilder.u(this.moduleDeps.reportDataSet);
        cacheEntrySetBuilder.s(this.cacheEntrySupplier);
        cacheEntrySetBuilder.s(this.cacheEntryListSupplier);
        this.cacheEntrySetSupplier = cacheEntrySetBuilder.y();
        // JsonMapper with index 8 yields the ReportSource that keySupplier joins with the AdSlot.
        Provider cacheEntryMapSupplier = new JsonMapper(this.cacheEntrySetSupplier, 8);
        this.cacheEntryMapSupplier = cacheEntryMapSupplier instanceof DoubleCheckProvider ? cacheEntryMapSupplier : new DoubleCheckProvider<>(cacheEntryMapSupplier);
        // IndexedFactory with index 11 depends on bundleListSupplier and cacheEntryMapSupplier, so
        // it must follow both; keySupplier is then shared by keyListSupplier and
        // stateListSupplier, each also built from viewBinder.
        Provider keySupplier = new inject.IndexedFactory(clickSignalsSupplier, this.bundleListSupplier, this.cacheEntryMapSupplier, 11);
        this.keySupplier = keySupplier instanceof DoubleCheckProvider ? keySupplier : new DoubleCheckProvider<>(keySupplier);
        this.keyListSupplier = new BinderTextProvider(viewBinder, this.keySupplier);
        // CollectorProvider with index 1 uses the same signalCollector and context as
        // queryInfoSupplier; clientEventSupplier below uses index 0 with valueListSupplier
        // instead.
        Provider keySetSupplier = new CollectorProvider(this.signalCollector, this.contextSupplier, 1);
        this.keySetSupplier = keySetSupplier instanceof DoubleCheckProvider ? keySetSupplier : new DoubleCheckProvider<>(keySetSupplier);
        this.keyMapSupplier = new LayoutProvider(this.adViewSupplier, SchedulerHolder.INSTANCE, 3);
        // Largest merge in the graph: four module listeners, keySetSupplier and keyMapSupplier as
        // six singles, and three module sets plus keyListSupplier as four sets.
        androidx.appcompat.widget.n_2 textSetBuilder = new androidx.appcompat.widget.n_2(6, 4);
        textSetBuilder.s(this.moduleDeps.textListener);
        textSetBuilder.s(this.moduleDeps.secondTextListener);
        textSetBuilder.s(this.moduleDeps.thirdTextListener);
        textSetBuilder.u(this.moduleDeps.textSet);
        textSetBuilder.u(this.moduleDeps.secondTextSet);
        textSetBuilder.u(this.moduleDeps.thirdTextSet);
        textSetBuilder.s(this.moduleDeps.fourthTextListener);
        textSetBuilder.u(this.keyListSupplier);
        textSetBuilder.s(this.keySetSupplier);
        textSetBuilder.s(this.keyMapSupplier);
        this.textSetSupplier = textSetBuilder.y();
        // JsonMapper with index 7 yields SettingsData from the merged text set.
        Provider valueSupplier = new JsonMapper(this.textSetSupplier, 7);
        this.valueSupplier = valueSupplier instanceof DoubleCheckProvider ? valueSupplier : new DoubleCheckProvider<>(valueSupplier);
        // JsonMapper with index 5 over rewardSupplier yields the ConfigData that
        // clientEventSupplier takes in place of a context provider.
        Provider valueListSupplier = new JsonMapper(this.rewardSupplier, 5);
        this.valueListSupplier = valueListSupplier instanceof DoubleCheckProvider ? valueListSupplier : new DoubleCheckProvider<>(valueListSupplier);
        this.clientEventSupplier = new CollectorProvider(this.signalCollector, this.valueListSupplier, 0);
        Provider clientEventListSupplier = new PairProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 5);
        this.clientEventListSupplier = clientEventListSupplier instanceof DoubleCheckProvider ? clientEventListSupplier : new DoubleCheckProvider<>(clientEventListSupplier);
        androidx.appcompat.widget.n_2 clientEventSetBuilder = new androidx.appcompat.widget.n_2(2, 1);
        clientEventSetBuilder.u(this.moduleDeps.clientEventSet);
        clientEventSetBuilder.s(this.clientEventSupplier);
        clientEventSetBuilder.s(this.clientEventListSupplier);
        this.clientEventSetSupplier = clientEventSetBuilder.y();
        // SetProvider with index 5 yields the ClientEventRegistry passed to listenerListSupplier.
        Provider clientEventRegistrySupplier = new SetProvider(this.clientEventSetSupplier, 5);
        this.clientEventRegistrySupplier = clientEventRegistrySupplier instanceof DoubleCheckProvider ? clientEventRegistrySupplier : new DoubleCheckProvider<>(clientEventRegistrySupplier);
        // No singles and one set, so the merge holds only the module's app event set, which
        // ValueMapProvider then reads.
        androidx.appcompat.widget.n_2 valueSetBuilder = new androidx.appcompat.widget.n_2(0, 1);
        valueSetBuilder.u(this.moduleDeps.appEventSet);
        this.valueSetSupplier = valueSetBuilder.y();
        Provider valueMapSupplier = new ValueMapProvider(this.valueSetSupplier);
        this.valueMapSupplier = valueMapSupplier instanceof DoubleCheckProvider ? valueMapSupplier : new DoubleCheckProvider<>(valueMapSupplier);
        Provider tokenSupplier = new inject.IndexedFactory(this.webViewSupplier, SchedulerHolder.INSTANCE, this.gestureSupplier, 14);
        this.tokenSupplier = tokenSupplier instanceof DoubleCheckProvider ? tokenSupplier : new DoubleCheckProvider<>(tokenSupplier);
        // One single and no sets: tokenSupplier is the sole member of scriptEntrySetSupplier,
        // which SetProvider with index 6 turns into tokenListSupplier.
        androidx.appcompat.widget.n_2 scriptEntrySetBuilder = new androidx.appcompat.widget.n_2(1, 0);
        scriptEntrySetBuilder.s(this.tokenSupplier);
        this.scriptEntrySetSupplier = scriptEntrySetBuilder.y();
        Provider tokenListSupplier = new SetProvider(this.scriptEntrySetSupplier, 6);
        this.tokenListSupplier = tokenListSupplier instanceof DoubleCheckProvider ? tokenListSupplier : new DoubleCheckProvider<>(tokenListSupplier);
        Provider tokenSetSupplier = new KeyProvider(this.adSignalSupplier, this.coreDeps.executorSupplier, 2);
        this.tokenSetSupplier = tokenSetSupplier instanceof DoubleCheckProvider ? tokenSetSupplier : new DoubleCheckProvider<>(tokenSetSupplier);
        this.tokenMapSupplier = new PairProvider(this.adViewSupplier, SchedulerHolder.INSTANCE, 3);
        // The module's data item set plus tokenSetSupplier and tokenMapSupplier;
        // DataSourceProvider then reads the merge without a wrapper.
        androidx.appcompat.widget.n_2 flagBuilder = new androidx.appcompat.widget.n_2(2, 1);
        flagBuilder.u(this.moduleDeps.dataItemSet);
        flagBuilder.s(this.tokenSetSupplier);
        flagBuilder.s(this.tokenMapSupplier);
        this.flagSupplier = flagBuilder.y();
        this.flagListSupplier = new DataSourceProvider(this.flagSupplier);
        Provider flagSetSupplier = new inject.IndexedFactory(this.webViewSupplier, SchedulerHolder.INSTANCE, this.gestureSupplier, 13);
        this.flagSetSupplier = flagSetSupplier instanceof DoubleCheckProvider ? flagSetSupplier : new DoubleCheckProvider<>(flagSetSupplier);
        // One single and no sets: flagSetSupplier is the whole DataSink set.
        androidx.appcompat.widget.n_2 flagMapBuilder = new androidx.appcompat.widget.n_2(1, 0);
        flagMapBuilder.s(this.flagSetSupplier);
        this.flagMapSupplier = flagMapBuilder.y();
        // LoaderProvider with index 2 joins the DataSource and DataSink sets with
        // SchedulerHolder.INSTANCE and the core scheduled executor.
        Provider stateSupplier = new LoaderProvider(this.flagListSupplier, this.flagMapSupplier, SchedulerHolder.INSTANCE, this.coreDeps.scheduledExecutorSupplier, 2);
        this.stateSupplier = stateSupplier instanceof DoubleCheckProvider ? stateSupplier : new DoubleCheckProvider<>(stateSupplier);
        this.stateListSupplier = new BinderEventProvider(viewBinder, this.keySupplier);
        Provider stateSetSupplier = new inject.IndexedFactory(this.responseSupplier, SchedulerHolder.INSTANCE, this.jsonSupplier, 7);
        this.stateSetSupplier = stateSetSupplier instanceof DoubleCheckProvider ? stateSetSupplier : new DoubleCheckProvider<>(stateSetSupplier);
        // Three sets and no singles: the module event item set, stateListSupplier and
        // stateSetSupplier.
        androidx.appcompat.widget.n_2 stateMapBuilder = new androidx.appcompat.widget.n_2(0, 3);
        stateMapBuilder.u(this.moduleDeps.eventItemSet);
        stateMapBuilder.u(this.stateListSupplier);
        stateMapBuilder.u(this.stateSetSupplier);
        this.stateMapSupplier = stateMapBuilder.y();
        // IndexedFactory with index 19 over the app context, the merged event item set and click
        // signals.
        Provider stateHolderSupplier = new inject.IndexedFactory(this.moduleDeps.appContextSupplier, this.stateMapSupplier, clickSignalsSupplier, 19);
        this.stateHolderSupplier = stateHolderSupplier instanceof DoubleCheckProvider ? stateHolderSupplier : new DoubleCheckProvider<>(stateHolderSupplier);
        // AnalyticsProvider receives the clickTracker created at the start; its wrapped result
        // goes both to stateHolderSetSupplier and directly to listenerListSupplier.
        Provider stateHolderListSupplier = new AnalyticsProvider(this.clickTracker, this.moduleDeps.appContextSupplier, this.coreDeps.settingsSupplier, clickSignalsSupplier, this.coreDeps.overlaySupplier);
        this.stateHolderListSupplier = stateHolderListSupplier instanceof DoubleCheckProvider ? stateHolderListSupplier : new DoubleCheckProvider<>(stateHolderListSupplier);
        // InternalAdsProvider pairs signalBuilder and the app context with the wrapped Analytics
        // provider, so it must come after stateHolderListSupplier.
        Provider stateHolderSetSupplier = new InternalAdsProvider(this.signalBuilder, this.moduleDeps.appContextSupplier, this.stateHolderListSupplier);
        this.stateHolderSetSupplier = stateHolderSetSupplier instanceof DoubleCheckProvider ? stateHolderSetSupplier : new DoubleCheckProvider<>(stateHolderSetSupplier);
        androidx.appcompat.widget.n_2 stateHolderMapBuilder = new androidx.appcompat.widget.n_2(0, 1);
        stateHolderMapBuilder.u(this.moduleDeps.scriptBridgeSet);
        this.stateHolderMapSupplier = stateHolderMapBuilder.y();
        // JsonMapper with index 9 yields the AdEvent from the script bridge set.
        Provider listenerSupplier = new JsonMapper(this.stateHolderMapSupplier, 9);
        this.listenerSupplier = listenerSupplier instanceof DoubleCheckProvider ? listenerSupplier : new DoubleCheckProvider<>(listenerSupplier);
        // Built last because it takes seventeen providers from across the graph plus index 1,
        // including responseSupplier, rewardSupplier and clientEventRegistrySupplier; any provider
        // it needs must be assigned before this line.
        Provider listenerListSupplier = new RuntimeProvider(this.layoutListSupplier, this.rewardSupplier, this.moduleDeps.eventFilterSupplier, this.clientEventRegistrySupplier, this.moduleDeps.channelSupplier, this.coreDeps.executorSupplier, this.stateHolderSupplier, this.responseSupplier, this.stateHolderSetSupplier, this.stateHolderListSupplier, this.coreDeps.platformSupplier, this.listenerSupplier, this.coreDeps.sessionSupplier, this.coreDeps.trackerSupplier, this.coreDeps.queueSupplier, this.coreDeps.backgroundTaskSupplier, this.cacheMapSupplier, 1);
        this.listenerListSupplier = listenerListSupplier instanceof DoubleCheckProvider ? listenerListSupplier : new DoubleCheckProvider<>(listenerListSupplier);
    }

    @Override
    public final AdSlot getSignals() {
        return bundleListSupplier.get();
    }
}
