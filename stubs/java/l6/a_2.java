// Stand-in for the Google Maps SDK's BitmapDescriptor under its renamed name (the Maps SDK is not served here):
// the marker image.
package l6;

import android.graphics.Bitmap;

public class a_2 {

    public a_2(Bitmap bitmap) {
    }
}
