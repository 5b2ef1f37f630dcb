/*
 * Chat screen container that wraps views already inflated inside it. initModule looks them up by
 * id and must run before the other methods, since setChatListAdapter and the scroll helpers use
 * the list it finds. Title text and member count are kept in fields and combined by updateTitle
 * whenever either changes. The return, right and at-me buttons share one click listener, and the
 * at-me button starts hidden, appears through showAtMeButton and hides again after setToPosition.
 */
package com.galmera.dailynews.im.jiguang.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.adapter.ChattingListAdapter;
import com.galmera.dailynews.im.jiguang.chat.view.listview.DropDownListView;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 聊天页主体：标题栏（返回、标题与群人数、右侧按钮）、消息列表、“有人@我”按钮
 */
public class ChatView extends LinearLayout {

    private View mReturnBtn;
    private TextView mTitle;
    private View mRightBtn;
    private ImageView mRightIcon;
    private View mAtMeBtn;
    private DropDownListView mChatListView;
    private Conversation mConv;
    /**
     * Title and group count are kept apart, so the count can be dropped without the caller
     * supplying the title again.
     */
    private String mTitleText = "";
    private int mGroupNum;

    public ChatView(Context context) {
        super(context);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this after the children are inflated; an id missing from the layout leaves its field
     * null, and the methods using that field then do nothing.
     */
    public void initModule(float density, int densityDpi) {
        mReturnBtn = findViewById(R.id.jmui_return_btn);
        mTitle = findViewById(R.id.jmui_title_tv);
        mRightBtn = findViewById(R.id.ll_share);
        mRightIcon = findViewById(R.id.jmui_right_btn);
        mAtMeBtn = findViewById(R.id.jmui_at_me_btn);
        mChatListView = findViewById(R.id.lv_chat);
        if (mAtMeBtn != null) {
            mAtMeBtn.setVisibility(GONE);
        }
    }

    /**
     * All three buttons get the same listener, so the caller tells them apart by view id.
     */
    public void setListeners_(OnClickListener listener) {
        if (mReturnBtn != null) {
            mReturnBtn.setOnClickListener(listener);
        }
        if (mRightBtn != null) {
            mRightBtn.setOnClickListener(listener);
        }
        if (mAtMeBtn != null) {
            mAtMeBtn.setOnClickListener(listener);
        }
    }

    public DropDownListView getListView() {
        return mChatListView;
    }

    public void setChatListAdapter(ChattingListAdapter adapter) {
        // There is no null check here, so this throws unless initModule found lv_chat.
        mChatListView.setAdapter(adapter);
    }

    public void setConversation(Conversation conv) {
        this.mConv = conv;
    }

    public void setChatTitle(String title) {
        // A null title shows as empty, and the count is reset so the title gets no suffix.
        mTitleText = title == null ? "" : title;
        mGroupNum = 0;
        updateTitle();
    }

    public void setChatTitle(String title, int groupNum) {
        mTitleText = title == null ? "" : title;
        mGroupNum = groupNum;
        updateTitle();
    }

    public void setChatTitle(int titleRes) {
        setChatTitle(getContext().getString(titleRes));
    }

    public void setChatTitle(int titleRes, int groupNum) {
        setChatTitle(getContext().getString(titleRes), groupNum);
    }

    /** 不再显示群人数 */
    public void dismissGroupNum() {
        mGroupNum = 0;
        updateTitle();
    }

    private void updateTitle() {
        if (mTitle != null) {
            // "Team" with count 5 shows "Team(5)"; a count of 0 or less shows just "Team".
            mTitle.setText(mGroupNum > 0 ? mTitleText + "(" + mGroupNum + ")" : mTitleText);
        }
    }

    public void showRightBtn() {
        if (mRightBtn != null) {
            mRightBtn.setVisibility(VISIBLE);
        }
    }

    public void dismissRightBtn() {
        if (mRightBtn != null) {
            mRightBtn.setVisibility(GONE);
        }
    }

    /** 右侧按钮为群设置 */
    public void setGroupIcon() {
        if (mRightIcon != null) {
            mRightIcon.setImageResource(R.mipmap.group);
        }
    }

    /** 右侧按钮为选择好友建群 */
    public void setSingleIcon() {
        if (mRightIcon != null) {
            mRightIcon.setImageResource(android.R.drawable.ic_menu_add);
        }
    }

    public void showAtMeButton() {
        if (mAtMeBtn != null) {
            mAtMeBtn.setVisibility(VISIBLE);
        }
    }

    public void setToBottom() {
        if (mChatListView != null && mChatListView.getAdapter() != null) {
            // Posting defers the jump until after the list has laid out newly added items, and the
            // count is read inside run, so items added before it runs are included.
            mChatListView.post(new Runnable() {
                @Override
                public void run() {
                    mChatListView.setSelection(mChatListView.getAdapter().getCount() - 1);
                }
            });
        }
    }

    public void setToPosition(int position) {
        if (mChatListView != null && mChatListView.getAdapter() != null) {
            // position counts back from the last item: with 50 items and position 3 the target is
            // 46, and positions past the top clamp to 0.
            int target = mChatListView.getAdapter().getCount() - 1 - position;
            mChatListView.setSelection(Math.max(0, target));
        }
        if (mAtMeBtn != null) {
            // The at-me button is hidden once its target has been scrolled to.
            mAtMeBtn.setVisibility(GONE);
        }
    }
}
