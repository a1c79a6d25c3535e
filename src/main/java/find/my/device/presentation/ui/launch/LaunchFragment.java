/*
 * Decides where the app goes at launch and prepares an authorized session. Without a stored
 * profile it sends the user to the privacy-policy intro. With a profile but no stored sign, it
 * first runs transferUser and routes on the returned status. Authorized sessions initialize the
 * mobile ads SDK if needed; finishAuthorization then updates the Firebase token, analytics and
 * periodic work. It then opens the map directly, or first loads the user to store position, name
 * and geofences; mViewModel from onCreateView serves every step.
 */
package find.my.device.presentation.ui.launch;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import find.my.device.R;
import find.my.device.presentation.android.receivers.GeofenceReceiver;
import find.my.device.presentation.ui._base.BaseFragment;

import com.google.android.gms.internal.location.CircleGeofence;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import support.AdsLog;
import support.InitStatusNotifier;

import com.google.android.gms.internal.location.AddGeofencesCall;

import app.analytics.AnalyticsUtil;

import model.User;

import common.AdapterFactory;
import common.FallbackInitStatus;
import common.FlagRegistry;
import common.InitCallback;
import common.SdkFlags;
import common.SharedInitializer;
import common.UiHandler;

import ads.AdInitializer;
import ads.AdManager;

import work.PeriodicWorkScheduler;

import app.data.Resource;

import app.model.MapChipItem;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class LaunchFragment extends BaseFragment {

    public static final String TAG = LaunchFragment.class.getName();

    private View mView;
    private LaunchViewModel mViewModel;
    private TextView mVersionTextView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_launch, container, false);
        mVersionTextView = mView.findViewById(R.id.fragment_launch_app_version_text_view);
        mVersionTextView.setText("2.1.2 ");
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        mViewModel = new ViewModelProvider(this).get(LaunchViewModel.class);
        if (mViewModel.isAuthorized()) {
            if (mViewModel.isSignExist()) {
                onAuthorized();
            } else {
                // Observing with the view lifecycle owner stops callbacks once this fragment's
                // view is destroyed.
                mViewModel.transferUser().observe(getViewLifecycleOwner(), resource -> processAuthResult(resource));
            }
        } else {
            getNavigation().navigate(R.id.action_fragment_launch_to_fragment_privacy_policy_step, null, null);
        }
        return mView;
    }

    private void processUserResult(Resource resource) {
        // Only statuses 2 and 4 are handled. Any other status does nothing, and the observer waits
        // for the next value.
        switch (resource.status) {
            case 2:
                User result = (User) resource.data;
                if (result != null) {
                    // Latitude and longitude are boxed and may be null. A position is saved only
                    // when both are present; otherwise nothing is saved.
                    if (result.latitude != null && result.longitude != null) {
                        mViewModel.saveLastPosition(result.latitude, result.longitude);
                    }
                    mViewModel.saveName(result.name);
                    // updateGeofences runs before the map navigation below. A chip that fails its
                    // argument checks throws, and the navigation is not reached.
                    updateGeofences(result);
                }
                // continues to the map as well
            case 4:
                // Status 2 falls through here after its work, so both status 2 and status 4 end on
                // the map. Status 2 with null data also goes straight to the map.
                getNavigation().navigate(R.id.action_fragment_launch_to_fragment_map, null, null);
                break;
        }
    }

    private void processAuthResult(Resource resource) {
        // Status 2 continues with onAuthorized and status 4 restarts at the privacy-policy step;
        // other statuses are ignored.
        switch (resource.status) {
            case 2:
                onAuthorized();
                break;
            case 4:
                getNavigation().navigate(R.id.action_fragment_launch_to_fragment_privacy_policy_step, null, null);
                break;
        }
    }

    // Sets up the ads SDK first unless it is already available, then finishes authorization
    private void onAuthorized() {
        FragmentActivity activity = getActivity();
        Runnable onAdsReady = () -> finishAuthorization();
        if (AdManager.instance == null) {
            // The callback receives onAdsReady and the activity. Each branch below either queues
            // it, calls it at once, or queues it and then starts initialization.
            AdInitializer callback = new AdInitializer(onAdsReady::run, activity);
            MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
            // Everything is guarded by adsManager.lock, so concurrent callers see a consistent state:
            // initializing means init is in progress, so the callback is queued; initialized means done,
            // so the callback fires now.
            synchronized (adsManager.lock) {
                if (adsManager.initializing) {
                    MobileAdsSettingManager.getInstance().initListeners.add(callback);
                } else if (adsManager.initialized) {
                    callback.onInitializationComplete(adsManager.getInitializationStatus());
                } else {
                    // initializing is set and the callback queued before init starts, so later callers queue
                    // behind this one rather than starting init again.
                    adsManager.initializing = true;
                    MobileAdsSettingManager.getInstance().initListeners.add(callback);
                    // A detached fragment gives a null activity. That throws here after initializing is set,
                    // so it stays true.
                    if (activity == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        // SharedInitializer is created once, lazily, and reused on later calls.
                        if (SharedInitializer.instance == null) {
                            SharedInitializer.instance = new SharedInitializer(10);
                        }
                        SharedInitializer.instance.init(activity, null);
                        adsManager.loadClient(activity);
                        adsManager.client.setInitCallback(new InitCallback(adsManager));
                        adsManager.client.setAdapterCreator(new AdapterFactory());
                        adsManager.client.initialize();
                        adsManager.client.Y3(null, ObjectWrapper.wrap(null));
                        Objects.requireNonNull(adsManager.requestConfiguration);
                        Objects.requireNonNull(adsManager.requestConfiguration);
                        SdkFlags.initialize(activity);
                        // If the init flag is off and the version does not end in "0", a fallback status
                        // is set and the callback is posted to the UI thread instead of waiting
                        // for SDK init.
                        if (!FlagRegistry.instance.reader.read(SdkFlags.initFlag).booleanValue() && !adsManager.getVersionString().endsWith("0")) {
                            AdsLog.logInfo("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            adsManager.initStatus = new FallbackInitStatus(adsManager);
                            UiHandler.handler.post(new InitStatusNotifier(adsManager, callback));
                        }
                    } catch (RemoteException e) {
                        AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                        // Init ends here with the fallback status, so the queued callbacks (this
                        // one too) fire and later callers do not wait for it.
                        adsManager.initStatus = new FallbackInitStatus(adsManager);
                        new InitCallback(adsManager).complete();
                    }
                }
            }
        } else {
            // A non-null AdManager.instance skips ads setup and calls finishAuthorization
            // directly. Any exception it throws is printed and swallowed.
            try {
                onAdsReady.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Success listener for the geofence task; it only logs.
     */
    private static void logGeofenceAdded(Void aVoid) {
        Log.d("GEO89", "added");
    }

    private void updateGeofences(User user) {
        // No chips means no geofencing request at all. Returning here also keeps the empty-list
        // check further down from throwing.
        if (user.mapChips == null || user.mapChips.isEmpty()) return;
        FragmentActivity activity = getActivity();
        GeofencingClient geofencingClient = new GeofencingClient(activity);
        ArrayList<Geofence> builtGeofences = new ArrayList<>();
        for (MapChipItem item: user.mapChips) {
            String requestId = item.uniqueId;
            // checkNotNull throws NullPointerException with this message for a chip without a
            // uniqueId.
            Preconditions.checkNotNull(requestId, "Request ID can't be set to null");
            double latitude = item.latitude;
            double longitude = item.longitude;
            // The radius is the chip's order value truncated to int, then widened to float. For
            // example, an order of 250 gives a 250.0 metre circle.
            float radius = item.order.intValue();
            // Latitude must lie in [-90, 90] and longitude in [-180, 180], both inclusive, and a
            // radius of 0 or less is rejected. Each failing check throws IllegalArgumentException
            // and aborts the whole batch.
            Preconditions.checkArgument(!(latitude < -90.0) && latitude <= 90.0,
                    "Invalid latitude: " + latitude);
            Preconditions.checkArgument(!(longitude < -180.0) && longitude <= 180.0,
                    "Invalid longitude: " + longitude);
            Preconditions.checkArgument(radius > 0.0F,
                    "Invalid radius: " + radius);
            // Each chip becomes a circular geofence with the chip's uniqueId as request id. It
            // fires on both entry and exit and never expires.
            CircleGeofence geofence = new CircleGeofence(requestId, Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT,
                    (short) 1, latitude, longitude, radius, Geofence.NEVER_EXPIRE, 0, -1);
            builtGeofences.add(geofence);
        }
        ArrayList<CircleGeofence> checkedGeofences = new ArrayList<>();
        // Every built geofence is a non-null CircleGeofence, so this loop copies the list and the
        // instance check below always passes.
        if (!builtGeofences.isEmpty()) {

            Iterator<Geofence> iterator = builtGeofences.iterator();

            while(iterator.hasNext()) {
                Geofence geofence = iterator.next();
                if (geofence != null) {
                    Preconditions.checkArgument(geofence instanceof CircleGeofence, "Geofence must be created using Geofence.Builder.");
                    checkedGeofences.add((CircleGeofence) geofence);
                }
            }
        }

        Preconditions.checkArgument(!checkedGeofences.isEmpty(), "No geofence has been added to this request.");
        // INITIAL_TRIGGER_ENTER makes a geofence fire at once if the device is already inside it
        // when it is added.
        GeofencingRequest geofencingRequest = new GeofencingRequest(checkedGeofences, GeofencingRequest.INITIAL_TRIGGER_ENTER, "", null);
        Intent intent = new Intent(getActivity(), GeofenceReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to GeofenceReceiver
        // across calls, replacing its extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            String attributionTag = geofencingClient.b;
            // The request is rebuilt with the same geofences, trigger and tag, plus
            // attributionTag.
            GeofencingRequest request = new GeofencingRequest(geofencingRequest.geofences, geofencingRequest.initialTrigger,
                    geofencingRequest.tag, attributionTag);
            TaskApiCall.Builder builder = TaskApiCall.builder();
            builder.run(new AddGeofencesCall(request, pendingIntent));
            builder.setMethodKey(2424);
            Task<Void> task = geofencingClient.d(1, builder.build());
            Objects.requireNonNull(task);
            // Both listeners run on the main thread and only log, so the outcome does not affect
            // navigation.
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, aVoid -> logGeofenceAdded(aVoid));
            task.addOnFailureListener(executor, exception -> {
                Log.d("GEO89", "fail");
            });

        } catch(SecurityException e) {
            // A SecurityException is logged and swallowed, so processUserResult still navigates to
            // the map.
            e.printStackTrace();
            Log.d("GEO89", e.getLocalizedMessage());
        }

    }

    private void finishAuthorization() {
        // The returned LiveData is ignored: the token update is started but never observed.
        mViewModel.updateFirebaseToken();
        // Analytics is re-initialized with the stored profile id, replacing the null id used by
        // the privacy-policy step.
        AnalyticsUtil.initAnalytics(mViewModel.getCurrentUserId());
        AnalyticsUtil.trackEvent("launch_app_authorized");
        // Schedules periodic work every 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
        PeriodicWorkScheduler.schedule(getContext(), 30 * 60 * 1000L);
        // With a saved position the map opens at once. Otherwise the current user is fetched
        // first, so processUserResult can save position, name and geofences before navigating.
        if (!mViewModel.isLastPositionExist()) {
            mViewModel.getCurrentUser().observe(getViewLifecycleOwner(), resource -> processUserResult(resource));
        } else {
            getNavigation().navigate(R.id.action_fragment_launch_to_fragment_map, null, null);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    // Handlers under the names the click dispatchers call them by
    public static void onLaunchResult(LaunchFragment f, Resource resource) { f.processUserResult(resource); }
    /**
     * Static forwarders that call the private handlers on the given fragment.
     */
    public static void completeAuthorization(LaunchFragment f) { f.finishAuthorization(); }
}
