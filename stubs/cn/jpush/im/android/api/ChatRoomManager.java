// Stand-in for the JMessage IM SDK (cn.jpush.im): entering a chat room gives its conversation on
// this device; leaving drops it. A user who is not logged in is refused.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

public class ChatRoomManager {

    private static final int NOT_LOGGED_IN = 871300;

    public static void enterChatRoom(long roomId, RequestCallback<Conversation> callback) {
        if (JMessageClient.getMyInfo() == null) {
            callback.gotResult(NOT_LOGGED_IN, "user not login", null);
            return;
        }
        // Any room id succeeds here; the JMessage server refuses rooms that do not exist.
        callback.gotResult(0, "Success", Conversation.createChatRoomConversation(roomId));
    }

    public static void leaveChatRoom(long roomId, BasicCallback callback) {
        if (JMessageClient.getMyInfo() == null) {
            callback.gotResult(NOT_LOGGED_IN, "user not login");
            return;
        }
        Conversation.remove(ConversationType.chatroom, String.valueOf(roomId));
        callback.gotResult(0, "Success");
    }
}
