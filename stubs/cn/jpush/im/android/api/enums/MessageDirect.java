// Stand-in for the JMessage IM SDK (cn.jpush.im): whether a message was sent or received here.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
