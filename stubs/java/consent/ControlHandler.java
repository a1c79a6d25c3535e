// Stand-in for the measurement library's control commands (not served under this name): IF (condition, then,
// else) and BLOCK (runs its requests in a new scope, giving the last value).
package consent;

import java.util.List;

import session.ConsentSession;

public class ControlHandler extends ConsentHandler {
    public ControlHandler() {
        super(ConsentType.IF, ConsentType.BLOCK);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        ConsentType type = ConsentType.of(name);
        if (type == ConsentType.IF) {
            expect(type, 3, args);
            return session.evaluate(session.evaluate(args.get(0)).truth() ? args.get(1) : args.get(2));
        }
        ConsentSession block = session.child();
        ConsentRequest last = new ConsentRequest(null);
        for (ConsentRequest request : args) {
            last = block.evaluate(request);
        }
        return last;
    }
}
