package chat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import find.my.device.data.api.models.ChatMessage;

/**
 * One notification message from a sender, as the details screen shows it.
 */
public class MessageItem {
    public String text;
    public Date date;

    /** Maps the server's messages (getUserMessage) in their order. */
    public static List<MessageItem> mapList(List<ChatMessage> messages) {
        List<MessageItem> items = new ArrayList<>();
        for (ChatMessage message : messages) {
            MessageItem item = new MessageItem();
            item.text = message.getText();
            item.date = message.getDate();
            items.add(item);
        }
        return items;
    }
}
