// Stand-in for Google datatransport's SQLiteEventStore (not served here): its payload encoding
// (PROTOBUF_ENCODING, "proto"), its wall clock, its Function interface (apply maps an input to an
// output) and its database Producer interface (produce gives the database).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.time.Clock;

public class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    public Clock wallClock;

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Producer<T> {
        T produce();
    }
}
