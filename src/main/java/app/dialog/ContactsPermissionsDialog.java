/*
 * Shows a frameless contacts-permission prompt whose agreement text can contain tappable links.
 * The later button goes to FragmentClickListener and the confirm button goes to ClickDispatcher.
 * The public listener exposes a single callback that takes a string.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import find.my.device.R;

public class ContactsPermissionsDialog extends DialogFragment {
    public static final String TAG = ContactsPermissionsDialog.class.getName();
    public ContactsPermissionsListener listener;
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

        dialogView = inflater.inflate(R.layout.dialog_contacts_permissions, container, false);
        TextView agreementTextView = dialogView.findViewById(R.id.dialog_contacts_permissions_agreement_text_view);
        // LinkMovementMethod makes link spans in the text respond to taps. Without it the links
        // are drawn but do nothing when tapped.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        Button laterButton = dialogView.findViewById(R.id.dialog_contacts_permissions_later_button);
        laterButton.setOnClickListener(new FragmentClickListener(this));
        Button confirmButton = dialogView.findViewById(R.id.dialog_contacts_permissions_confirm_button);
        // The confirm button is wired after the later button, but both are set up before the view
        // is returned, so neither is active before onCreateView finishes.
        confirmButton.setOnClickListener(new ClickDispatcher(this));

        return dialogView;
    }

    public interface ContactsPermissionsListener {
        /** Called after confirm, with the agreement text the user accepted. */
        void onOk(String inviteText);
    }
}
