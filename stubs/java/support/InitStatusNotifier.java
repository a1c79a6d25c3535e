// Stand-in for Google Mobile Ads' runnable that hands the fallback init status (manager.initStatus)
// to an OnInitializationCompleteListener on the UI thread.
package support;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitStatusNotifier implements Runnable {
    private final MobileAdsSettingManager manager;
    private final OnInitializationCompleteListener listener;

    public InitStatusNotifier(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initStatus);
    }
}
