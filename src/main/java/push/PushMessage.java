package push;

/**
 * One push as the screens see it. handled is set once a screen has acted on it, so a LiveData
 * that delivers the same object again does not act twice.
 */
public class PushMessage {
    public PushType type;
    public String userId;
    public String userName;
    public boolean handled;

    public PushMessage(PushType type, String userId, String userName) {
        this.type = type;
        this.userId = userId;
        this.userName = userName;
    }
}
