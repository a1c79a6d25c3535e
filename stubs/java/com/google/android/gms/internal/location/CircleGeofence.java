// Stand-in for Play Services Location's parcelable circular geofence (what Geofence.Builder
// builds): transitions 1 enter | 2 exit, type 1 = circle, expiration -1 = never.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.Geofence;

public final class CircleGeofence implements Geofence {
    public final String requestId;
    public final int transitions;
    public final float radius;

    public CircleGeofence(String requestId, int transitions, short type, double latitude, double longitude,
                          float radius, long expiration, int loiteringDelay, int notificationResponsiveness) {
        this.requestId = requestId;
        this.transitions = transitions;
        this.radius = radius;
    }
}
