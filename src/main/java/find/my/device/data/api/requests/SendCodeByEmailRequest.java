package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to e-mail a verification code that the app made. The sign covers the e-mail.
 */
public class SendCodeByEmailRequest {

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("code")
    private final String code;

    public SendCodeByEmailRequest(String sign, String email, String code) {
        this.sign = sign;
        this.email = email;
        this.code = code;
    }
}
