// Stand-in for Play Services' sign-in response runnable (not served under this name): posted with a
// sign-in response for its session.
package tasks;

import callbacks.SignInResponse;
import session.SignInSession;

public final class SignInResponseTask implements Runnable {

    public SignInResponseTask(SignInSession session, SignInResponse response) {
    }

    @Override
    public void run() {
    }
}
