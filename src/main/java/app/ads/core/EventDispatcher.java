/*
 * Abstract base whose subclasses dispatch EventPayload objects, with a static, reassignable
 * instance field.
 */
package app.ads.core;

public abstract class EventDispatcher<Key> {
    public static EventDispatcher instance;

    public EventDispatcher(int i) {}

    public abstract void dispatch(events.EventPayload event);
}
