/*
 * Thin ViewModel that gets the place repository from ServiceLocator on every call. addUserToPlace
 * and getPlaces return the repository's own LiveData. removeUserFromPlace makes a fresh LiveData,
 * wires a CallHandler so success, error and loading updates land in it, and then starts the API
 * call.
 */
package find.my.device.presentation.ui.add_places_to_user;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;
import app.data.ErrorBinder;
import app.data.ApiResultForwarder;
import app.data.PlacesRepository;
import app.data.Resource;
import app.data.SuccessBinder;
import app.model.MapChipItem;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;

public class AddPlacesToUserViewModel extends BaseViewModel {

    public AddPlacesToUserViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource> addUserToPlace(String userId, String placeId) {
        return ServiceLocator.getInstance().getPlaceRepository().addUserToPlace(userId, placeId);
    }

    public MutableLiveData<Resource<List<MapChipItem>>> getPlaces() {
        return ServiceLocator.getInstance().getPlaceRepository().getPlaces();
    }

    public MutableLiveData<Resource> removeUserFromPlace(String userId, String placeId) {
        PlacesRepository repository = ServiceLocator.getInstance().getPlaceRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // The binders and the loading forwarder are attached before callApi, so every outcome
        // reaches liveData. The request carries the saved profile id, the user id,
        // repository.sign(userId) and the place id.
        ErrorBinder.bind(liveData, 11, SuccessBinder.bind(liveData, 11, new CallHandler<>()).addOnLoadingListener(new ApiResultForwarder(liveData, 11)))
                .callApi(repository.api.removeUserFromPlace(SavedData.getProfileId(), userId, repository.sign(userId), placeId));
        return liveData;
    }

}
