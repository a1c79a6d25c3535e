// Stand-in for Play Services' PlatformVersion (not served here): isAtLeastO = running on Android 8
// (API 26) or later.
package platform;

import android.os.Build;

public final class ApiLevel {
    private ApiLevel() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
