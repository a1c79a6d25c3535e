package model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.MapChipItem;
import map.ClusterItem;

/**
 * A user as the screens show it: a profile, a friend on the map, a search hit or one point of a
 * location history. Made from the server's UserInfo by users.UserMapper.
 */
public class User implements ClusterItem, Serializable {

    public String id;
    public String name;
    public String firstName;
    public String lastName;
    public String nickname;
    public String login;
    public String email;
    public String photoUrl;
    /** The user's own "about" text. */
    public String status;
    public FriendStatus friendStatus;
    public String requestId;
    public Double latitude;
    public Double longitude;
    public int battery;
    public Double accuracy;
    public Double speed;
    public Date lastTime;
    public boolean restricted;
    public boolean premium;
    public boolean isUpdatingLocation;
    /** Places the user follows, as map chips. */
    public List<MapChipItem> mapChips;

    public String fullName() {
        StringBuilder builder = new StringBuilder();
        if (firstName != null) builder.append(firstName);
        if (lastName != null) builder.append(builder.length() > 0 ? " " : "").append(lastName);
        return builder.length() > 0 ? builder.toString() : name;
    }

    public boolean hasRequestId() {
        return requestId != null && !requestId.isEmpty();
    }

    public boolean hasActiveSubscription() {
        return premium;
    }

    public Date getDate() {
        return lastTime;
    }

    public String getTimeText() {
        return lastTime == null ? "" : new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault()).format(lastTime);
    }

    @Override
    public LatLng getPosition() {
        return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return status;
    }

    // places
    /** Tracking settings: whether this friend may see my location (ticked). */
    public Boolean selected;

    // friends
    /** How a contacts row shows this user and which action it offers. */
    public enum ContactStatus {
        FRIEND,
        /** A friend of a friend (not sent by the server at present). */
        EXPAND_OF_FRIENDS,
        /** My request to them waits. */
        INVITED,
        /** Their request to me waits. */
        INVITATION,
        /** Not a friend: a request can be sent. */
        ADD
    }

    public ContactStatus contactStatus() {
        if (friendStatus == FriendStatus.FRIEND) return ContactStatus.FRIEND;
        if (friendStatus == FriendStatus.OUTGOING_REQUEST) return ContactStatus.INVITED;
        if (friendStatus == FriendStatus.INCOMING_REQUEST) return ContactStatus.INVITATION;
        return ContactStatus.ADD;
    }

    /** When the position was last updated, relative to now ("5 minutes ago"), or "never". */
    public String lastUpdateText() {
        return lastTime == null ? "never" : android.text.format.DateUtils.getRelativeTimeSpanString(lastTime.getTime(),
                System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    // maps
    public LatLng getLatLng() {
        return getPosition();
    }

    public boolean isLocationRestricted() {
        return restricted;
    }

    /** When the last known location was taken, as text ("" when unknown). */
    public String getLastTime() {
        return getTimeText();
    }
}
