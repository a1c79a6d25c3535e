// Stand-in for the Google Maps SDK's CameraUpdateFactory (the Maps SDK is not served here): the readable names of e.e_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static u1.a_2 newLatLngZoom(LatLng latLng, float zoom) {
        return e.e_2.l(latLng, zoom);
    }

    public static u1.a_2 newLatLngBounds(LatLngBounds bounds, int padding) {
        return e.e_2.k(bounds, padding);
    }
}
