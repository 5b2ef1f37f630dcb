// Stand-in for the JMessage IM SDK (cn.jpush.im): a conversation on this device with the messages
// created in it. The conversations live in memory for as long as the process runs.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Conversation {

    /** A sent message can be retracted for this long. */
    private static final long RETRACT_LIMIT_MS = 3 * 60 * 1000;

    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();

    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Nothing in this stub ever raises this count, so it stays 0, while the SDK counts the
     * received messages that are still unread.
     */
    private int unReadMsgCnt;

    private Conversation(ConversationType type, String targetId, String targetAppKey, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        synchronized (conversations) {
            Conversation conversation = find(ConversationType.single, userName);
            if (conversation == null) {
                final UserInfo[] known = new UserInfo[1];
                JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                        known[0] = info;
                    }
                });
                UserInfo target = known[0] != null ? known[0] : new UserInfo(userName, appKey);
                conversation = new Conversation(ConversationType.single, userName, appKey, target);
                conversations.put(key(ConversationType.single, userName), conversation);
            }
            return conversation;
        }
    }

    public static Conversation createGroupConversation(long groupId) {
        synchronized (conversations) {
            String id = String.valueOf(groupId);
            Conversation conversation = find(ConversationType.group, id);
            if (conversation == null) {
                conversation = new Conversation(ConversationType.group, id, null, new GroupInfo(groupId));
                conversations.put(key(ConversationType.group, id), conversation);
            }
            return conversation;
        }
    }

    /** Used by this stand-in's ChatRoomManager when a chat room is entered. */
    public static Conversation createChatRoomConversation(long roomId) {
        synchronized (conversations) {
            String id = String.valueOf(roomId);
            Conversation conversation = find(ConversationType.chatroom, id);
            if (conversation == null) {
                conversation = new Conversation(ConversationType.chatroom, id, null, new ChatRoomInfo(roomId));
                conversations.put(key(ConversationType.chatroom, id), conversation);
            }
            return conversation;
        }
    }

    /** Used by this stand-in's JMessageClient: the conversation kept here, or null. */
    public static Conversation find(ConversationType type, String targetId) {
        synchronized (conversations) {
            return conversations.get(key(type, targetId));
        }
    }

    /** Used by this stand-in's JMessageClient: every conversation kept here. */
    public static List<Conversation> all() {
        synchronized (conversations) {
            return new ArrayList<>(conversations.values());
        }
    }

    /** Used by this stand-in's JMessageClient and ChatRoomManager: drops a conversation. */
    public static boolean remove(ConversationType type, String targetId) {
        synchronized (conversations) {
            return conversations.remove(key(type, targetId)) != null;
        }
    }

    private static String key(ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    /** A UserInfo, GroupInfo or ChatRoomInfo, by the conversation's type. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        if (targetInfo instanceof UserInfo) {
            return ((UserInfo) targetInfo).getDisplayName();
        }
        if (targetInfo instanceof GroupInfo && !TextUtils.isEmpty(((GroupInfo) targetInfo).getGroupName())) {
            return ((GroupInfo) targetInfo).getGroupName();
        }
        return targetId;
    }

    public synchronized Message createSendMessage(MessageContent content) {
        return add(content, false, null);
    }

    /**
     * This stub ignores customFromName and keeps the at-list only for Message.isAtMe, while the
     * SDK shows the custom name as the message's sender name.
     */
    public synchronized Message createSendMessage(MessageContent content, List<UserInfo> atList, String customFromName) {
        return add(content, false, atList);
    }

    /**
     * customFromName is ignored here as well.
     */
    public synchronized Message createSendMessageAtAllMember(MessageContent content, String customFromName) {
        return add(content, true, null);
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendCustomMessage(Map<? extends String, ? extends String> values) {
        CustomContent content = new CustomContent();
        content.setAllValues(values);
        return createSendMessage(content);
    }

    private Message add(MessageContent content, boolean atAll, List<UserInfo> atList) {
        Message message = new Message(this, content, MessageDirect.send, JMessageClient.getMyInfo(), atAll, atList);
        messages.add(message);
        return message;
    }

    public synchronized Message getMessage(int messageId) {
        for (Message message : messages) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public synchronized boolean deleteMessage(int messageId) {
        Message message = getMessage(messageId);
        return message != null && messages.remove(message);
    }

    /** A sent message is taken back within three minutes; later it answers 855001. */
    public void retractMessage(Message message, BasicCallback callback) {
        int code;
        String desc;
        synchronized (this) {
            if (message == null || !messages.contains(message) || message.getDirect() != MessageDirect.send) {
                code = 855002;
                desc = "message cannot be retracted";
            } else if (System.currentTimeMillis() - message.getCreateTime() > RETRACT_LIMIT_MS) {
                code = 855001;
                desc = "message sent too long ago";
            } else {
                messages.remove(message);
                code = 0;
                desc = "Success";
            }
        }
        callback.gotResult(code, desc);
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }
}
