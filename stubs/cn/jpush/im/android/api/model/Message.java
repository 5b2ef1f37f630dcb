// Stand-in for the JMessage IM SDK (cn.jpush.im): a message kept in a conversation on this device.
package cn.jpush.im.android.api.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private static int lastId;

    private final int id;
    private final Conversation conversation;
    private MessageContent content;
    private final MessageDirect direct;
    private final UserInfo fromUser;
    private final long createTime;
    private final boolean atAll;
    private final List<UserInfo> atList;
    private BasicCallback onSendComplete;
    private int unreceiptCnt;

    Message(Conversation conversation, MessageContent content, MessageDirect direct, UserInfo fromUser,
            boolean atAll, List<UserInfo> atList) {
        synchronized (Message.class) {
            this.id = ++lastId;
        }
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.fromUser = fromUser;
        this.createTime = System.currentTimeMillis();
        this.atAll = atAll;
        this.atList = atList;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromID() {
        return fromUser == null ? null : fromUser.getUserName();
    }

    public String getFromName() {
        return fromUser == null ? null : fromUser.getDisplayName();
    }

    public String getFromAppKey() {
        return fromUser == null ? null : fromUser.getAppKey();
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public String getTargetID() {
        return conversation.getTargetId();
    }

    public String getTargetName() {
        return conversation.getTitle();
    }

    public boolean isAtAll() {
        return atAll;
    }

    /** Whether the logged-in user is among the users this message names. */
    public boolean isAtMe() {
        UserInfo me = cn.jpush.im.android.api.JMessageClient.getMyInfo();
        if (me == null || atList == null) {
            return false;
        }
        for (UserInfo user : atList) {
            if (user != null && me.getUserName().equals(user.getUserName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing in this stub lowers this count once sent has set it, while the SDK lowers it as read
     * receipts come in.
     */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendComplete = callback;
    }

    /** Used by this stand-in's JMessageClient.sendMessage: answers the message's send callback. */
    public void sent(int responseCode, String responseMessage, boolean needReadReceipt) {
        if (responseCode == 0 && needReadReceipt) {
            if (conversation.getType() == ConversationType.single) {
                unreceiptCnt = 1;
            } else if (conversation.getTargetInfo() instanceof GroupInfo) {
                unreceiptCnt = Math.max(0, ((GroupInfo) conversation.getTargetInfo()).getGroupMembers().size() - 1);
            }
        }
        if (onSendComplete != null) {
            onSendComplete.gotResult(responseCode, responseMessage);
        }
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", id);
            json.put("msg_type", getContentType().name());
            json.put("direct", direct.name());
            json.put("from_id", getFromID());
            json.put("from_name", getFromName());
            json.put("from_appkey", getFromAppKey());
            json.put("target_type", getTargetType().name());
            json.put("target_id", getTargetID());
            json.put("create_time", createTime);
            json.put("content", new JSONObject(content.toJson()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
