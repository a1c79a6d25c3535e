// Stand-in for play-services-auth-api-phone's SMS retriever client (not served under this name): the Play
// Services client (served BaseGmsClient) whose service is the SMS retriever API.
package phone;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class SmsRetrieverGmsClient extends BaseGmsClient<SmsRetrieverApiProxy> {
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    /** The Play Services service id this client is registered under (nothing binds it in this build). */
    public static final int SERVICE_ID = 126;

    public SmsRetrieverGmsClient(Context context, Looper looper, BaseConnectionCallbacks connectionCallbacks,
                                 BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, SERVICE_ID, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    protected SmsRetrieverApiProxy createServiceInterface(IBinder binder) {
        return new SmsRetrieverApiProxy(binder, SERVICE_DESCRIPTOR);
    }

    @Override
    protected String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
