/*
 * Builds a frameless confirmation dialog whose description embeds friendName, and wires its two
 * buttons to click handlers. The confirm button goes through ClickDispatcher, which dismisses the
 * dialog and then calls listener.onOk(). friendName and listener are public fields the caller sets
 * after construction; friendName is read only in onCreateView, so it must be set before the view
 * is created to show up in the text.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * Confirmation dialog for cancelling an outgoing friend request; confirm dismisses and calls
 * onOk.
 */
public class CancelFriendRequestDialog extends DialogFragment {

    public static final String TAG = CancelFriendRequestDialog.class.getName();

    public View rootView;
    /**
     * Both buttons call it, so it must be set before either is clicked.
     *
     */
    public CancelFriendRequestListener listener;
    public String friendName;

    public CancelFriendRequestDialog() {
        // Empty default means the formatted description never gets the literal text "null" when no
        // name is assigned.
        friendName = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the platform dialog frame, so the inflated layout and
        // R.style.DialogStyle supply all the visible chrome.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_cancel_outgoing_friend_request, container, false);

        TextView titleTextView = rootView.findViewById(R.id.dialog_cancel_outgoing_friend_request_title_text_view);
        // The name is substituted once here, so changing friendName after the view exists does not
        // update the shown text.
        String descriptionText = getString(R.string.dialog_cancel_outgoing_friend_request_description, friendName);
        TextView descriptionTextView = rootView.findViewById(R.id.dialog_cancel_outgoing_friend_request_description_text_view);
        descriptionTextView.setText(descriptionText);

        Button notNowButton = rootView.findViewById(R.id.dialog_cancel_outgoing_friend_request_not_now_button);
        notNowButton.setOnClickListener(new FragmentClickListener(this));

        Button confirmButton = rootView.findViewById(R.id.dialog_cancel_outgoing_friend_request_confirm_button);
        // ClickDispatcher picks kind 0 from this constructor overload, which maps the click to
        // dismiss-then-onOk.
        confirmButton.setOnClickListener(new ClickDispatcher(this));

        return rootView;
    }

    public interface CancelFriendRequestListener {
        void onOk();

        void onCancel();
    }
}
