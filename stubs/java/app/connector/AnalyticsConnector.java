// Stand-in for Firebase's AnalyticsConnector (not served here): listener registration only.
package app.connector;

import app.crashlytics.AnalyticsListener;

public interface AnalyticsConnector {

    Handle registerListener(String origin, AnalyticsListener listener);

    interface Handle {
    }
}
