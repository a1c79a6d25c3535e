// Stand-ins for the Google Mobile Ads SDK's internal bases and interfaces (not served here):
// the supertypes the graphs and small classes extend or implement.
package app.ads.core;

abstract class AbstractAdComponent { abstract AdSlot getSignals(); }

abstract class AbstractAdGraph {
    abstract AdResult buildResult();
    abstract EventBridge getKnownAdsOperativeEventApi();
    abstract AdController getKnownOperativeEventApi();
    abstract LoadEmitter getKnownWebView();
}

abstract class AdComponent2 {
    abstract AdLoader buildAdLoader();
    abstract SignalCollector createSignalCollector();
    abstract AdCoordinator getAdCoordinator();
    abstract AdRuntime getAdRuntime();
    abstract AdSlot getAdSlot();
    abstract EventSource getEventSource();
    abstract Metadata getMetadata();
    abstract PageData getPageData();
    abstract PipeFactory getPipeFactory();
    abstract SignalSource getSignalSource();
    abstract TokenSource getTokenSource();
}

abstract class AdGraph {
    abstract EventBundle createEventBundle();
    abstract EventSnapshot createEventSnapshot();
    abstract AdEventEmitter getAdEventEmitter();
    abstract AdPresenter getAdPresenter();
}

abstract class BaseAdsComponent {
    abstract AdController adErrorRouterSet();
    abstract AdSlot adViewSource();
    abstract AdListenerBundle appBridgeSet();
    abstract AdListenerGroup appEventBridge();
    abstract SignalSource deviceInfo();
}

abstract class ComponentGraph {
    abstract PrimaryResult createPrimaryResult();
    abstract SecondaryResult createSecondaryResult();
    abstract com.google.android.gms.internal.ads.t2_2 createSessionTarget();
    abstract ConsentEvents getConsentEvents();
    abstract HeaderEvents getHeaderEvents();
    abstract HostTable getHostTable();
    abstract LocaleEvents getLocaleEvents();
    abstract ResponseEvents getResponseEvents();
    abstract SchemeBridge getSchemeBridge();
    abstract SignalEvents getSignalEvents();
}

interface ContextHolder { android.content.Context getContext(); }

interface Factory extends Provider {}

interface InstanceFactory extends InstanceProvider {}

interface MessageHandler { void handle(java.util.Map map); }

interface ParcelableEntry extends android.os.Parcelable {}

abstract class ReadOnlyIterator implements java.util.Iterator {}

interface WrapperFactory<T, U> {
    Object create(ModuleConfig context);
    Class<Primitive> getKeyType();
    Class<Primitive> getPrimitiveType();
}
