/*
 * Forwards header clicks to navigation from results. It sends each observed Resource value to one
 * of two fragment handlers, chosen by the mode given at construction.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.data.Resource;
import find.my.device.presentation.ui.add_places_to_user.AddPlacesToUserFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

public final class AddPlacesHeaderListener implements ModelChipGroup.OnHeaderListener, Observer {

    /**
     * mode picks the fragment handler onChanged delivers to; click ignores it.
     */
    public final int mode;
    public final AddPlacesToUserFragment fragment;

    public AddPlacesHeaderListener(AddPlacesToUserFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void click() {
        AddPlacesToUserFragment.navigateToAddPlaceFromResults(fragment);
    }

    @Override
    public void onChanged(Object value) {
        // Mode 1 goes to the add-user-to-place handler. Mode 0 and any other value fall back to
        // the get-places handler, so an unexpected mode still delivers the value.
        switch (mode) {
            case 1:
                AddPlacesToUserFragment.onAddUserToPlaceResult(fragment, (Resource) value);
                break;
            case 0:
            default:
                AddPlacesToUserFragment.onGetPlacesResult(fragment, (Resource) value);
                break;
        }

    }
}
