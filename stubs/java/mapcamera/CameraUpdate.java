// Stand-in for the Google Maps SDK's CameraUpdate (the Maps SDK is not served here): where the
// camera should go; null parts stay as they are.
package mapcamera;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    public final LatLng target;
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
