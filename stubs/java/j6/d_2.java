// Stand-in for the Google Maps SDK's SupportMapFragment under its renamed name (the Maps SDK is not served here):
// d() = getMapAsync.
package j6;

import com.google.android.gms.maps.SupportMapFragment;

public class d_2 extends SupportMapFragment {
    public void d(b_2 callback) {
        getMapAsync(callback::onMapReady);
    }
}
