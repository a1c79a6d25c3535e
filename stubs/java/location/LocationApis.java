// Stand-in for Play Services Location's LocationServices: api = LocationServices.API.
package location;

import com.google.android.gms.common.api.a_2;

public final class LocationApis {
    public static final a_2<a_2.d_2.c_2> api = new a_2<>("LocationServices.API");

    private LocationApis() {
    }
}
