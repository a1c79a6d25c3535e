// Stand-in for Play Services' GoogleApi (an API client): b = attribution tag, d = run an API call
// (1 = write) and give its task. Calls run at once in this process.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Build;

import remote.RemoteApiCall;
import tasks.ResultTask;
import tasks.ResultTaskImpl;

public class b_2 {
    public final String b;

    public b_2(Context context, a_2<?> api) {
        this.b = Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }

    public <T> ResultTask d(int methodType, RemoteApiCall<T> call) {
        ResultTaskImpl<T> task = new ResultTaskImpl<>();
        call.call.run(this, task);
        return task;
    }
}
