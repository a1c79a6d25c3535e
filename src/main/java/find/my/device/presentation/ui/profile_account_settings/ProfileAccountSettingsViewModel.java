/*
 * Hands profile reads, updates and photo uploads straight to the user repository from
 * ServiceLocator and returns its LiveData. Account removal instead builds its own LiveData here
 * and starts the API call itself.
 */
package find.my.device.presentation.ui.profile_account_settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;
import app.data.ApiResultForwarder;
import app.data.BaseRepository;
import app.data.Resource;
import app.data.SuccessBinder;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.io.File;
import java.util.Objects;

import model.User;

public class ProfileAccountSettingsViewModel extends BaseViewModel {

    public ProfileAccountSettingsViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    public MutableLiveData<Resource> updateCurrentUser(User user) {
        return ServiceLocator.getInstance().getUserRepository().updateUser(user);
    }

    public MutableLiveData<Resource> uploadFile(User user, File newProfilePhotoFile) {
        return ServiceLocator.getInstance().getUserRepository().uploadFile(user, newProfilePhotoFile);
    }

    /**
     * The LiveData is built here and filled by the API call. SuccessBinder and ApiResultForwarder
     * both get the same request code, 20, and the same result object, so success and error post to
     * one observer.
     */
    public MutableLiveData<Resource> removeAccount() {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        // Throws NullPointerException if no repository is registered, before any LiveData or call
        // exists.
        Objects.requireNonNull(repository);
        MutableLiveData<Resource> result = new MutableLiveData<>();
        SuccessBinder.bind(result, 20, new CallHandler<>()).addOnErrorListener(new ApiResultForwarder(result, 20))
                .callApi(repository.api.removeAccount(SavedData.getProfileId(),
                        repository.sign(SavedData.getProfileId())));
        // Returned right away; observers get whatever SuccessBinder or ApiResultForwarder later
        // post to it.
        return result;
    }
}
