package dialogs;

import java.util.Date;

/**
 * One notification thread: the last message from one sender.
 */
public class DialogItem {
    public String userId;
    public String username;
    public String picUrl;
    public String lastMessage;
    public Date lastTime;
}
