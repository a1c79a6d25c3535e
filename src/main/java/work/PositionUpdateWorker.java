package work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import find.my.device.presentation.android.location_services.LocalLocationService;

/**
 * The periodic background job: sends this phone's newest known position to the server (setcoord).
 */
public class PositionUpdateWorker extends Worker {

    public PositionUpdateWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        LocalLocationService.sendLastKnownLocation(getApplicationContext());
        return Result.success();
    }
}
