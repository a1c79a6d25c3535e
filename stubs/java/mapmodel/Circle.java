// Stand-in for the Google Maps SDK's Circle (the Maps SDK is not served here): a circle kept in
// the in-memory map.
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import maps.GoogleMap;

public class Circle {
    private final GoogleMap map;
    private final CircleOptions options;

    public Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public void remove() {
        map.remove(this);
    }
}
