// Stand-in for Google Mobile Ads' fallback InitializationStatus, used when initialisation is
// unavailable for the session.
package common;

import com.google.android.gms.internal.ads.b0_2;

public final class FallbackInitStatus implements l4.b_2 {

    public FallbackInitStatus(b0_2 manager) {
    }
}
