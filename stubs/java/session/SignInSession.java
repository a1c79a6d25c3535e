// Stand-in for Play Services' SignInCoordinator (not served under this name): the sign-in callbacks binder of
// one client session; responses are handled on its handler's thread.
package session;

import android.os.Handler;

import app.service.ClientServiceStub;
import callbacks.SignInCallbacks;

public class SignInSession extends ClientServiceStub implements SignInCallbacks {
    public final Handler handler;

    public SignInSession(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }
}
