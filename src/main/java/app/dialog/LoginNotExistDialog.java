/*
 * Shows a frameless dialog saying that the entered phone number or email has no account, with
 * buttons to register now or later. The caller sets phone or email and actions before the view is
 * built, because onCreateView reads them only once. Each button dismisses the dialog and then
 * calls back into actions if it is set.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class LoginNotExistDialog extends DialogFragment {

    public static final String TAG = LoginNotExistDialog.class.getName();

    /**
     * Phone wins over email: a non-empty phone fills the title and picks the phone description,
     * otherwise email is used. With both empty the title gets an empty string.
     */
    public String phone = "";
    public String email = "";
    public View rootView;

    public LoginNotExistActions actions;

    /**
     * Callers subclass this and override only the callbacks they need; every default does nothing.
     */
    public static class LoginNotExistActions {

        public void onLaterClick() {

        }

        public void onRegisterClick() {

        }

        public void onAgreementClick() {

        }

        public void onDismiss() {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_login_not_exist, container, false);

        TextView title = rootView.findViewById(R.id.dialog_login_not_exist_title_text_view);
        title.setText(getString(R.string.dialog_login_not_exist_title, phone.isEmpty() ? email : phone));

        TextView description = rootView.findViewById(R.id.dialog_login_not_exist_description_text_view);
        description.setText(getString(phone.isEmpty() ? R.string.dialog_login_email_not_exist_description : R.string.dialog_login_phone_number_not_exist_description));

        TextView agreement = rootView.findViewById(R.id.dialog_login_not_exist_agreement_text_view);
        // Lets link spans in the agreement text respond to taps; without it they are drawn but do
        // nothing when tapped.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());

        Button laterButton = rootView.findViewById(R.id.dialog_login_not_exist_later_button);
        // Dismissing first closes the dialog even when actions is null.
        laterButton.setOnClickListener(v -> {
            dismiss();
            if (actions != null) {
                actions.onLaterClick();
            }
        });
        Button registerButton = rootView.findViewById(R.id.dialog_login_not_exist_register_button);
        registerButton.setOnClickListener(v -> {
            dismiss();
            if (actions != null) {
                actions.onRegisterClick();
            }
        });

        return rootView;
    }
}
