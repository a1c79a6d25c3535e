// Stand-in for the Google Maps SDK's BitmapDescriptor (the Maps SDK is not served here): a
// marker image.
package mapmodel;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    public BitmapDescriptor(Bitmap bitmap) {
    }
}
