// Stand-in for Firebase's deferred analytics event logger (not served here): the one call
// app/dispatch/ScheduledAction makes.
package app.logging;

import app.payload.EventPayload;

public interface EventLogger {
    void logEvent(String origin, String name, long timestampMicros, EventPayload payload);
}
