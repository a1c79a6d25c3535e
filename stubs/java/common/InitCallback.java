// Stand-in for Google Mobile Ads' initialisation-complete callback that the settings manager
// registers on its SDK client: marks init done and hands the status to every queued listener.
package common;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.util.ArrayList;
import java.util.List;

public final class InitCallback {
    private final MobileAdsSettingManager manager;

    public InitCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public void complete() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
            listeners = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        InitializationStatus status = manager.getInitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
