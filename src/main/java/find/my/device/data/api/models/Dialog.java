package find.my.device.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A notification thread: the sender and the last message from them.
 */
public class Dialog {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String username;

    @Expose
    @SerializedName("photoUrl")
    private String picUrl;

    @Expose
    @SerializedName("lastMessage")
    private String lastMessage;

    @Expose
    @SerializedName("lastTime")
    private Date lastTime;

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Date getLastTime() {
        return lastTime;
    }
}
