// Stand-in for the measurement library's other commands (not served under this name): TYPEOF gives the kind
// of a value.
package consent;

import java.util.List;
import java.util.function.Function;

import session.ConsentSession;

public class MiscHandler extends ConsentHandler {
    public MiscHandler() {
        super(ConsentType.TYPEOF);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        expect(ConsentType.TYPEOF, 1, args);
        Object value = session.evaluate(args.get(0)).value;
        String kind = value == null ? "undefined"
                : value instanceof Number ? "number"
                : value instanceof String ? "string"
                : value instanceof Boolean ? "boolean"
                : value instanceof Function ? "function" : "object";
        return new ConsentRequest(kind);
    }
}
