/*
 * Builds and shows one notification whose tap opens OPPOPushMessageActivity, carrying the caller's
 * extras string under "data", the same key NotifyClickReceiver reads. Each instance keeps the last
 * manager, notification and intents in fields, and every sendNotify call replaces the notification
 * shown before.
 */
package com.galmera.dailynews.huawei;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galmera.dailynews.R;
import com.galmera.dailynews.oppo.OPPOPushMessageActivity;

public class PushNotification {

    public static final String UPDATA_STATUS_FROM_WIDGET_CLOSE = "net.push.UPDATA_STATUS_FROM_WIDGET_CLOSE";

    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;

    /**
     * Never changed from 0, so every notify call reuses the same id and replaces any notification
     * this class showed earlier.
     */
    private int UPDATE_FLAG_ID = 0;

    private Context context;

    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;

    public PushNotification(Context context) {
        super();
        this.context = context;
    }

    /**
     * 弹出通知
     *
     * @param top    通知标题
     * @param bottom 通知内容
     * @param extras 点击时携带的数据
     */
	public void sendNotify(String top, String bottom, String extras) {
        updateIntent = new Intent();
        updateIntent.setAction(UPDATA_STATUS_FROM_WIDGET_CLOSE);
        updateIntent.putExtra("data", extras);
        updateIntent.setClass(context, OPPOPushMessageActivity.class);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier pending intent for the same
        // activity intent, so a tap delivers only the newest extras.
        updatePendingIntent = PendingIntent.getActivity(context, 0,
                updateIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        updateNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder;
        // From Android O a notification needs a channel. The "static" channel is created with low
        // importance on every call; creating it again once it exists leaves the user's channel
        // settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notification_channel_id_1 = "static";
            NotificationChannel channel = new NotificationChannel(notification_channel_id_1, "Primary Channel",
                    NotificationManager.IMPORTANCE_LOW);
            updateNotificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, notification_channel_id_1);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // While a notification with this id is still showing, a replacement posted here does not
        // play the default sound again.
        builder.setOnlyAlertOnce(true);
        updateNotification =
                builder.setSmallIcon(R.mipmap.ic_launcher)//设置通知图标
                        .setAutoCancel(true)//点击后自动取消
                        .setContentTitle(top)//设置通知标题
                        .setContentText(bottom)//设置通知内容
                        .setContentIntent(updatePendingIntent)//设置通知的点击事件
                        .getNotification();
        updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
    }

}
