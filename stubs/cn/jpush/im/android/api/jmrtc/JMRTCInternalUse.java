// Stand-in for the JMessage IM SDK (cn.jpush.im): the application context given to JMessageClient.init.
package cn.jpush.im.android.api.jmrtc;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

public class JMRTCInternalUse {

    public static Context getApplicationContext() {
        return JMessageClient.getContext();
    }
}
