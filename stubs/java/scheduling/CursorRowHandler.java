// Stand-in for Google datatransport's loadEvents row reader (not served here): each row of the
// events query (_id, transport_name, ...) becomes a stored event of the context in the list.
package scheduling;

import android.database.Cursor;

import java.util.HashMap;
import java.util.List;

import app.persistence.EventDatabase;
import persistence.EventStore;
import persistence.PersistedEvent;
import persistence.StoredEvent;
import runtime.Event;
import runtime.TransportContext;

public final class CursorRowHandler implements EventDatabase.Function<Cursor, Object> {
    private final List<StoredEvent> list;
    private final TransportContext context;

    public CursorRowHandler(EventStore store, List<StoredEvent> list, TransportContext context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            list.add(new PersistedEvent(cursor.getLong(0), context, new Event(cursor.getString(1), new HashMap<>())));
        }
        return null;
    }
}
