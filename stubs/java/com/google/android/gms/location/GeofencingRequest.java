// Stand-in for Play Services Location's GeofencingRequest: the geofences, the initial trigger
// (INITIAL_TRIGGER_ENTER = 1) and a tag.
package com.google.android.gms.location;

import java.util.List;

import com.google.android.gms.internal.location.CircleGeofence;

public final class GeofencingRequest {
    public static final int INITIAL_TRIGGER_ENTER = 1;

    public final List<CircleGeofence> geofences;
    public final int initialTrigger;
    public final String tag;

    public GeofencingRequest(List<CircleGeofence> geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
    }
}
