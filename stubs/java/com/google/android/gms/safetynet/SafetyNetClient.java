// Stand-in for Play Services SafetyNetClient (not served here): the reCAPTCHA check passes at
// once; the task is already complete, with a token made of the site key and a random part. A
// missing site key fails the task.
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class SafetyNetClient {
    SafetyNetClient(Context context) {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) {
            return Task.forException(new IllegalArgumentException("reCAPTCHA site key required"));
        }
        String token = siteKey + "." + UUID.randomUUID().toString().replace("-", "");
        return Task.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
    }
}
