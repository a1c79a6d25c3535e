// Stand-in for the Google Maps SDK's info-window long-click listener wrapper under its renamed name (the Maps SDK is not served here).
package j6;

import com.google.android.gms.maps.GoogleMap;

public final class k_2 {

    public k_2(GoogleMap.OnInfoWindowLongClickListener listener) {
    }
}
