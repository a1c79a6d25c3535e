package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * newContact (send or accept a friend request) and delContact (remove a friend, cancel or decline
 * a request). requestId may be null.
 */
public class AddRemoveFriendRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("friendId")
    private final String friendId;

    @Expose
    @SerializedName("requestId")
    private final String requestId;

    public AddRemoveFriendRequest(String id, String sign, String friendId, String requestId) {
        this.id = id;
        this.sign = sign;
        this.friendId = friendId;
        this.requestId = requestId;
    }
}
