/*
 * Gives LaunchFragment a small facade over the auth and user repositories from ServiceLocator and
 * the values kept in SavedData. Most getters and setters first require the relevant repository to
 * be non-null, throwing NullPointerException otherwise. They then read or write SavedData
 * directly. transferUser builds its own call chain and exposes the result through a LiveData it
 * creates.
 */
package find.my.device.presentation.ui.launch;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.Objects;

import app.data.AltErrorBinder;
import app.data.ProfileRepository;
import app.data.ApiResultForwarder;
import app.data.Resource;
import app.data.SuccessBinder;

import model.User;

import app.ads.core.ServiceLocator;

public class LaunchViewModel extends BaseViewModel {

    public LaunchViewModel(Application applicationContext) {
        super(applicationContext);
    }

    public MutableLiveData<Resource> updateFirebaseToken() {
        return ServiceLocator.getInstance().getUserRepository()
                .updateFirebaseToken();
    }

    public boolean isAuthorized() {
        return ServiceLocator.getInstance()
                .getAuthRepository()
                .hasProfile();
    }

    public String getCurrentUserId() {
        // The null check fails only if the locator has no user repository; the id itself comes
        // from SavedData.
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        return SavedData.getProfileId();
    }

    public MutableLiveData<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance()
                .getUserRepository()
                .getCurrentUser();
    }

    public MutableLiveData<Resource> transferUser() {
        // Both request arguments read SavedData.getProfileId(): the id itself, and
        // authRepository.sign computed from that same id.
        ProfileRepository authRepository = ServiceLocator.getInstance().getAuthRepository();
        Objects.requireNonNull(authRepository);
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // The same liveData goes to each binder and to the loading forwarder. Whatever they post
        // therefore reaches the observer in LaunchFragment.processAuthResult.
        AltErrorBinder.bind(liveData, 7, SuccessBinder.bind(liveData, 7, new CallHandler<>())
                        .addOnLoadingListener(new ApiResultForwarder(liveData, 7)))
                .callApi(authRepository.api.transferUser(SavedData.getProfileId(),
                        authRepository.sign(SavedData.getProfileId())));
        return liveData;
    }

    public boolean isLastPositionExist() {
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        // A null from SavedData.getLastPosition means no position has been stored yet.
        return SavedData.getLastPosition() != null;
    }

    public void saveLastPosition(double latitude, double longitude) {
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        SavedData.setLastPosition(latitude, longitude);
    }

    public boolean isSignExist() {
        Objects.requireNonNull(ServiceLocator.getInstance().getAuthRepository());
        return SavedData.isSignExist();
    }

    public void saveName(String name) {
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        SavedData.setProfileName(name);
    }

}
