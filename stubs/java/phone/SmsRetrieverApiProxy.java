// Stand-in for play-services-auth-api-phone's ISmsRetrieverApiService proxy (not served under this name): the
// remote binder and the interface descriptor calls to it carry.
package phone;

import android.os.IBinder;
import android.os.IInterface;

public class SmsRetrieverApiProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public SmsRetrieverApiProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
