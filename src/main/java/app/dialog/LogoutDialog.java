/*
 * Builds a frameless logout confirmation from its layout and gives each of its two buttons a
 * different click listener built around this fragment. The caller sets actions, whose single
 * callback is onLogout.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

/**
 * Logout confirmation; cancel only closes, confirm closes and then runs actions.
 */
public class LogoutDialog extends DialogFragment {

    public static final String TAG = LogoutDialog.class.getName();

    public View rootView;

    public LogoutActions actions;

    public interface LogoutActions {
        void onLogout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_FRAME removes the standard dialog frame, so the inflated layout supplies its
        // whole look under DialogStyle.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_logout, container, false);

        Button cancelButton = rootView.findViewById(R.id.dialog_logout_cancel_button);
        // Cancel and confirm take separate listener types, so what each button does is defined by
        // those classes.
        cancelButton.setOnClickListener(new DialogClickListener(this));
        Button confirmButton = rootView.findViewById(R.id.dialog_logout_confirm_button);
        confirmButton.setOnClickListener(new FragmentClickListener(this));

        return rootView;
    }
}
