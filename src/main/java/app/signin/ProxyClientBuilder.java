package app.signin;

import android.content.Context;
import android.os.Looper;

import proxy.AuthProxyClient;

public final class ProxyClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings settings, Object options,
            com.google.android.gms.common.api.c_2.a_2 callback,
            com.google.android.gms.common.api.c_2.b_2 listener) {
        // Options must be a SignInApiKey or null; any other type throws ClassCastException.
        SignInApiKey key = (SignInApiKey) options;
        return new AuthProxyClient(context, looper, settings, key, callback, listener);
    }
}
