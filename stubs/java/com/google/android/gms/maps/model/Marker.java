// Stand-in for the Google Maps SDK's Marker (the Maps SDK is not served here): a marker kept by the map; its delegate
// removes it from the map.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

public class Marker {

    /** The marker's delegate, which removes the marker from its map. */
    public final Delegate delegate = new Delegate();
    public final GoogleMap map;
    public LatLng position;
    private final boolean draggable;

    public Marker(MarkerOptions options, GoogleMap map) {
        this.map = map;
        this.position = options.getPosition();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        position = latLng;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void showInfoWindow() {
    }

    public void setIcon(BitmapDescriptor descriptor) {
    }

    public class Delegate {
        public void remove() throws RemoteException {
            map.removeMarker(Marker.this);
        }
    }
}
