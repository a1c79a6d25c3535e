// Stand-in for Crashlytics' Logger (not served here): a = the shared logger, b = debug, e = warning.
package f8;

import android.util.Log;

public class c_2 {
    public static final c_2 a = new c_2();

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void e(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
