// Stand-in for the measurement library's comparison commands (not served under this name): equality of values
// and ordering of numbers.
package consent;

import java.util.List;
import java.util.Objects;

import session.ConsentSession;

public class ComparisonHandler extends ConsentHandler {
    public ComparisonHandler() {
        super(ConsentType.EQUALS, ConsentType.NOT_EQUALS, ConsentType.LESS_THAN, ConsentType.LESS_THAN_EQUALS,
                ConsentType.GREATER_THAN, ConsentType.GREATER_THAN_EQUALS);
    }

    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        ConsentType type = ConsentType.of(name);
        expect(type, 2, args);
        ConsentRequest a = session.evaluate(args.get(0));
        ConsentRequest b = session.evaluate(args.get(1));
        boolean equal = a.value instanceof Number && b.value instanceof Number
                ? a.number() == b.number() : Objects.equals(a.value, b.value);
        switch (type) {
            case EQUALS:
                return new ConsentRequest(equal);
            case NOT_EQUALS:
                return new ConsentRequest(!equal);
            case LESS_THAN:
                return new ConsentRequest(a.number() < b.number());
            case LESS_THAN_EQUALS:
                return new ConsentRequest(a.number() <= b.number());
            case GREATER_THAN:
                return new ConsentRequest(a.number() > b.number());
            default:
                return new ConsentRequest(a.number() >= b.number());
        }
    }
}
