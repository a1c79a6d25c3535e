// Stand-ins for the Google Mobile Ads SDK's internal Dagger factories (not served here):
// each takes what it is given; get() hands back its first input.
package app.ads.core;

class AdCacheFactory extends Inputs { AdCacheFactory(Object... o) { super(o); } }
class AdConfigFactory extends Inputs { AdConfigFactory(Object... o) { super(o); } }
class AdContextFactory extends Inputs { AdContextFactory(Object... o) { super(o); } }
class AdControllerFactory extends Inputs { AdControllerFactory(Object... o) { super(o); } }
class AdCoordinatorFactory extends Inputs { AdCoordinatorFactory(Object... o) { super(o); } }
class AdEventBindingFactory extends Inputs { AdEventBindingFactory(Object... o) { super(o); } }
class AdFormatFactory extends Inputs { AdFormatFactory(Object... o) { super(o); } }
class AdListenerSetFactory extends Inputs { AdListenerSetFactory(Object... o) { super(o); } }
class AdLoadTaskFactory extends Inputs { AdLoadTaskFactory(Object... o) { super(o); } }
class AdLoaderFactory extends Inputs { AdLoaderFactory(Object... o) { super(o); } }
class AdPresenterFactory extends Inputs { AdPresenterFactory(Object... o) { super(o); } }
class AdRendererFactory extends Inputs { AdRendererFactory(Object... o) { super(o); } }
class AdRequestSupplier extends Inputs { AdRequestSupplier(Object... o) { super(o); } }
class AdResponseFactory extends Inputs { AdResponseFactory(Object... o) { super(o); } }
class AdRuntimeFactory extends Inputs { AdRuntimeFactory(Object... o) { super(o); } }
class AdSessionFactory extends Inputs { AdSessionFactory(Object... o) { super(o); } }

class AdSignalProviders extends Inputs {
    static final AdSignalProviders INSTANCE = new AdSignalProviders();
    AdSignalProviders(Object... o) { super(o); }
}

class AdViewFactory extends Inputs { AdViewFactory(Object... o) { super(o); } }
class AdViewProvider extends Inputs { AdViewProvider(Object... o) { super(o); } }
class AdViewSourceFactory extends Inputs { AdViewSourceFactory(Object... o) { super(o); } }
class AnalyticsProvider extends Inputs { AnalyticsProvider(Object... o) { super(o); } }
class ApiEventBindingFactory extends Inputs { ApiEventBindingFactory(Object... o) { super(o); } }
class ApiEventEmitterFactory extends Inputs { ApiEventEmitterFactory(Object... o) { super(o); } }
class AssetCacheFactory extends Inputs { AssetCacheFactory(Object... o) { super(o); } }
class AssetLoaderFactory extends Inputs { AssetLoaderFactory(Object... o) { super(o); } }
class AssetRendererFactory extends Inputs { AssetRendererFactory(Object... o) { super(o); } }
class AuctionSetFactory extends Inputs { AuctionSetFactory(Object... o) { super(o); } }
class BannerFactory extends Inputs { BannerFactory(Object... o) { super(o); } }
class BiFactory extends Inputs { BiFactory(Object... o) { super(o); } }
class BinderEventProvider extends Inputs { BinderEventProvider(Object... o) { super(o); } }
class BinderTextProvider extends Inputs { BinderTextProvider(Object... o) { super(o); } }
class BindingFactory extends Inputs { BindingFactory(Object... o) { super(o); } }
class BridgeFactory extends Inputs { BridgeFactory(Object... o) { super(o); } }
class BusListenerFactory extends Inputs { BusListenerFactory(Object... o) { super(o); } }
class ClickListenerFactory extends Inputs { ClickListenerFactory(Object... o) { super(o); } }
class ClickListenerProvider extends Inputs { ClickListenerProvider(Object... o) { super(o); } }
class ClickSignalsProvider extends Inputs { ClickSignalsProvider(Object... o) { super(o); } }
class ClockInfoFactory extends Inputs { ClockInfoFactory(Object... o) { super(o); } }
class CloseEmitterFactory extends Inputs { CloseEmitterFactory(Object... o) { super(o); } }
class CollectorProvider extends Inputs { CollectorProvider(Object... o) { super(o); } }
class ComponentFactory extends Inputs { ComponentFactory(Object... o) { super(o); } }
class ComposedFactory extends Inputs { ComposedFactory(Object... o) { super(o); } }
class CompositeFactory extends Inputs { CompositeFactory(Object... o) { super(o); } }
class CompoundFactory extends Inputs { CompoundFactory(Object... o) { super(o); } }
class ConfigAdRequestFactory extends Inputs { ConfigAdRequestFactory(Object... o) { super(o); } }
class ConfigFactory extends Inputs { ConfigFactory(Object... o) { super(o); } }
class ConfigProvider extends Inputs { ConfigProvider(Object... o) { super(o); } }
class ConfigTagFactory extends Inputs { ConfigTagFactory(Object... o) { super(o); } }
class ConfigViewBinderFactory extends Inputs { ConfigViewBinderFactory(Object... o) { super(o); } }
class ConfigViewStateFactory extends Inputs { ConfigViewStateFactory(Object... o) { super(o); } }
class ConsentListenerFactory extends Inputs { ConsentListenerFactory(Object... o) { super(o); } }
class ConsentSourceFactory extends Inputs { ConsentSourceFactory(Object... o) { super(o); } }
class ContentViewFactory extends Inputs { ContentViewFactory(Object... o) { super(o); } }
class ContextualFactory extends Inputs { ContextualFactory(Object... o) { super(o); } }
class CookieListenerFactory extends Inputs { CookieListenerFactory(Object... o) { super(o); } }
class DataSourceFactory extends Inputs { DataSourceFactory(Object... o) { super(o); } }
class DataSourceProvider extends Inputs { DataSourceProvider(Object... o) { super(o); } }
class DerivedFactory extends Inputs { DerivedFactory(Object... o) { super(o); } }
class DerivedValueFactory extends Inputs { DerivedValueFactory(Object... o) { super(o); } }
class DualFactory extends Inputs { DualFactory(Object... o) { super(o); } }
class EmitterFactory extends Inputs { EmitterFactory(Object... o) { super(o); } }
class EventSourceFactory extends Inputs { EventSourceFactory(Object... o) { super(o); } }
class ExecutorBindingFactory extends Inputs { ExecutorBindingFactory(Object... o) { super(o); } }
class ExecutorBoundFactory extends Inputs { ExecutorBoundFactory(Object... o) { super(o); } }
class ExecutorFactory extends Inputs { ExecutorFactory(Object... o) { super(o); } }

class ExternalListenersFactory extends Inputs {
    ExternalListenersFactory(Object... o) { super(o); }
}

class FailureEmitterFactory extends Inputs { FailureEmitterFactory(Object... o) { super(o); } }

class FailureListenerSetFactory extends Inputs {
    FailureListenerSetFactory(Object... o) { super(o); }
}

class FiveArgFactory extends Inputs { FiveArgFactory(Object... o) { super(o); } }
class FormatOptionsFactory extends Inputs { FormatOptionsFactory(Object... o) { super(o); } }
class FourArgFactory extends Inputs { FourArgFactory(Object... o) { super(o); } }
class HolderViewFactory extends Inputs { HolderViewFactory(Object... o) { super(o); } }
class HostTableFactory extends Inputs { HostTableFactory(Object... o) { super(o); } }
class IndexedListenerFactory extends Inputs { IndexedListenerFactory(Object... o) { super(o); } }
class IndexedProvider extends Inputs { IndexedProvider(Object... o) { super(o); } }

class InteractionConfigFactory extends Inputs {
    InteractionConfigFactory(Object... o) { super(o); }
}

class InteractionHandlerFactory extends Inputs {
    InteractionHandlerFactory(Object... o) { super(o); }
}

class InternalAdsProvider extends Inputs { InternalAdsProvider(Object... o) { super(o); } }
class JsonMapper extends Inputs { JsonMapper(Object... o) { super(o); } }
class JsonObjectFactory extends Inputs { JsonObjectFactory(Object... o) { super(o); } }
class JsonSourceFactory extends Inputs { JsonSourceFactory(Object... o) { super(o); } }
class KeyProvider extends Inputs { KeyProvider(Object... o) { super(o); } }
class LayoutProvider extends Inputs { LayoutProvider(Object... o) { super(o); } }
class LayoutSourceFactory extends Inputs { LayoutSourceFactory(Object... o) { super(o); } }
class ListFactory extends Inputs { ListFactory(Object... o) { super(o); } }
class ListSetFactory extends Inputs { ListSetFactory(Object... o) { super(o); } }
class ListenerAdapterFactory extends Inputs { ListenerAdapterFactory(Object... o) { super(o); } }
class ListenerBindingFactory extends Inputs { ListenerBindingFactory(Object... o) { super(o); } }
class ListenerExecutorFactory extends Inputs { ListenerExecutorFactory(Object... o) { super(o); } }

class ListenerOptionsFactory extends Inputs {
    static final ListenerOptionsFactory INSTANCE = new ListenerOptionsFactory();
    ListenerOptionsFactory(Object... o) { super(o); }
}

class ListenerPairFactory extends Inputs { ListenerPairFactory(Object... o) { super(o); } }

class ListenerSetBridgeFactory extends Inputs {
    ListenerSetBridgeFactory(Object... o) { super(o); }
}

class ListenerSetFactory extends Inputs { ListenerSetFactory(Object... o) { super(o); } }
class ListenerWrapperFactory extends Inputs { ListenerWrapperFactory(Object... o) { super(o); } }
class LoaderFactory extends Inputs { LoaderFactory(Object... o) { super(o); } }
class LoaderProvider extends Inputs { LoaderProvider(Object... o) { super(o); } }
class MediaContentFactory extends Inputs { MediaContentFactory(Object... o) { super(o); } }
class ModuleBindingFactory extends Inputs { ModuleBindingFactory(Object... o) { super(o); } }
class ModuleBoundFactory extends Inputs { ModuleBoundFactory(Object... o) { super(o); } }
class ModuleConfigFactory extends Inputs { ModuleConfigFactory(Object... o) { super(o); } }
class ModuleControllerFactory extends Inputs { ModuleControllerFactory(Object... o) { super(o); } }
class ModuleEntryFactory extends Inputs { ModuleEntryFactory(Object... o) { super(o); } }
class ModuleListenerFactory extends Inputs { ModuleListenerFactory(Object... o) { super(o); } }
class ModuleMonitorFactory extends Inputs { ModuleMonitorFactory(Object... o) { super(o); } }
class ModulePairFactory extends Inputs { ModulePairFactory(Object... o) { super(o); } }
class ModuleRouteSetFactory extends Inputs { ModuleRouteSetFactory(Object... o) { super(o); } }
class ModuleSetFactory extends Inputs { ModuleSetFactory(Object... o) { super(o); } }

class ModuleTextListenerFactory extends Inputs {
    ModuleTextListenerFactory(Object... o) { super(o); }
}

class ModuleTripleFactory extends Inputs { ModuleTripleFactory(Object... o) { super(o); } }
class ModuleViewFactory extends Inputs { ModuleViewFactory(Object... o) { super(o); } }
class NativeViewBinderFactory extends Inputs { NativeViewBinderFactory(Object... o) { super(o); } }
class NetworkClientFactory extends Inputs { NetworkClientFactory(Object... o) { super(o); } }
class NetworkClientProvider extends Inputs { NetworkClientProvider(Object... o) { super(o); } }
class NetworkFactory extends Inputs { NetworkFactory(Object... o) { super(o); } }
class NetworkModuleFactory extends Inputs { NetworkModuleFactory(Object... o) { super(o); } }
class NetworkProvider extends Inputs { NetworkProvider(Object... o) { super(o); } }
class OverlayReportingFactory extends Inputs { OverlayReportingFactory(Object... o) { super(o); } }
class PairFactory extends Inputs { PairFactory(Object... o) { super(o); } }
class PairProvider extends Inputs { PairProvider(Object... o) { super(o); } }
class PairedFactory extends Inputs { PairedFactory(Object... o) { super(o); } }
class PipeFactoryHolder extends Inputs { PipeFactoryHolder(Object... o) { super(o); } }
class QuadFactory extends Inputs { QuadFactory(Object... o) { super(o); } }
class QuadModuleFactory extends Inputs { QuadModuleFactory(Object... o) { super(o); } }
class QuadProviderFactory extends Inputs { QuadProviderFactory(Object... o) { super(o); } }
class QueryInfoProvider extends Inputs { QueryInfoProvider(Object... o) { super(o); } }
class ReadyEmitterFactory extends Inputs { ReadyEmitterFactory(Object... o) { super(o); } }
class RenderEmitterFactory extends Inputs { RenderEmitterFactory(Object... o) { super(o); } }

class ReportProviders extends Inputs {
    static final ReportProviders INSTANCE = new ReportProviders();
    ReportProviders(Object... o) { super(o); }
}

class RequestConfigFactory extends Inputs { RequestConfigFactory(Object... o) { super(o); } }

class RequestDescriptorFactory extends Inputs {
    RequestDescriptorFactory(Object... o) { super(o); }
}

class RequestFactory extends Inputs { RequestFactory(Object... o) { super(o); } }
class RequestOptionsSupplier extends Inputs { RequestOptionsSupplier(Object... o) { super(o); } }
class RequestParamsSupplier extends Inputs { RequestParamsSupplier(Object... o) { super(o); } }
class RequestProvider extends Inputs { RequestProvider(Object... o) { super(o); } }
class RequestSignalFactory extends Inputs { RequestSignalFactory(Object... o) { super(o); } }
class RequestStateFactory extends Inputs { RequestStateFactory(Object... o) { super(o); } }
class RequestTrackerFactory extends Inputs { RequestTrackerFactory(Object... o) { super(o); } }
class ResponseMetadataFactory extends Inputs { ResponseMetadataFactory(Object... o) { super(o); } }
class ResponseProvider extends Inputs { ResponseProvider(Object... o) { super(o); } }
class RouteEventsFactory extends Inputs { RouteEventsFactory(Object... o) { super(o); } }
class RuntimeProvider extends Inputs { RuntimeProvider(Object... o) { super(o); } }
class ScopedBindingFactory extends Inputs { ScopedBindingFactory(Object... o) { super(o); } }
class ScriptFactory extends Inputs { ScriptFactory(Object... o) { super(o); } }
class SessionFactoryHolder extends Inputs { SessionFactoryHolder(Object... o) { super(o); } }
class SetAggregateFactory extends Inputs { SetAggregateFactory(Object... o) { super(o); } }
class SetEmitterFactory extends Inputs { SetEmitterFactory(Object... o) { super(o); } }
class SetInputFactory extends Inputs { SetInputFactory(Object... o) { super(o); } }
class SetProvider extends Inputs { SetProvider(Object... o) { super(o); } }
class SettingsDataFactory extends Inputs { SettingsDataFactory(Object... o) { super(o); } }
class SevenArgFactory extends Inputs { SevenArgFactory(Object... o) { super(o); } }

class SharedEventSource extends Inputs {
    static final SharedEventSource PROVIDER = new SharedEventSource();
    SharedEventSource(Object... o) { super(o); }
}

class SignalCollectorFactory extends Inputs { SignalCollectorFactory(Object... o) { super(o); } }
class SignalFactory extends Inputs { SignalFactory(Object... o) { super(o); } }
class SignalListenerFactory extends Inputs { SignalListenerFactory(Object... o) { super(o); } }
class SignalReporterFactory extends Inputs { SignalReporterFactory(Object... o) { super(o); } }
class SignalRequestFactory extends Inputs { SignalRequestFactory(Object... o) { super(o); } }
class SignalTaskFactory extends Inputs { SignalTaskFactory(Object... o) { super(o); } }
class SingleArgFactory extends Inputs { SingleArgFactory(Object... o) { super(o); } }
class SingleInputFactory extends Inputs { SingleInputFactory(Object... o) { super(o); } }
class SingleSourceFactory extends Inputs { SingleSourceFactory(Object... o) { super(o); } }
class SixArgFactory extends Inputs { SixArgFactory(Object... o) { super(o); } }
class SourceBindingFactory extends Inputs { SourceBindingFactory(Object... o) { super(o); } }
class StorageFactory extends Inputs { StorageFactory(Object... o) { super(o); } }

class TaskExecutorModule extends Inputs {
    static final TaskExecutorModule INSTANCE = new TaskExecutorModule();
    TaskExecutorModule(Object... o) { super(o); }
}

class TimeoutListenerSetFactory extends Inputs {
    TimeoutListenerSetFactory(Object... o) { super(o); }
}

class TokenFactory extends Inputs { TokenFactory(Object... o) { super(o); } }

class TrackerSources extends Inputs {
    static final TrackerSources PROVIDER = new TrackerSources();
    TrackerSources(Object... o) { super(o); }
}

class TwoArgFactory extends Inputs { TwoArgFactory(Object... o) { super(o); } }
class ValueMapProvider extends Inputs { ValueMapProvider(Object... o) { super(o); } }
class ViewBinderFactory extends Inputs { ViewBinderFactory(Object... o) { super(o); } }
class ViewComponentFactory extends Inputs { ViewComponentFactory(Object... o) { super(o); } }
class ViewConfigFactory extends Inputs { ViewConfigFactory(Object... o) { super(o); } }
class ViewFactory extends Inputs { ViewFactory(Object... o) { super(o); } }
class ViewLayoutProvider extends Inputs { ViewLayoutProvider(Object... o) { super(o); } }
class ViewMeasurerFactory extends Inputs { ViewMeasurerFactory(Object... o) { super(o); } }
class ViewOptionsFactory extends Inputs { ViewOptionsFactory(Object... o) { super(o); } }
class ViewSnapshotFactory extends Inputs { ViewSnapshotFactory(Object... o) { super(o); } }
class ViewStateFactory extends Inputs { ViewStateFactory(Object... o) { super(o); } }
class WebViewHostFactory extends Inputs { WebViewHostFactory(Object... o) { super(o); } }
