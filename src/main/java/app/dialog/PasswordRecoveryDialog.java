/*
 * Shows a frameless password recovery dialog with a login field prefilled from email or phone and
 * a description chosen by email. The caller sets email, phone and actions before the view is
 * built. The later and confirm buttons each get a listener object built around this fragment.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class PasswordRecoveryDialog extends DialogFragment {

    public static final String TAG = PasswordRecoveryDialog.class.getName();

    public String email = "";
    public String phone = "";
    /**
     * Kept as a field rather than a local, so the entered login stays reachable after onCreateView
     * returns.
     */
    public EditText loginEditText;
    public View rootView;

    public PasswordRecoveryActions actions;

    /**
     * Callers subclass this and override onPasswordRecovery; the default does nothing.
     */
    public static class PasswordRecoveryActions {
        public void onPasswordRecovery(app.data.Resource resource) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_password_recovery, container, false);

        loginEditText = rootView.findViewById(R.id.dialog_password_recovery_login_edit_text);
        // Email takes precedence over phone, so with both set the field shows the email. With both
        // empty the field keeps its layout text.
        if (!email.isEmpty()) {
            loginEditText.setText(email);
        } else if (!phone.isEmpty()) {
            loginEditText.setText(phone);
        }

        TextView description = rootView.findViewById(R.id.dialog_password_recovery_description_text_view);
        // The description keys off email alone: a non-empty email picks the by-email text, and
        // an empty one (a phone, or nothing yet) the by-phone text.
        description.setText(getString(email.isEmpty() ? R.string.dialog_password_recovery_by_phone_number_description :
                R.string.dialog_password_recovery_by_email_description));

        Button laterButton = rootView.findViewById(R.id.dialog_password_recovery_later_button);
        // The later and confirm buttons use different listener types, ClickDispatcher and
        // DialogClickListener.
        laterButton.setOnClickListener(new ClickDispatcher(this));
        Button confirmButton = rootView.findViewById(R.id.dialog_password_recovery_confirm_button);
        confirmButton.setOnClickListener(new DialogClickListener(this));

        return rootView;
    }
}
