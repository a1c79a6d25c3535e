/*
 * Handles two buttons of LocationPermissionsDialog. Selector 0 starts a location permission check
 * from the parent fragment, and any other value only dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import app.dispatch.ResultAction;
import find.my.device.presentation.ui._base.BaseFragment;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final int selector;
    public final LocationPermissionsDialog owner;

    public LocationPermissionClickListener(LocationPermissionsDialog owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.selector == 0) {
            // The owner must be shown on a screen's child fragment manager, or this cast
            // throws.
            BaseFragment fragment = (BaseFragment) this.owner.getParentFragment();
            // Coarse and fine location are checked in one call. The result is observed with the
            // parent's view lifecycle owner and passed to a ResultAction built from the parent and
            // this dialog.
            fragment.checkPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").observe(fragment.getViewLifecycleOwner(), new ResultAction(fragment, this.owner));
        } else {
            this.owner.dismiss();
        }
    }
}
