// Stand-in for Google Mobile Ads' client logging helper: l = log an error.
package o4;

import android.util.Log;

public final class u0_2 {
    private u0_2() {
    }

    public static void l(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
