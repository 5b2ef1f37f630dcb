// Stand-in for the Xiaomi push SDK (com.xiaomi): there is no push service here, so registering
// hands back no registration id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /**
     * Registers nothing, unlike Xiaomi's client, so getRegId never gets an id.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** The registration id; none, as nothing registers. */
    public static String getRegId(Context context) {
        return null;
    }
}
