// Stand-in for the Google Maps SDK's CameraUpdateFactory (the Maps SDK is not served here): newLatLngZoom,
// newLatLngBounds, and delegate(), the factory's internal delegate whose zoomIn()/zoomOut() give the move a
// CameraUpdate wraps.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;
    private static final Delegate DELEGATE = new Delegate();

    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((CameraUpdate.Move) (current, width, height) -> new CameraPosition(latLng, clamp(zoom)));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((CameraUpdate.Move) (current, width, height) -> fit(bounds, padding, width, height));
    }

    public static Delegate delegate() {
        return DELEGATE;
    }

    public static final class Delegate {
        public Object zoomIn() throws RemoteException {
            return (CameraUpdate.Move) (current, width, height) -> new CameraPosition(current.target, clamp(current.zoom + 1));
        }

        public Object zoomOut() throws RemoteException {
            return (CameraUpdate.Move) (current, width, height) -> new CameraPosition(current.target, clamp(current.zoom - 1));
        }
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The camera that shows the bounds with the padding inside a width x height map. */
    static CameraPosition fit(LatLngBounds bounds, int padding, int width, int height) {
        double west = Projection.toX(bounds.southwest.longitude);
        double east = Projection.toX(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = Projection.toY(bounds.northeast.latitude);
        double south = Projection.toY(bounds.southwest.latitude);
        double dx = Math.max(east - west, 1e-9);
        double dy = Math.max(south - north, 1e-9);
        double usableWidth = Math.max(1, width - 2 * padding);
        double usableHeight = Math.max(1, height - 2 * padding);
        double zoom = Math.min(log2(usableWidth / 256 / dx), log2(usableHeight / 256 / dy));
        LatLng center = new LatLng(Projection.toLatitude((north + south) / 2), Projection.toLongitude((west + east) / 2));
        return new CameraPosition(center, clamp((float) zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
