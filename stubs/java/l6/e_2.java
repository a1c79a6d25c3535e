// Stand-in for the Google Maps SDK's CircleOptions under its renamed name (the Maps SDK is not served here):
// D0() = center, b = radius in metres, c = stroke width, d = stroke colour, e = fill colour.
package l6;

import com.google.android.gms.maps.model.LatLng;

public class e_2 {
    public double b;
    public float c = 10f;
    public int d = 0xff000000;
    public int e;

    public e_2 D0(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("center must not be null.");
        return this;
    }
}
