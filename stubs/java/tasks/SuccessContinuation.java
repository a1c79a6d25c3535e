// Stand-in for Play Services' SuccessContinuation (not served under this name): the task that follows a
// successful result.
package tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
