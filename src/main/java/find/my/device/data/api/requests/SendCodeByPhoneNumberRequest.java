package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to text a verification code that the app made. The sign covers the phone number.
 */
public class SendCodeByPhoneNumberRequest {

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("phone")
    private final String phone;

    @Expose
    @SerializedName("code")
    private final String code;

    @Expose
    @SerializedName("recaptchaToken")
    private final String recaptchaToken;

    public SendCodeByPhoneNumberRequest(String sign, String phone, String code, String recaptchaToken) {
        this.sign = sign;
        this.phone = phone;
        this.code = code;
        this.recaptchaToken = recaptchaToken;
    }
}
