// Stand-in for the Google Maps SDK's marker-drag listener wrapper under its renamed name (the Maps SDK is not served here).
package j6;

import com.google.android.gms.maps.GoogleMap;

public final class l_2 {

    public l_2(GoogleMap.OnMarkerDragListener listener) {
    }
}
