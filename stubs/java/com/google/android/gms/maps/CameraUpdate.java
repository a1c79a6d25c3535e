// Stand-in for the Google Maps SDK's CameraUpdate (the Maps SDK is not served here): wraps the camera move it
// describes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    /** A camera move: the new position from the current one and the map's size in pixels. */
    public interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    public final Move move;

    public CameraUpdate(Object move) {
        this.move = (Move) move;
    }
}
