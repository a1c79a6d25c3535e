// Stand-in for the Google Maps SDK's PatternItem (the Maps SDK is not served here): a dash (0) or gap (1) of a length.
package com.google.android.gms.maps.model;

public class PatternItem {

    public PatternItem(int type, float length) {
    }
}
