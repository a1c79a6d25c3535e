package app.dialog;

import android.os.Bundle;
import android.view.View;

import find.my.device.R;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import model.User;

/**
 * One listener class serves two buttons, with mode picking the action.
 */
public final class SearchedUserClickListener implements View.OnClickListener {
    // 0 — показать местоположение на карте, иначе — запросить местоположение.
    public final int mode;
    public final SearchedUserDialog dialog;

    public SearchedUserClickListener(SearchedUserDialog searchedUserDialog, int i) {
        this.mode = i;
        this.dialog = searchedUserDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss the dialog first and then act through actions.
        switch (this.mode) {
            case 0: {
                SearchedUserDialog dialog = this.dialog;
                dialog.d();
                SearchedUserDialog.SearchedUserActions actions = dialog.actions;
                if (actions != null) {
                    User user = dialog.user;
                    if (user != null) {
                        // The cast assumes actions is always a
                        // SearchUserFragment.SearchedUserListener; any other implementation throws
                        // ClassCastException here.
                        SearchUserFragment.SearchedUserListener listener = (SearchUserFragment.SearchedUserListener) actions;
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_USER_ID", user.id);
                        // Opens the map screen for the user id passed under BUNDLE_USER_ID;
                        // nothing happens when there is no user.
                        listener.fragment.getNavigation().d(R.id.fragment_map, bundle, null);
                    }
                }
                return;
            }
            default: {
                SearchedUserDialog dialog = this.dialog;
                dialog.d();
                SearchedUserDialog.SearchedUserActions actions = dialog.actions;
                // A null requestText marks the current user, so no location request is shown for
                // oneself.
                if (actions != null && dialog.requestText != null) {
                    SearchUserFragment.SearchedUserListener listener = (SearchUserFragment.SearchedUserListener) actions;
                    // The dialog is shown on the fragment's child manager, so it is tied to that
                    // fragment's lifecycle.
                    new GetLocationDialog().k(listener.fragment.getChildFragmentManager(), GetLocationDialog.TAG);
                }
                return;
            }
        }
    }
}
