// Stand-in for AppMetrica's log level setting (not served under this name): the level its billing code reads.
package logging;

public final class LogConfig {
    public static volatile int level = android.util.Log.INFO;

    private LogConfig() {
    }
}
