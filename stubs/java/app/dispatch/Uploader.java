// Stand-in for Google datatransport's Uploader (not served here): the event store, work
// scheduler and clock that app/dispatch's merged upload lambdas reach.
package app.dispatch;

import app.transport.TransportContext;

public class Uploader {

    public EventStore eventStore;
    public WorkScheduler workScheduler;
    public Clock clock;

    public interface EventStore {
        void recordSuccess(Iterable events);

        void recordFailure(Iterable events);

        void recordNextCallTime(TransportContext context, long timestampMs);
    }

    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }

    public interface Clock {
        long getTime();
    }
}
