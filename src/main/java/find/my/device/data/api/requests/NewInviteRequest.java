package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Invites a person who is not registered, by phone number or by e-mail (the other stays null).
 */
public class NewInviteRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("phone")
    private final String phone;

    @Expose
    @SerializedName("email")
    private final String email;

    public NewInviteRequest(String id, String sign, String phone, String email) {
        this.id = id;
        this.sign = sign;
        this.phone = phone;
        this.email = email;
    }
}
