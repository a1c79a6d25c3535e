/*
 * Handles a click on the alert dialog's confirm button by passing the alert's href to the dialog's
 * listener through onOpenUrl. Action 0 dismisses the dialog first. Any other action leaves it
 * open, so the non-cancelable type 4 alert stays on screen after the link opens.
 */
package app.dialog;

import android.view.View;


public final class AlertButtonClickListener implements View.OnClickListener {

    public final int action;

    public final AlertDialogFragment fragment;

    public AlertButtonClickListener(AlertDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AlertDialogFragment dialog = this.fragment;
                dialog.dismiss();
                AlertDialogFragment.AlertListener listener = dialog.listener;
                String url = dialog.alert.href;
                listener.onOpenUrl(url);
                return;
            }
            default: {
                AlertDialogFragment dialog = this.fragment;
                AlertDialogFragment.AlertListener listener = dialog.listener;
                String url = dialog.alert.href;
                listener.onOpenUrl(url);
                return;
            }
        }
    }
}
