// Stand-in for the Google Maps SDK's Marker under its renamed name (the Maps SDK is not served here): a marker kept
// by the map, with a() = getPosition, d() = setPosition, f() = showInfoWindow and a.t() = remove.
package l6;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class h_2 {

    /** The marker's delegate: t() removes the marker from its map. */
    public final Delegate a = new Delegate();
    public final j6.a_2 map;
    public LatLng position;

    public h_2(i_2 options, j6.a_2 map) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng a() {
        return position;
    }

    public void d(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
    }

    public void f() {
    }

    public void setIcon(a_2 descriptor) {
    }

    public class Delegate {
        public void t() throws RemoteException {
            map.removeMarker(h_2.this);
        }
    }
}
