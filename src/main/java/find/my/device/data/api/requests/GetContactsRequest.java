package find.my.device.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import find.my.device.data.api.models.Contact;

import java.util.List;

/**
 * syncContNewNew: the caller's friend requests and friends, plus registered users found among the
 * given device contacts.
 */
public class GetContactsRequest {

    @Expose
    @SerializedName("id")
    private final String id;

    @Expose
    @SerializedName("sign")
    private final String sign;

    @Expose
    @SerializedName("contacts")
    private final List<Contact> contacts;

    public GetContactsRequest(String id, String sign, List<Contact> contacts) {
        this.id = id;
        this.sign = sign;
        this.contacts = contacts;
    }
}
