/*
 * Thin ViewModel over the user repository from ServiceLocator: it returns the repository's
 * current-user LiveData, and logout clears the saved profile through SavedData.
 */
package find.my.device.presentation.ui.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;
import app.data.Resource;

import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.Objects;

import model.User;

public class ProfileViewModel extends BaseViewModel {

    public ProfileViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    public void logout() {
        // Throws NullPointerException if no repository is registered, before the profile is reset.
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        SavedData.resetProfile();
    }
}
