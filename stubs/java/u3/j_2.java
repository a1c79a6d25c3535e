// Stand-in for Google's datatransport AutoValue_TransportContext (not served under this name): the value
// class and its builder (b_2; field b = extras, a() = build()).
package u3;

import r3.Priority;

public final class j_2 extends r_2 {

    private j_2(String backendName, byte[] extras, Priority priority) {
    }

    public static final class b_2 extends r_2.a_2 {
        public String a;
        public byte[] b;
        public Priority c;

        @Override
        public r_2.a_2 b(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.a = backendName;
            return this;
        }

        @Override
        public r_2.a_2 c(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.c = priority;
            return this;
        }

        @Override
        public r_2 a() {
            if (a == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new j_2(a, b, c);
        }
    }
}
