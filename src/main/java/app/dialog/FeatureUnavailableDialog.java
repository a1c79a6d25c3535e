/*
 * Shows a frameless notice with a single okay button and no listener. The button goes to
 * DialogClickDispatcher, whose branch for this dialog only dismisses it, so closing is the whole
 * behaviour.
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

public class FeatureUnavailableDialog extends DialogFragment {
    public static final String TAG = FeatureUnavailableDialog.class.getName();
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

        dialogView = inflater.inflate(R.layout.dialog_feature_is_not_available, container, false);
        Button okayButton = dialogView.findViewById(R.id.dialog_feature_is_not_available_okay_button);
        // There is no listener field, so nothing outside the dialog is told when the notice
        // closes.
        okayButton.setOnClickListener(new DialogClickDispatcher(this));

        return dialogView;
    }
}
