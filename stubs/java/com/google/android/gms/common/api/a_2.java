// Stand-in for Play Services' Api<O> (obfuscated name as the app calls it: the served base library
// holds the real Api, whose clients need Play Services); nested d_2 = Api.ApiOptions, d_2.c_2 =
// ApiOptions.NoOptions.
package com.google.android.gms.common.api;

public final class a_2<O> {

    public a_2(String name) {
    }

    public interface d_2 {
        final class c_2 implements d_2 {
            private c_2() {
            }
        }
    }

    // Added for app/signin and app/client: Api(name, clientBuilder, clientKey); a_3 =
    // Api.AbstractClientBuilder (a = buildClient), f_2 = Api.Client, g_2 = Api.ClientKey.

    public a_2(String name, a_3 clientBuilder, g_2<?> clientKey) {
        this(name);
    }

    public abstract static class a_3 {
        public abstract f_2 a(android.content.Context context, android.os.Looper looper,
                              com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
                              GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                              GoogleApiClient.OnConnectionFailedListener connectionFailedListener);
    }

    public interface f_2 {
    }

    public static final class g_2<C extends f_2> {
    }
}
