// Stand-in for Play Services' Task (not served under this name): completed once with a result or an
// exception (through TaskCompletionSource); continuations run on the executor they were added with.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.finish(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.finish(null, exception);
        return task;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** A task that follows this one: the continuation's value once this one is done. */
    public <R> Task<R> continueWith(Executor executor, ResultHandler<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> executor.execute(() -> {
            try {
                next.finish(continuation.handleResult(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    /** A task that follows a successful one with the continuation's task; a failure passes on. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(() -> executor.execute(() -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            try {
                Task<R> then = continuation.then(result);
                if (then == null) {
                    next.finish(null, new NullPointerException("Continuation returned null"));
                } else {
                    then.whenDone(() -> next.finish(then.result, then.exception));
                }
            } catch (Exception e) {
                next.finish(null, e);
            }
        }));
        return next;
    }

    void whenDone(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    void finish(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }
}
