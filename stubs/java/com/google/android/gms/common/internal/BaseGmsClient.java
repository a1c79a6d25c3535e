// Stand-in for Play Services' BaseGmsClient (not served here): an API client bound to a Play
// Services service; getService gives the bound service interface.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;

public abstract class BaseGmsClient<T extends IInterface> implements a_2.f_2 {
    public final Context context;
    public final Looper looper;
    protected T service;

    protected BaseGmsClient(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public T getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
