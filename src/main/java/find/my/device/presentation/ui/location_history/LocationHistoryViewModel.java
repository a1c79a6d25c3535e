/*
 * Hands out the history stream for one user id straight from the shared user repository, with no
 * caching or changes in the ViewModel itself.
 */
package find.my.device.presentation.ui.location_history;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import find.my.device.presentation.ui._base.BaseViewModel;

import app.ads.core.ServiceLocator;
import model.User;
import app.data.Resource;

import java.util.List;

public class LocationHistoryViewModel extends BaseViewModel {

    public LocationHistoryViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<User>>> getUserHistory(String receiverId) {
        // The repository provides the LiveData, and each call returns whatever it gives for that
        // id.
        return ServiceLocator.getInstance().getUserRepository().getUserHistory(receiverId);
    }
}
