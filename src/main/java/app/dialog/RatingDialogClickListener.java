/*
 * Holds two behaviors for the alert dialog's buttons. Action 0 only dismisses and serves the
 * cancel button. Any other action, used by the confirm button of types 2 and 3, makes the dialog
 * cancelable again, dismisses it and shows a FollowUpDialog on the parent fragment manager under
 * FollowUpDialog.TAG.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;


public final class RatingDialogClickListener implements View.OnClickListener {

    public final int action;

    public final AlertDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                DialogFragment dialog = this.fragment;
                dialog.dismiss();
                return;
            }
            default: {
                AlertDialogFragment dialog = this.fragment;
                dialog.setCancelable(true);
                dialog.dismiss();
                new FollowUpDialog().show(dialog.getParentFragmentManager(), FollowUpDialog.TAG);
                return;
            }
        }
    }

    public RatingDialogClickListener(AlertDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
