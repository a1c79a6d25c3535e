// Stand-in for the Google Maps SDK's BitmapDescriptorFactory under its renamed name (the Maps SDK is not served
// here): a() = fromBitmap.
package q;

import android.graphics.Bitmap;

public final class c_2 {
    private c_2() {}

    public static l6.a_2 a(Bitmap bitmap) {
        if (bitmap == null) throw new NullPointerException("image must not be null");
        return new l6.a_2(bitmap);
    }
}
