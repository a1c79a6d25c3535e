// Stand-in for the Google Maps SDK's OnMapReadyCallback under its renamed name (the Maps SDK is not served here).
package j6;

public interface b_2 {
    void onMapReady(a_2 googleMap);
}
