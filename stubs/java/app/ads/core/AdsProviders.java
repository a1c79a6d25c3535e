// Stand-ins for the Google Mobile Ads SDK's internal Dagger factories
// (not served here): each takes what it is given; get() hands back its first input (unwrapped when it is a provider).
package app.ads.core;

class AdCacheFactory extends Inputs {
    AdCacheFactory(Object... in) { super(in); }
}

class AdConfigFactory extends Inputs {
    AdConfigFactory(Object... in) { super(in); }
}

class AdContextFactory extends Inputs {
    AdContextFactory(Object... in) { super(in); }
}

class AdControllerFactory extends Inputs {
    AdControllerFactory(Object... in) { super(in); }
}

class AdCoordinatorFactory extends Inputs {
    AdCoordinatorFactory(Object... in) { super(in); }
}

class AdEventBindingFactory extends Inputs {
    AdEventBindingFactory(Object... in) { super(in); }
}

class AdFormatFactory extends Inputs {
    AdFormatFactory(Object... in) { super(in); }
}

class AdListenerSetFactory extends Inputs {
    AdListenerSetFactory(Object... in) { super(in); }
}

class AdLoadTaskFactory extends Inputs {
    AdLoadTaskFactory(Object... in) { super(in); }
}

class AdLoaderFactory extends Inputs {
    AdLoaderFactory(Object... in) { super(in); }
}

class AdPresenterFactory extends Inputs {
    AdPresenterFactory(Object... in) { super(in); }
}

class AdRendererFactory extends Inputs {
    AdRendererFactory(Object... in) { super(in); }
}

class AdRequestSupplier extends Inputs {
    AdRequestSupplier(Object... in) { super(in); }
}

class AdResponseFactory extends Inputs {
    AdResponseFactory(Object... in) { super(in); }
}

class AdRuntimeFactory extends Inputs {
    AdRuntimeFactory(Object... in) { super(in); }
}

class AdSessionFactory extends Inputs {
    AdSessionFactory(Object... in) { super(in); }
}

class AdSignalProviders extends Inputs {
    static final AdSignalProviders INSTANCE = new AdSignalProviders();
    AdSignalProviders(Object... in) { super(in); }
}

class AdViewFactory extends Inputs {
    AdViewFactory(Object... in) { super(in); }
}

class AdViewProvider extends Inputs {
    AdViewProvider(Object... in) { super(in); }
}

class AdViewSourceFactory extends Inputs {
    AdViewSourceFactory(Object... in) { super(in); }
}

class AnalyticsProvider extends Inputs {
    AnalyticsProvider(Object... in) { super(in); }
}

class ApiEventBindingFactory extends Inputs {
    ApiEventBindingFactory(Object... in) { super(in); }
}

class ApiEventEmitterFactory extends Inputs {
    ApiEventEmitterFactory(Object... in) { super(in); }
}

class AssetCacheFactory extends Inputs {
    AssetCacheFactory(Object... in) { super(in); }
}

class AssetLoaderFactory extends Inputs {
    AssetLoaderFactory(Object... in) { super(in); }
}

class AssetRendererFactory extends Inputs {
    AssetRendererFactory(Object... in) { super(in); }
}

class AuctionSetFactory extends Inputs {
    AuctionSetFactory(Object... in) { super(in); }
}

class BannerFactory extends Inputs {
    BannerFactory(Object... in) { super(in); }
}

class BiFactory extends Inputs {
    BiFactory(Object... in) { super(in); }
}

class BinderEventProvider extends Inputs {
    BinderEventProvider(Object... in) { super(in); }
}

class BinderTextProvider extends Inputs {
    BinderTextProvider(Object... in) { super(in); }
}

class BindingFactory extends Inputs {
    BindingFactory(Object... in) { super(in); }
}

class BridgeFactory extends Inputs {
    BridgeFactory(Object... in) { super(in); }
}

class BusListenerFactory extends Inputs {
    BusListenerFactory(Object... in) { super(in); }
}

class ClickListenerFactory extends Inputs {
    ClickListenerFactory(Object... in) { super(in); }
}

class ClickListenerProvider extends Inputs {
    ClickListenerProvider(Object... in) { super(in); }
}

class ClickSignalsProvider extends Inputs {
    ClickSignalsProvider(Object... in) { super(in); }
}

class ClockInfoFactory extends Inputs {
    ClockInfoFactory(Object... in) { super(in); }
}

class CloseEmitterFactory extends Inputs {
    CloseEmitterFactory(Object... in) { super(in); }
}

class CollectorProvider extends Inputs {
    CollectorProvider(Object... in) { super(in); }
}

class ComponentFactory extends Inputs {
    ComponentFactory(Object... in) { super(in); }
}

class ComposedFactory extends Inputs {
    ComposedFactory(Object... in) { super(in); }
}

class CompositeFactory extends Inputs {
    CompositeFactory(Object... in) { super(in); }
}

class CompoundFactory extends Inputs {
    CompoundFactory(Object... in) { super(in); }
}

class ConfigAdRequestFactory extends Inputs {
    ConfigAdRequestFactory(Object... in) { super(in); }
}

class ConfigFactory extends Inputs {
    ConfigFactory(Object... in) { super(in); }
}

class ConfigProvider extends Inputs {
    ConfigProvider(Object... in) { super(in); }
}

class ConfigTagFactory extends Inputs {
    ConfigTagFactory(Object... in) { super(in); }
}

class ConfigViewBinderFactory extends Inputs {
    ConfigViewBinderFactory(Object... in) { super(in); }
}

class ConfigViewStateFactory extends Inputs {
    ConfigViewStateFactory(Object... in) { super(in); }
}

class ConsentListenerFactory extends Inputs {
    ConsentListenerFactory(Object... in) { super(in); }
}

class ConsentSourceFactory extends Inputs {
    ConsentSourceFactory(Object... in) { super(in); }
}

class ContentViewFactory extends Inputs {
    ContentViewFactory(Object... in) { super(in); }
}

class ContextualFactory extends Inputs {
    ContextualFactory(Object... in) { super(in); }
}

class CookieListenerFactory extends Inputs {
    CookieListenerFactory(Object... in) { super(in); }
}

class DataSourceFactory extends Inputs {
    DataSourceFactory(Object... in) { super(in); }
}

class DataSourceProvider extends Inputs {
    DataSourceProvider(Object... in) { super(in); }
}

class DerivedFactory extends Inputs {
    DerivedFactory(Object... in) { super(in); }
}

class DerivedValueFactory extends Inputs {
    DerivedValueFactory(Object... in) { super(in); }
}

class DualFactory extends Inputs {
    DualFactory(Object... in) { super(in); }
}

class EmitterFactory extends Inputs {
    EmitterFactory(Object... in) { super(in); }
}

class EventSourceFactory extends Inputs {
    EventSourceFactory(Object... in) { super(in); }
}

class ExecutorBindingFactory extends Inputs {
    ExecutorBindingFactory(Object... in) { super(in); }
}

class ExecutorBoundFactory extends Inputs {
    ExecutorBoundFactory(Object... in) { super(in); }
}

class ExecutorFactory extends Inputs {
    ExecutorFactory(Object... in) { super(in); }
}

class ExternalListenersFactory extends Inputs {
    ExternalListenersFactory(Object... in) { super(in); }
}

class FailureEmitterFactory extends Inputs {
    FailureEmitterFactory(Object... in) { super(in); }
}

class FailureListenerSetFactory extends Inputs {
    FailureListenerSetFactory(Object... in) { super(in); }
}

class FiveArgFactory extends Inputs {
    FiveArgFactory(Object... in) { super(in); }
}

class FormatOptionsFactory extends Inputs {
    FormatOptionsFactory(Object... in) { super(in); }
}

class FourArgFactory extends Inputs {
    FourArgFactory(Object... in) { super(in); }
}

class HolderViewFactory extends Inputs {
    HolderViewFactory(Object... in) { super(in); }
}

class HostTableFactory extends Inputs {
    HostTableFactory(Object... in) { super(in); }
}

class IndexedListenerFactory extends Inputs {
    IndexedListenerFactory(Object... in) { super(in); }
}

class IndexedProvider extends Inputs {
    IndexedProvider(Object... in) { super(in); }
}

class InteractionConfigFactory extends Inputs {
    InteractionConfigFactory(Object... in) { super(in); }
}

class InteractionHandlerFactory extends Inputs {
    InteractionHandlerFactory(Object... in) { super(in); }
}

class InternalAdsProvider extends Inputs {
    InternalAdsProvider(Object... in) { super(in); }
}

class JsonMapper extends Inputs {
    JsonMapper(Object... in) { super(in); }
}

class JsonObjectFactory extends Inputs {
    JsonObjectFactory(Object... in) { super(in); }
}

class JsonSourceFactory extends Inputs {
    JsonSourceFactory(Object... in) { super(in); }
}

class KeyProvider extends Inputs {
    KeyProvider(Object... in) { super(in); }
}

class LayoutProvider extends Inputs {
    LayoutProvider(Object... in) { super(in); }
}

class LayoutSourceFactory extends Inputs {
    LayoutSourceFactory(Object... in) { super(in); }
}

class ListFactory extends Inputs {
    ListFactory(Object... in) { super(in); }
}

class ListSetFactory extends Inputs {
    ListSetFactory(Object... in) { super(in); }
}

class ListenerAdapterFactory extends Inputs {
    ListenerAdapterFactory(Object... in) { super(in); }
}

class ListenerBindingFactory extends Inputs {
    ListenerBindingFactory(Object... in) { super(in); }
}

class ListenerExecutorFactory extends Inputs {
    ListenerExecutorFactory(Object... in) { super(in); }
}

class ListenerOptionsFactory extends Inputs {
    static final ListenerOptionsFactory INSTANCE = new ListenerOptionsFactory();
    ListenerOptionsFactory(Object... in) { super(in); }
}

class ListenerPairFactory extends Inputs {
    ListenerPairFactory(Object... in) { super(in); }
}

class ListenerSetBridgeFactory extends Inputs {
    ListenerSetBridgeFactory(Object... in) { super(in); }
}

class ListenerSetFactory extends Inputs {
    ListenerSetFactory(Object... in) { super(in); }
}

class ListenerWrapperFactory extends Inputs {
    ListenerWrapperFactory(Object... in) { super(in); }
}

class LoaderFactory extends Inputs {
    LoaderFactory(Object... in) { super(in); }
}

class LoaderProvider extends Inputs {
    LoaderProvider(Object... in) { super(in); }
}

class MediaContentFactory extends Inputs {
    MediaContentFactory(Object... in) { super(in); }
}

class ModuleBindingFactory extends Inputs {
    ModuleBindingFactory(Object... in) { super(in); }
}

class ModuleBoundFactory extends Inputs {
    ModuleBoundFactory(Object... in) { super(in); }
}

class ModuleConfigFactory extends Inputs {
    ModuleConfigFactory(Object... in) { super(in); }
}

class ModuleControllerFactory extends Inputs {
    ModuleControllerFactory(Object... in) { super(in); }
}

class ModuleEntryFactory extends Inputs {
    ModuleEntryFactory(Object... in) { super(in); }
}

class ModuleListenerFactory extends Inputs {
    ModuleListenerFactory(Object... in) { super(in); }
}

class ModuleMonitorFactory extends Inputs {
    ModuleMonitorFactory(Object... in) { super(in); }
}

class ModulePairFactory extends Inputs {
    ModulePairFactory(Object... in) { super(in); }
}

class ModuleRouteSetFactory extends Inputs {
    ModuleRouteSetFactory(Object... in) { super(in); }
}

class ModuleSetFactory extends Inputs {
    ModuleSetFactory(Object... in) { super(in); }
}

class ModuleTextListenerFactory extends Inputs {
    ModuleTextListenerFactory(Object... in) { super(in); }
}

class ModuleTripleFactory extends Inputs {
    ModuleTripleFactory(Object... in) { super(in); }
}

class ModuleViewFactory extends Inputs {
    ModuleViewFactory(Object... in) { super(in); }
}

class NativeViewBinderFactory extends Inputs {
    NativeViewBinderFactory(Object... in) { super(in); }
}

class NetworkClientFactory extends Inputs {
    NetworkClientFactory(Object... in) { super(in); }
}

class NetworkClientProvider extends Inputs {
    NetworkClientProvider(Object... in) { super(in); }
}

class NetworkFactory extends Inputs {
    NetworkFactory(Object... in) { super(in); }
}

class NetworkModuleFactory extends Inputs {
    NetworkModuleFactory(Object... in) { super(in); }
}

class NetworkProvider extends Inputs {
    NetworkProvider(Object... in) { super(in); }
}

class OverlayReportingFactory extends Inputs {
    OverlayReportingFactory(Object... in) { super(in); }
}

class PairFactory extends Inputs {
    PairFactory(Object... in) { super(in); }
}

class PairProvider extends Inputs {
    PairProvider(Object... in) { super(in); }
}

class PairedFactory extends Inputs {
    PairedFactory(Object... in) { super(in); }
}

class PipeFactoryHolder extends Inputs {
    PipeFactoryHolder(Object... in) { super(in); }
}

class ProviderHelper extends Inputs {
    ProviderHelper(Object... in) { super(in); }
}

class QuadFactory extends Inputs {
    QuadFactory(Object... in) { super(in); }
}

class QuadModuleFactory extends Inputs {
    QuadModuleFactory(Object... in) { super(in); }
}

class QuadProviderFactory extends Inputs {
    QuadProviderFactory(Object... in) { super(in); }
}

class QueryInfoProvider extends Inputs {
    QueryInfoProvider(Object... in) { super(in); }
}

class ReadyEmitterFactory extends Inputs {
    ReadyEmitterFactory(Object... in) { super(in); }
}

class RenderEmitterFactory extends Inputs {
    RenderEmitterFactory(Object... in) { super(in); }
}

class ReportProviders extends Inputs {
    static final ReportProviders INSTANCE = new ReportProviders();
    ReportProviders(Object... in) { super(in); }
}

class RequestConfigFactory extends Inputs {
    RequestConfigFactory(Object... in) { super(in); }
}

class RequestDescriptorFactory extends Inputs {
    RequestDescriptorFactory(Object... in) { super(in); }
}

class RequestFactory extends Inputs {
    RequestFactory(Object... in) { super(in); }
}

class RequestOptionsSupplier extends Inputs {
    RequestOptionsSupplier(Object... in) { super(in); }
}

class RequestParamsSupplier extends Inputs {
    RequestParamsSupplier(Object... in) { super(in); }
}

class RequestProvider extends Inputs {
    RequestProvider(Object... in) { super(in); }
}

class RequestSignalFactory extends Inputs {
    RequestSignalFactory(Object... in) { super(in); }
}

class RequestStateFactory extends Inputs {
    RequestStateFactory(Object... in) { super(in); }
}

class RequestTrackerFactory extends Inputs {
    RequestTrackerFactory(Object... in) { super(in); }
}

class ResponseMetadataFactory extends Inputs {
    ResponseMetadataFactory(Object... in) { super(in); }
}

class ResponseProvider extends Inputs {
    ResponseProvider(Object... in) { super(in); }
}

class RouteEventsFactory extends Inputs {
    RouteEventsFactory(Object... in) { super(in); }
}

class RuntimeProvider extends Inputs {
    RuntimeProvider(Object... in) { super(in); }
}

class ScopedBindingFactory extends Inputs {
    ScopedBindingFactory(Object... in) { super(in); }
}

class ScriptFactory extends Inputs {
    ScriptFactory(Object... in) { super(in); }
}

class SessionFactoryHolder extends Inputs {
    SessionFactoryHolder(Object... in) { super(in); }
}

class SetAggregateFactory extends Inputs {
    SetAggregateFactory(Object... in) { super(in); }
}

class SetEmitterFactory extends Inputs {
    SetEmitterFactory(Object... in) { super(in); }
}

class SetInputFactory extends Inputs {
    SetInputFactory(Object... in) { super(in); }
}

class SetProvider extends Inputs {
    SetProvider(Object... in) { super(in); }
}

class SettingsDataFactory extends Inputs {
    SettingsDataFactory(Object... in) { super(in); }
}

class SevenArgFactory extends Inputs {
    SevenArgFactory(Object... in) { super(in); }
}

class SharedEventSource extends Inputs {
    static final SharedEventSource PROVIDER = new SharedEventSource();
    SharedEventSource(Object... in) { super(in); }
}

class SignalCollectorFactory extends Inputs {
    SignalCollectorFactory(Object... in) { super(in); }
}

class SignalFactory extends Inputs {
    SignalFactory(Object... in) { super(in); }
}

class SignalListenerFactory extends Inputs {
    SignalListenerFactory(Object... in) { super(in); }
}

class SignalReporterFactory extends Inputs {
    SignalReporterFactory(Object... in) { super(in); }
}

class SignalRequestFactory extends Inputs {
    SignalRequestFactory(Object... in) { super(in); }
}

class SignalTaskFactory extends Inputs {
    SignalTaskFactory(Object... in) { super(in); }
}

class SingleArgFactory extends Inputs {
    SingleArgFactory(Object... in) { super(in); }
}

class SingleInputFactory extends Inputs {
    SingleInputFactory(Object... in) { super(in); }
}

class SingleSourceFactory extends Inputs {
    SingleSourceFactory(Object... in) { super(in); }
}

class SixArgFactory extends Inputs {
    SixArgFactory(Object... in) { super(in); }
}

class SourceBindingFactory extends Inputs {
    SourceBindingFactory(Object... in) { super(in); }
}

class StorageFactory extends Inputs {
    StorageFactory(Object... in) { super(in); }
}

class TaskExecutorModule extends Inputs {
    static final TaskExecutorModule INSTANCE = new TaskExecutorModule();
    TaskExecutorModule(Object... in) { super(in); }
}

class TimeoutListenerSetFactory extends Inputs {
    TimeoutListenerSetFactory(Object... in) { super(in); }
}

class TokenFactory extends Inputs {
    TokenFactory(Object... in) { super(in); }
}

class TrackerSources extends Inputs {
    static final TrackerSources PROVIDER = new TrackerSources();
    TrackerSources(Object... in) { super(in); }
}

class TripleFactory extends Inputs {
    TripleFactory(Object... in) { super(in); }
}

class TwoArgFactory extends Inputs {
    TwoArgFactory(Object... in) { super(in); }
}

class ValueMapProvider extends Inputs {
    ValueMapProvider(Object... in) { super(in); }
}

class ViewBinderFactory extends Inputs {
    ViewBinderFactory(Object... in) { super(in); }
}

class ViewComponentFactory extends Inputs {
    ViewComponentFactory(Object... in) { super(in); }
}

class ViewConfigFactory extends Inputs {
    ViewConfigFactory(Object... in) { super(in); }
}

class ViewFactory extends Inputs {
    ViewFactory(Object... in) { super(in); }
}

class ViewHelper extends Inputs {
    ViewHelper(Object... in) { super(in); }
}

class ViewLayoutProvider extends Inputs {
    ViewLayoutProvider(Object... in) { super(in); }
}

class ViewMeasurerFactory extends Inputs {
    ViewMeasurerFactory(Object... in) { super(in); }
}

class ViewOptionsFactory extends Inputs {
    ViewOptionsFactory(Object... in) { super(in); }
}

class ViewSnapshotFactory extends Inputs {
    ViewSnapshotFactory(Object... in) { super(in); }
}

class ViewStateFactory extends Inputs {
    ViewStateFactory(Object... in) { super(in); }
}

class WebViewHostFactory extends Inputs {
    WebViewHostFactory(Object... in) { super(in); }
}
