// Stand-in for the Google Maps SDK's UiSettings (the Maps SDK is not served here).
package maps;

public class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
