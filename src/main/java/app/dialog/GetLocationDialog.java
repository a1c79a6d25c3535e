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
 * Asks whether to send a searched user a one-time request for their location. The caller sets
 * login (the searched phone number or e-mail) and listener before showing it.
 */
public class GetLocationDialog extends DialogFragment {
    public static final String TAG = GetLocationDialog.class.getName();

    public interface GetLocationListener {
        void onGetLocation(String login);
    }

    public GetLocationListener listener;
    public String login = "";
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
        dialogView = inflater.inflate(R.layout.dialog_get_location, container, false);
        TextView description = dialogView.findViewById(R.id.dialog_get_location_description_text_view);
        description.setText(getString(R.string.dialog_get_location_description, login));

        Button cancelButton = dialogView.findViewById(R.id.dialog_get_location_cancel_button);
        cancelButton.setOnClickListener(v -> dismiss());
        Button requestButton = dialogView.findViewById(R.id.dialog_get_location_request_button);
        requestButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGetLocation(login);
            }
        });
        return dialogView;
    }
}
