package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckIsEmailExistRequest {

    @Expose
    @SerializedName("email")
    private final String email;

    @Expose
    @SerializedName("sign")
    private final String sign;

    private CheckIsEmailExistRequest(String email, String sign) {
        this.email = email;
        this.sign = sign;
    }

    public static CheckIsEmailExistRequest check(String email, String sign) {
        return new CheckIsEmailExistRequest(email, sign);
    }
}
