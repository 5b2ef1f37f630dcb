// Stand-in for the Umeng share SDK (com.umeng.socialize): there is no third-party login here, so
// every login and profile request answers cancelled (not signed in).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Calls back onStart and then onCancel at once and ignores onActivityResult, where Umeng's
 * UMShareAPI runs the platform's login or profile request and routes its result to the listener.
 */
public class UMShareAPI {

    /** The action code passed to the listeners of a login (doOauthVerify). */
    private static final int ACTION_AUTHORIZE = 0;
    /** The action code passed to the listeners of a profile request (getPlatformInfo). */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, ACTION_AUTHORIZE);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, ACTION_GET_PROFILE);
    }
}
