// Stand-in for Play Services' ISignInCallbacks (not served under this name): the binder interface that
// sign-in results are sent to; named only.
package callbacks;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
