// Stand-in for Google datatransport's CctTransportBackend (not served here): its encoder (a), read
// timeout in ms (g), the HTTP request (a_2: URL a, batch b, API key c) and response (b_3: status,
// redirect URL, next-request delay in ms).
package s3;

import java.net.URL;

public class b_2 {
    public final u8.a_2 a;
    public final int g;

    public b_2(u8.a_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object batch, String apiKey) {
            this.a = url;
            this.b = batch;
            this.c = apiKey;
        }
    }

    public static final class b_3 {

        public b_3(int status, URL redirect, long nextRequestMillis) {
        }
    }
}
