// Stand-in replacement of the app's server (test code): its in-memory state and the rules on it.
package appserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server holds, public for tests to read. The server changes it while holding the
 * server's lock; a test that iterates while the app may still be calling should lock it too.
 */
public class State {

    /** The suffix the app signs with before it has a sign of its own. */
    public static final String DEFAULT_SIGN = "DEFAULT_SIGN_PLACEHOLDER";

    public static class User {
        public String id, sign, name, email, phone, password, photoUrl, status, version, lang;
        public Double latitude, longitude, accuracy, speed;
        public Integer battery, accessMode;
        public Long lastTime; // epoch ms of the position
        public boolean premium;
    }

    public static class Place {
        public String id, ownerId, title, iconUrl;
        public double latitude, longitude;
        public int radius;
        public final Set<String> followers = new LinkedHashSet<>();
    }

    public static class Alert {
        public String userId, name, body, href, type; // type names an AlertType constant of the app
        public boolean shown;
    }

    /** One location history point; time in epoch ms. */
    public record Point(double latitude, double longitude, Integer battery, Double accuracy, Double speed, long time) { }

    public record FriendRequest(String id, String fromId, String toId) { }

    public record Message(String fromId, String toId, String text, long time) { }

    public record Invite(String code, String inviterId, String phone, String email) { }

    /** A text the server "sent": kind code (made by the app), invite or recovery; channel sms or email. */
    public record Sent(String channel, String to, String kind, String text, String recaptchaToken) { }

    /** A location request pushed to a user's device (token null when the user has none). */
    public record Push(String toId, String fromId, String token, String secretKey) { }

    public record Purchase(String userId, String packageName, String subscriptionId, String purchaseToken, String status) { }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Friendship is symmetric: both ids list each other. */
    public final Map<String, Set<String>> friends = new LinkedHashMap<>();
    public final Map<String, FriendRequest> requests = new LinkedHashMap<>();
    /** user id → the friends that user hides their position from. */
    public final Map<String, Set<String>> hidden = new LinkedHashMap<>();
    public final Map<String, Place> places = new LinkedHashMap<>();
    public final Map<String, List<Point>> history = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Alert> alerts = new ArrayList<>();
    public final Map<String, Invite> invites = new LinkedHashMap<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<Sent> outbox = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    /** The endpoint names called, in order. */
    public final List<String> calls = new ArrayList<>();

    private static final SecureRandom RANDOM = new SecureRandom();
    private int lastId;

    /** Ids of users, places and requests come from one counter, so none is "0". */
    synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    static String random(int length, String alphabet) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            out.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return out.toString();
    }

    static String newSign() {
        return random(32, "0123456789abcdef");
    }

    /** Lowercase hex MD5 of the UTF-8 bytes, as the app computes its signs. */
    public static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user exists and signed one of the parts with their own sign. */
    boolean signedBy(String userId, String sign, String... parts) {
        User u = userId == null ? null : users.get(userId);
        return u != null && sign != null
                && Arrays.stream(parts).anyMatch(part -> part != null && sign.equals(md5(part + u.sign)));
    }

    /** Before sign-in: signed with the default suffix or with any registered user's sign. */
    boolean signedBeforeLogin(String sign, String part) {
        return sign != null && part != null && (sign.equals(md5(part + DEFAULT_SIGN))
                || users.values().stream().anyMatch(u -> sign.equals(md5(part + u.sign))));
    }

    // ---- users

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    static boolean isEmail(String login) {
        return login != null && login.contains("@");
    }

    /** Phone numbers match on their digits; "0" is no number. */
    User byPhone(String phone) {
        String d = digits(phone);
        return d.isEmpty() || d.equals("0") ? null
                : users.values().stream().filter(u -> d.equals(digits(u.phone))).findFirst().orElse(null);
    }

    /** E-mails match ignoring case; "noemail" is no e-mail. */
    User byEmail(String email) {
        return email == null || email.isBlank() || email.equals("noemail") ? null
                : users.values().stream().filter(u -> email.trim().equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    /** Registers a user by phone or e-mail (NewUser does the same). Returns {id, sign} or {null, error}. */
    public synchronized String[] register(String name, String login, String password) {
        boolean email = isEmail(login);
        if (!email && digits(login).isEmpty()) {
            return new String[] {null, "login required"};
        }
        if (password == null || password.isEmpty()) {
            return new String[] {null, "password required"};
        }
        if ((email ? byEmail(login) : byPhone(login)) != null) {
            return new String[] {null, "user already exists"};
        }
        User u = new User();
        u.id = nextId();
        u.sign = newSign();
        u.name = name == null || name.isBlank() ? login.trim() : name.trim();
        u.email = email ? login.trim().toLowerCase() : null;
        u.phone = email ? null : login.trim();
        u.password = password;
        users.put(u.id, u);
        return new String[] {u.id, u.sign};
    }

    /** Deletes a user and everything that names them (remove does the same). */
    synchronized void removeUser(String id) {
        for (String friend : new ArrayList<>(friendsOf(id))) {
            unfriend(id, friend);
        }
        users.remove(id);
        friends.remove(id);
        hidden.remove(id);
        requests.values().removeIf(r -> r.fromId().equals(id) || r.toId().equals(id));
        places.values().removeIf(p -> p.ownerId.equals(id));
        history.remove(id);
        messages.removeIf(m -> m.fromId().equals(id) || m.toId().equals(id));
        alerts.removeIf(a -> id.equals(a.userId));
        invites.values().removeIf(i -> i.inviterId().equals(id));
        pushTokens.remove(id);
    }

    // ---- friends

    Set<String> friendsOf(String id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    Set<String> hiddenBy(String id) {
        return hidden.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    boolean areFriends(String a, String b) {
        return friendsOf(a).contains(b);
    }

    /** Makes two users friends and drops any request between them (an accepted request does this). */
    public synchronized void befriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
        requests.values().removeIf(r -> between(r, a, b));
    }

    /** Also takes each off the other's places and drops their hiding settings. */
    void unfriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
        hiddenBy(a).remove(b);
        hiddenBy(b).remove(a);
        for (Place p : places.values()) {
            p.followers.remove(p.ownerId.equals(a) ? b : p.ownerId.equals(b) ? a : null);
        }
    }

    static boolean between(FriendRequest r, String a, String b) {
        return (r.fromId().equals(a) && r.toId().equals(b)) || (r.fromId().equals(b) && r.toId().equals(a));
    }

    FriendRequest requestBetween(String a, String b) {
        return requests.values().stream().filter(r -> between(r, a, b)).findFirst().orElse(null);
    }

    /** May the viewer see the user's position? Yes for themselves and for friends not hidden from. */
    boolean canSee(String viewerId, String userId) {
        return viewerId.equals(userId) || (areFriends(viewerId, userId) && !hiddenBy(userId).contains(viewerId));
    }

    // ---- positions, messages, alerts

    /** Stores a position and appends it to the history (setcoord does the same). */
    public synchronized void setPosition(String userId, double latitude, double longitude, Integer battery,
                                         Double accuracy, Double speed, long timeMillis) {
        User u = users.get(userId);
        u.latitude = latitude;
        u.longitude = longitude;
        u.battery = battery;
        u.accuracy = accuracy;
        u.speed = speed;
        u.lastTime = timeMillis;
        Point p = new Point(latitude, longitude, battery, accuracy, speed, timeMillis);
        history.computeIfAbsent(userId, k -> new ArrayList<>()).add(p);
    }

    public synchronized Message addMessage(String fromId, String toId, String text) {
        Message m = new Message(fromId, toId, text, System.currentTimeMillis());
        messages.add(m);
        return m;
    }

    public synchronized Alert addAlert(String userId, String name, String body, String href, String type) {
        Alert a = new Alert();
        a.userId = userId;
        a.name = name;
        a.body = body;
        a.href = href;
        a.type = type;
        alerts.add(a);
        return a;
    }

    // ---- what a viewer is shown: the app's UserInfo and Place (keys as in data.api.models)

    Map<String, Object> userInfo(User u, String viewerId, boolean withPlaces) {
        boolean self = u.id.equals(viewerId);
        boolean friend = areFriends(viewerId, u.id);
        int space = u.name.indexOf(' ');
        FriendRequest r = self ? null : requestBetween(viewerId, u.id);
        Map<String, Object> o = obj("id", u.id, "name", u.name, "firstName", space < 0 ? u.name : u.name.substring(0, space),
                "lastName", space < 0 ? null : u.name.substring(space + 1), "photoUrl", u.photoUrl, "status", u.status,
                "premium", u.premium, "restricted", friend && !canSee(viewerId, u.id),
                "friendStatus", self ? null : friend ? "FRIEND" : r == null ? "NOT_FRIEND"
                        : r.toId().equals(viewerId) ? "INCOMING_REQUEST" : "OUTGOING_REQUEST",
                "requestId", r == null ? null : r.id());
        if (self || friend) {
            o.putAll(obj("login", u.email != null ? u.email : u.phone, "email", u.email, "phone", u.phone));
        }
        if (friend) {
            o.put("visible", !hiddenBy(viewerId).contains(u.id));
        }
        if (canSee(viewerId, u.id) && u.latitude != null) {
            o.putAll(obj("latitude", u.latitude, "longitude", u.longitude, "battery", u.battery, "accuracy", u.accuracy,
                    "speed", u.speed, "lastTime", u.lastTime / 1000));
        }
        if (withPlaces) {
            List<Object> list = new ArrayList<>();
            for (Place p : places.values()) {
                boolean mine = p.ownerId.equals(viewerId);
                if ((mine && p.followers.contains(u.id)) || (self && (mine || p.followers.contains(u.id)))) {
                    list.add(placeInfo(p, viewerId));
                }
            }
            o.put("places", list);
        }
        return o;
    }

    Map<String, Object> placeInfo(Place p, String viewerId) {
        List<Object> followers = new ArrayList<>();
        p.followers.stream().filter(users::containsKey).forEach(id -> followers.add(userInfo(users.get(id), viewerId, false)));
        return obj("id", p.id, "title", p.title, "iconUrl", p.iconUrl, "latitude", p.latitude,
                "longitude", p.longitude, "radius", p.radius, "followers", followers);
    }

    /** An ordered JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                o.put((String) kv[i], kv[i + 1]);
            }
        }
        return o;
    }
}
