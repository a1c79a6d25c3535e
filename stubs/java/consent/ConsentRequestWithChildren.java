// Stand-in for the measurement library's evaluator command (not served under this name): a command name (the
// decimal code of a ConsentType) and its argument requests.
package consent;

import java.util.ArrayList;
import java.util.List;

public class ConsentRequestWithChildren extends ConsentRequest {
    public final String name;
    public final ArrayList<ConsentRequest> children;

    public ConsentRequestWithChildren(String name, List<ConsentRequest> children) {
        super(null);
        this.name = name;
        this.children = new ArrayList<>(children);
    }
}
