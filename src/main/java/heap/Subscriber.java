/*
 * Extends dd.a_2 and implements pc.d_2. The w method returns true and a returns null, while f
 * passes the value through q_2.d to fd.d_2.a.
 */
package heap;

public class Subscriber<T> extends dd.a_2<T> implements pc.d_2 {

    @Override
    public void G(Object value) {
        androidx.appcompat.widget.q_2.d(value, null);
        throw null;
    }

    @Override
    public void f(Object value) {
        fd.d_2.a(e.g_2.a(null), androidx.appcompat.widget.q_2.d(value, null), null, 2);
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final pc.d_2 a() {
        return null;
    }

}
