package app.data;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import ads.AppConfig;
import find.my.device.data.api.CallHandler;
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

    /** Locates a user once by e-mail (userLocationbyName); success carries the server's answer text. */
    public MutableLiveData<Resource<String>> getLocationByEmail(String targetId, String email) {
        return getLocationByName(targetId, email, "0");
    }

    /** Locates a user once by phone number (userLocationbyName). */
    public MutableLiveData<Resource<String>> getLocationByPhoneNumber(String targetId, String phoneNumber) {
        return getLocationByName(targetId, "noemail", phoneNumber);
    }

    private MutableLiveData<Resource<String>> getLocationByName(String targetId, String email, String phoneNumber) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        new CallHandler<find.my.device.data.api.responses.BaseResponse>()
                .addOnSuccessListener(response -> liveData.setValue(Boolean.TRUE.equals(response.isSuccess())
                        ? Resource.success(response.getValue()) : Resource.error(response.getError())))
                .addOnErrorListener(new ApiResultForwarder(liveData, 25))
                .addOnLoadingListener(new ApiResultForwarder(liveData, 25))
                .callApi(api.getLocationByName(SavedData.getProfileId(), SavedData.getProfileName(), targetId,
                        sign(SavedData.getProfileId()), email, phoneNumber));
        return liveData;
    }
}
