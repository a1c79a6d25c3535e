// Stand-in for a measurement-library precondition (not served under this name; R8 put it under this made-up
// name): check = the scope must be given.
package androidx.appcompat.widget;

public final class ScopeChecks {
    private ScopeChecks() {
    }

    public static <T> T check(T scope) {
        if (scope == null) {
            throw new NullPointerException("scope is null");
        }
        return scope;
    }
}
