// Stand-ins for the Google Mobile Ads SDK's internal Dagger providers (not served here): Provider,
// the cached and the delegating providers the graphs wrap their factories in.
package app.ads.core;

public interface Provider<T> {
    T get();
}

interface InstanceProvider<T> extends Provider<T> {}

class CachingProvider<T> implements InstanceProvider<T> {
    static final Object UNINITIALIZED = new Object(), UNSET = UNINITIALIZED;
    private final Provider<T> source;
    private Object value = UNINITIALIZED;
    CachingProvider(Provider<T> source) { this.source = source; }
    public synchronized T get() {
        if (value == UNINITIALIZED) value = source.get();
        return (T) value;
    }
    static LazyValue lazy(Provider source) { return new LazyValue(source); }
}

class LazyValue extends CachingProvider {
    LazyValue(Provider source) { super(source); }
}

class DoubleCheckProvider<T> extends CachingProvider<T> {
    static final Object EMPTY = UNINITIALIZED;
    DoubleCheckProvider(Provider<T> source) { super(source); }
}

class DelegateProvider<T> implements InstanceProvider<T> {
    private Provider<T> delegate;
    static void setDelegate(Provider target, Provider delegate) {
        ((DelegateProvider) target).delegate = delegate;
    }
    public T get() { return delegate.get(); }
}

class DelegatingProvider extends DelegateProvider {}
