/*
 * Interface for loading a value asynchronously; loading may throw SupplyException.
 */
package app.ads.core;

public interface AsyncSupplier<V> {
    PendingResult<V> loadAsync() throws SupplyException;
}
