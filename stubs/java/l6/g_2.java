// Stand-in for the Google Maps SDK's MapStyleOptions under its renamed name (the Maps SDK is not served here):
// D0() = loadRawResourceStyle.
package l6;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

public class g_2 extends MapStyleOptions {
    public g_2(String json) {
        super(json);
    }

    public static g_2 D0(Context context, int resourceId) {
        return new g_2(readRaw(context, resourceId));
    }
}
