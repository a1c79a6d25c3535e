// Stand-in for Crashlytics' Logger (not served here): debug and warn lines go to android.util.Log.
package app.logging;

import android.util.Log;

public class Logger {

    public static final Logger INSTANCE = new Logger();

    public void debug(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void warn(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
