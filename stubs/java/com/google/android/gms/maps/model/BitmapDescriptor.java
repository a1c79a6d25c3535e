// Stand-in for the Google Maps SDK's BitmapDescriptor (the Maps SDK is not served here): the marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    BitmapDescriptor(Bitmap bitmap) {
    }
}
