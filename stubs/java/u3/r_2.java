// Stand-in for Google's datatransport TransportContext (not served under this name): built from a backend name,
// extras and a priority; a() = builder(), whose b = setBackendName and c = setPriority.
package u3;

import r3.Priority;

public abstract class r_2 {
    public static a_2 a() {
        return new j_2.b_2().c(Priority.DEFAULT);
    }

    public abstract static class a_2 {
        public abstract a_2 b(String backendName);

        public abstract a_2 c(Priority priority);

        public abstract r_2 a();
    }
}
