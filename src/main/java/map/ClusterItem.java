/*
 * One item on the map, with a position, a title and snippet text.
 */
package map;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {

  LatLng getPosition();

  String getTitle();

  String getSnippet();
}
