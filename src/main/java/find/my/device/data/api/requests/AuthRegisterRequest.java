package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * auth and NewUser. A login is either a phone number or an e-mail; the unused one stays null.
 * The sign covers the e-mail (or "noemail" for a phone login) followed by the password.
 */
public class AuthRegisterRequest {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("sign")
    private String sign;

    private AuthRegisterRequest(String name, String email, String phone, String password, String sign) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.password = password;
        this.sign = sign;
    }

    public static AuthRegisterRequest loginByEmail(String email, String password, String sign) {
        return new AuthRegisterRequest(null, email, null, password, sign);
    }

    public static AuthRegisterRequest loginByPhone(String phone, String password, String sign) {
        return new AuthRegisterRequest(null, null, phone, password, sign);
    }

    public static AuthRegisterRequest registerByEmail(String name, String email, String password, String sign) {
        return new AuthRegisterRequest(name, email, null, password, sign);
    }

    public static AuthRegisterRequest registerByPhone(String name, String phone, String password, String sign) {
        return new AuthRegisterRequest(name, null, phone, password, sign);
    }
}
