// Stand-in for an R8-renamed class that two libraries' internals name (not served here). For the
// Google Mobile Ads SDK's internal set-factory builder:
// s adds one provider, u a provider of a collection, y builds the set provider, B gives a
// one-item set; b and c hold what was added (a module built with no counts sets them itself).
// For Play Billing's broadcast manager: b = the context, c = the purchases receiver it registers;
// z = unregister the receiver.
package androidx.appcompat.widget;

import app.ads.core.Inputs;
import app.ads.core.Provider;
import android.content.Context;
import billingapi.PurchasesReceiver;
import java.util.*;

public class n_2 {
    public Object b, c;
    public n_2() {}
    public n_2(int singles, int collections) {
        b = new ArrayList<>(singles);
        c = new ArrayList<>(collections);
    }
    public n_2 s(Provider p) { ((List) b).add(p); return this; }
    public n_2 u(Provider p) { ((List) c).add(p); return this; }
    public Set B(Object item) { return Collections.singleton(item); }
    public Inputs y() {
        return new Inputs(new ArrayList<>((List) b), new ArrayList<>((List) c)) {
            public Object get() {
                Set out = new LinkedHashSet();
                for (Object p : (List) in[0]) out.add(((Provider) p).get());
                for (Object p : (List) in[1]) out.addAll((Collection) ((Provider) p).get());
                return out;
            }
        };
    }

    public void z() {
        if (c instanceof PurchasesReceiver) {
            ((PurchasesReceiver) c).unregister((Context) b);
        }
    }
}
