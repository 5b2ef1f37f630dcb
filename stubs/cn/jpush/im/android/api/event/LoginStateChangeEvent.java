// Stand-in for the JMessage IM SDK (cn.jpush.im): the login of this device was lost.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    private final UserInfo myInfo;

    public LoginStateChangeEvent(UserInfo myInfo) {
        this.myInfo = myInfo;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
