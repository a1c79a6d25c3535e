// Stand-in for the Google Maps SDK's UiSettings (the Maps SDK is not served here).
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }
}
