// Stand-in for the Google Maps SDK's MarkerOptions (the Maps SDK is not served here).
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

public class MarkerOptions {
    LatLng position;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
