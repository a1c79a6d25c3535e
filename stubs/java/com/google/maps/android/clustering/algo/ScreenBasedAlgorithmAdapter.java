// Stand-in for android-maps-utils' ScreenBasedAlgorithmAdapter (not served here): callers hold lock() around any use of
// the wrapped algorithm.
package com.google.maps.android.clustering.algo;

import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import map.Cluster;
import map.ClusterItem;

public class ScreenBasedAlgorithmAdapter<T extends ClusterItem> implements Algorithm<T> {
    public final Algorithm<T> wrapped;
    private final ReentrantLock lock = new ReentrantLock();

    public ScreenBasedAlgorithmAdapter(Algorithm<T> wrapped) {
        this.wrapped = wrapped;
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }

    @Override
    public boolean addItem(T item) {
        return wrapped.addItem(item);
    }

    @Override
    public boolean removeItem(T item) {
        return wrapped.removeItem(item);
    }

    @Override
    public void clearItems() {
        wrapped.clearItems();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        return wrapped.getClusters(zoom);
    }
}
