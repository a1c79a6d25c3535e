package find.my.device.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server alert for the user; userId is null when there is none (then error says why).
 * type is the name of an alerts.AlertType constant.
 */
public class GetAlertResponse {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("href")
    private String href;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("error")
    private String error;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getError() {
        return error;
    }
}
