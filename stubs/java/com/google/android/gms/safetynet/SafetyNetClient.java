// Stand-in for Play Services SafetyNetClient (not served here): the reCAPTCHA check passes at
// once; the task is already complete, with a token made of the site key and a random part. A
// missing site key fails the task.
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {
    SafetyNetClient(Context context) {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("reCAPTCHA site key required"));
        }
        String token = siteKey + "." + UUID.randomUUID().toString().replace("-", "");
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
