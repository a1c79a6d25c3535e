// Stand-in for Crashlytics' blocking analytics event logger (not served here).
package app.eventlog;

import app.origin.OriginEventLogger;

import java.util.concurrent.TimeUnit;

public class BlockingEventLogger {

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit timeUnit) {
    }
}
