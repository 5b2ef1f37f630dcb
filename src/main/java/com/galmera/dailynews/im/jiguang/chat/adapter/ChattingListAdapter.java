/*
 * Holds a window of a conversation's messages in mMsgList. The window starts at the tail of
 * conv.getAllMessage() and grows toward older messages one page at a time. mStart records where
 * the window begins in that full list. dropDownToRefresh prepends the page before it, and
 * refreshStartPosition must then be called to move mStart back; otherwise the next pull reads the
 * same page again. Live messages are appended at the end. getView builds a fresh row on every
 * call: a centered time label, a centered prompt, or an avatar and bubble aligned by direction.
 */
package com.galmera.dailynews.im.jiguang.chat.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

/**
 * 会话的消息列表：先显示最新的一页，下拉时往前加载一页；自己发的在右，收到的在左，相隔五分钟以上显示时间
 */
public class ChattingListAdapter extends BaseAdapter {

    /** 每页的消息数 */
    private static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * Five minutes in milliseconds, 300000. A message gets a time label only when it comes more
     * than this after the message above it.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    /**
     * Receives the list position and the bubble view that was long-pressed.
     */
    public interface ContentLongClickListener {
        void onContentLongClick(int position, View view);
    }

    public interface ContentClickListener {
        /**
         * 点了消息的头像
         *
         * @param targetId 群聊时为群的服务端 id，单聊时为空
         */
        void onClickListener(Message message, String targetId);

        /** 需要重新加载会话 */
        void oninitDataListener();
    }

    private final Activity mContext;
    private final Conversation mConv;
    private final ContentLongClickListener mLongClickListener;
    /**
     * Handed to the avatar click listener only in group conversations.
     */
    private final String mGroupId;
    /**
     * The displayed messages, kept in the same order as the conversation's full list.
     */
    private final List<Message> mMsgList = new ArrayList<>();
    private ContentClickListener mClickListener;
    /** 已显示的消息在会话全部消息中的起点 */
    private int mStart;
    /**
     * The size of the last page prepended. It starts at a full page and is what
     * refreshStartPosition subtracts from mStart.
     */
    private int mOffset = PAGE_MESSAGE_COUNT;
    /**
     * False until a pull returns at least one message, and false again once a pull finds nothing
     * earlier.
     */
    private boolean mHasLastPage;

    /**
     * Without an @ message id, the first screen holds the last 18 messages.
     */
    public ChattingListAdapter(Activity context, Conversation conv, ContentLongClickListener longClickListener, String groupId) {
        this(context, conv, longClickListener, -1, groupId);
    }

    /**
     * @param msgId 有人@我时那条消息的 id，首屏会一直加载到它
     */
    public ChattingListAdapter(Activity context, Conversation conv, ContentLongClickListener longClickListener, int msgId, String groupId) {
        this.mContext = context;
        this.mConv = conv;
        this.mLongClickListener = longClickListener;
        this.mGroupId = groupId;
        // A null conversation leaves the list empty and mStart at 0.
        List<Message> all = conv == null ? new ArrayList<Message>() : conv.getAllMessage();
        int count = PAGE_MESSAGE_COUNT;
        if (msgId > 0 && conv.getLatestMessage() != null) {
            // Widens the first page so the @ message is included. For example, latest id 100 and
            // msgId 60 give max(18, 41) = 41 messages.
            count = Math.max(count, conv.getLatestMessage().getId() - msgId + 1);
        }
        // Example: 50 messages and a count of 18 give mStart 32, so entries 32 to 49 are shown.
        // With fewer messages than count, mStart is 0 and every message is shown.
        mStart = Math.max(0, all.size() - count);
        mMsgList.addAll(all.subList(mStart, all.size()));
    }

    public void setmClickListener(ContentClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 下拉：把前一页消息加到列表前面
     */
    public void dropDownToRefresh() {
        if (mConv == null) {
            return;
        }
        List<Message> all = mConv.getAllMessage();
        // With mStart 32 the page is entries 14 to 31. With mStart 14 it is 0 to 13. With mStart 0
        // it is empty, which clears mHasLastPage.
        int from = Math.max(0, mStart - PAGE_MESSAGE_COUNT);
        // Math.min keeps the end inside the full list when it now holds fewer than mStart
        // messages.
        List<Message> page = new ArrayList<>(all.subList(from, Math.min(mStart, all.size())));
        mOffset = page.size();
        mHasLastPage = mOffset > 0;
        // This does not call notifyDataSetChanged, so the caller must refresh the list view
        // itself.
        mMsgList.addAll(0, page);
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    public void refreshStartPosition() {
        // Moves the window start back by the page just prepended, clamped at 0. Call it exactly
        // once per dropDownToRefresh.
        mStart -= mOffset;
        if (mStart < 0) {
            mStart = 0;
        }
    }

    /**
     * Appends without touching mStart, because new messages extend the window at its end.
     */
    public void addMsgToList(Message msg) {
        mMsgList.add(msg);
        notifyDataSetChanged();
    }

    /** 加入一条已经带已读回执发出的消息 */
    public void addMsgFromReceiptToList(Message msg) {
        addMsgToList(msg);
    }

    public void addMsgListToList(List<Message> msgs) {
        mMsgList.addAll(msgs);
        notifyDataSetChanged();
    }

    /**
     * 发出会话里 id 为 msgId 的消息（带已读回执）并加入列表
     */
    public void setSendMsgs(int msgId) {
        // The id is resolved through the conversation, so a message created elsewhere can be
        // passed by id. An unknown id does nothing.
        Message msg = mConv.getMessage(msgId);
        if (msg == null) {
            return;
        }
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        // Requests read receipts. The message is added to the list right after the send call,
        // without waiting for a send result.
        JMessageClient.sendMessage(msg, options);
        addMsgToList(msg);
    }

    /** 已读回执数变了：数目存在消息上，刷新即可 */
    public void setUpdateReceiptCount(long serverMsgId, int unReceiptCnt) {
        notifyDataSetChanged();
    }

    public Message getLastMsg() {
        // Returns null when the list is empty.
        return mMsgList.isEmpty() ? null : mMsgList.get(mMsgList.size() - 1);
    }

    public Message getMessage(int position) {
        return mMsgList.get(position);
    }

    public void removeMessage(Message message) {
        // Matches by local message id and removes only the first match. The list is redrawn even
        // when nothing matched.
        for (int i = 0; i < mMsgList.size(); i++) {
            if (mMsgList.get(i).getId() == message.getId()) {
                mMsgList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /** 被撤回的消息从列表移除 */
    public void delMsgRetract(Message message) {
        removeMessage(message);
    }

    public void clearMsgList() {
        mMsgList.clear();
        // Resetting mStart to 0 means a later pull finds no earlier page.
        mStart = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The local message id serves as the row id.
        return mMsgList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Message msg = mMsgList.get(position);
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(pad, pad / 2, pad, pad / 2);

        // Example: a previous message at 10:00:00 and this one at 10:05:00 differ by exactly
        // 300000 ms, so no label is shown; at 10:05:01 the label appears. The first row always
        // gets one.
        if (position == 0 || msg.getCreateTime() - mMsgList.get(position - 1).getCreateTime() > TIME_GAP) {
            TextView time = new TextView(mContext);
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", msg.getCreateTime()));
            time.setTextColor(Color.GRAY);
            time.setGravity(Gravity.CENTER);
            item.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        MessageContent content = msg.getContent();
        // Prompt messages are shown as centered gray text, with no avatar, bubble or listeners.
        if (content instanceof PromptContent) {
            TextView prompt = new TextView(mContext);
            prompt.setText(((PromptContent) content).getPromptText());
            prompt.setTextColor(Color.GRAY);
            prompt.setGravity(Gravity.CENTER);
            item.addView(prompt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return item;
        }

        boolean send = msg.getDirect() == MessageDirect.send;
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Own messages go to the right and received ones to the left.
        row.setGravity(send ? Gravity.END : Gravity.START);

        int avatarSize = (int) (40 * density);
        ImageView avatar = new ImageView(mContext);
        avatar.setImageResource(R.mipmap.ic_launcher);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // In group conversations the listener gets mGroupId; otherwise it gets an
                    // empty string.
                    mClickListener.onClickListener(msg, mConv != null && mConv.getType() == ConversationType.group ? mGroupId : "");
                }
            }
        });

        LinearLayout bubbleBox = new LinearLayout(mContext);
        bubbleBox.setOrientation(LinearLayout.VERTICAL);
        bubbleBox.setGravity(send ? Gravity.END : Gravity.START);
        UserInfo from = msg.getFromUser();
        // Sender names are shown only above received messages in group conversations.
        if (!send && mConv != null && mConv.getType() == ConversationType.group && from != null) {
            TextView name = new TextView(mContext);
            name.setText(from.getDisplayName());
            name.setTextColor(Color.GRAY);
            bubbleBox.addView(name);
        }
        TextView bubble = new TextView(mContext);
        bubble.setText(textOf(msg));
        bubble.setTextColor(Color.BLACK);
        bubble.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(6 * density);
        bg.setColor(send ? Color.parseColor("#A0E75A") : Color.WHITE);
        bubble.setBackground(bg);
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    // The position is the one this row was built for. Rows are rebuilt on every
                    // getView, so it tracks the current list.
                    mLongClickListener.onContentLongClick(position, v);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        bubbleBox.addView(bubble);
        // The unread label appears only on own messages that still have unread recipients. Single
        // chats show just 未读, and groups show the count, e.g. 3人未读.
        if (send && msg.getUnreceiptCnt() > 0) {
            TextView receipt = new TextView(mContext);
            receipt.setText(mConv.getType() == ConversationType.single ? "未读" : msg.getUnreceiptCnt() + "人未读");
            receipt.setTextColor(Color.GRAY);
            bubbleBox.addView(receipt);
        }

        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.leftMargin = pad;
        boxParams.rightMargin = pad;
        // Child order sets which side the avatar is on: after the bubble for own messages, before
        // it for received ones.
        if (send) {
            row.addView(bubbleBox, boxParams);
            row.addView(avatar, avatarParams);
        } else {
            row.addView(avatar, avatarParams);
            row.addView(bubbleBox, boxParams);
        }
        item.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /**
     * Maps each content type to the bubble's text. Media types show a bracketed label, and voice
     * adds its duration, e.g. [语音] 5". Custom messages use their title value, or [消息] when the
     * title is empty or absent. Unlisted types show an empty bubble.
     */
    private static String textOf(Message msg) {
        MessageContent content = msg.getContent();
        switch (msg.getContentType()) {
            case text:
                return ((TextContent) content).getText();
            case voice:
                return "[语音] " + ((VoiceContent) content).getDuration() + "\"";
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case eventNotification:
                return "[群成员变动]";
            case custom:
                Map<String, String> values = ((CustomContent) content).getAllStringValues();
                String title = values.get("title");
                return TextUtils.isEmpty(title) ? "[消息]" : title;
            default:
                return "";
        }
    }
}
