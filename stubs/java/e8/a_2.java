// Stand-in for Crashlytics' deferred analytics holder (not served here): the deferred c and the
// handlers d that wait for it.
package e8;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public h8.b_2 c = new h8.c_2();
    public final List<h8.a_2> d = new ArrayList<>();
}
