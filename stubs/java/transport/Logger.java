// Stand-in for Google datatransport's logger type (not served here): only named.
package transport;

public interface Logger {
}
