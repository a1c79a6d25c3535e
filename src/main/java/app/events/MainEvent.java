package app.events;

import android.os.Bundle;

/**
 * Something for the main activity to act on: a destination of the navigation graph to open, with
 * its arguments.
 */
public final class MainEvent {
    public final int destinationId;
    public final Bundle arguments;

    public MainEvent(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
