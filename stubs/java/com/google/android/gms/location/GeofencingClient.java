// Stand-in for Play Services Location's GeofencingClient: added requests are kept in memory
// (registered, process-wide, oldest first). registerGeofences is what the connected client does for
// an addGeofences call.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.b_2;

public class GeofencingClient extends b_2 {

    /** One addGeofences call: the request. */
    public static final class Registration {
        public final GeofencingRequest request;

        Registration(GeofencingRequest request, PendingIntent pendingIntent) {
            this.request = request;
        }
    }

    private static final List<Registration> registered = new ArrayList<>();

    public GeofencingClient(Context context) {
        super(context, LocationServices.API);
    }

    public void registerGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (registered) {
            registered.add(new Registration(request, pendingIntent));
        }
    }

    public static List<Registration> registrations() {
        synchronized (registered) {
            return new ArrayList<>(registered);
        }
    }

    public static void clearRegistrations() {
        synchronized (registered) {
            registered.clear();
        }
    }
}
