// Stand-in for Play Services Location's addGeofences remote call: registers the request with the
// geofencing client and completes the task with success.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesCall implements RemoteCall<Api.AnyClient, TaskCompletionSource<Void>> {
    private final GeofencingRequest request;
    private final PendingIntent pendingIntent;

    public AddGeofencesCall(GeofencingRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Void> task) {
        ((GeofencingClient) client).registerGeofences(request, pendingIntent);
        task.setResult(null);
    }
}
