/*
 * Returns the device's Settings.Secure ANDROID_ID, or an empty string when the platform gives
 * null, so callers never receive null.
 */
package com.ellalin.message;

import android.content.Context;
import android.provider.Settings;

/**
 * 消息相关：设备标识
 */
public class MessageUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
