// Stand-in for the Google Maps SDK's Polyline (the Maps SDK is not served here): a line kept by the map.
package com.google.android.gms.maps.model;

public final class Polyline {
    public final PolylineOptions options;
    private final java.util.List<Polyline> owner;

    public Polyline(PolylineOptions options, java.util.List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public java.util.List<LatLng> getPoints() {
        return options.points;
    }

    public void remove() {
        owner.remove(this);
    }
}
