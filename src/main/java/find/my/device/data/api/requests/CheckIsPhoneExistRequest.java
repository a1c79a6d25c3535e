package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckIsPhoneExistRequest {

    @Expose
    @SerializedName("phone")
    private final String phone;

    @Expose
    @SerializedName("sign")
    private final String sign;

    private CheckIsPhoneExistRequest(String phone, String sign) {
        this.phone = phone;
        this.sign = sign;
    }

    public static CheckIsPhoneExistRequest check(String phone, String sign) {
        return new CheckIsPhoneExistRequest(phone, sign);
    }
}
