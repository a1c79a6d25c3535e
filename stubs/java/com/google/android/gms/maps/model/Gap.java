// Stand-in for the Google Maps SDK's Gap (the Maps SDK is not served here): a gap of a polyline's pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(2, length);
        this.length = length;
    }
}
