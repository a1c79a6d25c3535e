// Stand-in for Play Services' ObjectWrapper (IObjectWrapper): wraps one object.
package dynamic;

public final class Wrapper<T> {

    public Wrapper(T value) {
    }
}
