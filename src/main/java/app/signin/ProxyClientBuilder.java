/*
 * Acts as the factory that the proxy API descriptor calls to build a client for each connection.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import proxy.AuthProxyClient;

public final class ProxyClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks callback,
            GoogleApiClient.OnConnectionFailedListener listener) {
        // The options must be a SignInApiKey, and any other type throws ClassCastException here. A
        // null value passes through to AuthProxyClient unchanged.
        SignInApiKey key = (SignInApiKey) options;
        return new AuthProxyClient(context, looper, settings, key, callback, listener);
    }
}
