// Stand-in for the Google Maps SDK's OnMapReadyCallback (the Maps SDK is not served here), under
// the readable name the add/edit-place screen calls.
package maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
