// Stand-in for Google datatransport's SQLiteEventStore (not served here): its logger, load batch size,
// the context-id lookup, the cursor helper (runs a function on a cursor and closes it), its Function
// type and the event metadata entry.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.persistence.EventDatabase;
import runtime.TransportContext;
import transport.Logger;

public class EventStore {
    public static Logger logger;
    public final int loadBatchSize;

    public EventStore(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public static final class MetadataEntry {
        public final String name;
        public final String value;

        public MetadataEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /** The row id of the context's backend in transport_contexts, or null when it has none. */
    public Long findContextId(SQLiteDatabase database, TransportContext context) {
        return readCursor(database.query("transport_contexts", new String[] {"_id"}, "backend_name = ?",
                new String[] {context.backendName}, null, null, null),
                cursor -> cursor.moveToNext() ? cursor.getLong(0) : null);
    }

    public static <T> T readCursor(Cursor cursor, EventDatabase.Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
