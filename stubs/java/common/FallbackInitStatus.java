// Stand-in for Google Mobile Ads' fallback InitializationStatus, used when initialisation is
// unavailable for the session.
package common;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class FallbackInitStatus implements InitializationStatus {

    public FallbackInitStatus(MobileAdsSettingManager manager) {
    }
}
