// Stand-in for the measurement library's logic commands (not served under this name): AND and OR (short
// circuit, giving the deciding value) and NOT.
package consent;

import java.util.List;

import session.ConsentSession;

public class LogicHandler extends ConsentHandler {
    public LogicHandler() {
        super(ConsentType.AND, ConsentType.OR, ConsentType.NOT);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        ConsentType type = ConsentType.of(name);
        if (type == ConsentType.NOT) {
            expect(type, 1, args);
            return new ConsentRequest(!session.evaluate(args.get(0)).truth());
        }
        expect(type, 2, args);
        ConsentRequest left = session.evaluate(args.get(0));
        boolean decided = type == ConsentType.AND ? !left.truth() : left.truth();
        return decided ? left : session.evaluate(args.get(1));
    }
}
