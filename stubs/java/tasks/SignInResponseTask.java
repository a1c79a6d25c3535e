// Stand-in for Play Services' sign-in response runnable (not served under this name): hands a sign-in
// response to its session.
package tasks;

import callbacks.SignInResponse;
import session.SignInSession;

public final class SignInResponseTask implements Runnable {
    private final SignInSession session;
    private final SignInResponse response;

    public SignInResponseTask(SignInSession session, SignInResponse response) {
        this.session = session;
        this.response = response;
    }

    @Override
    public void run() {
        session.response = response;
    }
}
