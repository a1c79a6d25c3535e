// Stand-in for the measurement library's variable commands (not served under this name): VAR declares a name
// in the scope, GET reads it, ASSIGN changes a declared one.
package consent;

import java.util.List;

import session.ConsentSession;

public class VariableHandler extends ConsentHandler {
    public VariableHandler() {
        super(ConsentType.VAR, ConsentType.GET, ConsentType.ASSIGN);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        ConsentType type = ConsentType.of(name);
        if (type == ConsentType.GET) {
            expect(type, 1, args);
            return session.get(session.evaluate(args.get(0)).text());
        }
        expect(type, 2, args);
        String variable = session.evaluate(args.get(0)).text();
        if (type == ConsentType.ASSIGN && !session.has(variable)) {
            throw new IllegalArgumentException(variable + " is not defined");
        }
        ConsentRequest value = session.evaluate(args.get(1));
        session.put(variable, value);
        return value;
    }
}
