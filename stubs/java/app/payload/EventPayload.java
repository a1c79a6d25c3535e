// Stand-in for a Firebase analytics event payload (not served here): only named by
// app/dispatch, so it is empty.
package app.payload;

public class EventPayload {
}
