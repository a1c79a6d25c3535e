// Stand-in for Kotlin's intercepted() (not served under this name): the continuation to resume;
// with no interceptor, the continuation itself.
package e;

import kotlin.coroutines.Continuation;

public final class g_2 {
    private g_2() {
    }

    public static <T> Continuation<T> a(Continuation<T> continuation) {
        return continuation;
    }
}
