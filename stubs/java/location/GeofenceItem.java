// Stand-in for Play Services Location's Geofence.
package location;

public interface GeofenceItem {
}
