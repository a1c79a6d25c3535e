// Stand-in for the Google Maps SDK's GoogleMap (the Maps SDK is not served here): the readable name of j6.a_2, which
// keeps the markers, circles, polylines and camera in memory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public class GoogleMap extends j6.a_2 {

    public GoogleMap(android.view.View view) {
        super(view);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener extends j6.a_2.e_2 {
        boolean onMarkerClick(Marker marker);

        @Override
        default boolean e(l6.h_2 marker) {
            return onMarkerClick((Marker) marker);
        }
    }

    public interface OnInfoWindowClickListener extends j6.a_2.c_2 {
        void onInfoWindowClick(Marker marker);

        @Override
        default void b(l6.h_2 marker) {
            onInfoWindowClick((Marker) marker);
        }
    }
}
