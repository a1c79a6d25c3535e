// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the Maps SDK is not served here),
// under the readable name the add/edit-place screen calls.
package icons;

import android.graphics.Bitmap;

import mapmodel.BitmapDescriptor;

public class BitmapIcons {
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
