// Stand-in for a Play Services API client (not served under this name; which API is not known): the client
// that app/client/ClientFactory builds.
package g6;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public class c_2 implements com.google.android.gms.common.api.a_2.f_2 {

    public c_2(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
               GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    }
}
