// Stand-in for Play Services Location's addGeofences remote call: registers the request with the
// geofencing client and completes the task with success.
package calls;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import location.GeofenceClient;
import location.GeofenceRequest;

public final class AddGeofencesCall implements RemoteCall<Api.AnyClient, TaskCompletionSource<Void>> {
    private final GeofenceRequest request;
    private final PendingIntent pendingIntent;

    public AddGeofencesCall(GeofenceRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Void> task) {
        ((GeofenceClient) client).addGeofences(request, pendingIntent);
        task.setResult(null);
    }
}
