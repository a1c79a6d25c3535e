package app.bus;

import java.util.concurrent.Executor;

/**
 * Subscription to events by their type.
 */
public interface EventBus {


    /**
     * Subscribes to events of the given type.
     * @param type Event type.
     * @param executor Executor for the callback.
     * @param callback Callback to receive events.
     */
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> callback);

    /**
     * Subscribes to events of the given type.
     * @param type Event type.
     * @param callback Callback to receive events.
     */
    <T> void subscribeDirect(Class<T> type, EventHandler<? super T> callback);

}
