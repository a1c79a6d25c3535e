// Stand-in for the measurement library's evaluation scope (not served under this name): named values, looked
// up here or in the enclosing scope, and evaluation of requests through a handler registry.
package session;

import java.util.HashMap;
import java.util.Map;

import app.core.ConsentRequestCallback;
import consent.ConsentRequest;

public class ConsentSession {
    public final ConsentRequestCallback registry;
    public final ConsentSession parent;
    private final Map<String, ConsentRequest> values = new HashMap<>();

    public ConsentSession(ConsentRequestCallback registry, ConsentSession parent) {
        this.registry = registry;
        this.parent = parent;
    }

    public void put(String name, ConsentRequest value) {
        values.put(name, value);
    }

    public ConsentRequest get(String name) {
        for (ConsentSession scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new IllegalArgumentException(name + " is not defined");
    }

    public boolean has(String name) {
        for (ConsentSession scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return true;
            }
        }
        return false;
    }

    /** The value of a request: a command is run by its handler, a value is itself. */
    public ConsentRequest evaluate(ConsentRequest request) {
        return registry.resolve(this, request);
    }

    public ConsentSession child() {
        return new ConsentSession(registry, this);
    }
}
