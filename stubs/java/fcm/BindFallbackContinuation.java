// Stand-in for firebase-messaging's continuation after binding to the messaging service (not
// served here): the result is 403, the code for "handled by binding instead of starting".
package fcm;

import tasks.ResultHandler;
import tasks.Task;

public final class BindFallbackContinuation implements ResultHandler<Void, Integer> {
    public static final BindFallbackContinuation INSTANCE = new BindFallbackContinuation();

    private BindFallbackContinuation() {
    }

    @Override
    public Integer handleResult(Task<Void> task) {
        return 403;
    }
}
