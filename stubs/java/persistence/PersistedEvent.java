// Stand-in for Google datatransport's AutoValue_PersistedEvent (not served here): the plain value.
package persistence;

import runtime.Event;
import runtime.TransportContext;

public final class PersistedEvent implements StoredEvent {
    private final long id;
    private final TransportContext transportContext;
    private final Event event;

    public PersistedEvent(long id, TransportContext transportContext, Event event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public Event getEvent() {
        return event;
    }
}
