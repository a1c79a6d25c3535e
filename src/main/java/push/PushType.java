package push;

/**
 * What a push from the server is about.
 */
public enum PushType {
    /** A friend's phone has sent a fresh location (after a location request). */
    LOCATION_UPDATED,
    /** A friend asks this phone to send its location now. */
    LOCATION_REQUESTED,
    /** Anything else: a plain notification. */
    MESSAGE;

    public static PushType from(String value) {
        if (value != null) {
            for (PushType type : values()) {
                if (type.name().equalsIgnoreCase(value.trim())) return type;
            }
        }
        return MESSAGE;
    }
}
