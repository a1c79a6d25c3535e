// Stand-in for Crashlytics' executor utilities (not served here): a = the shared executor.
package i8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class m0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private m0_2() {
    }
}
