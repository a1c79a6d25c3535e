// Stand-in for Firebase components' Deferred (not served here): only its handler type.
package app.deferred;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
