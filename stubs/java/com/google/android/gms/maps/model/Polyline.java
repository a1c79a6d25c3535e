// Stand-in for the Google Maps SDK's Polyline (the Maps SDK is not served here): a line kept by the map.
package com.google.android.gms.maps.model;

public final class Polyline {
    public final PolylineOptions options;

    public Polyline(PolylineOptions options, java.util.List<Polyline> owner) {
        this.options = options;
    }

    public java.util.List<LatLng> getPoints() {
        return options.points;
    }
}
