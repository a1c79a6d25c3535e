// Stand-in for the measurement library's arithmetic commands (not served under this name): ADD (also joins
// strings), SUBTRACT, MULTIPLY, DIVIDE, MODULUS, NEGATE.
package consent;

import java.util.List;

import session.ConsentSession;

public class MathHandler extends ConsentHandler {
    public MathHandler() {
        super(ConsentType.ADD, ConsentType.SUBTRACT, ConsentType.MULTIPLY, ConsentType.DIVIDE,
                ConsentType.MODULUS, ConsentType.NEGATE);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        ConsentType type = ConsentType.of(name);
        if (type == ConsentType.NEGATE) {
            expect(type, 1, args);
            return new ConsentRequest(-session.evaluate(args.get(0)).number());
        }
        expect(type, 2, args);
        ConsentRequest a = session.evaluate(args.get(0));
        ConsentRequest b = session.evaluate(args.get(1));
        switch (type) {
            case ADD:
                if (a.value instanceof String || b.value instanceof String) {
                    return new ConsentRequest(a.text() + b.text());
                }
                return new ConsentRequest(a.number() + b.number());
            case SUBTRACT:
                return new ConsentRequest(a.number() - b.number());
            case MULTIPLY:
                return new ConsentRequest(a.number() * b.number());
            case DIVIDE:
                return new ConsentRequest(a.number() / b.number());
            default:
                return new ConsentRequest(a.number() % b.number());
        }
    }
}
