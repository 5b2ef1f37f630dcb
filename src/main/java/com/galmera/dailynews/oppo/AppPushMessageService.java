/*
 * Receives push deliveries from the heytap mcssdk app push service, always passing each message to
 * the superclass first. For app and spt messages it then reads the text content, writes it to the
 * test-mode log and hands it to MessageDispatcher, while command messages get only the superclass
 * handling.
 */
package com.galmera.dailynews.oppo;

import android.content.Context;

import com.heytap.mcssdk.AppPushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

/**
 * OPPO PUSH 第三方开发者应用推送服务
 */
public class AppPushMessageService extends AppPushService {
    /**
     * 处理命令消息
     *
     * @param context        上下文
     * @param commandMessage 命令消息
     */
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
    }

    /**
     * 处理app消息，并分发其内容
     *
     * @param context    上下文
     * @param appMessage app消息
     */
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        String content = appMessage.getContent();
        // The log tag comes from OppoPushMessageService, so both push services write under one
        // shared tag.
        TestModeUtil.addLogString(OppoPushMessageService.class.getSimpleName(), "Receive AppMessage:" + content);
        MessageDispatcher.dispatch(context.getApplicationContext(), content);
    }

    /**
     * 处理spt透传消息，并分发其内容
     *
     * @param context        上下文
     * @param sptDataMessage 透传消息
     */
    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The superclass gets the application context, but the dispatch below receives the context
        // exactly as the service was given it.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.getContent();
        TestModeUtil.addLogString(OppoPushMessageService.class.getSimpleName(), "Receive SptDataMessage:" + content);
        MessageDispatcher.dispatch(context, content);
    }
}
