// Stand-in for the Google Maps SDK's info-window adapter wrapper under its renamed name (the Maps SDK is not served here).
package j6;

import com.google.android.gms.maps.GoogleMap;

public final class m_2 {

    public m_2(GoogleMap.InfoWindowAdapter adapter) {
    }
}
