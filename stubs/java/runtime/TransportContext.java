// Stand-in for Google datatransport's TransportContext (not served here): the backend events go to.
package runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
