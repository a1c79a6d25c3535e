// Stand-in for Play Services Location's LocationServices: API, the token of the location API.
package com.google.android.gms.location;

import com.google.android.gms.common.api.a_2;

public final class LocationServices {
    public static final a_2<a_2.d_2.c_2> API = new a_2<>("LocationServices.API");

    private LocationServices() {
    }
}
