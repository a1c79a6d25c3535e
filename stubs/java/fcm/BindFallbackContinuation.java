// Stand-in for firebase-messaging's continuation after binding to the messaging service (not
// served here): the result is 403, the code for "handled by binding instead of starting".
package fcm;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class BindFallbackContinuation implements Continuation<Void, Integer> {
    public static final BindFallbackContinuation INSTANCE = new BindFallbackContinuation();

    private BindFallbackContinuation() {
    }

    @Override
    public Integer then(Task<Void> task) {
        return 403;
    }
}
