// Stand-in for the Google Maps SDK's PatternItem (the Maps SDK is not served here): a dash (0), dot (1) or gap (2) of
// a length.
package com.google.android.gms.maps.model;

public class PatternItem {

    public PatternItem(int type, Float length) {
    }
}
