// Stand-in for Google Mobile Ads' shared process initialiser (a singleton the SDK sets up before
// MobileAds.initialize); it only keeps the application context.
package common;

import android.content.Context;

public final class SharedInitializer {
    public static SharedInitializer instance;

    private Context context;

    public SharedInitializer(int version) {
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
