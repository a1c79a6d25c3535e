// Stand-in for kotlinx.coroutines' recoverResult (R8 put it under this name; not served): the
// result to resume a continuation with for a coroutine's final state, here the state itself.
package androidx.appcompat.widget;

public final class q_2 {
    private q_2() {
    }

    public static Object d(Object state, Object continuation) {
        return state;
    }
}
