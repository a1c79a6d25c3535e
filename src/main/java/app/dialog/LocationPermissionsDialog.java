/*
 * Shows a frameless location-permission dialog that holds two alternative layouts in one view: a
 * single allow button, and a two-step layout with two allow buttons in separate cards.
 * onCreateView wires every button on every platform, then shows only the layout for the running
 * API level. The single allow button and the later button share LocationPermissionClickListener
 * and are told apart by selectors 0 and 1. The two-step buttons go to FragmentClickListener and
 * ClickDispatcher, and updateButtons later sets their enabled state.
 */
package app.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class LocationPermissionsDialog extends DialogFragment {
    public static final String TAG = LocationPermissionsDialog.class.getName();

    public LocationPermissionsListener listener;

    /**
     * layout is the single-button variant and qLayout the two-step variant. Exactly one is made
     * visible in onCreateView.
     */
    public ConstraintLayout layout, qLayout;
    public CardView secondCardView;
    public Button allowButton, firstAllowButton, secondAllowButton;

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

        dialogView = inflater.inflate(R.layout.dialog_location_permissions, container, false);
        layout = dialogView.findViewById(R.id.dialog_location_permissions_layout);
        allowButton = dialogView.findViewById(R.id.dialog_location_permissions_allow_button);
        // Selector 0 makes this button start the coarse and fine location permission check.
        allowButton.setOnClickListener(new LocationPermissionClickListener(this, 0));
        qLayout = dialogView.findViewById(R.id.dialog_location_permissions_q_layout);
        secondCardView = dialogView.findViewById(R.id.dialog_location_permissions_q_second_card_view);
        firstAllowButton = dialogView.findViewById(R.id.dialog_location_permissions_q_first_allow_button);
        firstAllowButton.setOnClickListener(new FragmentClickListener(this));
        secondAllowButton = dialogView.findViewById(R.id.dialog_location_permissions_q_second_allow_button);
        // Both layouts are looked up and wired on every API level, so the layout file must contain
        // all these ids, or setOnClickListener throws a NullPointerException.
        secondAllowButton.setOnClickListener(new ClickDispatcher(this));

        // API 29 (Q) and above show the two-step layout with its second card hidden at first.
        // Older versions show only the single-button layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            layout.setVisibility(View.GONE);
            qLayout.setVisibility(View.VISIBLE);
            secondCardView.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            qLayout.setVisibility(View.GONE);
        }

        Button laterButton = dialogView.findViewById(R.id.dialog_location_permissions_later_button);
        // Any selector other than 0 dismisses the dialog, so the later button only closes it.
        laterButton.setOnClickListener(new LocationPermissionClickListener(this, 1));
        return dialogView;
    }

    /**
     * A class with empty methods rather than an interface, so a subclass overrides only the
     * callbacks it needs.
     */
    public static class LocationPermissionsListener {
        public void onSkip() {
        }

        public void onOpenSettings() {
        }
    }

    /** Enables or disables the two allow buttons of the two-step (API 29+) layout. */
    public void updateButtons(boolean firstEnabled, boolean secondEnabled) {
        // The buttons are assigned in onCreateView, so calling this before the view exists throws
        // a NullPointerException.
        firstAllowButton.setEnabled(firstEnabled);
        secondAllowButton.setEnabled(secondEnabled);
    }
}
