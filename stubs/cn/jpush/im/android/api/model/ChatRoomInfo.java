// Stand-in for the JMessage IM SDK (cn.jpush.im): a chat room entered from this device.
package cn.jpush.im.android.api.model;

public class ChatRoomInfo {

    private final long roomID;

    public ChatRoomInfo(long roomID) {
        this.roomID = roomID;
    }

    public long getRoomID() {
        return roomID;
    }
}
