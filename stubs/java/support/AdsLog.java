// Stand-in for Google Mobile Ads' logging helper (to android.util.Log, tag "Ads").
package support;

import android.util.Log;

public final class AdsLog {
    private AdsLog() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
