// Stand-in for android-maps-utils' ClusterRenderer interface (not served here): draws the clusters it is given.
package com.google.maps.android.clustering.view;

import map.ClusterItem;
import map.ClusterManager;

public interface ClusterRenderer<T extends ClusterItem> {
    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<T> listener);

    void setAnimation(boolean animate);

    void onAdd();
}
