// Stand-in for the Google Maps SDK's Marker (the Maps SDK is not served here): a marker kept in
// the in-memory map.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import maps.GoogleMap;

public class Marker {
    private LatLng position;
    private final boolean draggable;

    public Marker(GoogleMap map, MarkerOptions options) {
        this.position = options.position;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
