package find.my.device.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's common answer: a success flag, an error text, and an id and a value whose meaning
 * depends on the call (auth and registration: the profile id and the user's sign; checks: a user
 * id or "0"; newPlace: the new place id). T only types the callers' view of the response.
 */
public class BaseResponse<T> {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("value")
    private String value;

    public Boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
