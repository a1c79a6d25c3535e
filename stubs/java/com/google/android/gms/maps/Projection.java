// Stand-in for the Google Maps SDK's Projection (the Maps SDK is not served here): the visible region, and the Web
// Mercator sums the stand-ins place things with (x and y in [0, 1) for the whole world).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    public Projection(VisibleRegion region) {
        this.region = region;
    }

    public VisibleRegion getVisibleRegion() {
        return region;
    }

    public static double toX(double longitude) {
        return longitude / 360 + 0.5;
    }

    public static double toY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double toLongitude(double x) {
        double lng = (x - 0.5) * 360;
        while (lng > 180) lng -= 360;
        while (lng < -180) lng += 360;
        return lng;
    }

    public static double toLatitude(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }
}
