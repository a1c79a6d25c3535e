package find.my.device.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import find.my.device.data.api.models.Centroid;

import java.util.List;

public class GetFavoriteLocationsResponse {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("centroids")
    private List<Centroid> centroidList;

    public Boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<Centroid> getCentroidList() {
        return centroidList;
    }
}
