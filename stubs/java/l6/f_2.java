// Stand-in for the Google Maps SDK's PatternItem under its renamed name (the Maps SDK is not served here):
// (length, type) with type 0 = dash and 1 = gap.
package l6;

import com.google.android.gms.maps.model.PatternItem;

public class f_2 extends PatternItem {
    public f_2(float length, int type) {
        super(type, length);
    }
}
