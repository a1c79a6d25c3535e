// Stand-in for Play Services' Continuation (not served under this name): the value that follows a finished
// task.
package tasks;

public interface ResultHandler<T, R> {
    R handleResult(Task<T> task);
}
