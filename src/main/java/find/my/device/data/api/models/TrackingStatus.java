package find.my.device.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether one friend may see my location.
 */
public class TrackingStatus {

    @Expose
    @SerializedName("userId")
    private final String userId;

    @Expose
    @SerializedName("visible")
    private final boolean visible;

    public TrackingStatus(String userId, boolean visible) {
        this.userId = userId;
        this.visible = visible;
    }
}
