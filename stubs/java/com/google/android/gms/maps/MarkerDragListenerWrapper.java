// Stand-in for the Google Maps SDK's marker-drag listener wrapper, under a readable name for the SDK's internal class (the Maps SDK is not served here).
package com.google.android.gms.maps;

public final class MarkerDragListenerWrapper {

    public MarkerDragListenerWrapper(GoogleMap.OnMarkerDragListener listener) {
    }
}
