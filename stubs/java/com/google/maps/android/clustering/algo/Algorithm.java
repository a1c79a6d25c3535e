// Stand-in for android-maps-utils' clustering Algorithm (not served here): what a clustering algorithm offers.
package com.google.maps.android.clustering.algo;

import java.util.Set;

import map.Cluster;
import map.ClusterItem;

public interface Algorithm<T extends ClusterItem> {
    boolean addItem(T item);

    boolean removeItem(T item);

    void clearItems();

    Set<? extends Cluster<T>> getClusters(float zoom);
}
