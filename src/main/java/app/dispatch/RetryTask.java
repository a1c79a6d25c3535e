package app.dispatch;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.transport.TransportContext;

/**
 * Critical section that hands one transport context back to the uploader's scheduler for another
 * try; attempt is the count already made.
 */
public final class RetryTask implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final TransportContext task;
    public final int attempt;

    @Override
    public final Object execute() {
        Uploader self = this.owner;
        TransportContext currentTask = this.task;
        int nextAttempt = this.attempt;

        // Schedule the context again with the attempt count raised by one.
        self.workScheduler.schedule(currentTask, nextAttempt + 1);
        return null;
    }

    public RetryTask(Uploader owner, TransportContext task, int attempt) {
        this.owner = owner;
        this.task = task;
        this.attempt = attempt;
    }
}
