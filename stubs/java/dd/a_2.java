// Stand-in for kotlinx.coroutines' AbstractCoroutine (not served under this name): f = afterResume
// (runs afterCompletion), G = afterCompletion (nothing by default), w = isScopedCoroutine (false).
package dd;

public abstract class a_2<T> {

    public void G(Object state) {
    }

    public void f(Object state) {
        G(state);
    }

    public boolean w() {
        return false;
    }
}
