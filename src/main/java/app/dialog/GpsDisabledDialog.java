/*
 * Shows a frameless prompt with cancel and enable buttons. The cancel button goes to
 * FragmentClickListener and the enable button to ClickDispatcher. The public listener exposes a
 * single onEnable callback.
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

public class GpsDisabledDialog extends DialogFragment {
    public static final String TAG = GpsDisabledDialog.class.getName();
    public GpsDisabledListener listener;
    /**
     * Assigned in onCreateView and null before it runs.
     */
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

        dialogView = inflater.inflate(R.layout.dialog_gps_disabled, container, false);
        TextView titleTextField = dialogView.findViewById(R.id.dialog_gps_disabled_title_text_view);

        Button cancelButton = dialogView.findViewById(R.id.dialog_gps_disabled_cancel_button);
        cancelButton.setOnClickListener(new FragmentClickListener(this));
        Button enableButton = dialogView.findViewById(R.id.dialog_gps_disabled_enable_button);
        // The enable button is routed separately from cancel, so the two buttons never share a
        // handler.
        enableButton.setOnClickListener(new ClickDispatcher(this));

        return dialogView;
    }

    public interface GpsDisabledListener {
        void onEnable();

    }
}
