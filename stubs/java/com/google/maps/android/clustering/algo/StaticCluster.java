// Stand-in for android-maps-utils' StaticCluster (not served here): a cluster at a fixed position (compared by identity).
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import map.Cluster;
import map.ClusterItem;

public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng center;
    public final Set<T> items = new LinkedHashSet<>();

    public StaticCluster(LatLng center) {
        this.center = center;
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
