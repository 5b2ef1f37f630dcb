// Stand-in for the JMessage IM SDK (cn.jpush.im): a group known on this device and its members.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {

    private final long groupID;
    private String groupName;
    private final List<UserInfo> members = new ArrayList<>();

    public GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    /**
     * Always null in this stub, which has no setter, while the SDK gives the group's name.
     */
    public String getGroupName() {
        return groupName;
    }

    public List<UserInfo> getGroupMembers() {
        return members;
    }

    public UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            if (member.getUserName().equals(userName)
                    && (appKey == null || member.getAppKey() == null || appKey.equals(member.getAppKey()))) {
                return member;
            }
        }
        return null;
    }
}
