/*
 * A group of clustered items, with a map position and a size.
 */
package map;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

  LatLng getPosition();

  Collection<T> getItems();

  int getSize();
}
