// Stand-in for Google Mobile Ads' SDK flags: initFlag says whether initialisation is available
// this session (on by default).
package common;

import android.content.Context;

public final class SdkFlags {
    public static final Flag<Boolean> initFlag = new Flag<>("gads:init:enabled", Boolean.TRUE);

    private SdkFlags() {
    }

    public static void initialize(Context context) {
    }
}
