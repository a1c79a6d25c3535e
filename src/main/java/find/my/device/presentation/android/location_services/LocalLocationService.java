package find.my.device.presentation.android.location_services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;
import app.data.Resource;
import app.data.UserRepository;
import find.my.device.R;
import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;

/**
 * Follows this phone's position with Android's LocationManager (GPS and network), posts every fix
 * to locationData for the map and sends it to the server (setcoord).
 */
public class LocalLocationService extends Service implements LocationListener {

    public static MutableLiveData<Resource<Location>> locationData = new MutableLiveData<>();
    public static Intent serviceIntent;

    public static final long MIN_TIME_MS = 10_000;
    public static final float MIN_DISTANCE_M = 10;
    private static final String CHANNEL_ID = "location";
    private static final int NOTIFICATION_ID = 1001;

    private LocationManager mLocationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startInForeground();
        requestLocationUpdates();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mLocationManager != null) mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        locationData.postValue(Resource.success(location));
        sendLocation(this, location);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }

    private void requestLocationUpdates() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location last = lastKnownLocation(mLocationManager);
            if (last != null) onLocationChanged(last);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            locationData.postValue(Resource.error(e.getMessage()));
            stopSelf();
        }
    }

    private void startInForeground() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        try {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.location_service_channel), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.location_service_title))
                    .setSmallIcon(R.drawable.ic_location_marker_filled)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        } catch (RuntimeException e) {
            // Not started as a foreground service (or no type declared): it runs as a plain one.
            e.printStackTrace();
        }
    }

    private static Location lastKnownLocation(LocationManager manager) throws SecurityException {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    /** Answers a location request: sends the newest known position, if any. */
    public static void sendLastKnownLocation(Context context) {
        try {
            Location location = lastKnownLocation((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            if (location != null) sendLocation(context, location);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /** setcoord: id, sign, x = latitude, y = longitude, timestamp (s), battery %, speed, accuracy, mode. */
    public static void sendLocation(Context context, Location location) {
        String profileId = SavedData.getProfileId();
        if (profileId == null) return;
        SavedData.setLastPosition(location.getLatitude(), location.getLongitude());
        UserRepository repository = ServiceLocator.getInstance().getUserRepository();
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int level = battery == null ? 0 : battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        new CallHandler<>().callApi(repository.api.updateCoordinates(profileId, repository.sign(profileId),
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                String.valueOf(location.getTime() / 1000), String.valueOf(Math.max(level, 0)),
                location.hasSpeed() ? Math.round(location.getSpeed()) : null,
                location.hasAccuracy() ? location.getAccuracy() : null,
                accessMode(context)));
    }

    /** locationAccessMode: 2 = always (background allowed), 1 = while in use, 0 = none. */
    static int accessMode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.checkSelfPermission(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return 2;
        }
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }
}
