package access;

import android.app.Activity;

import ads.AdManager;

/**
 * Gate in front of restricted content (a friend's restricted history): the content opens once a
 * rewarded ad has been watched, and the denied path runs when no ad could be shown.
 */
public final class AccessGate {
    private AccessGate() {}

    public static void request(Activity activity, Runnable granted, Runnable denied) {
        if (activity == null) {
            denied.run();
            return;
        }
        AdManager.loadRewardedAd(activity, granted::run, denied::run);
    }
}
