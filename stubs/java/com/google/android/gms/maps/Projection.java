// Stand-in for the Google Maps SDK's Projection (the Maps SDK is not served here); h() = getVisibleRegion.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final VisibleRegion region;

    public Projection(VisibleRegion region) {
        this.region = region;
    }

    public VisibleRegion h() {
        return region;
    }
}
