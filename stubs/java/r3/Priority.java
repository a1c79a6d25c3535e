// Stand-in for Google's datatransport Priority (not served under this name; the code never names this type,
// so it keeps its readable name): how soon an event should be sent.
package r3;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
