// Stand-in for the Google Maps SDK's CameraUpdateFactory under its renamed name (the Maps SDK is not served here):
// l() = newLatLngZoom, k() = newLatLngBounds, o() = the factory delegate whose s3()/r2() are zoomIn/zoomOut.
package e;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class e_2 {
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;
    private static final Delegate DELEGATE = new Delegate();

    private e_2() {}

    public static u1.a_2 l(LatLng latLng, float zoom) {
        return new u1.a_2((u1.a_2.Move) (current, width, height) -> new CameraPosition(latLng, clamp(zoom)));
    }

    public static u1.a_2 k(LatLngBounds bounds, int padding) {
        return new u1.a_2((u1.a_2.Move) (current, width, height) -> fit(bounds, padding, width, height));
    }

    public static Delegate o() {
        return DELEGATE;
    }

    public static final class Delegate {
        /** zoomIn */
        public Object s3() throws RemoteException {
            return (u1.a_2.Move) (current, width, height) -> new CameraPosition(current.target, clamp(current.zoom + 1));
        }

        /** zoomOut */
        public Object r2() throws RemoteException {
            return (u1.a_2.Move) (current, width, height) -> new CameraPosition(current.target, clamp(current.zoom - 1));
        }
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    // Web Mercator: x and y in [0, 1) for the whole world.
    public static double toX(double longitude) {
        return longitude / 360 + 0.5;
    }

    public static double toY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double toLongitude(double x) {
        double lng = (x - 0.5) * 360;
        while (lng > 180) lng -= 360;
        while (lng < -180) lng += 360;
        return lng;
    }

    public static double toLatitude(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    /** The camera that shows the bounds with the padding inside a width x height map. */
    static CameraPosition fit(LatLngBounds bounds, int padding, int width, int height) {
        double west = toX(bounds.southwest.longitude);
        double east = toX(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = toY(bounds.northeast.latitude);
        double south = toY(bounds.southwest.latitude);
        double dx = Math.max(east - west, 1e-9);
        double dy = Math.max(south - north, 1e-9);
        double usableWidth = Math.max(1, width - 2 * padding);
        double usableHeight = Math.max(1, height - 2 * padding);
        double zoom = Math.min(log2(usableWidth / 256 / dx), log2(usableHeight / 256 / dy));
        LatLng center = new LatLng(toLatitude((north + south) / 2), toLongitude((west + east) / 2));
        return new CameraPosition(center, clamp((float) zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
