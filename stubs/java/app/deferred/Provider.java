// Stand-in for Firebase components' Provider (not served here).
package app.deferred;

public interface Provider<T> {
    T get();
}
