// Stand-in for Google datatransport's Uploader (not served here): store.dispatch loads what is
// waiting for a context.
package upload;

import runtime.TransportContext;

public class Dispatcher {
    public final Store store;

    public Dispatcher(Store store) {
        this.store = store;
    }

    public interface Store {
        Object dispatch(TransportContext context);
    }
}
