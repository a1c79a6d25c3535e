/*
 * Gives the places screen its data from the place repository found through ServiceLocator.
 * getPlaces returns the repository's own LiveData unchanged, while removePlace creates a new
 * LiveData for each delete.
 */
package find.my.device.presentation.ui.profile_places;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.util.List;

import app.data.BaseRepository;
import app.data.Resource;
import app.data.SuccessBinder;
import app.data.TaskResultMapper;
import app.model.MapChipItem;

import app.ads.core.ServiceLocator;

public class ProfilePlacesViewModel
    extends BaseViewModel
{
    public ProfilePlacesViewModel(@NonNull Application application) {
        super(application);
    }
    
    public MutableLiveData<Resource<List<MapChipItem>>> getPlaces() {
        return ServiceLocator.getInstance().getPlaceRepository().getPlaces();
    }
    
    public MutableLiveData<Resource> removePlace(String placeId) {
        BaseRepository repository = ServiceLocator.getInstance().getPlaceRepository();
        MutableLiveData<Resource> result = new MutableLiveData<>();
        // result goes to both the success binding and the error listener, so either outcome of the
        // call reaches it; the request sends the place id with a signature of that id.
        SuccessBinder.bind(result, 12, new CallHandler<>())
            .addOnErrorListener(new TaskResultMapper(result, 12))
            .callApi(repository.api.removePlace(placeId, repository.sign(placeId)));
        return result;
    }
}
