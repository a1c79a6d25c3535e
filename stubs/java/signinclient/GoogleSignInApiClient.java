// Stand-in for play-services-auth's Google sign-in API client (not served under this name).
package signinclient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class GoogleSignInApiClient implements com.google.android.gms.common.api.a_2.f_2 {

    public GoogleSignInApiClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
                                 GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                 GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }
}
