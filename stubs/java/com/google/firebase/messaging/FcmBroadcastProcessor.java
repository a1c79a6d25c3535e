// Stand-in for firebase-messaging's FcmBroadcastProcessor (not served here): hands a message intent
// to the app's messaging service (action com.google.firebase.MESSAGING_EVENT); the task fails when
// the app has no such service.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FcmBroadcastProcessor {
    public static final Object lock = new Object();

    private FcmBroadcastProcessor() {
    }

    public static Task<Void> bindToMessagingService(Context context, Intent intent) {
        Intent event = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT")
                .setPackage(context.getPackageName());
        ComponentName started;
        synchronized (lock) {
            started = context.startService(event);
        }
        return started != null
                ? Tasks.forResult(null)
                : Tasks.forException(new IllegalStateException("No messaging service in " + context.getPackageName()));
    }
}
