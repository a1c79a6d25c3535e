package find.my.device.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One notification message in a thread with one sender.
 */
public class ChatMessage {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("date")
    private Date date;

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }
}
