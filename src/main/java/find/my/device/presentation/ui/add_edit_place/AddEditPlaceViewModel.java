/*
 * View model that turns the place screen's form values into repository calls and returns each
 * result as LiveData that the fragment observes. Create and update build signed requests from
 * saved profile data and pass them to the API through error binders and success listeners. Upload,
 * user lookup and add-user calls go to the repositories, and the last known position falls back to
 * 0,0.
 */
package find.my.device.presentation.ui.add_edit_place;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.CreatePlaceRequest;
import find.my.device.data.api.requests.UpdatePlaceRequest;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.io.File;

import app.ads.core.ServiceLocator;

import app.data.AltErrorBinder;
import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.Resource;
import app.data.ResultForwarder;
import app.data.TaskResultMapper;

import model.User;

public class AddEditPlaceViewModel extends BaseViewModel {

    public AddEditPlaceViewModel(Application application) {
        super(application);
    }

    /**
     * Passes straight through to the place repository and returns its LiveData.
     */
    public MutableLiveData<Resource> addUserToPlace(String userId, String placeId) {
        return ServiceLocator.getInstance().getPlaceRepository().addUserToPlace(userId, placeId);
    }

    /**
     * Returns the LiveData right away; it is filled when the API call finishes, with the new
     * place's id as data, which the fragment uses as the place id.
     */
    public MutableLiveData<Resource<String>> createPlace(String placeTitle, String iconUrl, double latitude, double longitude, int radius) {
        BaseRepository placeRepository = ServiceLocator.getInstance().getPlaceRepository();
        MutableLiveData<Resource<String>> result = new MutableLiveData<>();
        // The request carries the saved profile id and a signature of that same id from the place
        // repository.
        ErrorBinder.bind(result, 13, new CallHandler<>().addOnSuccessListener(new ResultForwarder(result, 12)))
                .callApi(placeRepository.api.createPlace(new CreatePlaceRequest(SavedData.getProfileId(),
                        placeRepository.sign(SavedData.getProfileId()), placeTitle, iconUrl, latitude, longitude, radius)));
        return result;
    }

    /**
     * Uploads through the user repository's API; the fragment uses the result data as the icon
     * URL.
     */
    public MutableLiveData<Resource<String>> uploadFile(File file) {
        BaseRepository userRepository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource<String>> result = new MutableLiveData<>();
        AltErrorBinder.bind(result, 19, new CallHandler<>().addOnSuccessListener(new TaskResultMapper(result, 19)))
                .callApi(userRepository.api.uploadFile(file));
        return result;
    }

    /**
     * With no saved position, the map starts at latitude 0 and longitude 0.
     */
    public LatLng getLastPosition() {
        return SavedData.getLastPosition() != null ? SavedData.getLastPosition() : new LatLng(0.0, 0.0);
    }

    /**
     * Passes straight through to the user repository.
     */
    public MutableLiveData<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    /**
     * Unlike createPlace, the signature here is computed over the place id rather than the profile
     * id.
     */
    public MutableLiveData<Resource> updatePlace(String placeId, String placeName, String iconUrl, double latitude, double longitude, int radius) {
        BaseRepository placeRepository = ServiceLocator.getInstance().getPlaceRepository();
        MutableLiveData<Resource> result = new MutableLiveData<>();
        AltErrorBinder.bind(result, 13, new CallHandler<>().addOnSuccessListener(new TaskResultMapper(result, 13)))
                .callApi(placeRepository.api.updatePlace(new UpdatePlaceRequest(SavedData.getProfileId(), placeId,
                        placeRepository.sign(placeId), placeName, iconUrl, latitude, longitude, radius)));
        return result;
    }
}
