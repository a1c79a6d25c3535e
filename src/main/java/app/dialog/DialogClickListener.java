package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import find.my.device.R;
import find.my.device.presentation.ui._base.BaseFragment;

/**
 * Action 0 only closes the welcome dialog; any other value also moves on to the contacts screen.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int action;

    public final WelcomeDialogFragment dialog;

    public DialogClickListener(WelcomeDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
        this.delegate = null;
    }

    // The logout and password-recovery dialogs use this listener too; their clicks are the
    // DialogClickDispatcher cases for those dialogs.
    public final View.OnClickListener delegate;

    public DialogClickListener(LogoutDialog dialog) {
        this.action = 0;
        this.dialog = null;
        this.delegate = new DialogClickDispatcher(dialog);
    }

    public DialogClickListener(PasswordRecoveryDialog dialog) {
        this.action = 0;
        this.dialog = null;
        this.delegate = new DialogClickDispatcher(dialog);
    }

    @Override
    public final void onClick(View view) {
        if (delegate != null) {
            delegate.onClick(view);
            return;
        }
        switch (this.action) {
            case 0: {
                DialogFragment dialog = this.dialog;
                dialog.dismiss();
                return;
            }
            default: {
                // The dialog must be shown on the map fragment's child manager, or this cast throws
                // after the dialog is already dismissed.
                WelcomeDialogFragment dialog = this.dialog;
                dialog.dismiss();
                ((BaseFragment) dialog.getParentFragment()).getNavigation()
                        .navigate(R.id.action_fragment_map_to_fragment_contacts, null, null);
                return;
            }
        }
    }
}
