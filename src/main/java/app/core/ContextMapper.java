/*
 * Acts as a shared callback object whose `type` picks the behaviour of `apply`: type 0 calls `H`
 * on a `k1.e_2` argument, and every other type treats the argument as a `SQLiteDatabase` and loads
 * transport contexts from it. `parse` hands the reader to `CrashlyticsReportJsonTransform.a` and
 * does not look at `type`. The three constants are the instances callers share.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform.ObjectParser;

import java.io.IOException;
import java.util.ArrayList;

/**
 * LOAD_CONTEXTS and PARSE_JSON both take the default branch of apply. The parse method ignores type
 * entirely.
 */
public final class ContextMapper implements Function, SQLiteEventStore.Function, ObjectParser {
    /**
     * Type 0 is the only value that reaches the first case of `apply`, so this instance expects a
     * `k1.e_2` argument.
     */
    public static final ContextMapper EXECUTE_STATEMENT = new ContextMapper(0);
    public static final ContextMapper LOAD_CONTEXTS = new ContextMapper(1);
    public static final ContextMapper PARSE_JSON = new ContextMapper(2);
    public final int type;

    public ContextMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                return ((k1.e_2) o).H();
            default: {
                SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
                Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;
                // DISTINCT plus the join with events keeps only contexts that at least one event
                // row points to, each listed once however many events share it; the empty array
                // means the query binds no parameters.
                Cursor rawQuery = sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (rawQuery.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(rawQuery.getString(1));
                        // The stored integer priority is mapped back through PriorityMapping.valueOf.
                        builder.setPriority(PriorityMapping.valueOf(rawQuery.getInt(2)));
                        // Extras are stored as Base64 text (flag 0 is `Base64.DEFAULT`); a NULL
                        // column gives null extras rather than an empty array.
                        String string = rawQuery.getString(3);
                        byte[] decode;
                        if (string == null) {
                            decode = null;
                        } else {
                            decode = Base64.decode(string, 0);
                        }
                        // The cast lets the code assign `extras` directly and throws
                        // `ClassCastException` if `TransportContext.builder()` returns any other
                        // builder class.
                        AutoValue_TransportContext.Builder contextBuilder =
                                (AutoValue_TransportContext.Builder) builder;
                        contextBuilder.extras = decode;
                        list.add(contextBuilder.build());
                    }
                } finally {
                    // The cursor is closed even when a row fails, for example when `Base64.decode`
                    // throws `IllegalArgumentException` on malformed text.
                    rawQuery.close();
                }
                // The list is empty when no event references any context.
                return list;
            }
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return CrashlyticsReportJsonTransform.a(reader);
    }
}
