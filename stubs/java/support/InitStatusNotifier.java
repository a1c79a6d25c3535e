// Stand-in for Google Mobile Ads' runnable that hands the fallback init status (manager.g) to an
// OnInitializationCompleteListener on the UI thread.
package support;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.b0_2;

public final class InitStatusNotifier implements Runnable {
    private final b0_2 manager;
    private final OnInitializationCompleteListener listener;

    public InitStatusNotifier(b0_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.g);
    }
}
