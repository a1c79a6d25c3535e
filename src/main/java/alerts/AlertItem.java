package alerts;

import java.io.Serializable;

/**
 * An alert the server has for the signed-in user.
 */
public class AlertItem implements Serializable {
    public String id;
    public String userId;
    public String name;
    public String body;
    public String href;
    public AlertType type;
}
