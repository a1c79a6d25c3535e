/*
 * Builds a frameless confirmation for deleting notifications, with a description formatted from
 * subject. The delete button goes to DialogClickDispatcher, whose branch dismisses the dialog
 * before calling listener.deleteNotifications(). The cancel button goes to ClickDispatcher.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * The delete button dismisses and then asks the listener to send the removal request.
 *
 */
public class DeleteNotificationsDialog extends DialogFragment {
    public static final String TAG = DeleteNotificationsDialog.class.getName();
    /**
     * Both buttons call it, so it must be set before either is clicked.
     *
     */
    public DeleteNotificationsListener listener;
    public View dialogView;
    /**
     * Substituted into the description only in onCreateView, so set it before the dialog's view is
     * created.
     */
    public String subject = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_delete_notifications, container, false);

        TextView title = dialogView.findViewById(R.id.dialog_delete_notifications_title_text_view);

        TextView description = dialogView.findViewById(R.id.dialog_delete_notifications_description_text_view);
        // getString fills the resource's placeholder with subject. Changing subject afterwards
        // leaves the displayed text unchanged.
        description.setText(getString(R.string.dialog_delete_notifications_description, subject));

        Button cancelButton = dialogView.findViewById(R.id.dialog_delete_notifications_cancel_button);
        cancelButton.setOnClickListener(new ClickDispatcher(this));
        Button deleteButton = dialogView.findViewById(R.id.dialog_delete_notifications_delete_button);
        // Selector 4 in the dispatcher. The dismiss is requested first, then deleteNotifications()
        // runs.
        deleteButton.setOnClickListener(new DialogClickDispatcher(this));

        return dialogView;
    }

    public interface DeleteNotificationsListener {
        /**
         * Only this method is abstract. onCancel below defaults to doing nothing, so implementers
         * override it only if they need to.
         */
        void deleteNotifications();

        /** The swiped row is shown again. */
        default void onCancel() {
        }
    }
}
