// Stand-in for Google datatransport's TransportContext (not served here): only named by
// app/dispatch, so it is empty.
package app.transport;

public class TransportContext {
}
