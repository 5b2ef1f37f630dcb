// Stand-in for the JPush SDK (cn.jpush.android): no push service. Alias calls are kept here and
// nothing is registered anywhere, so no push arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * Empty here; in JPush it initialises the push SDK.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
