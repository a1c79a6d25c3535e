// Stand-in for the measurement library's fallback command handler (not served under this name): a command no
// handler is registered for is refused.
package consent;

import java.util.List;

import session.ConsentSession;

public class DefaultConsentHandler extends ConsentHandler {
    @Override
    public ConsentRequest handle(String name, ConsentSession session, List<ConsentRequest> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
