// Stand-in for Play Services' GoogleApi (an API client): b = attribution tag, d = run an API call
// (1 = write) and give its task. Calls run at once in this process.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import remote.RemoteApiCall;

public class b_2 {
    public final String b;

    public b_2(Context context, a_2<?> api) {
        this.b = Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }

    public <T> Task<T> d(int methodType, RemoteApiCall<T> call) {
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
        call.call.run(this, completionSource);
        return completionSource.getTask();
    }
}
