/*
 * Supplies the search screen's data calls: each method builds or fetches a LiveData of a Resource
 * and returns it for the fragment to observe. The two search methods take the friends repository
 * from ServiceLocator, sign the saved profile id, and send a search request whose outcome the
 * paired binders write into a fresh LiveData. The other methods forward to user or friends
 * repository calls.
 */
package find.my.device.presentation.ui.search_user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.SearchUserRequest;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;
import java.util.Objects;

import model.User;

import app.data.AltErrorBinder;
import app.data.ErrorBinder;
import repository.FriendsRepository;
import app.data.Resource;
import app.data.ResultForwarder;
import app.data.TaskResultMapper;

public class SearchUserViewModel extends BaseViewModel {

    public SearchUserViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<User>>> searchUserByPhoneNumber(String phoneNumber) {
        FriendsRepository friendsRepository = ServiceLocator.getInstance().getFriendsRepository();
        // Fails fast with a NullPointerException if the locator has no friends repository, before
        // any LiveData or request is created.
        Objects.requireNonNull(friendsRepository);
        // A new LiveData per call, so two searches never share results; it is returned at once and
        // filled when the call completes.
        MutableLiveData<Resource<List<User>>> result = new MutableLiveData<>();
        // Phone search pairs AltErrorBinder with TaskResultMapper (codes 29 and 28). Email search
        // pairs ErrorBinder with ResultForwarder (26 for both). Keep each pairing intact when
        // editing either method.
        AltErrorBinder.bind(result, 29, new CallHandler<>().addOnSuccessListener(new TaskResultMapper(result, 28)))
                .callApi(friendsRepository.api.searchUser(SearchUserRequest.searchByPhoneNumber(SavedData.getProfileId(),
                        friendsRepository.sign(SavedData.getProfileId()), phoneNumber)));
        return result;
    }

    public MutableLiveData<Resource<List<User>>> searchUserByEmail(String emailAddress) {
        FriendsRepository friendsRepository = ServiceLocator.getInstance().getFriendsRepository();
        Objects.requireNonNull(friendsRepository);
        MutableLiveData<Resource<List<User>>> result = new MutableLiveData<>();
        ErrorBinder.bind(result, 26, new CallHandler<>().addOnSuccessListener(new ResultForwarder(result, 26)))
                .callApi(friendsRepository.api.searchUser(SearchUserRequest.searchByEmail(SavedData.getProfileId(),
                        friendsRepository.sign(SavedData.getProfileId()), emailAddress)));
        return result;
    }

    public MutableLiveData<Resource<String>> getLocationByPhoneNumber(String uid) {
        // The same value is passed as both arguments to the repository; getLocationByEmail does
        // the same.
        return ServiceLocator.getInstance().getUserRepository().getLocationByPhoneNumber(uid, uid);
    }

    public MutableLiveData<Resource<String>> getLocationByEmail(String uid) {
        return ServiceLocator.getInstance().getUserRepository().getLocationByEmail(uid, uid);
    }

    public MutableLiveData<Resource<User>> getCurrentUser() {
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    /**
     * Compares against the saved profile id; the user repository is only checked for null, not
     * used. A null uid yields false, since equals(null) is false.
     */
    public boolean isItCurrentUser(String uid) {
        Objects.requireNonNull(ServiceLocator.getInstance().getUserRepository());
        return SavedData.getProfileId().equals(uid);
    }

    public MutableLiveData<Resource> addFriend(User user) {
        return ServiceLocator.getInstance().getFriendsRepository().addFriend(user);
    }

    /**
     * As with the location calls, the number or address is passed twice.
     */
    public MutableLiveData<Resource<String>> inviteUserByPhoneNumber(String phoneNumber) {
        return ServiceLocator.getInstance().getFriendsRepository().inviteUserByPhoneNumber(phoneNumber, phoneNumber);
    }

    public MutableLiveData<Resource<String>> inviteUserByEmail(String emailAddress) {
        return ServiceLocator.getInstance().getFriendsRepository().inviteUserByEmail(emailAddress, emailAddress);
    }
}
