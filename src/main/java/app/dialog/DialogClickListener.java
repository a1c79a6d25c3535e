package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import find.my.device.R;
import find.my.device.presentation.ui.map.MapFragment$WelcomeCallback;

/**
 * Action 0 only closes the welcome dialog; any other value also moves on to the contacts screen.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int action;

    public final WelcomeDialogFragment dialog;

    public DialogClickListener(WelcomeDialogFragment dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DialogFragment dialog = this.dialog;
                dialog.dismissInternal(false, false);
                return;
            }
            default: {
                // The listener must be a MapFragment$WelcomeCallback, or this cast throws after
                // the dialog is already dismissed.
                WelcomeDialogFragment dialog = this.dialog;
                dialog.dismissInternal(false, false);
                ((MapFragment$WelcomeCallback) dialog.listener).this$0.getNavigation()
                        .d(R.id.action_fragment_map_to_fragment_contacts, null, null);
                return;
            }
        }
    }
}
