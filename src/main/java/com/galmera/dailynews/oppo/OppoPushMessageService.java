/*
 * Receives push deliveries from the heytap mcssdk PushService, always calling the superclass
 * handler first. For app and spt messages it then takes the text content, logs it through
 * TestModeUtil and passes it to MessageDispatcher, while command messages get only the superclass
 * handling. It handles messages the same way as AppPushMessageService, which extends
 * AppPushService instead.
 */
package com.galmera.dailynews.oppo;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class OppoPushMessageService extends PushService {
    /**
     * Receive command message
     *
     * @param context        context
     * @param commandMessage command message
     */
    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
    }
    /**
     * Receive app message and dispatch its content
     *
     * @param context    context
     * @param appMessage app message
     */
    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context,appMessage);
        String content = appMessage.getContent();
        // Logs under this class's simple name, the same tag AppPushMessageService uses.
        TestModeUtil.addLogString(OppoPushMessageService.class.getSimpleName(), "Receive AppMessage:" + content);
        MessageDispatcher.dispatch(context.getApplicationContext(), content);
    }

    /**
     * Receive spt message and dispatch its content
     *
     * @param context        context
     * @param sptDataMessage spt data message
     */
    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        // The superclass is given the application context, while the dispatch below receives the
        // incoming context unchanged.
        super.processMessage(context.getApplicationContext(), sptDataMessage);
        String content = sptDataMessage.getContent();
        TestModeUtil.addLogString(OppoPushMessageService.class.getSimpleName(), "Receive SptDataMessage:" + content);
        MessageDispatcher.dispatch(context, content);
    }
}
