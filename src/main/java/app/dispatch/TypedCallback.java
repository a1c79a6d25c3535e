package app.dispatch;

import android.database.Cursor;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import map.ClusterItem;
import map.ClusterManager;
import app.connector.AnalyticsConnector;
import app.crashlytics.AnalyticsListener;
import app.crashlytics.AnalyticsProxy;
import app.data.Resource;
import app.deferred.Deferred;
import app.deferred.Provider;
import app.eventlog.BlockingEventLogger;
import app.events.DroppedEvent;
import com.google.firebase.crashlytics.internal.Logger;
import app.origin.OriginEventLogger;
import app.persistence.EventDatabase;
import app.persistence.HealthMetricsStore;
import app.receivers.BreadcrumbReceiver;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import find.my.device.presentation.ui.getting_subscription.GettingSubscriptionFragment;
import find.my.device.presentation.ui.intro.LocationBackgroundStepFragment;
import find.my.device.presentation.ui.launch.LaunchFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui.location_statistics.LocationStatisticsFragment;
import find.my.device.presentation.ui.map.UserBottomSheet;
import find.my.device.presentation.ui.notification_details.NotificationDetailsFragment;
import find.my.device.presentation.ui.profile.ProfileFragment;
import find.my.device.presentation.ui.sign_up_verification.SignUpVerificationFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// One callback class for several targets; kind selects which one this instance serves.
public final class TypedCallback implements SynchronizationGuard.CriticalSection, EventDatabase.Function,
        Deferred.DeferredHandler, Continuation, Observer, ClusterManager.OnClusterItemClickListener,
        ModelChipGroup.OnHeaderListener {
    /**
     * Fixed by the constructor used; each callback method only reads target as the type that
     * matches the kinds it can be called for, so calling a method with the wrong kind fails on the
     * cast.
     */
    public final int kind;

    public final Object target;

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    EventDatabase database = (EventDatabase) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String logSource = cursor.getString(1);
                        // Each row is recorded as dropped because the message is too old, using
                        // the row's own count and source.
                        database.recordLogEventDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
                    }
                    return null;
                }
            default:
                {
                    Map metadataById = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // The cursor is walked to the end; an empty cursor leaves the map unchanged.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The id is boxed to Long, so the map must be keyed by Long for the lookup
                        // to find earlier entries.
                        Set set = (Set) metadataById.get(id);
                        // The first row for an id creates its set; later rows with the same id add
                        // to it, and equal metadata collapses in the HashSet.
                        if (set == null) {
                            set = new HashSet<>();
                            metadataById.put(id, set);
                        }
                        set.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
        }
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger directLogger = new OriginEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        // A null handle means the "clx" origin could not be registered, so the "crash" origin is
        // tried next.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        // With no handle from either origin the proxy keeps its previous receiver and logger.
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.");
            BreadcrumbReceiver receiver = new BreadcrumbReceiver(13);
            // Each origin event waits at most 500 milliseconds when logged through the blocking
            // logger.
            BlockingEventLogger blockingLogger = new BlockingEventLogger(directLogger, 500, TimeUnit.MILLISECONDS);
            // Locking the proxy keeps handlers from being added between the copy into the receiver
            // and the swap of the proxy's source, so none is lost.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : proxy.breadcrumbHandlers) {
                    receiver.register(handler);
                }
                listener.breadcrumbReceiver = receiver;
                listener.originReceiver = blockingLogger;
                proxy.breadcrumbSource = receiver;
                proxy.eventLogger = blockingLogger;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 5:
                GettingSubscriptionFragment.onSubscriptionResult((GettingSubscriptionFragment) this.target, (Resource) obj);
                return;
            case 6:
                LocationBackgroundStepFragment.onPermissionsResult((LocationBackgroundStepFragment) this.target, (List) obj);
                return;
            case 7:
                LaunchFragment.onLaunchResult((LaunchFragment) this.target, (Resource) obj);
                return;
            case 9:
                ((LocationStatisticsFragment) this.target).onGetFavoriteLocations((Resource) obj);
                return;
            case 11:
                NotificationDetailsFragment.onDetailsResult((NotificationDetailsFragment) this.target, (Resource) obj);
                return;
            case 12:
                ProfileFragment.onProfileResult((ProfileFragment) this.target, (Resource) obj);
                return;
            default:
                SignUpVerificationFragment.onVerificationResult((SignUpVerificationFragment) this.target, (Resource) obj);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
        return null;
    }

    public TypedCallback(HealthMetricsStore store) {
        this.kind = 0;
        this.target = store;
    }

    public TypedCallback(EventDatabase database) {
        this.kind = 1;
        this.target = database;
    }

    public TypedCallback(AnalyticsProxy proxy) {
        this.kind = 3;
        this.target = proxy;
    }

    public TypedCallback(GettingSubscriptionFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public TypedCallback(LocationBackgroundStepFragment fragment) {
        this.kind = 6;
        this.target = fragment;
    }

    public TypedCallback(LaunchFragment fragment) {
        this.kind = 7;
        this.target = fragment;
    }

    public TypedCallback(LocationHistoryFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public TypedCallback(LocationStatisticsFragment fragment) {
        this.kind = 9;
        this.target = fragment;
    }

    public TypedCallback(UserBottomSheet sheet) {
        this.kind = 10;
        this.target = sheet;
    }

    public TypedCallback(NotificationDetailsFragment fragment) {
        this.kind = 11;
        this.target = fragment;
    }

    public TypedCallback(ProfileFragment fragment) {
        this.kind = 12;
        this.target = fragment;
    }

    public TypedCallback(SignUpVerificationFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public TypedCallback(Map map) {
        this.kind = 2;
        this.target = map;
    }

    public TypedCallback(CountDownLatch countDownLatch) {
        this.kind = 4;
        this.target = countDownLatch;
    }

    @Override
    public boolean onClusterItemClick(ClusterItem item) {
        return LocationHistoryFragment.onClusterItemClicked((LocationHistoryFragment) this.target, item);
    }

    @Override
    public Object execute() {
        return ((HealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public void click() {
        UserBottomSheet.onHeaderClick((UserBottomSheet) this.target);
    }
}
