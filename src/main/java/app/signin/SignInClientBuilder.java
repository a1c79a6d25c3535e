/*
 * Acts as the factory that the sign-in API descriptor calls to create a GoogleSignInApiClient from
 * the connection's context, looper, settings and callbacks.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

import signinclient.GoogleSignInApiClient;

public final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings settings, Object options,
            GoogleApiClient.ConnectionCallbacks callback,
            GoogleApiClient.OnConnectionFailedListener listener) {
        // The options must be GoogleSignInOptions, matching the descriptor's type parameter. Any
        // other type throws ClassCastException, while null reaches the client unchanged.
        GoogleSignInOptions opts = (GoogleSignInOptions) options;
        return new GoogleSignInApiClient(context, looper, settings, opts, callback, listener);
    }

}
