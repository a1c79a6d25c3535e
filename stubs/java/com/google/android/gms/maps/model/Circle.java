// Stand-in for the Google Maps SDK's Circle (the Maps SDK is not served here): a circle kept by the map.
package com.google.android.gms.maps.model;

public final class Circle {
    public final l6.e_2 options;
    private final java.util.List<Circle> owner;

    public Circle(l6.e_2 options, java.util.List<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.b;
    }

    public void remove() {
        owner.remove(this);
    }
}
