package app.data;

import androidx.lifecycle.t_2;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;

import app.model.MapChipItem;

import java.util.List;

public class PlacesRepository extends BaseRepository {
    public static PlacesRepository instance;

    public PlacesRepository(String str) {
        super(str);
    }

    /**
     * The same kind, 10, is given to all three listeners, but success goes through
     * ApiResultForwarder and loading through TaskResultMapper. The sign is made from the first
     * argument only.
     */
    public t_2<Resource> addUserToPlace(String str, String str2) {
        t_2<Resource> liveData = new t_2<>();
        AltErrorBinder.bindAltError(liveData, 10, SuccessBinder.bindSuccess(liveData, 10, new CallHandler()).addOnLoadingListener(new TaskResultMapper(liveData, 10)))
                .callApi(this.api.addUserToPlace(SavedData.getProfileId(), str, generateSign(str), str2));
        return liveData;
    }

    /**
     * Success with kind 14 maps places via PlaceMapper, while loading goes through
     * TaskResultMapper. The profile id is both sent and signed.
     */
    public t_2<Resource<List<MapChipItem>>> getPlaces() {
        t_2<Resource<List<MapChipItem>>> liveData = new t_2<>();
        AltErrorBinder.bindAltError(liveData, 14, SuccessBinder.bindSuccess(liveData, 14, new CallHandler()).addOnLoadingListener(new TaskResultMapper(liveData, 14)))
                .callApi(this.api.getPlaces(SavedData.getProfileId(), generateSign(SavedData.getProfileId())));
        return liveData;
    }
}
