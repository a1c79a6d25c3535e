// Stand-in for android-maps-utils' NonHierarchicalDistanceBasedAlgorithm (not served here): items closer than
// MAX_DISTANCE_DP at the given zoom are grouped around the first one found, using app.spatial.QuadTree.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.spatial.QuadTree;
import com.google.maps.android.geometry.Bounds;
import com.google.maps.android.geometry.Point;
import map.Cluster;
import map.ClusterItem;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {

    public static final int MAX_DISTANCE_DP = 100;

    private final Set<QuadItem<T>> items = new LinkedHashSet<>();
    private final QuadTree<QuadItem<T>> quadTree = new QuadTree<>(0, 1, 0, 1);

    @Override
    public boolean addItem(T item) {
        QuadItem<T> quadItem = new QuadItem<>(item);
        synchronized (quadTree) {
            boolean added = items.add(quadItem);
            if (added) quadTree.insert(quadItem.point.x, quadItem.point.y, quadItem);
            return added;
        }
    }

    @Override
    public boolean removeItem(T item) {
        QuadItem<T> quadItem = new QuadItem<>(item);
        synchronized (quadTree) {
            boolean removed = items.remove(quadItem);
            if (removed) quadTree.remove(quadItem.point.x, quadItem.point.y, quadItem);
            return removed;
        }
    }

    @Override
    public void clearItems() {
        synchronized (quadTree) {
            for (QuadItem<T> item : items) quadTree.remove(item.point.x, item.point.y, item);
            items.clear();
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        double span = MAX_DISTANCE_DP / Math.pow(2, (int) zoom) / 256;
        Set<QuadItem<T>> visited = new HashSet<>();
        Set<Cluster<T>> results = new LinkedHashSet<>();
        Map<QuadItem<T>, Double> distances = new HashMap<>();
        Map<QuadItem<T>, StaticCluster<T>> owners = new HashMap<>();
        synchronized (quadTree) {
            for (QuadItem<T> candidate : items) {
                if (visited.contains(candidate)) continue;
                Bounds searchBounds = new Bounds(candidate.point.x - span / 2, candidate.point.x + span / 2,
                        candidate.point.y - span / 2, candidate.point.y + span / 2);
                List<QuadItem<T>> near = new ArrayList<>();
                quadTree.query(searchBounds, near);
                if (near.size() == 1) {
                    StaticCluster<T> single = new StaticCluster<>(candidate.position);
                    single.items.add(candidate.item);
                    results.add(single);
                    visited.add(candidate);
                    distances.put(candidate, 0d);
                    continue;
                }
                StaticCluster<T> cluster = new StaticCluster<>(candidate.position);
                results.add(cluster);
                for (QuadItem<T> item : near) {
                    Double existing = distances.get(item);
                    double dx = item.point.x - candidate.point.x;
                    double dy = item.point.y - candidate.point.y;
                    double distance = dx * dx + dy * dy;
                    if (existing != null) {
                        // Already the nearer member of another cluster: leave it there.
                        StaticCluster<T> owner = owners.get(item);
                        if (existing < distance || owner == null) continue;
                        owner.items.remove(item.item);
                    }
                    distances.put(item, distance);
                    cluster.items.add(item.item);
                    owners.put(item, cluster);
                }
                visited.addAll(near);
            }
        }
        return results;
    }

    /** One item, placed in the quad tree by its projected position; also a cluster of itself. */
    static final class QuadItem<T extends ClusterItem> implements QuadTree.QuadTreeItem {
        final T item;
        final LatLng position;
        final Point point;

        QuadItem(T item) {
            this.item = item;
            this.position = item.getPosition();
            this.point = new Point(Projection.toX(position.longitude), Projection.toY(position.latitude));
        }

        @Override
        public Point getPosition() {
            return point;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof QuadItem && ((QuadItem<?>) other).item.equals(item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }
    }
}
