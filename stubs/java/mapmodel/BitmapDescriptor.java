// Stand-in for the Google Maps SDK's BitmapDescriptor (the Maps SDK is not served here): holds the
// marker image.
package mapmodel;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;

    public BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
