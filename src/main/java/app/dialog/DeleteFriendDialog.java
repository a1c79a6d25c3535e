/*
 * Builds a frameless delete-friend confirmation whose description is formatted with friendName.
 * The cancel button goes to DialogClickDispatcher, whose branch dismisses the dialog and then
 * calls listener.onCancelClick(). The delete button goes to FragmentClickListener.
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
 * Each button dismisses first; cancel lets the listener refresh the friend list, delete calls
 * onDeleteClick.
 */
public class DeleteFriendDialog extends DialogFragment {
    public static final String TAG = DeleteFriendDialog.class.getName();
    /**
     * Must be set before any click: both buttons call it.
     *
     */
    public DeleteFriendListener listener;
    public View dialogView;
    /**
     * Read only once, in onCreateView. It must be assigned before the view is created, because
     * later changes do not update the displayed text.
     */
    public String friendName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_delete_friend, container, false);
        TextView title = dialogView.findViewById(R.id.dialog_delete_friend_title_text_view);
        TextView description = dialogView.findViewById(R.id.dialog_delete_friend_description_text_view);
        // getString formats the string resource and substitutes friendName for its placeholder.
        description.setText(getString(R.string.dialog_delete_friend_description, friendName));

        Button cancelButton = dialogView.findViewById(R.id.dialog_delete_friend_cancel_button);
        // Selector 3 in the dispatcher. Because listener is dereferenced there, it must be
        // non-null even if the implementer keeps the default onCancelClick.
        cancelButton.setOnClickListener(new DialogClickDispatcher(this));
        Button deleteButton = dialogView.findViewById(R.id.dialog_delete_friend_delete_button);
        deleteButton.setOnClickListener(new FragmentClickListener(this));

        return dialogView;
    }

    public interface DeleteFriendListener {
        /**
         * onCancelClick has an empty default, so an implementer that leaves it alone gets only a
         * dismiss on cancel.
         */
        void onDeleteClick();

        /** The swiped row is shown again. */
        default void onCancelClick() {
        }
    }
}
