// Stand-in for the Google Maps SDK's RuntimeRemoteException under its renamed name (the Maps SDK is not served here).
package l6;

import android.os.RemoteException;

public class l_2 extends RuntimeException {
    public l_2(RemoteException cause) {
        super(cause);
    }
}
