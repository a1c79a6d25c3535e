// Stand-in for android-maps-utils' ClusterRenderer interface (not served here): draws the clusters it is given.
package render;

import map.ClusterItem;

public interface Renderer<T extends ClusterItem> {
    void onAdd();
}
