// Stand-in for kotlinx.coroutines' resumeCancellableWith (not served under this name): resumes the
// continuation with the result; onCancellation and mode are not used here.
package fd;

import kotlin.coroutines.Continuation;

public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Continuation<?> continuation, Object result, Object onCancellation, int mode) {
        ((Continuation<Object>) continuation).resumeWith(result);
    }
}
