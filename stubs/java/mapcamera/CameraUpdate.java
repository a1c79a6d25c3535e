// Stand-in for the Google Maps SDK's CameraUpdate (the Maps SDK is not served here).
package mapcamera;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    CameraUpdate(LatLng target, Float zoom) {
    }
}
