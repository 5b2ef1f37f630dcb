// Stand-in for the OPPO push SDK (com.heytap.mcssdk): there is no push service here, so push is
// not supported and registration hands back no registration id.
package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

public class PushManager {

    /** The response code of a registration that did not get through. */
    private static final int NOT_SUPPORTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            // Answers at once on the caller's thread, while the real SDK answers later.
            callback.onRegister(NOT_SUPPORTED, null);
        }
    }

    public void requestNotificationPermission() {
    }
}
