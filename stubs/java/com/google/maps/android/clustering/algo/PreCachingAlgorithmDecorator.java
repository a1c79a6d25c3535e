// Stand-in for android-maps-utils' PreCachingAlgorithmDecorator (not served here): keeps the clusters computed for each
// whole zoom level until the items change.
package com.google.maps.android.clustering.algo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import map.Cluster;
import map.ClusterItem;

public class PreCachingAlgorithmDecorator<T extends ClusterItem> implements Algorithm<T> {
    private final Algorithm<T> algorithm;
    private final Map<Integer, Set<? extends Cluster<T>>> cache = new HashMap<>();

    public PreCachingAlgorithmDecorator(Algorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public boolean addItem(T item) {
        boolean result = algorithm.addItem(item);
        if (result) clearCache();
        return result;
    }

    @Override
    public boolean removeItem(T item) {
        boolean result = algorithm.removeItem(item);
        if (result) clearCache();
        return result;
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
        clearCache();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        int level = (int) zoom;
        synchronized (cache) {
            Set<? extends Cluster<T>> clusters = cache.get(level);
            if (clusters == null) {
                clusters = algorithm.getClusters(level);
                cache.put(level, clusters);
            }
            return clusters;
        }
    }

    private void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
