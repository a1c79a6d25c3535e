package find.my.device.presentation.ui.profile_account_settings;

import android.app.Application;

import androidx.lifecycle.t_2;

import app.ads.core.ServiceLocator;
import data.ApiErrorListener;
import app.data.BaseRepository;
import app.data.Resource;
import app.data.SuccessBinder;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.io.File;
import java.util.Objects;

import model.User;

/**
 * Thin wrappers around the shared repository for the account settings screen.
 */
public class ProfileAccountSettingsViewModel extends BaseViewModel {

    public ProfileAccountSettingsViewModel(Application application) {
        super(application);
    }

    public t_2<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance().getRepository().fetchCurrentUser();
    }

    public t_2<Resource> updateCurrentUser(User user) {
        return ServiceLocator.getInstance().getRepository().updateUser(user);
    }

    public t_2<Resource> uploadFile(User user, File newProfilePhotoFile) {
        return ServiceLocator.getInstance().getRepository().uploadPhoto(user, newProfilePhotoFile);
    }

    /**
     * The LiveData is built here and filled by the API call. SuccessBinder and ApiErrorListener
     * both get the same request code, 20, and the same result object, so success and error post to
     * one observer.
     */
    public t_2<Resource> removeAccount() {
        BaseRepository repository = ServiceLocator.getInstance().getRepository();
        Objects.requireNonNull(repository);
        t_2<Resource> result = new t_2<>();
        // The profile id is read from SavedData twice: once for the path and once for the
        // authorization header. Both must refer to the same profile.
        SuccessBinder.bind(result, 20, new CallHandler<>()).addOnErrorListener(new ApiErrorListener(result, 20))
                .callApi(repository.api.removeAccount(SavedData.getProfileId(),
                        repository.getAuthorization(SavedData.getProfileId())));
        return result;
    }
}
