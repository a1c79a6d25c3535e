package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * Shown after the user confirms an information alert on the map (RatingDialogClickListener): a
 * short acknowledgement with one button that closes it.
 */
public class FollowUpDialog extends DialogFragment {

    public static final String TAG = FollowUpDialog.class.getName();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), R.style.DialogStyle)
                .setMessage(R.string.dialog_follow_up_message)
                .setPositiveButton(R.string.dialog_follow_up_ok, null)
                .create();
    }
}
