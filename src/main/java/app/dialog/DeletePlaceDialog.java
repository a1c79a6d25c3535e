/*
 * Builds a frameless confirmation for deleting a place, with placeName substituted into the
 * description. The cancel button goes to FragmentClickListener and the delete button to
 * ClickDispatcher. The listener interface has two abstract callbacks, so every implementer must
 * supply both.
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
 * Cancel and delete each close the dialog and then tell the listener.
 */
public class DeletePlaceDialog extends DialogFragment {
    public static final String TAG = DeletePlaceDialog.class.getName();
    public DeletePlaceListener listener;
    public View dialogView;
    /**
     * Used only when onCreateView formats the description. Assign it before the dialog's view is
     * created, or the description shows the initial value.
     */
    public String placeName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_delete_place, container, false);

        TextView title = dialogView.findViewById(R.id.dialog_delete_place_title_text_view);

        TextView description = dialogView.findViewById(R.id.dialog_delete_place_description_text_view);
        // getString substitutes placeName into the resource's placeholder once, at inflation time.
        description.setText(getString(R.string.dialog_delete_place_description, placeName));

        Button cancelButton = dialogView.findViewById(R.id.dialog_delete_place_cancel_button);
        cancelButton.setOnClickListener(new FragmentClickListener(this));
        Button deleteButton = dialogView.findViewById(R.id.dialog_delete_place_delete_button);
        deleteButton.setOnClickListener(new ClickDispatcher(this));

        return dialogView;
    }

    /**
     * Unlike the friend and notification listeners, neither callback here has a default body.
     */
    public interface DeletePlaceListener {
        void onDeleteClick();

        void onCancelClick();
    }
}
