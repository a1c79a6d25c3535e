// Stand-ins for the Google Mobile Ads SDK's internal types (not served here):
// named only, or with the few members the graphs use.
package app.ads.core;

class AdConfig {}

class AdConfiguration {}

class AdContext {}

class AdCoordinator {}

class AdEvent {}

class AdEventEmitter {}

class AdEventListener {}

class AdEventStore {}

class AdFormat {}

class AdFormatConfig {}

class AdInteractionHandler {}

class AdLoadTask {}

class AdMetadataStore {}

class AdPolicy {}

class AdPresenter {}

class AdRequest {}

class AdRequestData {}

class AdResponse {}

class AdSettings {}

class AdSlot {}

class AdViewConfig {}

class AdViewOptions {}

class AdViewSource {}

class Analytics {}

class AnalyticsHandler {}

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

class AppEventEmitter {}

class AppSettings {}

class AssetCache {}

class AssetData {}

class AssetLoader {}

class AssetParser {}

class AssetRenderer {}

class AttributionViewController {}

class AuctionData {}

class AudioTrackHost {
     final android.os.ConditionVariable releaseCondition = new android.os.ConditionVariable();
}

class BackgroundExecutorFactory {}

class BackgroundRunner {}

class BannerConfig {}

class ChannelListeners {}

class ChoicesViewController {}

class ClickEmitter {}

class ClickListener {}

class ClickSignals {}

class Client {}

class ClientEventRegistry {}

class ClientInfo {}

class Clock {}

class ClockInfo {}

class CloseEmitter {}

class CloseListener {}

class CompletionEmitter {}

class CompletionListener {}

class ConfigData {}

class ConsentEvents {}

class ConsentListener {}

class ConsentManager {}

class ConsentSettings {}

class ConsentSource {}

class ConsentState {}

class ContentFilter {}

class ContextProvider {}

class ControllerSession {}

class CookieStore {}

class DataItem {}

class DataSink {}

class DataSource {}

class DebugListener {}

class DebugSettings {
     Object policyViolations;
    void setTestMode(Object a0) { }
}

class DefaultExecutorFactory {}

class DeviceInfo {}

class DismissEmitter {}

class DismissListener {}

class EventBridge {}

class EventConfig {}

class EventItem {}

class ExecutorBound<T> {}

class ExecutorProvider {}

class ExecutorSourceProvider {}

class ExposureEmitter {}

class ExposureListener {}

class Extractor {}

class FailureEmitter {}

class FailureListener {}

class Flag<T> {
     final T defaultValue;
    Flag(T defaultValue) { this.defaultValue = defaultValue; }
}

class FlagStore {
     final java.util.Map<Flag<?>, Object> values = new java.util.HashMap<>();
    <T> T get(Flag<T> flag) { return (T) values.getOrDefault(flag, flag.defaultValue); }
}

class FormatOptions {}

class HeaderEvents {}

class HeaderListener {}

class HostEventListener {}

class HostEvents {}

class HostHolder {}

class HostLink {}

class HostListener {}

class HostTable {}

class ImpressionCounter {}

class ImpressionData {}

class ImpressionEmitter {}

class ImpressionForwarder {}

class ImpressionItem {}

class ImpressionListener {}

class InspectorListener {}

class InteractionConfig {}

class InteractionListener {}

class InteractionMonitor {}

class JsonConverterProvider {}

class JsonPipe {}

class JsonSource {}

class KeyHolder {}

class LayoutResolver {}

class LayoutSource {}

class LifecycleState {}

class ListenableExecutor {}

class ListenerData {}

class ListenerExecutor {}

class ListenerRegistry {}

class LoadEmitter {}

class LoadListener {}

class LoadMonitor {}

class LoadStateTracker {}

class Loader {}

class LocaleEvents {}

class LocaleListener {}

class LogoViewController {}

class MediaContent {}

class MediaData {}

class MediaEvent {}

class MediaItem {}

class MediaViewController {}

class Metadata {}

class MetadataEmitter {}

class MetadataSnapshot {}

class ModuleConfig {
    String getName() { return null; }
}

class NativeViewBinder {}

class NetworkClient {}

class NetworkStats {}

class OpenEmitter {}

class OpenListener {}

class OutputHandler {}

class OverlayController {}

class OverlayEmitter {}

class OverlayListener {}

class OverlayManager {}

class OverlayViewController {}

class Page {}

class PageData {}

class PaidEventSource {}

class ParserOptionsFactory {}

class PendingResult<T> {}

class PermissionEvents {}

class PermissionListener {}

class PipeFactory {}

class PipeSource {}

class PlaybackListener {}

class PlaybackListeners {}

class PrivacyKey {}

class PrivacySettings {}

class PublisherConfig {}

class QueryOptions {}

class ReadyEmitter {}

class ReadyListener {}

class Registry<T> {}

class RenderConfig {}

class RenderEmitter {}

class RenderListener {}

class RenderOptions {}

class Renderer {}

class ReportData {}

class ReportItem {}

class ReportSource {}

class ReportingEmitter {}

class RequestBuilder {}

class RequestConfig {
     java.util.Collection policySet;
     TimingPolicy timingPolicy;
}

class RequestContext {}

class RequestEngine {}

class RequestEnvironment {}

class RequestLogger {}

class RequestMetrics {}

class RequestMonitor {}

class RequestOptions {}

class RequestParams {}

class RequestState {}

class RequestToken {}

class RequestTracker {}

class ResponseEvents {}

class ResponseInfoListener {}

class ResponseListener {}

class ResponseLogger {}

class ResponseMetadata {}

class ResponseParserProvider {}

class ResponseTracker {}

class RouteCoordinator {}

class RouteEvents {}

class RouteListener {}

class RouteMapListener {}

class RuntimeSettings {}

class Schedule {}

class Scheduler {}

class SchemeBridge {}

class SchemeEvents {}

class SchemeListener {}

class ScriptBridge {}

class ScriptEntry {}

class ScriptHandler {}

class ScriptItem {}

class ScriptSource {}

class SdkEnvironment {}

class SdkInfo {}

class SdkSettings {}

class ServerInfo {}

class Session {}

class SessionConfig {}

class Settings {
     SdkSettings sdkSettings;
     java.util.Set stateListeners;
}

class SettingsStore {}

class SharedExecutorFactory {}

class ShowEmitter {}

class ShowListener {}

class ShownEmitter {}

class ShownListener {}

class SignalAggregator {}

class SignalConfig {}

class SignalData {}

class SignalEvents {}

class SignalListener {}

class SignalReporter {}

class SignalRequest {}

class SignalSource {}

class SignalStore {}

class SignalTarget {}

class SignalTask {}

class Slot {}

class SlotListener {}

class SlotMonitor {}

class SlotSpec {}

class StateListener {}

class StateListeners {}

class Storage {}

class SupplyException extends Exception {}

class TargetingInfo {}

class TaskExecutor {}

class TaskMonitor {}

class TaskProvider {}

class TaskQueue {}

class TaskRunner {}

class TextData {}

class TextDispatcher {}

class TimeProvider {}

class TimeoutMonitor {}

class TimerEvents {}

class TimerListener {}

class TimingInfo {}

class TimingPolicy {}

class Token {}

class TokenSource {}

class TrackingEvent {}

class TrackingEvents {}

class TrackingListener {}

class Transport {}

class UserInfo {}

class UserInfoParserFactory {}

class UserPolicy {}

class VersionInfo {}

class VideoController {}

class VideoEmitter {}

class VideoListener {}

class ViewBinder {}

class ViewConfig {}

class ViewEvent {}

class ViewEventSink {}

class ViewEventSource {}

class ViewEvents {}

class ViewHierarchy {}

class ViewListener {}

class ViewMeasurer {}

class ViewPolicy {}

class ViewSnapshot {}

class ViewState {}

class VisibilityEmitter {}

class VisibilityListener {}

class WebViewHost {}

class i2_2 {}
