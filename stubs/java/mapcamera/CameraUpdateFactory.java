// Stand-in for the Google Maps SDK's CameraUpdateFactory (the Maps SDK is not served here), under
// the readable name the add/edit-place screen calls.
package mapcamera;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
