/*
 * Forwards chip clicks and observed LiveData values to static handlers on AddPlacesToUserFragment,
 * passing along the fragment given at construction.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.data.Resource;
import app.model.MapChipItem;
import find.my.device.presentation.ui.add_places_to_user.AddPlacesToUserFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

public final class AddPlacesClickListener implements ModelChipGroup.OnClickListener, Observer {

    public final AddPlacesToUserFragment fragment;

    public AddPlacesClickListener(AddPlacesToUserFragment fragment, int variant) {
        this.fragment = fragment;}

    @Override
    public void click(Object item, boolean isChecked) {
        // The clicked item must be a MapChipItem, or the cast throws.
        AddPlacesToUserFragment.onPlaceSelectionChanged(fragment, (MapChipItem) item, isChecked);
    }

    @Override
    public void onChanged(Object value) {
        // Each observed value must be a Resource; any other type throws ClassCastException.
        AddPlacesToUserFragment.onRemoveUserFromPlaceResult(fragment, (Resource) value);
    }
}
