// Stand-in for the Google Maps SDK's VisibleRegion (the Maps SDK is not served here); e = latLngBounds.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds e;

    public VisibleRegion(LatLngBounds bounds) {
        this.e = bounds;
    }
}
