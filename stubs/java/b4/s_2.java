// Stand-in for Google's datatransport SQLiteEventStore (not served under this name), named for its payload
// encoding (f, "proto"), its Function interface (b_2: apply maps an input to an output), its clock
// (b: a = now in ms) and its database Producer interface (d_2: f gives the database).
package b4;

public class s_2 {
    public static final r3.b_2 f = new r3.b_2("proto");

    public c_2 b;

    public interface b_2<T, U> {
        U apply(T input);
    }

    public interface c_2 {
        long a();
    }

    public interface d_2 {
        Object f();
    }
}
