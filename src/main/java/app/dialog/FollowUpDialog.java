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
 * Shown after an info alert has been read: a short thank-you that closes with its button.
 */
public class FollowUpDialog extends DialogFragment {
    public static final String TAG = FollowUpDialog.class.getName();
    public View dialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.dialog_follow_up, container, false);
        Button okayButton = dialogView.findViewById(R.id.dialog_follow_up_okay_button);
        okayButton.setOnClickListener(view -> dismiss());
        return dialogView;
    }
}
