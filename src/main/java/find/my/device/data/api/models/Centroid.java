package find.my.device.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A favourite location: x is the latitude, y the longitude, percentage the share of the user's
 * location points that fall there (0-100).
 */
public class Centroid {

    @Expose
    @SerializedName("x")
    private double x;

    @Expose
    @SerializedName("y")
    private double y;

    @Expose
    @SerializedName("percentage")
    private double percentage;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getPercentage() {
        return percentage;
    }
}
