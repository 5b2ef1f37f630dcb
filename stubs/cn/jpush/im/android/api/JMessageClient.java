// Stand-in for the JMessage IM SDK (cn.jpush.im): no server. Users register and log in on this
// device only (login answers from what was registered here, in memory), conversations and the
// messages sent keep in memory, and events go to the registered receivers' onEvent and
// onEventMainThread methods. Callbacks answer at once, on the caller's thread.
package cn.jpush.im.android.api;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    private static final int USER_NOT_EXIST = 801003;
    private static final int WRONG_PASSWORD = 801004;
    private static final int USER_EXIST = 898001;
    private static final int NOT_LOGGED_IN = 871300;
    private static final int GROUP_NOT_EXIST = 898002;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static Context context;
    private static UserInfo myInfo;

    public static void init(Context context, boolean msgRoaming) {
        JMessageClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init; used by this stand-in's JMRTCInternalUse. */
    public static Context getContext() {
        return context;
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Hands an event to every registered receiver that has an onEvent or onEventMainThread method
     * taking it. The stand-in has no server, so incoming events come only from this call.
     */
    public static void postEvent(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                }
            }
        }
    }

    public static void register(String userName, String password, BasicCallback callback) {
        register(userName, password, null, callback);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo optionalUserInfo,
                                BasicCallback callback) {
        int code;
        String desc;
        synchronized (JMessageClient.class) {
            // An empty name gets the user-exists code here, whereas JMessage rejects it as an
            // invalid user name.
            if (TextUtils.isEmpty(userName) || users.containsKey(userName)) {
                code = USER_EXIST;
                desc = "user exist";
            } else {
                UserInfo info = new UserInfo(userName, null);
                if (optionalUserInfo != null) {
                    info.setNickname(optionalUserInfo.getNickname());
                    info.setAvatar(optionalUserInfo.getAvatar());
                    info.setUserExtras(optionalUserInfo.getExtras());
                }
                users.put(userName, info);
                passwords.put(userName, password);
                code = 0;
                desc = "Success";
            }
        }
        callback.gotResult(code, desc);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        String desc;
        synchronized (JMessageClient.class) {
            if (!users.containsKey(userName)) {
                code = USER_NOT_EXIST;
                desc = "user not exist";
            } else if (password == null ? passwords.get(userName) != null : !password.equals(passwords.get(userName))) {
                code = WRONG_PASSWORD;
                desc = "invalid password";
            } else {
                myInfo = users.get(userName);
                code = 0;
                desc = "Success";
            }
        }
        callback.gotResult(code, desc);
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** Copies the given field of the given info into the logged-in user's profile. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                callback.gotResult(NOT_LOGGED_IN, "user not login");
                return;
            }
            // Only the nickname and extras fields are copied here; any other field given changes
            // nothing, while JMessage updates each field it names.
            if (info != myInfo) {
                if (field == UserInfo.Field.nickname || field == UserInfo.Field.all) {
                    myInfo.setNickname(info.getNickname());
                }
                if (field == UserInfo.Field.extras || field == UserInfo.Field.all) {
                    myInfo.setUserExtras(new HashMap<>(info.getExtras()));
                }
            }
        }
        callback.gotResult(0, "Success");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        synchronized (JMessageClient.class) {
            if (myInfo == null) {
                callback.gotResult(NOT_LOGGED_IN, "user not login");
                return;
            }
            if (avatar == null || !avatar.isFile()) {
                callback.gotResult(871301, "avatar file not found");
                return;
            }
            myInfo.setAvatar(avatar.getAbsolutePath());
        }
        callback.gotResult(0, "Success");
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        UserInfo info;
        synchronized (JMessageClient.class) {
            info = users.get(userName);
        }
        if (info == null) {
            callback.gotResult(USER_NOT_EXIST, "user not exist", null);
        } else {
            callback.gotResult(0, "Success", info);
        }
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        Conversation conversation = Conversation.find(ConversationType.group, String.valueOf(groupId));
        if (conversation == null) {
            callback.gotResult(GROUP_NOT_EXIST, "group not exist", null);
        } else {
            callback.gotResult(0, "Success", (GroupInfo) conversation.getTargetInfo());
        }
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    public static void sendMessage(Message message, MessageSendingOptions options) {
        if (getMyInfo() == null) {
            message.sent(NOT_LOGGED_IN, "user not login", false);
        } else {
            message.sent(0, "Success", options != null && options.isNeedReadReceipt());
        }
    }

    /** The single and group conversations, the latest first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : Conversation.all()) {
            if (conversation.getType() != ConversationType.chatroom) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    /**
     * appKey is ignored here; JMessage uses it to find a user of another app.
     */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return Conversation.find(ConversationType.single, userName);
    }

    public static Conversation getGroupConversation(long groupId) {
        return Conversation.find(ConversationType.group, String.valueOf(groupId));
    }

    public static Conversation getChatRoomConversation(long roomId) {
        return Conversation.find(ConversationType.chatroom, String.valueOf(roomId));
    }

    /** Entering a conversation marks its messages read. */
    public static void enterSingleConversation(String userName, String appKey) {
        Conversation conversation = getSingleConversation(userName, appKey);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    public static void enterGroupConversation(long groupId) {
        Conversation conversation = getGroupConversation(groupId);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    /**
     * Does nothing here; in JMessage it ends the entered conversation so that its notifications
     * show again.
     */
    public static void exitConversation() {
    }

    public static void exitGroup(long groupId, BasicCallback callback) {
        leaveGroup(groupId, callback);
    }

    /**
     * Any logged-in user dissolves the group here just by dropping its conversation, with no check
     * of ownership, while JMessage lets only the group's owner dissolve it.
     */
    public static void adminDissolveGroup(long groupId, BasicCallback callback) {
        leaveGroup(groupId, callback);
    }

    private static void leaveGroup(long groupId, BasicCallback callback) {
        if (getMyInfo() == null) {
            callback.gotResult(NOT_LOGGED_IN, "user not login");
        } else if (Conversation.remove(ConversationType.group, String.valueOf(groupId))) {
            callback.gotResult(0, "Success");
        } else {
            callback.gotResult(GROUP_NOT_EXIST, "group not exist");
        }
    }
}
