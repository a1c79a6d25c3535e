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

/**
 * Two layouts share one inflated view; the API level decides which one is shown and which buttons
 * can be reached.
 */
public class LocationPermissionsDialog extends DialogFragment {
    public static final String TAG = LocationPermissionsDialog.class.getName();

    public LocationPermissionsListener listener;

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
        // Only reachable below API 29, where the single-step layout is visible.
        allowButton.setOnClickListener(view -> request(allowButton, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION));
        qLayout = dialogView.findViewById(R.id.dialog_location_permissions_q_layout);
        secondCardView = dialogView.findViewById(R.id.dialog_location_permissions_q_second_card_view);
        firstAllowButton = dialogView.findViewById(R.id.dialog_location_permissions_q_first_allow_button);
        firstAllowButton.setOnClickListener(view -> request(firstAllowButton, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION));
        secondAllowButton = dialogView.findViewById(R.id.dialog_location_permissions_q_second_allow_button);
        secondAllowButton.setOnClickListener(view -> request(secondAllowButton, ACCESS_BACKGROUND_LOCATION));

        // API 29 added a separate background location permission, so from then on the two-step
        // layout is shown instead.
        if (Build.VERSION.SDK_INT >= 29) {
            layout.setVisibility(View.GONE);
            qLayout.setVisibility(View.VISIBLE);
            // The second step starts hidden and is only revealed later by other code.
            secondCardView.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            qLayout.setVisibility(View.GONE);
        }

        Button laterButton = dialogView.findViewById(R.id.dialog_location_permissions_later_button);
        // Selector 1 dismisses the dialog; later is wired on every API level.
        laterButton.setOnClickListener(view -> { dismiss(); if (listener != null) listener.onSkip(); });
        return dialogView;
    }

    public static class LocationPermissionsListener {
        public void onSkip() {
        }

        public void onOpenSettings() {
        }
    }

    // maps
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Asks the screen that opened the dialog for the permissions. Granted: the button is disabled and
     * marked granted, and the next step shows (the background step on Q+) or the dialog closes.
     */
    private void request(Button button, String... permissions) {
        find.my.device.presentation.ui._base.BaseFragment screen =
                (find.my.device.presentation.ui._base.BaseFragment) getParentFragment();
        screen.checkPermissions(permissions).observe(screen.getViewLifecycleOwner(), denied -> {
            if (screen.isPermissionsGranted(denied)) {
                button.setEnabled(false);
                button.setText(getString(R.string.dialog_location_permissions_granted));
                if (button == firstAllowButton) {
                    secondCardView.setVisibility(View.VISIBLE);
                } else {
                    dismiss();
                }
            } else {
                button.setEnabled(true);
                button.setText(getString(R.string.dialog_location_permissions_allow));
            }
        });
    }
}
