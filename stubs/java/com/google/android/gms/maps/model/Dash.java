// Stand-in for the Google Maps SDK's Dash (the Maps SDK is not served here): a dash of a polyline's pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(0, length);
        this.length = length;
    }
}
