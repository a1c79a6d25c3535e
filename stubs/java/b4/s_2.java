// Stand-in for Google's datatransport SQLiteEventStore (not served under this name), named for its payload
// encoding (f, "proto") and its Function interface (b_2: apply maps an input to an output).
package b4;

public class s_2 {
    public static final r3.b_2 f = new r3.b_2("proto");

    public interface b_2<T, U> {
        U apply(T input);
    }
}
