package find.my.device.presentation.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Target of the geofence PendingIntent that LaunchFragment registers; transitions are not handled yet. */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
