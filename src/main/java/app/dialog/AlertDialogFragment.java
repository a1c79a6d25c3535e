/*
 * Shows one AlertItem as a dialog whose buttons and rating row depend on the ordinal of the
 * alert's type. The alert and listener fields must be assigned before the view is created, because
 * onCreateView reads alert and the attached click listeners later read listener and alert.href.
 * The cancel button, when shown, goes to RatingDialogClickListener action 0, which only dismisses.
 * The confirm button gets a different listener for each type.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.hsalf.smilerating.SmileRating;

import find.my.device.R;

import alerts.AlertItem;

public class AlertDialogFragment extends DialogFragment {
    public static final String TAG = AlertDialogFragment.class.getName();
    public AlertItem alert;
    public AlertListener listener;
    public Button cancelButton;
    public Button confirmButton;
    public TextView titleView;
    public TextView bodyView;
    public SmileRating ratingView;
    public View rootView;

    public interface AlertListener {
        void onOpenUrl(String url);

        void onClose();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_alert, container, false);
        titleView = rootView.findViewById(R.id.dialog_alert_title_text_view);
        bodyView = rootView.findViewById(R.id.dialog_alert_body_text_view);
        confirmButton = rootView.findViewById(R.id.dialog_alert_confirm_button);
        cancelButton = rootView.findViewById(R.id.dialog_alert_cancel_button);
        ratingView = rootView.findViewById(R.id.dialog_alert_rating_view);
        // Labels for the five rating faces, indexed 0 to 4. FragmentClickListener action 0 sends
        // an issue e-mail for any rating below 4.
        ratingView.setNameForSmile(0, getString(R.string.dialog_alert_rating_terrible));
        ratingView.setNameForSmile(1, getString(R.string.dialog_alert_rating_bad));
        ratingView.setNameForSmile(2, getString(R.string.dialog_alert_rating_okay));
        ratingView.setNameForSmile(3, getString(R.string.dialog_alert_rating_good));
        ratingView.setNameForSmile(4, getString(R.string.dialog_alert_rating_great));

        // A missing alert or type dismisses the dialog but still returns the inflated view, so the
        // caller gets a view either way.
        if (alert == null || alert.type == null) {
            dismiss();
        } else {
            titleView.setText(alert.name);
            bodyView.setText(alert.body);
            // These settings hide the rating row and show both buttons as a baseline, and only the
            // cases below change them.
            ratingView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new RatingDialogClickListener(this, 0));

            // The switch uses the enum ordinal, so reordering the type constants changes which
            // layout each alert gets.
            switch (alert.type.ordinal()) {
                case 0:
                    setCancelable(true);
                    confirmButton.setText(R.string.dialog_alert_rate_it);
                    cancelButton.setText(R.string.dialog_alert_no_thanks);
                    confirmButton.setOnClickListener(new AlertButtonClickListener(this, 0));
                    break;
                case 1:
                    setCancelable(true);
                    confirmButton.setText(R.string.dialog_alert_rate_it);
                    cancelButton.setText(R.string.dialog_alert_no_thanks);
                    ratingView.setVisibility(View.VISIBLE);
                    // The confirm button hands the selected rating to FragmentClickListener action
                    // 0.
                    confirmButton.setOnClickListener(new FragmentClickListener(this));
                    break;
                case 2:
                case 3:
                    // Types 2 and 3 cannot be closed by back press or an outside touch. Their only
                    // exit is confirm, which makes the dialog cancelable again, dismisses it and
                    // opens FollowUpDialog.
                    setCancelable(false);
                    confirmButton.setText(R.string.dialog_alert_get_it);
                    cancelButton.setVisibility(View.GONE);
                    confirmButton.setOnClickListener(new RatingDialogClickListener(this, 1));
                    break;
                case 4:
                    setCancelable(false);
                    confirmButton.setText(R.string.dialog_alert_confirm);
                    cancelButton.setVisibility(View.GONE);
                    // Action 1 opens href without dismissing, so this dialog stays up.
                    confirmButton.setOnClickListener(new AlertButtonClickListener(this, 1));
                    break;
                // Any ordinal above 4 dismisses the dialog at once.
                default:
                    dismiss();
                    break;
            }
        }

        return rootView;
    }
}
