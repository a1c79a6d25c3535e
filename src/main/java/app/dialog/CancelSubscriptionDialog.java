/*
 * Builds a no-title confirmation dialog from the cancel-subscription layout and hands its two
 * buttons to shared click classes. The confirm button goes to DialogClickDispatcher, whose branch
 * for this dialog dismisses it and then calls listener.onConfirm(). The other button goes to
 * FragmentClickListener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * Confirm closes the dialog and then tells the listener, which opens subscriptions; "not now"
 * only closes.
 */
public class CancelSubscriptionDialog extends DialogFragment {
    public static final String TAG = CancelSubscriptionDialog.class.getName();
    /**
     * Must be set before confirm is clicked.
     */
    public CancelSubscriptionListener listener;
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called in onCreate.
        // STYLE_NO_TITLE removes the window title bar, and R.style.DialogStyle supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_cancel_subscription, container, false);

        Button confirmButton = dialogView.findViewById(R.id.dialog_cancel_subscription_confirm_button);
        // Passing this selects the dispatcher constructor that stores selector 0, the branch that
        // casts the target back to this class.
        confirmButton.setOnClickListener(new DialogClickDispatcher(this));

        Button notNowButton = dialogView.findViewById(R.id.dialog_cancel_subscription_not_now_button);
        notNowButton.setOnClickListener(new FragmentClickListener(this));

        return dialogView;
    }

    public interface CancelSubscriptionListener {
        void onConfirm();
    }
}
