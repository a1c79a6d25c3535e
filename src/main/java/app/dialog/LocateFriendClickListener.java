package app.dialog;

import android.view.View;

/**
 * The welcome dialog's "locate a friend once": closes the dialog and hands the click to its listener.
 */
public final class LocateFriendClickListener implements View.OnClickListener {

    public final WelcomeDialogFragment dialog;

    public LocateFriendClickListener(WelcomeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onLocateFriendOnceClick(view);
        }
    }
}
