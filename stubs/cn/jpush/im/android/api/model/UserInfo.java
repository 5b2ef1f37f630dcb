// Stand-in for the JMessage IM SDK (cn.jpush.im): an IM user as registered on this device.
package cn.jpush.im.android.api.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {

    public enum Field {
        nickname, birthday, signature, gender, region, address, extras, all
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private String avatar;
    private final Map<String, String> extras = new HashMap<>();

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The nickname when there is one, else the user name. */
    public String getDisplayName() {
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setUserExtras(Map<String, String> extras) {
        this.extras.clear();
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Answers the avatar decoded from a local file; an avatar that is no local image is an error. */
    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        // The answer comes at once, before this method returns, and only from a local file; the
        // JMessage SDK downloads the avatar and answers later.
        Bitmap bitmap = null;
        if (avatar != null && new File(avatar).isFile()) {
            bitmap = BitmapFactory.decodeFile(avatar);
        }
        if (bitmap == null) {
            callback.gotResult(871311, "avatar not available", null);
        } else {
            callback.gotResult(0, "Success", bitmap);
        }
    }
}
