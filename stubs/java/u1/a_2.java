// Stand-in for the Google Maps SDK's CameraUpdate under its renamed name (the Maps SDK is not served here):
// wraps the camera move it describes.
package u1;

import com.google.android.gms.maps.model.CameraPosition;

public class a_2 {

    /** A camera move: the new position from the current one and the map's size in pixels. */
    public interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    public final Move move;

    public a_2(Object move) {
        this.move = (Move) move;
    }
}
