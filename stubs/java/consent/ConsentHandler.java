// Stand-in for the measurement library's evaluator command handler (not served under this name): the command
// codes it handles (types) and how it runs one (handle), arguments evaluated in the scope.
package consent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import session.ConsentSession;

public abstract class ConsentHandler {
    public final List<ConsentType> types = new ArrayList<>();

    protected ConsentHandler(ConsentType... types) {
        this.types.addAll(Arrays.asList(types));
    }

    public abstract ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args);

    protected static void expect(ConsentType type, int count, List<ConsentRequest> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(type + " expects " + count + " arguments, got " + args.size());
        }
    }
}
