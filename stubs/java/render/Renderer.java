// Stand-in for android-maps-utils' ClusterRenderer interface (not served here): draws the clusters it is given.
package render;

import java.util.Set;

import map.Cluster;
import map.ClusterItem;

public interface Renderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void onAdd();

    void onRemove();
}
