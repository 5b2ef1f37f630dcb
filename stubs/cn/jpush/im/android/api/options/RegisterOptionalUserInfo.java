// Stand-in for the JMessage IM SDK (cn.jpush.im): the optional profile given when registering.
package cn.jpush.im.android.api.options;

import java.util.Map;

public class RegisterOptionalUserInfo {

    private String nickname;
    private String avatar;
    private Map<String, String> extras;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
