// Stand-in for Crashlytics' direct "crash" origin event logger (not served here).
package app.origin;

import app.connector.AnalyticsConnector;

public class OriginEventLogger {

    public OriginEventLogger(AnalyticsConnector connector) {
    }
}
