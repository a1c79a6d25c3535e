// Stand-in for Crashlytics' blocking analytics event logger (not served here): the wrapped
// logger and its wait limit.
package app.eventlog;

import app.origin.OriginEventLogger;

import java.util.concurrent.TimeUnit;

public class BlockingEventLogger {

    public final OriginEventLogger logger;
    public final int timeout;
    public final TimeUnit timeUnit;

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }
}
