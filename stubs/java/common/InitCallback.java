// Stand-in for Google Mobile Ads' initialisation-complete callback that the settings manager
// registers on its SDK client: marks init done and hands the status to every queued listener.
package common;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.b0_2;

public final class InitCallback {
    private final b0_2 manager;

    public InitCallback(b0_2 manager) {
        this.manager = manager;
    }

    public void complete() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        InitializationStatus status = manager.c();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
