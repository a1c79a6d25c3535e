package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import find.my.device.data.api.models.TrackingStatus;

import java.util.List;

public class UpdateTrackingStatusRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("statuses")
    private final List<TrackingStatus> statuses;

    public UpdateTrackingStatusRequest(String id, String sign, List<TrackingStatus> statuses) {
        this.id = id;
        this.sign = sign;
        this.statuses = statuses;
    }
}
