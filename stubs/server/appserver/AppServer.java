// Stand-in replacement of the app's server (test code): serves every endpoint of
// find.my.device.data.api.ApiService on 127.0.0.1 from the in-memory State, with the JSON keys of
// the app's data.api models, requests and responses.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Start with {@link #start()}, point the app at {@link #baseUrl()} and read the state (see State).
 * POST bodies are JSON whatever their Content-Type says; GET parameters come from
 * the query string. A refused call answers a BaseResponse {success:false, error}: with HTTP 200
 * where the app reads a BaseResponse (or an alert or favourite-locations response), else (lists,
 * a user, an upload) with HTTP 400, 403 or 404.
 */
public class AppServer extends State {

    public static final String BASE_PATH = "/RestServiceImpl.svc/";
    static final String BAD_SIGN = "bad sign";
    /** The endpoints whose answer is not a BaseResponse-shaped object. */
    static final Set<String> NOT_BASE_RESPONSE = Set.of("search", "getUserNew2", "syncContNewNew", "getContMapUser",
            "getUserHistoryNewNew", "getMyPlaces", "getDialogs", "getUserMessage", "upload");
    private static final String CODE_ALPHABET = "abcdefghijkmnpqrstuvwxyz23456789";

    private final HttpServer http;

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Binds 127.0.0.1 on a free port. */
    public static AppServer start() {
        return start(0);
    }

    public static AppServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            AppServer server = new AppServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:PORT, where uploaded files (/files/NAME) and invite links (/i/CODE) point. */
    public String hostUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return hostUrl() + BASE_PATH;
    }

    // ---- HTTP

    /** A refused call: its error text, and the HTTP code for endpoints without a BaseResponse. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String error) {
            super(error);
            this.code = code;
        }
    }

    static void check(boolean condition, int code, String error) {
        if (!condition) {
            throw new Refused(code, error);
        }
    }

    /** One call's parameters: the query string and the JSON (or form) body, merged. */
    static final class Call {
        final Map<String, Object> params = new LinkedHashMap<>();
        final byte[] raw;

        @SuppressWarnings("unchecked")
        Call(String query, byte[] raw, boolean bodyIsParams) {
            this.raw = raw;
            readForm(query);
            String text = bodyIsParams ? new String(raw, StandardCharsets.UTF_8).trim() : "";
            if (text.startsWith("{")) {
                params.putAll((Map<String, Object>) Json.parse(text));
            } else {
                readForm(text);
            }
        }

        private void readForm(String form) {
            for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String text(String key) {
            Object v = params.get(key);
            return v == null || v instanceof String ? (String) v : Json.write(v);
        }

        boolean has(String key) {
            return params.get(key) != null;
        }

        boolean filled(String key) {
            return has(key) && !text(key).isBlank();
        }

        Double number(String key) {
            try {
                return has(key) ? Double.valueOf(text(key).trim().replace(',', '.')) : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Integer integer(String key) {
            Double d = number(key);
            return d == null ? null : (int) Math.round(d);
        }

        boolean flag(String key) {
            return "true".equalsIgnoreCase(text(key)) || "1".equals(text(key));
        }

        List<?> list(String key) {
            return listOf(params.get(key));
        }
    }

    static List<?> listOf(Object value) {
        return value instanceof List ? (List<?>) value : List.of();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : "";
        int code = 200;
        Object body;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    raw = uploads.get(path.substring("/files/".length()));
                }
                send(ex, raw == null ? 404 : 200, "application/octet-stream", raw == null ? new byte[0] : raw);
                return;
            }
            Call call = new Call(ex.getRequestURI().getRawQuery(), raw, !name.equals("upload"));
            synchronized (this) {
                calls.add(name);
                body = dispatch(name, call);
            }
            if (body == null) {
                code = 404;
                body = fail("unknown method " + name);
            }
        } catch (Refused e) {
            code = NOT_BASE_RESPONSE.contains(name) ? e.code : 200;
            body = fail(e.getMessage());
        } catch (IllegalArgumentException | ClassCastException e) {
            code = 400;
            body = fail(String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            code = 500;
            body = fail(String.valueOf(e));
        }
        send(ex, code, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Object dispatch(String name, Call c) {
        switch (name) {
            case "checkIfEmailExist": return checkExists(c, "email");
            case "checkIfPhoneExist": return checkExists(c, "phone");
            case "sendCode": return sendCode(c, "email", "email");
            case "sendsmscode": return sendCode(c, "phone", "sms");
            case "NewUser":
            case "NewNoConfirmUser": return registerCall(c);
            case "auth": return auth(c);
            case "passRecovery": return passRecovery(c);
            case "transferUser": return transferUser(c);
            case "GetInviterIdByInviteCode": return inviter(c);
            case "getUserNew2": return getUser(c);
            case "UpdUser": return updateUser(c);
            case "updToken": return updateToken(c);
            case "remove": return removeAccount(c);
            case "setAndroidPremiumNew": return premium(c);
            case "upload": return upload(c);
            case "search": return search(c);
            case "newContact": return addFriend(c);
            case "delContact": return removeFriend(c);
            case "syncContNewNew": return contacts(c);
            case "getContMapUser": return friendsOnMap(c);
            case "updateUserVis": return trackingStatus(c);
            case "newInvite": return newInvite(c);
            case "setcoord": return setCoordinates(c);
            case "getUserHistoryNewNew": return userHistory(c);
            case "getFavoriteLocationsNew": return favoriteLocations(c);
            case "getLocationbyPush": return locationByPush(c);
            case "userLocationbyName": return locationByName(c);
            case "newPlace": return newPlace(c);
            case "updPlace": return updatePlace(c);
            case "delEvent": return removePlace(c);
            case "getMyPlaces": return myPlaces(c);
            case "followPlace": return follow(c, true);
            case "unfollowPlace": return follow(c, false);
            case "getDialogs": return dialogs(c);
            case "getUserMessage": return dialogMessages(c);
            case "delUserMessage": return removeDialog(c);
            case "getuseralert": return userAlert(c);
            default: return null;
        }
    }

    // ---- helpers

    static Map<String, Object> ok(String id, String value) {
        return obj("success", true, "id", id, "value", value);
    }

    static Map<String, Object> fail(String error) {
        return obj("success", false, "error", error);
    }

    /** The user named by idKey, who must have signed their id or one of the other parts. */
    private User caller(Call c, String idKey, String... otherParts) {
        String id = c.text(idKey);
        check(signedBy(id, c.text("sign"), id) || signedBy(id, c.text("sign"), otherParts), 403, BAD_SIGN);
        return users.get(id);
    }

    /** A call made before sign-in must sign the part with the default suffix or some user's sign. */
    private void checkBeforeLogin(Call c, String part) {
        check(signedBeforeLogin(c.text("sign"), part), 403, BAD_SIGN);
    }

    private User existing(String id) {
        User u = id == null ? null : users.get(id);
        check(u != null, 404, "user not found");
        return u;
    }

    // ---- before sign-in

    private Object checkExists(Call c, String key) {
        checkBeforeLogin(c, c.text(key));
        User u = key.equals("email") ? byEmail(c.text(key)) : byPhone(c.text(key));
        return ok(u == null ? "0" : u.id, null);
    }

    /** Records the code the app made, as if it were texted or e-mailed. */
    private Object sendCode(Call c, String key, String channel) {
        checkBeforeLogin(c, c.text(key));
        check(c.filled(key) && c.filled("code"), 400, "address and code required");
        outbox.add(new Sent(channel, c.text(key), "code", c.text("code"), c.text("recaptchaToken")));
        return ok(null, null);
    }

    /** Logins sign the e-mail (or "noemail" for a phone) followed by the password. */
    private void checkLoginSign(Call c) {
        checkBeforeLogin(c, (c.has("email") ? c.text("email") : "noemail") + c.text("password"));
    }

    private Object registerCall(Call c) {
        checkLoginSign(c);
        check(!c.has("email") || isEmail(c.text("email")), 400, "bad e-mail");
        String[] result = register(c.text("name"), c.has("email") ? c.text("email") : c.text("phone"), c.text("password"));
        check(result[0] != null, 400, result[1]);
        return ok(result[0], result[1]);
    }

    private Object auth(Call c) {
        checkLoginSign(c);
        User u = c.has("email") ? byEmail(c.text("email")) : byPhone(c.text("phone"));
        check(u != null, 404, "user not found");
        check(u.password.equals(c.text("password")), 403, "wrong password");
        return ok(u.id, u.sign);
    }

    /** Sets a new password and "sends" it by e-mail or SMS. */
    private Object passRecovery(Call c) {
        String email = c.has("email") ? c.text("email") : "noemail";
        checkBeforeLogin(c, email);
        boolean byMail = !email.equals("noemail");
        User u = byMail ? byEmail(email) : byPhone(c.text("phNum"));
        check(u != null, 404, "user not found");
        u.password = random(8, CODE_ALPHABET);
        outbox.add(new Sent(byMail ? "email" : "sms", byMail ? u.email : u.phone, "recovery",
                "Your new password: " + u.password, null));
        return ok(u.id, null);
    }

    /** Gives a signed-in user a fresh sign; a legacy install signs its id without one. */
    private Object transferUser(Call c) {
        User u = existing(c.text("id"));
        checkBeforeLogin(c, u.id);
        u.sign = newSign();
        return ok(u.id, u.sign);
    }

    private Object inviter(Call c) {
        checkBeforeLogin(c, c.text("inviteCode"));
        Invite invite = invites.get(c.text("inviteCode").trim());
        check(invite != null && users.containsKey(invite.inviterId()), 404, "unknown invite code");
        return ok(invite.inviterId(), invite.inviterId());
    }

    // ---- profile

    private Object getUser(Call c) {
        User me = caller(c, "id");
        me.version = c.has("version") ? c.text("version") : me.version;
        me.lang = c.has("lang") ? c.text("lang") : me.lang;
        return userInfo(existing(c.has("userid") ? c.text("userid") : me.id), me.id, true);
    }

    /** Changes the given fields; a blank name is ignored. */
    private Object updateUser(Call c) {
        User me = caller(c, "id");
        me.name = c.filled("name") ? c.text("name").trim() : me.name;
        me.status = c.has("status") ? c.text("status") : me.status;
        me.photoUrl = c.has("photoUrl") ? c.text("photoUrl") : me.photoUrl;
        return ok(me.id, null);
    }

    private Object updateToken(Call c) {
        User me = caller(c, "id");
        check(c.filled("token"), 400, "token required");
        pushTokens.put(me.id, c.text("token"));
        me.version = c.has("version") ? c.text("version") : me.version;
        return ok(me.id, null);
    }

    private Object removeAccount(Call c) {
        User me = caller(c, "id");
        removeUser(me.id);
        return ok(me.id, null);
    }

    private Object premium(Call c) {
        User me = caller(c, "id");
        check(c.filled("purchaseToken") && c.filled("subscriptionId"), 400, "purchase token and subscription required");
        purchases.add(new Purchase(me.id, c.text("packageName"), c.text("subscriptionId"), c.text("purchaseToken"),
                c.text("status")));
        me.premium = true;
        return ok(me.id, null);
    }

    /** Stores the raw body; answers "uploaded:" (9 characters the app cuts) and the file's URL. */
    private Object upload(Call c) {
        check(c.raw.length > 0, 400, "empty file");
        String name = nextId() + "-" + random(8, CODE_ALPHABET);
        uploads.put(name, c.raw);
        return "uploaded:" + hostUrl() + "/files/" + name;
    }

    // ---- friends

    private Object search(Call c) {
        User me = caller(c, "id");
        User found = c.has("phone") ? byPhone(c.text("phone")) : byEmail(c.text("email"));
        return found == null ? List.of() : List.of(userInfo(found, me.id, false));
    }

    /** Sends a friend request, or accepts the one the other user sent. */
    private Object addFriend(Call c) {
        User me = caller(c, "id", c.text("friendId"));
        User friend = existing(c.text("friendId"));
        check(friend != me, 400, "that is you");
        check(!areFriends(me.id, friend.id), 400, "already friends");
        FriendRequest r = requestBetween(me.id, friend.id);
        if (r != null && r.toId().equals(me.id)) {
            befriend(me.id, friend.id);
            addMessage(me.id, friend.id, me.name + " accepted your friend request");
            return ok(friend.id, null);
        }
        check(r == null, 400, "request already sent");
        r = new FriendRequest(nextId(), me.id, friend.id);
        requests.put(r.id(), r);
        addMessage(me.id, friend.id, me.name + " wants to add you as a friend");
        return ok(r.id(), null);
    }

    /** Removes a friend, or cancels or declines a friend request. */
    private Object removeFriend(Call c) {
        String friendId = c.text("friendId");
        User me = caller(c, "id", friendId);
        if (friendId != null && areFriends(me.id, friendId)) {
            unfriend(me.id, friendId);
            return ok(friendId, null);
        }
        FriendRequest r = c.has("requestId") ? requests.get(c.text("requestId")) : null;
        if (r == null || !(r.fromId().equals(me.id) || r.toId().equals(me.id))) {
            r = friendId == null ? null : requestBetween(me.id, friendId);
        }
        check(r != null, 404, "no such friend or request");
        requests.remove(r.id());
        return ok(r.id(), null);
    }

    /** Incoming requests, outgoing requests, friends, then users found among the sent contacts. */
    private Object contacts(Call c) {
        User me = caller(c, "id");
        List<Object> out = new ArrayList<>();
        Set<String> seen = new HashSet<>(Set.of(me.id));
        for (boolean incoming : new boolean[] {true, false}) {
            for (FriendRequest r : requests.values()) {
                String other = incoming ? r.fromId() : r.toId();
                if ((incoming ? r.toId() : r.fromId()).equals(me.id) && seen.add(other)) {
                    out.add(userInfo(users.get(other), me.id, false));
                }
            }
        }
        for (String id : friendsOf(me.id)) {
            if (seen.add(id)) {
                out.add(userInfo(users.get(id), me.id, true));
            }
        }
        for (Object contact : c.list("contacts")) {
            List<User> matches = new ArrayList<>();
            listOf(((Map<?, ?>) contact).get("phones")).forEach(phone -> matches.add(byPhone(String.valueOf(phone))));
            listOf(((Map<?, ?>) contact).get("emails")).forEach(email -> matches.add(byEmail(String.valueOf(email))));
            for (User u : matches) {
                if (u != null && seen.add(u.id)) {
                    out.add(userInfo(u, me.id, false));
                }
            }
        }
        return out;
    }

    private Object friendsOnMap(Call c) {
        User me = caller(c, "id");
        me.version = c.has("version") ? c.text("version") : me.version;
        return friendsOf(me.id).stream().map(id -> userInfo(users.get(id), me.id, true)).toList();
    }

    /** Which friends may see me: visible false hides my position from that friend. */
    private Object trackingStatus(Call c) {
        User me = caller(c, "id");
        for (Object o : c.list("statuses")) {
            String friendId = String.valueOf(((Map<?, ?>) o).get("userId"));
            if (areFriends(me.id, friendId) && Boolean.FALSE.equals(((Map<?, ?>) o).get("visible"))) {
                hiddenBy(me.id).add(friendId);
            } else {
                hiddenBy(me.id).remove(friendId);
            }
        }
        return ok(me.id, null);
    }

    /** An invite code for someone not registered; value is the invite link. */
    private Object newInvite(Call c) {
        User me = caller(c, "id");
        boolean byMail = c.filled("email");
        check(byMail || (c.has("phone") && !digits(c.text("phone")).isEmpty()), 400, "phone or e-mail required");
        Invite invite = new Invite(random(8, CODE_ALPHABET), me.id, c.text("phone"), c.text("email"));
        invites.put(invite.code(), invite);
        String link = hostUrl() + "/i/" + invite.code();
        outbox.add(new Sent(byMail ? "email" : "sms", byMail ? invite.email() : invite.phone(), "invite",
                me.name + " invites you: " + link, null));
        return ok(invite.code(), link);
    }

    // ---- locations

    /** x is the latitude, y the longitude. */
    private Object setCoordinates(Call c) {
        User me = caller(c, "id");
        check(c.number("x") != null && c.number("y") != null, 400, "bad coordinates");
        me.accessMode = c.integer("locationAccessMode");
        setPosition(me.id, c.number("x"), c.number("y"), c.integer("battery"), c.number("locationAccuracy"),
                c.number("movementSpeed"), time(c.text("timestamp")));
        return ok(me.id, null);
    }

    /** A time in epoch seconds or milliseconds, or as yyyy-MM-dd HH:mm:ss; else now. */
    static long time(String text) {
        try {
            double n = Double.parseDouble(text.trim());
            return (long) (n > 1e11 ? n : n * 1000);
        } catch (RuntimeException notNumber) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text.trim()).getTime();
            } catch (ParseException | RuntimeException e) {
                return System.currentTimeMillis();
            }
        }
    }

    /** The target's points, oldest first; none when the target hides from the caller. */
    private Object userHistory(Call c) {
        String targetId = c.has("targetId") ? c.text("targetId") : c.text("userId");
        User me = caller(c, "userId", targetId);
        User target = existing(targetId);
        check(target == me || areFriends(me.id, target.id), 403, "not a friend");
        List<Object> out = new ArrayList<>();
        for (Point p : canSee(me.id, target.id) ? history.getOrDefault(target.id, List.of()) : List.<Point>of()) {
            out.add(obj("id", target.id, "name", target.name, "latitude", p.latitude(), "longitude", p.longitude(),
                    "battery", p.battery(), "accuracy", p.accuracy(), "speed", p.speed(), "lastTime", p.time() / 1000,
                    "restricted", false));
        }
        return out;
    }

    /** Groups the target's points within 200 m; each group's share of all points, largest first. */
    private Object favoriteLocations(Call c) {
        String targetId = c.has("targetId") ? c.text("targetId") : c.text("userid");
        User me = caller(c, "userid", targetId);
        check(canSee(me.id, existing(targetId).id), 403, "location hidden");
        Integer period = c.integer("period");
        long since = period == null || period <= 0 ? 0 : System.currentTimeMillis() - period * 86_400_000L;
        List<double[]> groups = new ArrayList<>(); // sum of latitudes, sum of longitudes, count
        int total = 0;
        for (Point p : history.getOrDefault(targetId, List.of())) {
            if (p.time() < since) {
                continue;
            }
            total++;
            double[] group = groups.stream()
                    .filter(g -> metres(g[0] / g[2], g[1] / g[2], p.latitude(), p.longitude()) < 200).findFirst().orElse(null);
            if (group == null) {
                groups.add(group = new double[3]);
            }
            group[0] += p.latitude();
            group[1] += p.longitude();
            group[2]++;
        }
        check(total >= 3 || !c.flag("errorOnNotEnoughPoints"), 400, "not enough points");
        groups.sort(Comparator.comparingDouble(g -> -g[2]));
        List<Object> centroids = new ArrayList<>();
        for (double[] g : groups) {
            centroids.add(obj("x", g[0] / g[2], "y", g[1] / g[2], "percentage", Math.round(g[2] * 1000 / total) / 10.0));
        }
        return obj("success", true, "centroids", centroids);
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Asks a friend's phone for a fresh position: a push, and a message to the friend. */
    private Object locationByPush(Call c) {
        String targetId = c.text("id");
        User me = caller(c, "ownerid", targetId);
        check(targetId != null && areFriends(me.id, targetId), 403, "not a friend");
        check(canSee(me.id, targetId), 403, "location hidden");
        pushes.add(new Push(targetId, me.id, pushTokens.get(targetId), null));
        addMessage(me.id, targetId, me.name + " asked for your location");
        return ok(targetId, null);
    }

    /**
     * A one-time location request to a user found by e-mail or phone: a push with the secret key
     * and a message; value is the target's last position "lat,lng" when the caller may see it.
     */
    private Object locationByName(Call c) {
        User me = caller(c, "id", c.text("email"), c.text("phNumber"));
        User target = byEmail(c.text("email")) != null ? byEmail(c.text("email")) : byPhone(c.text("phNumber"));
        check(target != null && target != me, 404, "user not found");
        pushes.add(new Push(target.id, me.id, pushTokens.get(target.id), c.text("secretKey")));
        addMessage(me.id, target.id, (c.filled("name") ? c.text("name") : me.name) + " asked for your location");
        boolean known = canSee(me.id, target.id) && target.latitude != null;
        return ok(target.id, known ? target.latitude + "," + target.longitude : "");
    }

    // ---- places

    private Object newPlace(Call c) {
        User me = caller(c, "id");
        check(c.filled("title") && c.number("latitude") != null && c.number("longitude") != null, 400,
                "title and position required");
        Place p = new Place();
        p.id = nextId();
        p.ownerId = me.id;
        p.title = c.text("title").trim();
        p.iconUrl = c.text("iconUrl");
        p.latitude = c.number("latitude");
        p.longitude = c.number("longitude");
        p.radius = c.integer("radius") != null ? c.integer("radius") : 400;
        places.put(p.id, p);
        return ok(p.id, null);
    }

    /** The owner's place; 404 for anyone else. */
    private Place ownPlace(User me, String placeId) {
        Place p = placeId == null ? null : places.get(placeId);
        check(p != null && p.ownerId.equals(me.id), 404, "place not found");
        return p;
    }

    private Object updatePlace(Call c) {
        Place p = ownPlace(caller(c, "id", c.text("placeId")), c.text("placeId"));
        p.title = c.filled("title") ? c.text("title").trim() : p.title;
        p.iconUrl = c.has("iconUrl") ? c.text("iconUrl") : p.iconUrl;
        if (c.number("latitude") != null && c.number("longitude") != null) {
            p.latitude = c.number("latitude");
            p.longitude = c.number("longitude");
        }
        p.radius = c.integer("radius") != null ? c.integer("radius") : p.radius;
        return ok(p.id, null);
    }

    /** The call names only the place, so its owner's sign must cover the place id. */
    private Object removePlace(Call c) {
        String placeId = c.text("eventid");
        Place p = placeId == null ? null : places.get(placeId);
        check(p != null, 404, "place not found");
        check(signedBy(p.ownerId, c.text("sign"), placeId, p.ownerId), 403, BAD_SIGN);
        places.remove(placeId);
        return ok(placeId, null);
    }

    private Object myPlaces(Call c) {
        User me = caller(c, "userId");
        return places.values().stream().filter(p -> p.ownerId.equals(me.id)).map(p -> placeInfo(p, me.id)).toList();
    }

    /** Adds a friend (or myself) to one of my places, or takes them off. */
    private Object follow(Call c, boolean add) {
        String userId = c.text("userid");
        User me = caller(c, "myId", userId);
        Place p = ownPlace(me, c.text("eventid"));
        check(userId != null && (userId.equals(me.id) || areFriends(me.id, userId)), 403, "not a friend");
        if (add) {
            p.followers.add(userId);
        } else {
            p.followers.remove(userId);
        }
        return ok(p.id, null);
    }

    // ---- messages and alerts

    private static boolean inThread(Message m, String me, String other, boolean onlyOtherSide) {
        return (m.fromId().equals(other) && m.toId().equals(me))
                || (!onlyOtherSide && m.fromId().equals(me) && m.toId().equals(other));
    }

    /** One thread per other user, newest first, with its last message. */
    private Object dialogs(Call c) {
        User me = caller(c, "userId");
        boolean onlyOtherSide = c.flag("returnOnlyOtherSideMessages");
        Map<String, Message> last = new LinkedHashMap<>();
        for (Message m : messages) {
            String other = m.toId().equals(me.id) ? m.fromId() : m.toId();
            if (inThread(m, me.id, other, onlyOtherSide)) {
                last.merge(other, m, (a, b) -> b.time() >= a.time() ? b : a);
            }
        }
        List<Map.Entry<String, Message>> threads = new ArrayList<>(last.entrySet());
        threads.sort(Comparator.comparingLong(e -> -e.getValue().time()));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Message> e : threads) {
            User other = users.get(e.getKey());
            out.add(obj("userId", e.getKey(), "userName", other == null ? null : other.name,
                    "photoUrl", other == null ? null : other.photoUrl, "lastMessage", e.getValue().text(),
                    "lastTime", e.getValue().time() / 1000));
        }
        return out;
    }

    /** One thread's messages, oldest first, 50 a page; page 0 holds the newest. */
    private Object dialogMessages(Call c) {
        User me = caller(c, "id1", c.text("id2"));
        List<Message> thread = messages.stream()
                .filter(m -> inThread(m, me.id, c.text("id2"), c.flag("returnOnlyOtherSideMessages"))).toList();
        int page = c.integer("page") == null ? 0 : Math.max(0, c.integer("page"));
        int end = Math.max(0, thread.size() - page * 50);
        List<Object> out = new ArrayList<>();
        for (Message m : thread.subList(Math.max(0, end - 50), end)) {
            out.add(obj("text", m.text(), "date", m.time() / 1000));
        }
        return out;
    }

    private Object removeDialog(Call c) {
        String other = c.text("id2");
        User me = caller(c, "id1", other);
        messages.removeIf(m -> inThread(m, me.id, other, false));
        return ok(other, null);
    }

    /** The user's next alert not shown yet (then marked shown); without userId when there is none. */
    private Object userAlert(Call c) {
        User me = caller(c, "id");
        for (Alert a : alerts) {
            if (me.id.equals(a.userId) && !a.shown) {
                a.shown = true;
                return obj("userId", a.userId, "name", a.name, "body", a.body, "href", a.href, "type", a.type);
            }
        }
        return obj("error", "no alert");
    }
}
