// Stand-in for Play Services' PlatformVersion under the name app/core uses: isAtLeastO = running
// on Android 8 (API 26) or later, answered by the served PlatformVersion.
package platform;

import com.google.android.gms.common.util.PlatformVersion;

public final class ApiLevel {
    private ApiLevel() {
    }

    public static boolean isAtLeastO() {
        return PlatformVersion.isAtLeastO();
    }
}
