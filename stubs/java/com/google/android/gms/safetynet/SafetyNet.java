// Stand-in for Play Services SafetyNet (play-services-safetynet, not served here): hands out the
// reCAPTCHA client.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
