package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchUserRequest {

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

    private SearchUserRequest(String id, String sign, String phone, String email) {
        this.id = id;
        this.sign = sign;
        this.phone = phone;
        this.email = email;
    }

    public static SearchUserRequest searchByPhoneNumber(String id, String sign, String phone) {
        return new SearchUserRequest(id, sign, phone, null);
    }

    public static SearchUserRequest searchByEmail(String id, String sign, String email) {
        return new SearchUserRequest(id, sign, null, email);
    }
}
