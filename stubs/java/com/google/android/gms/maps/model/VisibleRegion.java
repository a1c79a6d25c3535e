// Stand-in for the Google Maps SDK's VisibleRegion (the Maps SDK is not served here): the bounds the map shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds bounds) {
        this.latLngBounds = bounds;
    }
}
