// Stand-in for Google Mobile Ads' handler on the main thread.
package common;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }
}
