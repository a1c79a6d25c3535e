// Stand-in for the Google Maps SDK's Circle (the Maps SDK is not served here): a circle kept by the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle {
    public final CircleOptions options;
    private final GoogleMap map;

    public Circle(CircleOptions options, GoogleMap map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void remove() {
        map.removeCircle(this);
    }
}
