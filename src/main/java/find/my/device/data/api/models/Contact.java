package find.my.device.data.api.models;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A device contact sent for matching against registered users: its name, phone numbers and
 * e-mails (its URIs are not kept).
 */
public class Contact {

    @Expose
    @SerializedName("name")
    private final String name;

    @Expose
    @SerializedName("phones")
    private final List<String> phones;

    @Expose
    @SerializedName("emails")
    private final List<String> emails;

    public Contact(String name, Uri contactUri, Uri photoUri, List<String> phones, List<String> emails) {
        this.name = name;
        this.phones = phones;
        this.emails = emails;
    }
}
