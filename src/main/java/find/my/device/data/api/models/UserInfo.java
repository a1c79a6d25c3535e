package find.my.device.data.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A user as the server shows it to the caller: a profile, a friend on the map, a search hit, a
 * contact or friend request, or one point of a location history (then the position fields and
 * lastTime describe that point). Fields the caller may not see are absent (null).
 */
public class UserInfo {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /** The phone number or e-mail the user signed up with. */
    @Expose
    @SerializedName("login")
    private String login;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("photoUrl")
    private String photoUrl;

    /** The user's own "about" text. */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    /** Battery level in percent. */
    @Expose
    @SerializedName("battery")
    private Integer battery;

    /** Location accuracy in metres. */
    @Expose
    @SerializedName("accuracy")
    private Double accuracy;

    @Expose
    @SerializedName("speed")
    private Double speed;

    /** When the position was taken. */
    @Expose
    @SerializedName("lastTime")
    private Date lastTime;

    /** The user hides their location from the caller. */
    @Expose
    @SerializedName("restricted")
    private boolean restricted;

    /** The caller lets this friend see their position (friends only). */
    @Expose
    @SerializedName("visible")
    private Boolean visible;

    /** The user has an active subscription. */
    @Expose
    @SerializedName("premium")
    private boolean premium;

    /** FRIEND, NOT_FRIEND, INCOMING_REQUEST or OUTGOING_REQUEST, seen from the caller. */
    @Expose
    @SerializedName("friendStatus")
    private String friendStatus;

    /** The pending friend request between the caller and this user, if any. */
    @Expose
    @SerializedName("requestId")
    private String requestId;

    /** The caller's places this user follows (for the caller: their own and followed places). */
    @Expose
    @SerializedName("places")
    private List<Place> places;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getStatus() {
        return status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getBattery() {
        return battery;
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public Double getSpeed() {
        return speed;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public Boolean getVisible() {
        return visible;
    }

    public boolean isPremium() {
        return premium;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<Place> getPlaces() {
        return places;
    }
}
