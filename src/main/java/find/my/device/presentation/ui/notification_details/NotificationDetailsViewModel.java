/*
 * Supplies the details screen with two streams: the other user's record and the message history
 * with that user. getUser hands back the user repository's LiveData unchanged. getDialogDetails
 * creates its own LiveData and fires one signed API call that fills it. On success, the
 * ChatMessage list is mapped to MessageItems and wrapped with Resource.success; on error,
 * ApiResultForwarder receives the LiveData.
 */
package find.my.device.presentation.ui.notification_details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;

import app.ads.core.ServiceLocator;
import app.data.BaseRepository;
import app.data.ApiResultForwarder;
import app.data.Resource;
import find.my.device.data.api.models.ChatMessage;

import chat.MessageItem;

import model.User;

public class NotificationDetailsViewModel extends BaseViewModel {

    public NotificationDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<User>> getUser(String userId) {
        return ServiceLocator.getInstance().getUserRepository().getUser(userId);
    }

    /**
     * Every call creates a new LiveData and sends a new request, so observing the result of two
     * calls means two requests.
     */
    public MutableLiveData<Resource<List<MessageItem>>> getDialogDetails(String userId) {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource<List<MessageItem>>> liveData = new MutableLiveData<>();
        // Uses setValue, so the success listener must run on the main thread. The raw payload is
        // cast to a ChatMessage list before mapping. The profile id is read from SavedData and
        // passed both as a parameter and to sign.
        new CallHandler<>().addOnSuccessListener(messages -> liveData.setValue(Resource.success(MessageItem.mapList((List<ChatMessage>) messages))))
                .addOnErrorListener(new ApiResultForwarder(liveData, 0))
                .callApi(repository.api.getDialogDetails(SavedData.getProfileId(), userId, "0",
                        repository.sign(SavedData.getProfileId())));
        // Returned before the request finishes; the value arrives later, when a listener fires.
        return liveData;
    }
}
