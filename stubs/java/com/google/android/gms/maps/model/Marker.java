// Stand-in for the Google Maps SDK's Marker (the Maps SDK is not served here): the readable name of l6.h_2.
package com.google.android.gms.maps.model;

public class Marker extends l6.h_2 {
    public Marker(l6.i_2 options, j6.a_2 map) {
        super(options, map);
    }
}
