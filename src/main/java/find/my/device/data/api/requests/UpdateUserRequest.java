package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UpdUser: a null field is left unchanged on the server.
 */
public class UpdateUserRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("status")
    private final String status;

    @Expose
    @SerializedName("photoUrl")
    private final String photoUrl;

    public UpdateUserRequest(String id, String sign, String name, String status, String photoUrl) {
        this.id = id;
        this.sign = sign;
        this.name = name;
        this.status = status;
        this.photoUrl = photoUrl;
    }
}
