package listeners;

import androidx.lifecycle.u_2;

import app.data.Resource;
import app.model.MapChipItem;
import find.my.device.presentation.ui.add_places_to_user.AddPlacesToUserFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

public final class AddPlacesClickListener implements ModelChipGroup.OnClickListener, u_2 {

    public final AddPlacesToUserFragment fragment;

    public AddPlacesClickListener(AddPlacesToUserFragment fragment, int variant) {
        this.fragment = fragment;}

    @Override
    public void click(Object item, boolean isChecked) {
        // item must be a MapChipItem; the checked state is forwarded unchanged.
        AddPlacesToUserFragment.onPlaceSelectionChanged(fragment, (MapChipItem) item, isChecked);
    }

    @Override
    public void g(Object value) {
        // value must be a Resource, or the cast throws ClassCastException.
        AddPlacesToUserFragment.onRemoveUserFromPlaceResult(fragment, (Resource) value);
    }
}
