/*
 * Shows an audio notification with a custom layout whose start, stop and close buttons send
 * broadcasts back to this same object. sendNotify builds and posts the notification under a fixed
 * id, then registers one receiver per button action. The start and stop receivers swap which
 * button is visible through setViewStatus. The close receiver calls cancelNotification, which
 * removes the notification and unregisters all three receivers. sendNotify must run first, because
 * setViewStatus dereferences the notification that sendNotify creates.
 */
package com.galmera.floatingview.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.galmera.dailynews.R;
import com.ellalin.BaseUtils.CacheManager;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.App;

public class AudioNotification {
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    /**
     * Fixed notification id shared by notify and cancel, so each post replaces the previous one
     * and cancel removes it.
     */
    private int UPDATE_FLAG_ID = 0;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Used to create the button broadcasts and to register and unregister the receivers; the
     * notification manager and content intent use the App activity instead.
     */
    private Context context;
    /**
     * True between sendNotify and cancelNotification, so receivers are unregistered only if they
     * were registered.
     */
    private boolean receiversRegistered = false;

    public AudioNotification(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh notification, posts it under UPDATE_FLAG_ID and registers the
     * button receivers; title fills both the standard content title and the custom layout's title
     * text.
     */
    public void sendNotify(String progress, String title) {
        updateIntent = new Intent();
        updatePendingIntent = PendingIntent.getActivity(App.getInstance().getActivity(), 0, updateIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        updateNotificationManager = (NotificationManager) App.getInstance().getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // From API 26 a notification must name a channel, so a low-importance channel is created
        // and its id passed to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "static";
            String CHANNEL_ONE_NAME = "Primary Channel";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
            updateNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(App.getInstance().getActivity(), CHANNEL_ONE_ID);
        } else {
            builder = new NotificationCompat.Builder(App.getInstance().getActivity());
        }

        // With setOnlyAlertOnce, the default sound plays when this id is first posted but not on
        // later notify calls that update it.
        builder.setDefaults(Notification.DEFAULT_SOUND);
        updateNotification = builder.setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentIntent(updatePendingIntent)
                .getNotification();
        // The custom RemoteViews replaces the standard content view, so the visible notification
        // shows this layout.
        updateNotification.contentView = new RemoteViews(ContextUtil.getPackageName(), com.galmera.dailynews.R.layout.audio_notification_item);
        updateNotification.contentView.setTextViewText(com.galmera.dailynews.R.id.notificationTitle, title);
        updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notificationImage, R.mipmap.ic_launcher);
        // 按缓存的播放状态决定显示开始还是暂停按钮
        if ("1".equals(CacheManager.getInstance().readNewByPageFlag("audio23"))) {
            updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notifi_start, com.galmera.dailynews.R.mipmap.icon_start);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_stop, View.INVISIBLE);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_start, View.VISIBLE);
        } else if ("0".equals(CacheManager.getInstance().readNewByPageFlag("audio23"))) {
            updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notifi_stop, com.galmera.dailynews.R.mipmap.icon_stop);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_start, View.INVISIBLE);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_stop, View.VISIBLE);
        } else {
            updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notifi_stop, com.galmera.dailynews.R.mipmap.icon_stop);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_start, View.INVISIBLE);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_stop, View.VISIBLE);
        }
        // All three broadcast PendingIntents use request code 0, but their actions differ, so
        // Android keeps them as distinct intents rather than reusing one.
        Intent onStart = new Intent();
        onStart.setAction(UPDATA_STATUS_FROM_WIDGET_START);
        final PendingIntent pendingStatus = PendingIntent.getBroadcast(context, 0, onStart, 0);
        updateNotification.contentView.setOnClickPendingIntent(com.galmera.dailynews.R.id.notifi_start, pendingStatus);

        Intent onStop = new Intent();
        onStop.setAction(UPDATA_STATUS_FROM_WIDGET_STOP);
        final PendingIntent pendingStatus1 = PendingIntent.getBroadcast(context, 0, onStop, 0);
        updateNotification.contentView.setOnClickPendingIntent(com.galmera.dailynews.R.id.notifi_stop, pendingStatus1);

        Intent onClose = new Intent();
        onClose.setAction(UPDATA_STATUS_FROM_WIDGET_CLOSE);
        final PendingIntent pendingStatus2 = PendingIntent.getBroadcast(context, 0, onClose, 0);
        updateNotification.contentView.setOnClickPendingIntent(com.galmera.dailynews.R.id.delete, pendingStatus2);

        updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);

        // Each filter matches exactly one of the action strings used by the button intents above.
        IntentFilter intentFilter = new IntentFilter(UPDATA_STATUS_FROM_WIDGET_START);
        context.registerReceiver(receiverStart, intentFilter);
        intentFilter = new IntentFilter(UPDATA_STATUS_FROM_WIDGET_STOP);
        context.registerReceiver(receiverStop, intentFilter);
        intentFilter = new IntentFilter(UPDATA_STATUS_FROM_WIDGET_CLOSE);
        context.registerReceiver(receiverClose, intentFilter);
        receiversRegistered = true;
    }

    /**
     * Shared by the button PendingIntents and the receiver IntentFilters; changing only one side
     * would stop taps from reaching the receivers.
     */
    public static final String UPDATA_STATUS_FROM_WIDGET_START = "net.qingtian.UPDATA_STATUS_FROM_WIDGET_START";
    public static final String UPDATA_STATUS_FROM_WIDGET_STOP = "net.qingtian.UPDATA_STATUS_FROM_WIDGET_STOP";
    public static final String UPDATA_STATUS_FROM_WIDGET_CLOSE = "net.qingtian.UPDATA_STATUS_FROM_WIDGET_CLOSE";

    /**
     * Start tap: status 1 hides the start button and shows the stop button.
     */
    private BroadcastReceiver receiverStart = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setViewStatus(context, 1);
        }
    };
    /**
     * Stop tap: status 0 hides the stop button and shows the start button.
     */
    private BroadcastReceiver receiverStop = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setViewStatus(context, 0);
        }
    };
    /**
     * Close tap: removes the notification and unregisters all three receivers, this one included.
     */
    private BroadcastReceiver receiverClose = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelNotification();
        }
    };

    /**
     * Requires that sendNotify has run, since updateNotification is null until then. Status 0
     * shows start and hides stop, and 1 does the reverse. Any other value leaves the views as they
     * are but still re-posts the notification.
     */
    public void setViewStatus(Context context, int status) {
        // A rebuilt view starts from the layout's defaults, without the title text or click
        // intents that sendNotify set.
        if (updateNotification.contentView == null) {
            updateNotification.contentView = new RemoteViews(context.getPackageName(), com.galmera.dailynews.R.layout.audio_notification_item);
        }
        if (status == 0) {
            updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notifi_start, com.galmera.dailynews.R.mipmap.icon_start);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_stop, View.INVISIBLE);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_start, View.VISIBLE);
        } else if (status == 1) {
            updateNotification.contentView.setImageViewResource(com.galmera.dailynews.R.id.notifi_stop, com.galmera.dailynews.R.mipmap.icon_stop);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_start, View.INVISIBLE);
            updateNotification.contentView.setViewVisibility(com.galmera.dailynews.R.id.notifi_stop, View.VISIBLE);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(UPDATE_FLAG_ID, updateNotification.contentView);
        // Re-posting under the same id refreshes the visible buttons, with no new sound because of
        // setOnlyAlertOnce.
        if (updateNotificationManager != null) {
            updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
        }
    }

    /**
     * Fetches the manager itself, so cancelling does not depend on sendNotify having run. The flag
     * is cleared before unregistering, so a repeat call skips unregisterReceiver, which throws for
     * an unregistered receiver.
     */
    public void cancelNotification() {
        updateNotificationManager = (NotificationManager) App.getInstance().getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        updateNotificationManager.cancel(UPDATE_FLAG_ID);
        if (receiversRegistered) {
            receiversRegistered = false;
            if (receiverStart != null) {
                context.unregisterReceiver(receiverStart);
            }
            if (receiverStop != null) {
                context.unregisterReceiver(receiverStop);
            }
            if (receiverClose != null) {
                context.unregisterReceiver(receiverClose);
            }
        }
    }
}
