// Stand-in for Play Billing's broadcast manager (R8 put it under this name; not served): b = the
// context, c = the purchases receiver it registers; z = unregister the receiver.
package androidx.appcompat.widget;

import android.content.Context;

import billingapi.PurchasesReceiver;

public class n_2 {
    public Object b;
    public Object c;

    public n_2() {
    }

    public void z() {
        if (c instanceof PurchasesReceiver) {
            ((PurchasesReceiver) c).unregister((Context) b);
        }
    }
}
