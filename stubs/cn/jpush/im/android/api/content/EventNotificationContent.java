// Stand-in for the JMessage IM SDK (cn.jpush.im): a group event notice.
package cn.jpush.im.android.api.content;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {

    /**
     * Lists just three event kinds, where JMessage's enum has more.
     */
    public enum EventNotificationType {
        group_member_added, group_member_removed, group_member_exit
    }

    private final EventNotificationType type;
    private final List<String> userNames;

    public EventNotificationContent(EventNotificationType type, List<String> userNames) {
        this.type = type;
        this.userNames = userNames;
    }

    /** The user names of the members the event is about. */
    public List<String> getUserNames() {
        return userNames;
    }

    public EventNotificationType getEventNotificationType() {
        return type;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.eventNotification;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("eventNotificationType", type.name());
        json.put("userNames", new JSONArray(userNames));
    }
}
