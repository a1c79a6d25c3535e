// Stand-in for Play Billing's logger (not served under this name): info and warning lines in the log.
package clientlog;

import android.util.Log;

public final class ClientLogger {
    private ClientLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
