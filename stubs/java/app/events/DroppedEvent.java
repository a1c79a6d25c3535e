// Stand-in for Google datatransport's LogEventDropped (not served here): only the reason that
// app/dispatch records.
package app.events;

public final class DroppedEvent {

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
