package find.my.device.presentation.views.top_alert;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import find.my.device.R;

/**
 * A banner at the top of the screen for errors, successes and notices, and a loading spinner
 * over the screen.
 */
public class TopAlert {

    public static void showError(Activity activity, String message) {
        show(activity, message, R.color.top_alert_error);
    }

    public static void showSuccess(Activity activity, String message) {
        show(activity, message, R.color.top_alert_success);
    }

    public static void showAlert(Activity activity, String message) {
        show(activity, message, R.color.top_alert_info);
    }

    public static void showLoading(Activity activity, boolean show) {
        if (activity == null) return;
        View loading = content(activity).findViewById(R.id.top_alert_loading);
        if (loading == null && show) {
            ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setId(R.id.top_alert_loading);
            content(activity).addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private static void show(Activity activity, String message, int colorResId) {
        if (activity == null) return;
        TextView banner = content(activity).findViewById(R.id.top_alert_text_view);
        if (banner == null) {
            banner = new TextView(activity);
            banner.setId(R.id.top_alert_text_view);
            banner.setGravity(Gravity.CENTER);
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            banner.setPadding(padding, padding, padding, padding);
            banner.setTextColor(ContextCompat.getColor(activity, R.color.top_alert_text));
            content(activity).addView(banner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
        banner.setText(message);
        banner.setVisibility(View.VISIBLE);
        banner.bringToFront();
        // A newer message gets its own 3 s: the hiding of the one before is cancelled.
        banner.removeCallbacks((Runnable) banner.getTag());
        TextView shown = banner;
        Runnable hide = () -> shown.setVisibility(View.GONE);
        banner.setTag(hide);
        banner.postDelayed(hide, 3000);
    }

    private static FrameLayout content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
