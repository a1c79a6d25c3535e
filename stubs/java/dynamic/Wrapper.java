// Stand-in for Play Services' ObjectWrapper (IObjectWrapper): wraps one object.
package dynamic;

public final class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
