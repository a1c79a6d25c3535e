/*
 * Builds the request streams for the conversation list. getDialogs sends one signed request for
 * the profile's conversations, and removeDialog sends one for deleting a conversation. Each call
 * creates its own LiveData and passes it to result handlers, which fill it on success, on loading
 * or on error, each with a fixed code. The profile id comes from SavedData at call time and goes
 * both into the request and into the signature.
 */
package find.my.device.presentation.ui.notifications;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;

import app.ads.core.ServiceLocator;
import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.ApiResultForwarder;
import app.data.TaskResultMapper;
import app.data.Resource;
import app.data.ResultForwarder;

import dialogs.DialogItem;

public class NotificationsViewModel extends BaseViewModel {

    public NotificationsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * There is no caching: every call is a new request, which pull to refresh relies on.
     */
    public MutableLiveData<Resource<List<DialogItem>>> getDialogs() {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource<List<DialogItem>>> liveData = new MutableLiveData<>();
        // All three listeners are registered before callApi starts the request; loading and errors
        // share code 28, and success uses 27.
        new CallHandler<>().addOnSuccessListener(new ResultForwarder(liveData, 27))
                .addOnLoadingListener(new TaskResultMapper(liveData, 28))
                .addOnErrorListener(new ApiResultForwarder(liveData, 28))
                .callApi(repository.api.getDialogs(SavedData.getProfileId(),
                        repository.sign(SavedData.getProfileId())));
        return liveData;
    }

    /**
     * The fragment passes the other user's id as dialogId, and the result is a raw Resource.
     */
    public MutableLiveData<Resource> removeDialog(String dialogId) {
        BaseRepository repository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // ErrorBinder attaches the error handling with code 26 to a handler that forwards success
        // with code 25. No loading listener is added, so only results after completion fill the
        // LiveData.
        ErrorBinder.bind(liveData, 26,
                        new CallHandler<>().addOnSuccessListener(new ResultForwarder(liveData, 25)))
                .callApi(repository.api.removeDialog(SavedData.getProfileId(), dialogId,
                        repository.sign(SavedData.getProfileId())));
        return liveData;
    }
}
