// Stand-ins for the Google Mobile Ads SDK's internal Dagger modules (not served here):
// the modules and components: the fields and members the graphs read.
package app.ads.core;

class AdModules {
    Provider additionalOverlayListener;
    Provider<android.content.Context> appContextProvider;
    Provider appEventListenerSet;
    Provider<android.content.Context> contextProvider;
    Provider<DebugListener> debugListenerProvider;
    Provider dismissListenerSet;
    Provider failureListenerSet;
    Provider impressionListener;
    ParentComponent parentComponent;
    Provider presentationConfigProvider;
    Provider primaryClickListenerSet;
    Provider primaryExposureListener;
    Provider primaryExposureListenerSet;
    Provider primaryImpressionListenerSet;
    Provider primaryLoadListener;
    Provider primaryLoadListenerSet;
    Provider primaryOverlayListener;
    Provider primaryOverlayListenerSet;
    Provider reportingListenerSet;
    Provider requestIdProvider;
    Provider responseInfoListenerSet;
    Provider<ResponseLogger> responseLoggerProvider;
    Provider responseParserProvider;
    Provider screenInfoProvider;
    Provider sdkListenerSet;
    Provider secondaryClickListenerSet;
    Provider secondaryExposureListener;
    Provider secondaryExposureListenerSet;
    Provider secondaryImpressionListenerSet;
    Provider secondaryLoadListener;
    Provider secondaryLoadListenerSet;
    Provider secondaryOverlayListener;
    Provider secondaryOverlayListenerSet;
    Provider tertiaryOverlayListener;
    Provider tertiaryOverlayListenerSet;
    Provider videoListenerSet;
    Provider viewTrackerProvider;
    Provider viewabilityTrackerProvider;
    Provider visibilityListenerSet;
}

class AdViewModule {
    Object format;
    Object view;
    Object viewConfig;
    Object viewOptions;
    TextDispatcher createTextDispatcher(java.util.Set listeners) {
        return new TextDispatcher(listeners);
    }
    static TaggedValue<TextData> createTextListener(Object context, Object info, Object request,
            Object values) {
        return new TaggedValue<>(new TextData(context, info, request, values), AdExecutors.DEFAULT);
    }
}

class AdsConfigModule {
    Object adRequest;
    Object b;
    Object c;
    String requestTag;
    String scope;
    Object viewBinder;
    ViewState viewState;
    String getScope() { return scope; }
    ViewState getViewState() { return viewState; }
    String requestTag() { return requestTag; }
    ViewState viewState() { return viewState; }
}

class AppComponent {
    Provider backgroundTaskSupplier;
    Provider<app.ads.module.BindingModule> bindingModuleProvider;
    Provider<common.ClientConfig> clientConfig;
    Provider<app.ads.client.ClientInfo> clientInfoProvider;
    Provider<ClientSettings> clientSettings;
    Provider<timing.Clock> clock;
    Provider<app.ads.time.Clock> clockProvider;
    Provider<ConsentState> consentState;
    Provider<DeviceInfo> deviceInfo;
    Provider<DeviceInfo> deviceInfoProvider;
    Provider diagnosticsSupplier;
    Provider<SdkEnvironment> environmentProvider;
    Provider<java.util.concurrent.Executor> executor;
    Provider<java.util.concurrent.Executor> executorProvider;
    Provider executorSupplier;
    Provider<support.IndexedModule> indexedModule;
    Provider<com.google.android.gms.internal.ads.j1_2> internalClientProvider;
    Provider<com.google.android.gms.internal.ads.t0_2> internalStateProvider;
    Provider<LoadMonitor> loadMonitorProvider;
    Provider networkStateSupplier;
    Provider<NetworkStats> networkStatsProvider;
    Provider overlaySupplier;
    Provider platformSupplier;
    Provider<QueryOptions> queryOptions;
    Provider queueSupplier;
    Provider<RequestEnvironment> requestEnvironment;
    Provider<RequestLogger> requestLoggerProvider;
    Provider<RequestMetrics> requestMetrics;
    Provider<RequestMonitor> requestMonitorProvider;
    Provider<RuntimeSettings> runtimeSettingsProvider;
    Provider<java.util.concurrent.ScheduledExecutorService> scheduledExecutor;
    Provider<java.util.concurrent.ScheduledExecutorService> scheduledExecutorProvider;
    Provider scheduledExecutorSupplier;
    Provider sessionSupplier;
    Provider settingsSupplier;
    Provider<SignalCollector> signalCollector;
    Provider<com.google.android.gms.internal.ads.t0_2> signalConfig;
    Provider<TargetingInfo> targetingInfoProvider;
    Provider<TaskQueue> taskQueueProvider;
    Provider timeSourceSupplier;
    Provider timerSupplier;
    Provider timingConfigSupplier;
    Provider trackerSupplier;
    Provider<VersionInfo> versionInfo;
    VersionModule versionModule;
}

class AppConfig {
    InstanceProvider<AppSettings> appSettings;
    InstanceProvider<BackgroundRunner> backgroundRunner;
    InstanceProvider<Clock> clock;
    InstanceProvider<DeviceInfo> deviceInfo;
    InstanceProvider<java.util.concurrent.Executor> executor;
    InstanceProvider<RequestTracker> requestTracker;
    InstanceProvider<java.util.concurrent.ScheduledExecutorService> scheduledExecutor;
    InstanceProvider<SignalConfig> signalConfig;
    InstanceProvider<SignalStore> signalStore;
    InstanceProvider<TaskMonitor> taskMonitor;
    InstanceProvider<common.TimeSource> timeSource;
    InstanceProvider<Transport> transport;
}

class AppModule {
    Provider adListenerSetBindings;
    Provider adListeners;
    Provider<com.google.android.gms.internal.ads.v_2> adOptionsProvider;
    Provider<android.content.Context> appContext;
    Provider<android.content.Context> applicationContextProvider;
    Provider assetSetBindings;
    Provider baseSignalListeners;
    Provider channel;
    Provider consentListeners;
    Provider<ConsentSettings> consentSettingsProvider;
    Object context;
    Provider<android.content.Context> contextProvider;
    Provider dataSetBindings;
    Provider eventItemSetBindings;
    Provider eventListenerSetBindings;
    Provider extraHeaderListeners;
    Provider extraImpressionBinding;
    Provider extraImpressionSetBindings;
    Provider extraListenerBinding;
    Provider extraListenerSetBindings;
    Provider extraResponseListeners;
    Provider extraSignalListeners;
    Provider extraSignalSetBindings;
    Provider extraTrackingBinding;
    Provider extraTrackingListeners;
    Provider extraTrackingSetBindings;
    Provider extraViewListeners;
    Provider fourthTextBinding;
    Provider fourthTrackingListener;
    Provider headerListener;
    Provider headerListeners;
    Provider hostEventListeners;
    Provider hostListeners;
    Provider impressionBinding;
    Provider impressionSetBindings;
    Provider listenerBinding;
    Provider listenerSetBindings;
    Provider loadingListeners;
    Provider localeListeners;
    Object logWriter;
    Provider mediaEventSetBindings;
    Provider moreTrackingListeners;
    Provider nativeAdSetBindings;
    Provider<String> networkStringProvider;
    Provider<OutputHandler> outputHandler;
    Object preferenceStore;
    Provider<PrivacyKey> privacyKeyProvider;
    Object profile;
    Provider<RenderConfig> renderConfigProvider;
    Provider<RenderOptions> renderOptionsProvider;
    RequestConfig requestConfig;
    Object requestId;
    Provider<String> requestStringProvider;
    Provider<RequestToken> requestTokenProvider;
    Provider responseListener;
    Provider responseListeners;
    Provider routeListeners;
    Provider scriptBridgeSetBindings;
    Provider<ScriptHandler> scriptHandlerProvider;
    Provider secondTextBinding;
    Provider secondTextSetBindings;
    Provider secondaryHeaderListener;
    Provider secondaryResponseListener;
    Provider secondaryTrackingListener;
    Provider secondaryViewListener;
    Provider<ServerInfo> serverInfo;
    Settings settings;
    Provider signalSetBindings;
    Provider textBinding;
    Provider textSetBindings;
    Provider thirdTextBinding;
    Provider thirdTextSetBindings;
    Provider thirdTrackingListener;
    Provider timerListeners;
    Provider trackingBinding;
    Provider trackingListener;
    Provider trackingListeners;
    Provider trackingSetBindings;
    Provider<UserPolicy> userPolicyProvider;
    Object versionInfo;
    Provider viewListener;
    Provider viewListeners;
}

class AssetModule {}

class AudioTrackHost {
    final android.os.ConditionVariable releaseCondition = new android.os.ConditionVariable();
}

class CoreDependencies {
    Provider cacheManagerProvider;
    Provider clientInfoProvider;
    Provider clientSettingsProvider;
    Provider<timing.Clock> clockProvider;
    Provider<DeviceInfo> deviceInfoProvider;
    Provider eventReporterProvider;
    Provider<java.util.concurrent.Executor> executorProvider;
    Provider mediaSettingsProvider;
    Provider platformFlagsProvider;
    Provider<java.util.concurrent.ScheduledExecutorService> scheduledExecutorProvider;
    Provider<com.google.android.gms.internal.ads.t0_2> sdkConfigProvider;
    Provider<SdkInfo> sdkInfoProvider;
    Provider sdkStateProvider;
    Provider<SignalCollector> signalCollectorProvider;
    Provider<tasks.TaskRunner> taskRunnerProvider;
}

class DebugSettings {
    String policyViolations;
    void setTestMode(boolean on) { }
}

class DefaultExecutorModule {
    static final DefaultExecutorFactory INSTANCE = new DefaultExecutorFactory();
}

class Flag<T> {
    final T defaultValue;
    Flag(T defaultValue) { this.defaultValue = defaultValue; }
}

class FlagStore {
    final java.util.Map<Flag<?>, Object> values = new java.util.HashMap<>();
    <T> T get(Flag<T> flag) { return (T) values.getOrDefault(flag, flag.defaultValue); }
}

class LifecycleModule extends androidx.appcompat.widget.n_2 {}

class ModuleComponent {
    InstanceProvider<AdFormatConfig> adFormatConfig;
    Provider apiEventListeners;
    InstanceProvider<android.content.Context> appContext;
    Provider baseAdEventListeners;
    Provider baseClickListeners;
    Provider baseFailureListeners;
    Provider baseImpressionListeners;
    Provider baseLoadListeners;
    Provider clickListener;
    InstanceProvider<client.ClientInfo> clientInfo;
    Provider closeListeners;
    InstanceProvider<ContentFilter> contentFilter;
    InstanceProvider<android.content.Context> context;
    Provider customFailureListener;
    Provider extraAdEventListeners;
    Provider extraClickListener;
    Provider extraClickListeners;
    Provider extraFailureListener;
    Provider extraFailureListeners;
    Provider extraImpressionListener;
    Provider extraImpressionListeners;
    Provider extraLoadListeners;
    Provider failureListener;
    Provider forwardedImpressionListeners;
    Provider impressionListener;
    Provider loadListener;
    Provider metadataListeners;
    Provider moduleEmitter;
    InstanceProvider<String> name;
    Provider openListeners;
    Provider renderListener;
    Provider renderListeners;
    InstanceProvider<RequestEnvironment> requestEnvironment;
    InstanceProvider<SessionConfig> sessionConfig;
    Provider sharedFailureListener;
    Provider sharedFailureListeners;
    InstanceProvider<TaskQueue> taskQueue;
    InstanceProvider<ViewPolicy> viewPolicy;
    Provider visibilityListeners;
}

class ModuleConfig {
    String name;
    String getName() { return name; }
}

class ModuleDeps {
    Provider appContextSupplier;
    Provider appEventSet;
    Provider baseSignalSet;
    Provider channelSupplier;
    Provider clientEventSet;
    Provider clientSignalSet;
    Provider contextSupplier;
    Provider dataItemSet;
    Provider eventFilterSupplier;
    Provider eventItemSet;
    Provider extraSignalSet;
    Provider extraSignalTargetListener;
    Provider extraSignalTargetSet;
    Provider extraTrackingListener;
    Provider extraTrackingSet;
    Provider extraViewEventSet;
    Provider fourthTextListener;
    Provider jobTrackerSupplier;
    Provider mediaItemSet;
    Provider preferencesSupplier;
    Provider reportDataSet;
    Provider scriptBridgeSet;
    Provider scriptItemSet;
    Provider secondTextListener;
    Provider secondTextSet;
    Provider signalTargetListener;
    Provider signalTargetSet;
    Provider slotNameSupplier;
    Provider textListener;
    Provider textSet;
    Provider thirdTextListener;
    Provider thirdTextSet;
    Provider trackingListener;
    Provider trackingSet;
    Provider viewEventListener;
    Provider viewEventSet;
}

class NetworkModule {}
class OverlayModule { Object manager; }

class ParentComponent {
    Object adUnitInfo;
    Object clock;
    java.util.Collection defaultListeners;
    Object deviceInfo;
    Object engine;
    Object eventLogger;
    AdEventStore eventStore;
    Object executor;
    Provider<Flags> flags;
    Object metricsStore;
    Object options;
    Object queryCache;
    Object reporter;
    Object runtime;
    Object scheduler;
    Provider signatureProvider;
    Object stateStore;
    Provider timeSource;
}

class ProviderModule {
    Object adConfig;
    ClockInfo clockInfo;
    String language;
    Object viewState;
    ClockInfo getClockInfo() { return clockInfo; }
    String getLanguage() { return language; }
}

class RequestComponent {
    Provider<AdConfiguration> adConfiguration;
    Provider adEventListenerSet;
    Provider<com.google.android.gms.internal.ads.o2_2> adOptions;
    Provider additionalTextListenerSet;
    Provider<android.content.Context> appContextProvider;
    Provider assetListenerSet;
    Provider auxiliaryTextListener;
    Provider<BannerConfig> bannerConfig;
    Provider<ChannelListeners> channelListeners;
    Provider<android.content.Context> contextProvider;
    Provider dataItemListenerSet;
    Provider eventCallbackSet;
    Provider eventItemListener;
    Provider eventItemListenerSet;
    Provider externalListenerSet;
    Provider extraSignalListenerSet;
    Provider extraSlotListener;
    Provider extraSlotListenerSet;
    Provider extraTextListenerSet;
    Provider extraTrackingListener;
    Provider extraTrackingListenerSet;
    Provider extraViewListenerSet;
    Provider fallbackTextListener;
    Provider<HostLink> hostLink;
    Provider interactionListenerSet;
    ListenerModule listenerModule;
    Provider<ListenerRegistry> listenerRegistry;
    Provider<com.google.android.gms.internal.ads.e3_2> listenerSource;
    Provider mediaListenerSet;
    Provider<OverlayManager> overlayManager;
    OverlayModule overlayModule;
    Provider<PaidEventSource> paidEventSource;
    Provider playbackListenerSet;
    Provider primaryTextListener;
    Provider<PublisherConfig> publisherConfig;
    Object requestConfig;
    Provider<RequestContext> requestContext;
    Provider<String> requestStringProvider;
    Provider secondaryTextListener;
    Provider<SettingsStore> settingsStore;
    Provider signalListenerSet;
    Provider slotListener;
    Provider slotListenerSet;
    Provider stateListenerSet;
    Provider textListenerSet;
    Provider trackingListener;
    Provider trackingListenerSet;
    Provider viewListener;
    Provider viewListenerSet;
}

class RequestConfig {
    java.util.Collection policySet;
    TimingPolicy timingPolicy;
}

class ResponseModule {
    Object adResponse;
    ResponseMetadata metadata;
    Object requestConfig;
    String requestId;
    ResponseMetadata getMetadata() { return metadata; }
    String getRequestId() { return requestId; }
}

class Settings {
    SdkSettings sdkSettings;
    java.util.Set stateListeners;
}

class SharedExecutorModule {
    static final SharedExecutorFactory INSTANCE = new SharedExecutorFactory();
}

class VersionModule { Object versionInfo; }
class ViewModule {}
