// Stand-in for play-services-auth-api-phone's IStatusCallback stub (not served under this name): the binder
// the SMS retriever answers on; its answer (a status code, 0 = success) completes the task.
package phone;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

    public final TaskCompletionSource<Void> completionSource;

    public SmsRetrieverCallback(TaskCompletionSource<Void> completionSource) {
        this.completionSource = completionSource;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int statusCode = data.readInt() == 0 ? 8 : data.readInt();
        if (statusCode <= 0) {
            completionSource.setResult(null);
        } else {
            completionSource.setException(new Exception("Status code " + statusCode));
        }
        return true;
    }
}
