// Stand-in for Google datatransport's PersistedEvent type (not served here): a stored event with its
// row id and context.
package persistence;

import runtime.Event;
import runtime.TransportContext;

public interface StoredEvent {
    long getId();

    TransportContext getTransportContext();

    Event getEvent();
}
