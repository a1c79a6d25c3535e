// Stand-in for Google Mobile Ads' initialisation-complete callback that the settings manager
// registers on its SDK client: marks init done and hands the status to every queued listener.
package common;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.b0_2;

public final class InitCallback {
    private final b0_2 manager;

    public InitCallback(b0_2 manager) {
        this.manager = manager;
    }

    public void complete() {
        List<l4.c_2> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        l4.b_2 status = manager.c();
        for (l4.c_2 listener : listeners) {
            listener.a(status);
        }
    }
}
