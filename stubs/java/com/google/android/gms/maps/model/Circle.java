// Stand-in for the Google Maps SDK's Circle (the Maps SDK is not served here): a circle kept by the map.
package com.google.android.gms.maps.model;

public final class Circle {
    public final l6.e_2 options;

    public Circle(l6.e_2 options, java.util.List<Circle> owner) {
        this.options = options;
    }

    public double getRadius() {
        return options.b;
    }
}
