/*
 * Supplies the client builder for a Google Play services API by overriding the base builder's
 * factory method. It passes the context, looper, client settings and both connection listeners
 * straight to the new client it returns.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.f_2 a(Context context,
                                                             Looper looper,
                                                             com.google.android.gms.common.internal.ClientSettings clientSettings,
                                                             Object object,
                                                             GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                                             GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        // The Object argument is dropped; only the other five arguments reach the client's
        // constructor.
        return new g6.c_2(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
