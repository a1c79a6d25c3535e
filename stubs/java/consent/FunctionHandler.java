// Stand-in for the measurement library's function commands (not served under this name): CALL runs the
// function stored under a name with the evaluated arguments.
package consent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import session.ConsentSession;

public class FunctionHandler extends ConsentHandler {
    public FunctionHandler() {
        super(ConsentType.CALL);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        if (args.isEmpty()) {
            throw new IllegalArgumentException("CALL expects a function name");
        }
        String functionName = session.evaluate(args.get(0)).text();
        Object function = session.get(functionName).value;
        if (!(function instanceof Function)) {
            throw new IllegalArgumentException(functionName + " is not a function");
        }
        List<ConsentRequest> values = new ArrayList<>();
        for (ConsentRequest arg : args.subList(1, args.size())) {
            values.add(session.evaluate(arg));
        }
        return ((Function<List<ConsentRequest>, ConsentRequest>) function).apply(values);
    }
}
