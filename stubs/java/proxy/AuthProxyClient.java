// Stand-in for play-services-auth's Auth.PROXY_API client (not served under this name).
package proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.signin.SignInApiKey;

public class AuthProxyClient implements com.google.android.gms.common.api.a_2.f_2 {

    public AuthProxyClient(Context context, Looper looper, ClientSettings settings, SignInApiKey options,
                           GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                           GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }
}
