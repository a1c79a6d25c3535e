// Stand-in for Google Mobile Ads' shared process initialiser (a singleton the SDK sets up before
// MobileAds.initialize); init() does nothing here.
package common;

import android.content.Context;

public final class SharedInitializer {
    public static SharedInitializer instance;

    public SharedInitializer(int version) {
    }

    public void init(Context context, String appId) {
    }
}
