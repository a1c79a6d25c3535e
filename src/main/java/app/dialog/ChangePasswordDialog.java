/*
 * Shows a no-title change-password dialog with two text fields and two buttons. The confirm button
 * goes to ClickDispatcher. The cancel button goes to DialogClickDispatcher, whose branch for this
 * dialog only dismisses it. The two fields are public and are assigned when the view is inflated.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class ChangePasswordDialog extends DialogFragment {
    public static final String TAG = ChangePasswordDialog.class.getName();
    public ChangePasswordListener listener;
    public View dialogView;
    /**
     * Both fields are null until onCreateView has run, and they are reassigned each time the view
     * is inflated again.
     */
    public EditText newPasswordField, repeatPasswordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_change_password, container, false);

        newPasswordField = dialogView.findViewById(R.id.dialog_change_password_new_password_edit_text);
        repeatPasswordField = dialogView.findViewById(R.id.dialog_change_password_new_password_repeat_edit_text);

        Button confirmButton = dialogView.findViewById(R.id.dialog_change_password_confirm_button);
        confirmButton.setOnClickListener(new ClickDispatcher(this));

        Button cancelButton = dialogView.findViewById(R.id.dialog_change_password_cancel_button);
        // This branch of the dispatcher closes the dialog without touching the listener or the
        // entered text.
        cancelButton.setOnClickListener(new DialogClickDispatcher(this));

        return dialogView;
    }

    /**
     * Declares no methods, so nothing can be called on the listener through this type.
     */
    public interface ChangePasswordListener {
    }
}
