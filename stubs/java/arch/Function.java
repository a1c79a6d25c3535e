// Stand-in for Google datatransport's SQLiteEventStore.Function (not served here): apply maps an
// input to an output.
package arch;

public interface Function<T, U> {
    U apply(T input);
}
