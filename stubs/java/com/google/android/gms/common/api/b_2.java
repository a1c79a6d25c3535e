// Stand-in for Play Services' GoogleApi (an API client; obfuscated name as the app calls it: the
// served base library holds the real GoogleApi, which runs calls through Play Services):
// b = attribution tag, d = run an API call (1 = write) and give its task. Calls run at once in
// this process, with this object as the connected client they run against.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Method;

public class b_2 implements Api.AnyClient {
    public final String b;

    public b_2(Context context, a_2<?> api) {
        this.b = Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }

    public <T> Task<T> d(int methodType, TaskApiCall<Api.AnyClient, T> call) {
        TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
        try {
            // doExecute is protected; the library's own client manager is what calls it.
            Method doExecute = TaskApiCall.class.getDeclaredMethod("doExecute", Api.AnyClient.class, TaskCompletionSource.class);
            doExecute.setAccessible(true);
            doExecute.invoke(call, this, completionSource);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return completionSource.getTask();
    }
}
