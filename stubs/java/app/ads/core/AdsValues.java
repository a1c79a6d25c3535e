// Stand-ins for the Google Mobile Ads SDK's internal value types
// (not served here): plain holders of what they are built from.
package app.ads.core;

class AdController extends Parts {
    AdController(Object... in) { super(in); }
}

class AdCore extends Parts {
    AdCore(Object... in) { super(in); }
}

class AdListenerBundle extends Parts {
    AdListenerBundle(Object... in) { super(in); }
}

class AdListenerGroup extends Parts {
    AdListenerGroup(Object... in) { super(in); }
}

class AdLoader extends Parts {
    AdLoader(Object... in) { super(in); }
}

class AdResult extends Parts {
    AdResult(Object... in) { super(in); }
}

class AdRuntime extends Parts {
    AdRuntime(Object... in) { super(in); }
}

class AdSession extends Parts {
    AdSession(Object... in) { super(in); }
}

class AdViewController extends AdController {
    AdViewController(Object... in) { super(in); }
}

class BindingModule extends Parts {
    BindingModule(Object... in) { super(in); }
}

class Dispatcher extends Parts {
    Dispatcher(Object... in) { super(in); }
}

class EventBundle extends Parts {
    EventBundle(Object... in) { super(in); }
}

class EventSnapshot extends Parts {
    EventSnapshot(Object... in) { super(in); }
}

class EventSource extends Parts {
    EventSource(Object... in) { super(in); }
}

class ListenerEntry<T> extends Parts {
    ListenerEntry(Object... in) { super(in); }
}

class ListenerModule extends Parts {
    java.util.Collection eventItemListeners;
    ListenerRegistry listenerRegistry;
    java.util.Collection textListeners;
    ListenerModule(Object... in) { super(in); }
}

class ListenerPair<T> extends Parts {
    ListenerPair(Object... in) { super(in); }
}

class ListenerSet extends Parts {
    ListenerSet(Object... in) { super(in); }
}

class LoaderConfig extends Parts {
    LoaderConfig(Object... in) { super(in); }
}

class LoaderRequest extends Parts {
    LoaderRequest(Object... in) { super(in); }
}

class Options extends Parts {
    Options(Object... in) { super(in); }
}

class PrimaryResult extends Parts {
    PrimaryResult(Object... in) { super(in); }
}

class RequestDescriptor extends Parts {
    RequestDescriptor(Object... in) { super(in); }
}

class RequestValues extends Parts {
    RequestValues(Object... in) { super(in); }
    static RequestValues from(Object config) { return new RequestValues(config); }
}

class ResponseSummary extends Parts {
    ResponseSummary(Object... in) { super(in); }
}

class SecondaryResult extends Parts {
    SecondaryResult(Object... in) { super(in); }
}

class ServiceBinder extends Parts {
    ServiceBinder(Object... in) { super(in); }
    ServiceBinder build() { return this; }
    static ServiceBinder of(android.content.Context context) { return new ServiceBinder(context); }
}

class SettingsData extends Parts {
    SettingsData(Object... in) { super(in); }
}

class SharedComponent extends Parts {
    SharedComponent(Object... in) { super(in); }
}

class SignalCollector extends Parts {
    SignalCollector(Object... in) { super(in); }
}

class SignalSet extends Parts {
    SignalSet(Object... in) { super(in); }
}

class StateEvents extends Parts {
    StateEvents(Object... in) { super(in); }
}

class TaggedSet extends Parts {
    TaggedSet(Object... in) { super(in); }
}

class TaggedValue<T> extends Parts {
    TaggedValue(Object... in) { super(in); }
}

class TextData extends Parts {
    TextData(Object... in) { super(in); }
}

class TextDispatcher extends Parts {
    TextDispatcher(Object... in) { super(in); }
}

class TimingStore extends Parts {
    TimingStore(Object... in) { super(in); }
}

class ViewStateEvents extends Parts {
    ViewStateEvents(Object... in) { super(in); }
}

class WrappedPrimitive extends Parts {
    WrappedPrimitive(Object... in) { super(in); }
}
