/*
 * Starts place API calls, each returning a fresh MutableLiveData. The CallHandler gets an
 * ApiResultForwarder for success, a TaskResultMapper for loading and a ResultForwarder for errors,
 * all with one kind, then runs the request signed via generateSign.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;

import app.model.MapChipItem;

import java.util.List;

public class PlacesRepository extends BaseRepository {
    public static PlacesRepository instance;

    public PlacesRepository(String str) {
        super(str);
    }

    public MutableLiveData<Resource> addUserToPlace(String userId, String placeId) {
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        // Kind 10 success only checks the response status; the signature is computed over the
        // added user's id.
        AltErrorBinder.bind(liveData, 10, SuccessBinder.bind(liveData, 10, new CallHandler()).addOnLoadingListener(new TaskResultMapper(liveData, 10)))
                .callApi(this.api.addUserToPlace(SavedData.getProfileId(), userId, generateSign(userId), placeId));
        return liveData;
    }

    public MutableLiveData<Resource<List<MapChipItem>>> getPlaces() {
        MutableLiveData<Resource<List<MapChipItem>>> liveData = new MutableLiveData<>();
        // The signature covers the profile id; kind 14 maps the returned list through PlaceMapper,
        // posting empty status when no places come back.
        AltErrorBinder.bind(liveData, 14, SuccessBinder.bind(liveData, 14, new CallHandler()).addOnLoadingListener(new TaskResultMapper(liveData, 14)))
                .callApi(this.api.getPlaces(SavedData.getProfileId(), generateSign(SavedData.getProfileId())));
        return liveData;
    }
}
