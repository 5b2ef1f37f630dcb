// Stand-in for the vivo push SDK (com.vivo.push): the receiver the push service reports to. The
// stand-in service reports nothing, so a broadcast that reaches it is ignored.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    /**
     * Ignores every broadcast, where vivo's receiver turns them into these callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public abstract void onReceiveRegId(Context context, String regId);
}
