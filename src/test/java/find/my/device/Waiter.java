package find.my.device;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until the condition holds, while the HTTP calls run on their own threads.
 */
public final class Waiter {

    private Waiter() {
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!holds(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.onSpinWait();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server replacement changes its state under its own lock: read it the same way. */
    private static boolean holds(BooleanSupplier condition) {
        synchronized (TestServer.start()) {
            return condition.getAsBoolean();
        }
    }
}
