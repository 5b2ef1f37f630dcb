/*
 * Opens the chat screen that matches a tapped IM notification, and clears the unread count of the
 * conversation each incoming message belongs to. The constructor registers the instance with
 * JMessageClient, which then calls the onEvent overload that matches each event's type. For group
 * messages, the "gid" and "isJob" extras in the message content choose between FragmentActivity, a
 * group ChatActivity and a job chat. For other messages, the "isJob" extra, or a match of the
 * target ID against two cached IDs, chooses the screen. The only state kept is the context used
 * for every navigation call.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.FragmentActivity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.newswork.ChatWorkActivity;

public class NotificationClickEventReceiver {
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        // The context is stored before registering, so it is already set when the first event
        // reaches this instance.
        mContext = context;
        //注册
        JMessageClient.registerEventReceiver(this);
    }


    public void onEvent(NotificationClickEvent event) {

        Log.i("tag", event.getMessage().toJson());
        // Every branch below reads the message again through event.getMessage().
        if (event.getMessage() != null) {
            if (event.getMessage().getTargetType() == ConversationType.group) {

                MessageContent messageContent = event.getMessage().getContent();
                //跳转到群组页面
                if (messageContent != null) {
                    String mWaterId = messageContent.getStringExtra("gid");
                    String isJob = messageContent.getStringExtra("isJob");

                    String newTitle = event.getMessage().getTargetName();

                    // A group message without a "gid" extra opens the FragmentActivity screen
                    // instead of a chat.
                    if (StringUtil.isEmpty(mWaterId)) {
                        FragmentActivity.getInstance(mContext);
                    } else if (StringUtil.isEmpty(isJob)) {
                        // When "gid" is present and "isJob" is empty, the group chat opens with
                        // the conversation's target name as its title and "gid" as its ID.
                        ChatActivity.getInstance(mContext, newTitle, mWaterId);
                    } else {
                        String positionId = messageContent.getStringExtra("positionId");
                        String joberType = messageContent.getStringExtra("joberType");
                        String interviewerId = messageContent.getStringExtra("interviewerId");
                        // A non-empty "isJob" opens the job chat, built from the interviewerId,
                        // joberType and positionId extras plus fixed trailing arguments.
                        ChatWorkActivity.getSingleInstance(mContext, interviewerId, joberType, positionId, "", "", "1");
                    }
                }
            } else {
                MessageContent messageContent = event.getMessage().getContent();

                // For non-group messages, a non-empty "isJob" goes to the same job chat as the
                // group path, with the same extras.
                if (!StringUtil.isEmpty(messageContent.getStringExtra("isJob"))) {
                    String positionId = messageContent.getStringExtra("positionId");
                    String joberType = messageContent.getStringExtra("joberType");
                    String interviewerId = messageContent.getStringExtra("interviewerId");
                    ChatWorkActivity.getSingleInstance(mContext, interviewerId, joberType, positionId, "", "", "1");
                } else {
                    // The target ID is compared with the IDs cached under "direct_edition" and
                    // "23_online_service", in that order; a match opens a chat with a fixed title
                    // and the cached ID.
                    if (event.getMessage().getTargetID().equals(CacheManager.getInstance().readNewByPageFlag("direct_edition"))) {
                        ChatActivity.getSingleInstance(mContext, "小编", CacheManager.getInstance().readNewByPageFlag("direct_edition"));
                    } else if (event.getMessage().getTargetID().equals(CacheManager.getInstance().readNewByPageFlag("23_online_service"))) {
                        ChatActivity.getSingleInstance(mContext, "人工客服", CacheManager.getInstance().readNewByPageFlag("23_online_service"));
                    } else {
                        // Any other sender opens the general message chat with the target ID and
                        // name, plus two empty arguments.
                        UiNavigateUtil.startMsgChatActivity(mContext, event.getMessage().getTargetID(), event.getMessage().getTargetName(), "", "");
                    }
                }
            }
        }
    }

    /****
     * 调用 resetUnreadCount() 方法会将 IMSDK 内部维护的未读消息数置为 0
     ***/
    public void onEvent(MessageEvent event) {
        // A message event clears the unread count of the conversation the message belongs to, so
        // that count does not grow while messages arrive.
        Message message = event.getMessage();
        if (message != null) {
            String fromid = message.getTargetID();
            String fromAppKey = message.getFromAppKey();// 用户appKey
            Conversation conversation;
            // Single conversations are looked up by target ID and the sender's app key; any other
            // type is treated as a group, whose target ID must parse as a long.
            if (message.getTargetType() == ConversationType.single) {
                conversation = JMessageClient.getSingleConversation(fromid, fromAppKey);
            } else {
                conversation = JMessageClient.getGroupConversation(Long.parseLong(fromid));
            }
            // 一定要调用该接口
            conversation.resetUnreadCount();
        }
    }
}
