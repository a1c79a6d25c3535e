package work;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the app's background work as one unique periodic WorkManager job.
 */
public final class PeriodicWorkScheduler {

    public static final String WORK_NAME = "periodic_position_update";

    private PeriodicWorkScheduler() {
    }

    /**
     * Enqueues PositionUpdateWorker every periodMs (WorkManager's minimum is 15 minutes). An
     * already scheduled job is kept, so calling this on every launch does not restart the period.
     */
    public static void schedule(Context context, long periodMs) {
        Context appContext = context.getApplicationContext();
        // Without the library's manifest provider nothing has initialised WorkManager yet.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(appContext, new Configuration.Builder().build());
        }
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(PositionUpdateWorker.class, periodMs, TimeUnit.MILLISECONDS).build();
        WorkManager.getInstance(appContext)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
