// Stand-in for the Google Maps SDK's MarkerOptions under its renamed name (the Maps SDK is not served here):
// D0() = position, d = icon.
package l6;

import com.google.android.gms.maps.model.LatLng;

public class i_2 {
    public LatLng position;
    public a_2 d;

    public i_2 D0(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
        return this;
    }

    public i_2 title(String title) {
        return this;
    }

    public i_2 snippet(String snippet) {
        return this;
    }
}
