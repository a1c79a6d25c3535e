// Stand-in for Google datatransport's SynchronizationGuard (not served here): only the
// critical-section type that app/dispatch implements.
package app.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
