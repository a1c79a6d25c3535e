/*
 * Sends header clicks to the fragment's add-place navigation. It also answers each cluster filter
 * check with the result of the fragment's cluster-item handler.
 */
package listeners;

import find.my.device.presentation.ui.add_places_to_user.AddPlacesToUserFragment;
import find.my.device.presentation.views.model_chip_group.ModelChipGroup;

import map.ClusterManager;
import map.ClusterItem;

public final class AddPlacesFilterListener implements ModelChipGroup.OnHeaderListener, ClusterManager.ItemFilter {

    public final AddPlacesToUserFragment fragment;

    public AddPlacesFilterListener(AddPlacesToUserFragment fragment, int variant) {this.fragment = fragment;}

    @Override
    public void click() {
        AddPlacesToUserFragment.navigateToAddPlace(fragment);
    }

    @Override
    public boolean accept(ClusterItem item) {
        // The fragment's boolean result becomes the accept answer unchanged.
        return AddPlacesToUserFragment.onClusterItemClick(fragment, item);
    }
}
