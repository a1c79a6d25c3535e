// Stand-in for Play Services' SmsRetrieverClient (not served here): starting SMS User Consent
// succeeds at once. No SMS reaches this process, so no SMS_RETRIEVED broadcast follows.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    SmsRetrieverClient(Context context) {
    }

    /** senderPhoneNumber: only SMS from this number are offered; null = any sender. */
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return Tasks.forResult(null);
    }
}
