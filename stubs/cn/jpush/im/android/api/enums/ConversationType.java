// Stand-in for the JMessage IM SDK (cn.jpush.im): the kinds of conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group, chatroom
}
