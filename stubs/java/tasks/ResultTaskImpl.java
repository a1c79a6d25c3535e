// Stand-in for Play Services' Task implementation (zzw): completed once with a result or an
// exception; success and failure listeners run on the executor they were added with.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ResultTaskImpl<T> extends ResultTask {

    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public ResultTaskImpl<T> addSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        return addListener(() -> {
            if (exception == null) executor.execute(() -> listener.onSuccess(result));
        });
    }

    public ResultTaskImpl<T> addFailureListener(Executor executor, FailureListener listener) {
        return addListener(() -> {
            if (exception != null) executor.execute(() -> listener.onFailure(exception));
        });
    }

    public void setResult(T value) {
        finish(value, null);
    }

    private ResultTaskImpl<T> addListener(Runnable dispatch) {
        synchronized (pending) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    private void finish(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (pending) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable dispatch : toRun) dispatch.run();
    }
}
