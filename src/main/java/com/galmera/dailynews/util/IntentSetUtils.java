package com.galmera.dailynews.util;

import android.content.Context;

/**
 * Tells the phone maker, for pages whose settings screens differ between makers.
 */
public class IntentSetUtils {

    public static boolean isHuaWei(Context context) {
        return RomUtil.isEmui();
    }
}
