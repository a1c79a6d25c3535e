// Stand-in for the Google Maps SDK's UiSettings (the Maps SDK is not served here); n() = setMapToolbarEnabled.
package com.google.android.gms.maps;

public final class UiSettings {

    public void n(boolean enabled) {
    }
}
