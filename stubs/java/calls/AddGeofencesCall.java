// Stand-in for Play Services Location's addGeofences remote call: registers the request with the
// geofencing client and completes the task with success.
package calls;

import android.app.PendingIntent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import location.GeofenceClient;
import location.GeofenceRequest;
import remote.RemoteApiCall;

public final class AddGeofencesCall implements RemoteApiCall.Call<Void> {
    private final GeofenceRequest request;
    private final PendingIntent pendingIntent;

    public AddGeofencesCall(GeofenceRequest request, PendingIntent pendingIntent) {
        this.request = request;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void run(b_2 client, TaskCompletionSource<Void> task) {
        ((GeofenceClient) client).addGeofences(request, pendingIntent);
        task.setResult(null);
    }
}
