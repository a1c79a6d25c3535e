// Stand-ins for the Google Mobile Ads SDK's internal value types (not served here):
// plain holders of what they are built from.
package app.ads.core;

class AdController extends Parts { AdController(Object... o) { super(o); } }
class AdCore extends Parts { AdCore(Object... o) { super(o); } }
class AdListenerBundle extends Parts { AdListenerBundle(Object... o) { super(o); } }
class AdListenerGroup extends Parts { AdListenerGroup(Object... o) { super(o); } }
class AdLoader extends Parts { AdLoader(Object... o) { super(o); } }
class AdResult extends Parts { AdResult(Object... o) { super(o); } }
class AdRuntime extends Parts { AdRuntime(Object... o) { super(o); } }
class AdSession extends Parts { AdSession(Object... o) { super(o); } }
class AdViewController extends AdController { AdViewController(Object... o) { super(o); } }
class Dispatcher extends Parts { Dispatcher(Object... o) { super(o); } }
class EventBundle extends Parts { EventBundle(Object... o) { super(o); } }
class EventSnapshot extends Parts { EventSnapshot(Object... o) { super(o); } }
class EventSource extends Parts { EventSource(Object... o) { super(o); } }
class ListenerEntry<T> extends Parts { ListenerEntry(Object... o) { super(o); } }

class ListenerModule extends Parts {
    java.util.Collection eventItemListeners;
    ListenerRegistry listenerRegistry;
    java.util.Collection textListeners;
    ListenerModule(Object... o) { super(o); }
}

class ListenerPair<T> extends Parts { ListenerPair(Object... o) { super(o); } }
class ListenerSet extends Parts { ListenerSet(Object... o) { super(o); } }
class LoaderConfig extends Parts { LoaderConfig(Object... o) { super(o); } }
class LoaderRequest extends Parts { LoaderRequest(Object... o) { super(o); } }
class PrimaryResult extends Parts { PrimaryResult(Object... o) { super(o); } }
class RequestDescriptor extends Parts { RequestDescriptor(Object... o) { super(o); } }

class RequestValues extends Parts {
    RequestValues(Object... o) { super(o); }
    static RequestValues from(Object config) { return new RequestValues(config); }
}

class ResponseSummary extends Parts { ResponseSummary(Object... o) { super(o); } }
class SecondaryResult extends Parts { SecondaryResult(Object... o) { super(o); } }

class ServiceBinder extends Parts {
    ServiceBinder(Object... o) { super(o); }
    ServiceBinder build() { return this; }
    static ServiceBinder of(android.content.Context context) { return new ServiceBinder(context); }
}

class SettingsData extends Parts { SettingsData(Object... o) { super(o); } }
class SharedComponent extends Parts { SharedComponent(Object... o) { super(o); } }
class SignalCollector extends Parts { SignalCollector(Object... o) { super(o); } }
class SignalSet extends Parts { SignalSet(Object... o) { super(o); } }
class StateEvents extends Parts { StateEvents(Object... o) { super(o); } }
class TaggedSet extends Parts { TaggedSet(Object... o) { super(o); } }
class TaggedValue<T> extends Parts { TaggedValue(Object... o) { super(o); } }
class TextData extends Parts { TextData(Object... o) { super(o); } }
class TextDispatcher extends Parts { TextDispatcher(Object... o) { super(o); } }
class TimingStore extends Parts { TimingStore(Object... o) { super(o); } }
class ViewStateEvents extends Parts { ViewStateEvents(Object... o) { super(o); } }
class WrappedPrimitive extends Parts { WrappedPrimitive(Object... o) { super(o); } }
