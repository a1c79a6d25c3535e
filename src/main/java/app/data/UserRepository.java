package app.data;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;
import java.util.UUID;

import ads.AppConfig;
import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.UpdateUserRequest;
import find.my.device.data.preferences.SavedData;
import model.User;

/**
 * The signed-in user and the users they see: profile, friends, history and the push token.
 */
public class UserRepository extends BaseRepository {

    public static final String VERSION = "Twin2.1.2";

    public UserRepository(String sign) {
        super(sign);
    }

    public MutableLiveData<Resource<User>> getCurrentUser() {
        return getUser(SavedData.getProfileId());
    }

    public MutableLiveData<Resource<User>> getUser(String userId) {
        MutableLiveData<Resource<User>> liveData = new MutableLiveData<>();
        ErrorBinder.bind(liveData, 22, SuccessBinder.bind(liveData, 22, new CallHandler())
                        .addOnLoadingListener(new ApiResultForwarder(liveData, 22)))
                .callApi(api.getUser(SavedData.getProfileId(), sign(SavedData.getProfileId()), userId,
                        VERSION, AppConfig.defaultConfig.language));
        return liveData;
    }

    public MutableLiveData<Resource<List<User>>> getFriends() {
        MutableLiveData<Resource<List<User>>> liveData = new MutableLiveData<>();
        new CallHandler().addOnSuccessListener(new ResultForwarder(liveData, 24))
                .addOnErrorListener(new ResultForwarder(liveData, 24))
                .addOnLoadingListener(new ResultForwarder(liveData, 24))
                .callApi(api.getFriends(SavedData.getProfileId(), sign(SavedData.getProfileId()), VERSION));
        return liveData;
    }

    /**
     * Sends this device's push token, so the server can reach it.
     */
    public MutableLiveData<Resource> updateFirebaseToken() {
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> ErrorBinder.bind(liveData, 23,
                                SuccessBinder.bind(liveData, 23, new CallHandler())
                                        .addOnLoadingListener(new ApiResultForwarder(liveData, 23)))
                        .callApi(api.updateFirebaseToken(SavedData.getProfileId(),
                                sign(SavedData.getProfileId()), token, VERSION)));
        return liveData;
    }

    // places
    /**
     * Saves the user's name, "about" text and photo address → `UpdUser`. Success posts null.
     */
    public MutableLiveData<Resource> updateUser(User user) {
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        sendUser(liveData, user);
        return liveData;
    }

    /**
     * Uploads a new photo → `upload`; the answer less its 9-character prefix is the photo's web
     * address (TaskResultMapper kind 19), which is then saved for the user → `UpdUser`.
     */
    public MutableLiveData<Resource> uploadFile(User user, File file) {
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        MutableLiveData<Resource<String>> url = new MutableLiveData<>();
        new CallHandler<String>()
                .addOnSuccessListener(body -> {
                    new TaskResultMapper(url, 19).result(body);
                    if (url.getValue().status != 2) {
                        liveData.setValue(url.getValue());
                        return;
                    }
                    user.photoUrl = url.getValue().data;
                    sendUser(liveData, user);
                })
                .addOnErrorListener(new ApiResultForwarder(liveData, 21))
                .addOnLoadingListener(new ApiResultForwarder(liveData, 21))
                .callApi(api.uploadFile(file));
        return liveData;
    }

    private void sendUser(MutableLiveData<Resource> liveData, User user) {
        ErrorBinder.bind(liveData, 21, SuccessBinder.bind(liveData, 21, new CallHandler())
                        .addOnLoadingListener(new ApiResultForwarder(liveData, 21)))
                .callApi(api.updateUser(new UpdateUserRequest(SavedData.getProfileId(),
                        sign(SavedData.getProfileId()), user.name, user.status, user.photoUrl)));
    }

    // friends
    /**
     * Asks the user with this e-mail for their location once (userLocationbyName). The request
     * carries my name, for the notification they get, and key, which goes back with their
     * answer. Success carries "lat,lng" when I may see their position, else an empty string.
     */
    public MutableLiveData<Resource<String>> getLocationByEmail(String email, String key) {
        return getLocationByName(key, email, null);
    }

    /** The same request by phone number. */
    public MutableLiveData<Resource<String>> getLocationByPhoneNumber(String phoneNumber, String key) {
        return getLocationByName(key, null, phoneNumber);
    }

    private MutableLiveData<Resource<String>> getLocationByName(String key, String email, String phoneNumber) {
        return callForValue(api.getLocationByName(SavedData.getProfileId(), SavedData.getProfileName(),
                key == null ? UUID.randomUUID().toString() : key, sign(SavedData.getProfileId()), email, phoneNumber));
    }

    // maps
    /**
     * A user's location history (getUserHistoryNewNew), newest request each call; no points post
     * empty (status 3).
     */
    public MutableLiveData<Resource<List<User>>> getUserHistory(String targetId) {
        MutableLiveData<Resource<List<User>>> liveData = new MutableLiveData<>();
        new CallHandler().addOnSuccessListener(new ResultForwarder(liveData, 24))
                .addOnErrorListener(new ResultForwarder(liveData, 24))
                .addOnLoadingListener(new ResultForwarder(liveData, 24))
                .callApi(api.getUserHistory(SavedData.getProfileId(), sign(SavedData.getProfileId()), targetId));
        return liveData;
    }
}
