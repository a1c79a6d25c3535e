// Stand-in for Google datatransport's SQLiteEventStore (not served here): the cursor function
// type, the dropped-event counter and the event metadata row.
package app.persistence;

import app.events.DroppedEvent;

public interface EventDatabase {

    void recordLogEventDropped(long count, DroppedEvent.Reason reason, String logSource);

    interface Function<T, U> {
        U apply(T input);
    }

    final class Metadata {

        public Metadata(String key, String value, Object extra) {
        }
    }
}
