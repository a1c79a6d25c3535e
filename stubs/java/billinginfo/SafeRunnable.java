// Stand-in for AppMetrica's SafeRunnable (not served under this name): runs runSafely and logs, rather than
// throws, whatever it throws.
package billinginfo;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            Log.e("AppMetrica", "Error in " + getClass().getName(), t);
        }
    }

    public abstract void runSafely() throws Throwable;
}
