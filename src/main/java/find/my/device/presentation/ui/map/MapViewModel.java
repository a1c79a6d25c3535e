/*
 * Gives the map screen its places, friends, a user, location lookups and the user's alert, each as
 * a MutableLiveData of Resource that the screen observes. Most methods hand the request to a
 * repository from the ServiceLocator singleton and return that repository's LiveData. The push
 * location and alert methods instead make a new LiveData on each call and start a signed request
 * through the user repository's api. The results arrive later through the handlers attached to it.
 * The view model keeps no state of its own between calls.
 */
package find.my.device.presentation.ui.map;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;
import java.util.Objects;

import app.data.ResultForwarder;
import app.data.TaskResultMapper;
import app.data.ErrorBinder;
import app.data.SuccessBinder;
import app.data.BaseRepository;
import app.data.Resource;

import model.User;

import app.ads.core.ServiceLocator;

import alerts.AlertItem;

import app.model.MapChipItem;

public class MapViewModel extends BaseViewModel {
    public MapViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<MapChipItem>>> getPlaces() {
        return ServiceLocator.getInstance().getPlaceRepository().getPlaces();
    }

    public MutableLiveData<Resource<List<User>>> getFriends() {
        return ServiceLocator.getInstance().getUserRepository().getFriends();
    }

    public MutableLiveData<Resource<User>> getUser(String profileId) {
        return ServiceLocator.getInstance().getUserRepository().getUser(profileId);
    }

    public MutableLiveData<Resource<String>> getLocationByEmail(String profileId, String locationEmail) {
        return ServiceLocator.getInstance().getUserRepository().getLocationByEmail(profileId, locationEmail);
    }

    public MutableLiveData<Resource<String>> getLocationByPhoneNumber(String profileId, String locationPhoneNumber) {
        return ServiceLocator.getInstance().getUserRepository().getLocationByPhoneNumber(profileId, locationPhoneNumber);
    }

    /**
     * Throws NullPointerException at once when the locator has no user repository, even though the
     * name itself is read from SavedData.
     */
    public String getName() {
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        return SavedData.getProfileName();
    }

    public MutableLiveData<Resource> getLocationByPush(String profileId) {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        Objects.requireNonNull(repository);
        // A new LiveData on each call, so every caller observes only the outcome of its own
        // request.
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // The request carries the target profile id, the saved own profile id and a signature over
        // the target id; the method returns before any result arrives.
        ErrorBinder.bind(liveData, 19, new CallHandler<>().addOnSuccessListener(new ResultForwarder(liveData, 18)))
                .callApi(repository.api.getLocationByPush(profileId, SavedData.getProfileId(), repository.sign(profileId)));
        return liveData;
    }

    public MutableLiveData<Resource<AlertItem>> getUserAlert() {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        Objects.requireNonNull(repository);
        MutableLiveData<Resource<AlertItem>> liveData = new MutableLiveData<>();
        // Here the signature is computed over the caller's own saved profile id, the same id sent
        // as the first argument.
        SuccessBinder.bind(liveData, 18, new CallHandler<>()).addOnErrorListener(new TaskResultMapper(liveData, 18))
                .callApi(repository.api.getUserAlert(SavedData.getProfileId(), repository.sign(SavedData.getProfileId())));
        return liveData;
    }
}
