package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import model.User;

/**
 * One listener class serves two buttons, with mode picking the action.
 */
public final class SearchedUserClickListener implements View.OnClickListener {
    // 0 — показать местоположение на карте, иначе — запросить местоположение.
    public final int mode;
    public final SearchedUserDialog dialog;

    public SearchedUserClickListener(SearchedUserDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog first and then act through its listener.
        switch (this.mode) {
            case 0: {
                SearchedUserDialog dialog = this.dialog;
                dialog.dismiss();
                SearchedUserDialog.Listener listener = dialog.listener;
                if (listener != null) {
                    User user = dialog.user;
                    if (user != null) {
                        // Opens the map screen for the user; nothing happens when there is no user.
                        listener.onShowLocation(user);
                    }
                }
                return;
            }
            default: {
                SearchedUserDialog dialog = this.dialog;
                // Taken before the dismiss: the fragment's child manager, which holds this dialog.
                FragmentManager manager = dialog.getParentFragmentManager();
                dialog.dismiss();
                SearchedUserDialog.Listener listener = dialog.listener;
                // A null requestText marks the current user, so no location request is shown for
                // oneself.
                if (listener != null && dialog.requestText != null) {
                    GetLocationDialog getLocationDialog = new GetLocationDialog();
                    getLocationDialog.login = dialog.requestText;
                    getLocationDialog.listener = listener::onGetLocation;
                    getLocationDialog.show(manager, GetLocationDialog.TAG);
                }
                return;
            }
        }
    }
}
