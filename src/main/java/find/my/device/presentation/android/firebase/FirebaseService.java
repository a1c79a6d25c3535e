package find.my.device.presentation.android.firebase;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.ads.core.ServiceLocator;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.android.location_services.LocalLocationService;
import push.PushMessage;
import push.PushType;

/**
 * Receives the server's pushes. Each one is posted to messages for the open screens; a location
 * request is answered at once with this phone's last known position. A new push token is sent to
 * the server when someone is signed in.
 */
public class FirebaseService extends FirebaseMessagingService {

    public static MutableLiveData<PushMessage> messages = new MutableLiveData<>();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PushMessage push = parse(message.getData());
        if (push.type == PushType.LOCATION_REQUESTED) {
            LocalLocationService.sendLastKnownLocation(this);
        }
        messages.postValue(push);
    }

    @Override
    public void onNewToken(String token) {
        if (SavedData.getProfileId() != null) {
            ServiceLocator.getInstance().getUserRepository().updateFirebaseToken();
        }
    }

    /** Reads type, userId (or "-1") and userName from the push data. */
    public static PushMessage parse(Map<String, String> data) {
        String userId = data.get("userId");
        return new PushMessage(PushType.from(data.get("type")), userId == null ? "-1" : userId, data.get("userName"));
    }
}
