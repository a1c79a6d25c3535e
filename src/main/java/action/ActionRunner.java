package action;

import android.app.Activity;

import ads.AdManager;

/**
 * The gate before a user search: a rewarded ad is offered first. The action runs when the ad flow
 * ends, whether the ad was watched or none could be loaded; without an activity it is cancelled.
 */
public final class ActionRunner {

    private ActionRunner() {
    }

    public static void run(Activity activity, Runnable action, Runnable cancelled) {
        if (activity == null || activity.isFinishing()) {
            cancelled.run();
            return;
        }
        AdManager.loadRewardedAd(activity, action::run, action::run);
    }
}
