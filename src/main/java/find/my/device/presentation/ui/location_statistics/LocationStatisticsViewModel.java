package find.my.device.presentation.ui.location_statistics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ads.core.ServiceLocator;
import app.data.ApiResultForwarder;
import app.data.Resource;
import app.data.UserRepository;
import centroids.CentroidItem;
import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

/**
 * A user's favourite places over a period: getFavoriteLocationsNew, mapped to CentroidItem
 * (kind 15: no places post empty).
 */
public class LocationStatisticsViewModel extends BaseViewModel {

    public LocationStatisticsViewModel(Application application) {
        super(application);
    }

    /** period: the last so many days, 0 = all of the history. */
    public MutableLiveData<Resource<List<CentroidItem>>> getFavoriteLocations(String targetId, int period) {
        UserRepository repository = ServiceLocator.getInstance().getUserRepository();
        MutableLiveData<Resource<List<CentroidItem>>> liveData = new MutableLiveData<>();
        new CallHandler<>().addOnSuccessListener(new ApiResultForwarder(liveData, 15))
                .addOnErrorListener(new ApiResultForwarder(liveData, 15))
                .addOnLoadingListener(new ApiResultForwarder(liveData, 15))
                .callApi(repository.api.getFavoriteLocations(SavedData.getProfileId(),
                        repository.sign(SavedData.getProfileId()), targetId, period));
        return liveData;
    }
}
