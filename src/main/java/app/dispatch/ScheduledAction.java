package app.dispatch;

import app.deferred.Deferred;
import app.deferred.Provider;
import app.logging.EventLogger;
import app.payload.EventPayload;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.transport.TransportContext;

/**
 * Two unrelated uses share the fields: an upload failure (uploader, events, context, delay) or a
 * deferred analytics event (name, app id, payload, timestamp).
 */
public final class ScheduledAction implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object first;

    public final Object second;

    public final Object third;

    public final long time;

    @Override
    public Object execute() {
        Uploader owner = (Uploader) this.first;
        Iterable events = (Iterable) this.second;
        TransportContext event = (TransportContext) this.third;
        long time = this.time;

        // Mark the events as failed and push back the next upload for this context.
        owner.eventStore.recordFailure(events);
        // The next call time is the current clock plus the delay, so a clock at 1000 and a delay
        // of 500 stores 1500.
        owner.eventStore.recordNextCallTime(event, owner.clock.getTime() + time);

        return null;
    }

    @Override
    public void handle(Provider deferredAnalyticsOpt) {
        // Only valid for instances built with the analytics constructor; the uploader variant
        // would fail on the casts.
        EventLogger analy = (EventLogger) deferredAnalyticsOpt.get();
        analy.logEvent((String) this.first, (String) this.second, this.time, (EventPayload) this.third);
    }

    public ScheduledAction(Uploader owner, Iterable events, TransportContext event, long delay) {
        this.first = owner;
        this.second = events;
        this.third = event;
        this.time = delay;
    }

    /**
     * The timestamp goes into time and the payload into third, matching what handle reads.
     */
    public ScheduledAction(String analyticsName, String targetAppId, long timestampMicros, EventPayload dataProto) {
        this.first = analyticsName;
        this.second = targetAppId;
        this.time = timestampMicros;
        this.third = dataProto;
    }
}
