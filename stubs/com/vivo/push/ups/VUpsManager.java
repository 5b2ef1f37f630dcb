// Stand-in for the vivo push SDK (com.vivo.push): there is no push service here, so push cannot
// be turned on and registration hands back no token.
package com.vivo.push.ups;

import android.content.Context;

/**
 * Answers each call at once, on the caller's thread, with a failure code and a null token, where
 * vivo's manager asks the push service.
 */
public class VUpsManager {

    /** The return code of a call the push service did not take. */
    private static final int NOT_SUPPORTED = 101;

    private static final VUpsManager INSTANCE = new VUpsManager();

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        callback.onResult(new CodeResult(NOT_SUPPORTED));
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret,
                              UPSRegisterCallback callback) {
        callback.onResult(new TokenResult(NOT_SUPPORTED, null));
    }
}
