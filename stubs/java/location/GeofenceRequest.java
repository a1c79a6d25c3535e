// Stand-in for Play Services Location's GeofencingRequest: the geofences, the initial trigger
// (1 = on enter) and a tag.
package location;

import java.util.List;

import geofence.CircleGeofence;

public final class GeofenceRequest {
    public final List<CircleGeofence> geofences;
    public final int initialTrigger;
    public final String tag;

    public GeofenceRequest(List<CircleGeofence> geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
    }
}
