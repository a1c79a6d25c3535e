// Stand-in for a measurement-library callback (not served under this name): stores a request in a scope and
// gives the scope.
package consent;

import session.ConsentSession;

public interface ConsentResolver {
    ConsentSession resolve(ConsentRequest request);
}
