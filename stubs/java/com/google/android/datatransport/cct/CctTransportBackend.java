// Stand-in for Google datatransport's CctTransportBackend (not served here): its encoder, its read
// timeout in ms, the HTTP request (URL, batch, API key) and the response (status, redirect URL,
// next-request delay in ms).
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        }
    }
}
