// Stand-in for android-maps-utils' StaticCluster (not served here): a cluster at a fixed position.
package algorithm;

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

    @Override
    public boolean equals(Object other) {
        return other instanceof StaticCluster && ((StaticCluster<?>) other).center.equals(center)
                && ((StaticCluster<?>) other).items.equals(items);
    }

    @Override
    public int hashCode() {
        return center.hashCode() + items.hashCode();
    }
}
