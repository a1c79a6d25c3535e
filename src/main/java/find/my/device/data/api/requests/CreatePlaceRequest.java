package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePlaceRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("title")
    private final String title;

    @Expose
    @SerializedName("iconUrl")
    private final String iconUrl;

    @Expose
    @SerializedName("latitude")
    private final double latitude;

    @Expose
    @SerializedName("longitude")
    private final double longitude;

    /** Radius in metres. */
    @Expose
    @SerializedName("radius")
    private final int radius;

    public CreatePlaceRequest(String id, String sign, String title, String iconUrl, double latitude,
                              double longitude, int radius) {
        this.id = id;
        this.sign = sign;
        this.title = title;
        this.iconUrl = iconUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }
}
