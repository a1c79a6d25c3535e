/*
 * Reads the friend list from the user repository and sends the chosen tracking flags back.
 * getFriends returns the repository's LiveData unchanged. updateTrackingStatus turns each non-null
 * user into a TrackingStatus of its id and selected flag. It wraps these with the saved profile id
 * and a signature of that id. It then binds one new LiveData to both the error handling, with 16,
 * and a success forwarder, with 15, before returning it.
 */
package find.my.device.presentation.ui.profile_tracking_settings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.models.TrackingStatus;
import find.my.device.data.api.requests.UpdateTrackingStatusRequest;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.Resource;
import app.data.ResultForwarder;

import model.User;

import app.ads.core.ServiceLocator;

public class ProfileTrackingSettingsViewModel
    extends BaseViewModel
{
    public ProfileTrackingSettingsViewModel(@NonNull Application application) {
        super(application);
    }
    
    public MutableLiveData<Resource<List<User>>> getFriends() {
        return ServiceLocator.getInstance().getUserRepository().getFriends();
    }
    
    public MutableLiveData<Resource> updateTrackingStatus(List<User> userList) {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource> result = new MutableLiveData<>();
        ArrayList<TrackingStatus> statusList = new ArrayList<>();
        for (User user : userList) {
            if (user != null) {
                // A non-null user needs a non-null selected flag, since the Boolean is unboxed
                // here.
                statusList.add(new TrackingStatus(user.id, user.selected.booleanValue()));
            }
        }
        UpdateTrackingStatusRequest request = new UpdateTrackingStatusRequest(SavedData.getProfileId(),
            repository.sign(SavedData.getProfileId()), statusList);
        ErrorBinder.bind(result, 16, new CallHandler<>().addOnSuccessListener(new ResultForwarder(result, 15)))
            .callApi(repository.api.updateTrackingStatus(request));
        return result;
    }
}
