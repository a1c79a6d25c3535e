package find.my.device.presentation.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import find.my.device.presentation.android.location_services.LocalLocationService;

/**
 * Target of the geofence PendingIntent that LaunchFragment registers: on entering or leaving a
 * place it sends this phone's newest known position, so the server sees where it is.
 */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalLocationService.sendLastKnownLocation(context);
    }
}
