/*
 * Builds the rows of a customer-service chat list from ChatMsgEntity items, using each entity's
 * type to pick one of four row kinds: 2 for received text, 1 for sent text with a progress wheel
 * and the user's photo, 0 for a list of suggested questions, and 3 for a feedback prompt. getView
 * inflates a layout and caches its views in a ViewHolder only when no recycled view is passed in;
 * it binds data on every call. Subclasses implement onUserChat for taps on a question and
 * onFeedBack for yes/no answers. The feedInfo string, set through setFeedInfo, is passed to the
 * human-service chat opened from the links.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.dialog.ProgressWheel;
import com.galmera.dailynews.question.SubjectKeyWord;
import com.galmera.dailynews.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public abstract class OnlineServiceAdapter extends BaseAdapter {

    /**
     * The caller's list is kept without copying, so changes made to it show after the caller calls
     * notifyDataSetChanged.
     */
    private List<ChatMsgEntity> coll;
    private LayoutInflater mInflater;
    private Context ctx;

    /**
     * Extra data for the human-service chat opened from a link. It starts empty until setFeedInfo
     * is called.
     */
    private String feedInfo;

    public OnlineServiceAdapter(Context context, List<ChatMsgEntity> list) {
        this.feedInfo = "";
        ctx = context;
        coll = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The click listeners read this field when they fire, not when they are bound, so a new value
     * applies to rows already on screen.
     */
    public void setFeedInfo(String feedInfo) {
        this.feedInfo = feedInfo;
    }

    public int getCount() {
        return coll.size();
    }

    public Object getItem(int position) {
        return coll.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entity type, so ListView only passes back recycled views inflated
        // for the same type, and the cached ViewHolder matches the layout.
        return coll.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every view type to fall in 0 to count minus 1; the types 0, 1, 2 and 3
        // used here fit a count of 4.
        final int COUNT = 4;
        return COUNT;
    }


    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        ChatMsgEntity entity = coll.get(position);

        // Inflation and view lookups happen only for new views; recycled views reuse the holder
        // stored in their tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();

            switch (entity.getType()) {
                case 2:  //收到的消息

                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                    viewHolder.image_portrait = (CircleImageView) convertView.findViewById(R.id.image_portrait);
                    break;

                case 1:   //发出的消息

                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                    viewHolder.image_portrait = (CircleImageView) convertView.findViewById(R.id.image_portrait);
                    viewHolder.mProgressBar = (ProgressWheel) convertView.findViewById(R.id.mProgressBar);
                    break;
                // Types 0 and 3 share one layout; the binding below decides which of its parts are
                // visible.
                case 0:

                    convertView = mInflater.inflate(R.layout.item_comment_question, null);
                    viewHolder.mQuestionList = (MyListView) convertView.findViewById(R.id.mQuestionList);
                    viewHolder.mFeedLL = (LinearLayout) convertView.findViewById(R.id.mFeedLL);
                    viewHolder.mFeedYesTv = (TextView) convertView.findViewById(R.id.mFeedYesTv);
                    viewHolder.mFeedNoTv = (TextView) convertView.findViewById(R.id.mFeedNoTv);
                    viewHolder.mThanksTv = (TextView) convertView.findViewById(R.id.mThanksTv);

                    break;
                case 3:

                    convertView = mInflater.inflate(R.layout.item_comment_question, null);
                    viewHolder.mQuestionList = (MyListView) convertView.findViewById(R.id.mQuestionList);
                    viewHolder.mFeedLL = (LinearLayout) convertView.findViewById(R.id.mFeedLL);
                    viewHolder.mFeedYesTv = (TextView) convertView.findViewById(R.id.mFeedYesTv);
                    viewHolder.mFeedNoTv = (TextView) convertView.findViewById(R.id.mFeedNoTv);
                    viewHolder.mThanksTv = (TextView) convertView.findViewById(R.id.mThanksTv);

                    break;
                default:
                    break;
            }
            // All types bind tvSendTime and tvContent below, so each inflated layout needs views
            // with these ids.
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            viewHolder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        switch (entity.getType()) {
            case 2:  //收到的消息
            {
                Log.d("111", "aaaaaaaaa333: " + entity.toString());
                viewHolder.tvSendTime.setText(DateUtil.getNewChatTime(entity.getDate()));
                viewHolder.tvContent.setText(entity.getText());
                // Clears any compound drawables, because the view may be recycled from an earlier
                // row.
                viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Received messages always show the launcher icon as the portrait.
                viewHolder.image_portrait.setImageResource(R.mipmap.ic_launcher);
            }
            break;

            case 1: {
                Log.d("111", "aaaaaaaaa222: " + entity.toString());

                // The spinner is started or stopped on every bind to match this entity, because a
                // recycled row may still carry the previous entity's state.
                if (entity.isLoading()) {
                    viewHolder.mProgressBar.spin();
                } else {
                    viewHolder.mProgressBar.stopSpinning();
                }
                // INVISIBLE, rather than GONE, keeps the wheel's space in the layout, so the
                // bubble does not move when loading ends.
                viewHolder.mProgressBar.setVisibility(entity.isLoading() ? View.VISIBLE : View.INVISIBLE);

                viewHolder.tvSendTime.setText(DateUtil.getNewChatTime(entity.getDate()));
                viewHolder.tvContent.setText(entity.getText());
                viewHolder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // The user's photo is loaded through Glide, with the same image used as
                // placeholder while loading and as fallback on error.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.aag)
                        .error(R.mipmap.aag);
                Glide.with(viewHolder.image_portrait.getContext())
                        .load(LoginKeyUtil.getUserPhoto())
                        .apply(options)
                        .into(viewHolder.image_portrait);
            }
            break;
            case 0:
            case 3: {
                Log.d("111", "aaaaaaaaa111: " + entity.toString());
                //发送时间
                viewHolder.tvSendTime.setText(DateUtil.getNewChatTime(entity.getDate()));

                // Text that contains "人工客服" gets a span built by
                // SubjectKeyWord.matcherSearchTitle, and tapping anywhere on the text opens the
                // human-service chat with feedInfo.
                if (!StringUtil.isEmpty(entity.getText()) && entity.getText().contains("人工客服")) {
                    SpannableString subStr = SubjectKeyWord.matcherSearchTitle(entity.getText(), "人工客服");
                    viewHolder.tvContent.setText(subStr);
                    viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivity.getSingleInstance_(ctx, "人工客服", CacheManager.getInstance().readNewByPageFlag("23_online_service"), feedInfo);
                        }
                    });
                } else {
                    viewHolder.tvContent.setText(entity.getText());
                }

                // Type 0 shows only the question list; a new CommentQuestionAdapter is built from
                // the entity's data list on every bind.
                if (entity.getType() == 0) {
                    viewHolder.mQuestionList.setVisibility(View.VISIBLE);
                    viewHolder.mFeedLL.setVisibility(View.GONE);
                    viewHolder.mThanksTv.setVisibility(View.GONE);
                    CommentQuestionAdapter adapter = new CommentQuestionAdapter(ctx, entity.getDataList());
                    viewHolder.mQuestionList.setAdapter(adapter);
                    viewHolder.mQuestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped question's DataListBean is handed to the subclass through
                            // onUserChat.
                            ChatMsgEntity.DataListBean listBean = (ChatMsgEntity.DataListBean) adapter.getItem(position);
                            onUserChat(listBean);
                        }
                    });
                } else {
                    // Type 3 hides the question list. If isFeed is true, it shows the thanks text
                    // instead of the yes/no row; otherwise it shows the yes/no row and hides the
                    // thanks text.
                    viewHolder.mQuestionList.setVisibility(View.GONE);
                    viewHolder.mFeedLL.setVisibility(entity.isFeed() ? View.GONE : View.VISIBLE);
                    viewHolder.mThanksTv.setVisibility(entity.isFeed() ? View.VISIBLE : View.GONE);

                    SpannableString spannableString = new SpannableString("请点击人工客服咨询");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6A9EEA"));
                    // In "请点击人工客服咨询", indices 0 to 2 hold "请点击", so the range 3 to 7 (end
                    // exclusive) colours exactly "人工客服".
                    spannableString.setSpan(foregroundColorSpan, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // A solved entity shows the thanks message; an unsolved one shows the coloured
                    // prompt, which opens the human-service chat when tapped.
                    viewHolder.mThanksTv.setText(entity.isSolve() ? "十分感谢您的反馈！" : spannableString);
                    if (!entity.isSolve()) {
                        viewHolder.mThanksTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChatActivity.getSingleInstance_(ctx, "人工客服", CacheManager.getInstance().readNewByPageFlag("23_online_service"), feedInfo);
                            }
                        });
                    }

                    try {
                        // Each answer stores the result on the entity before calling onFeedBack,
                        // so the next bind reads the new isSolve. This adapter never changes
                        // isFeed itself.
                        viewHolder.mFeedYesTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                entity.setSolve(true);
                                onFeedBack(entity, true);
                            }
                        });
                        viewHolder.mFeedNoTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                entity.setSolve(false);
                                onFeedBack(entity, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Called with the suggested question the user tapped in a type 0 row.
     */
    public abstract void onUserChat(ChatMsgEntity.DataListBean listBean);

    /**
     * Called after a yes/no tap in a type 3 row, with the entity already updated to the same
     * isSolve value.
     */
    public abstract void onFeedBack(ChatMsgEntity entity, boolean isSolve);

    /**
     * Which fields are filled depends on the row type: image_portrait for types 1 and 2,
     * mProgressBar only for type 1, and the question and feedback views for types 0 and 3.
     */
    static class ViewHolder {   //聊天内容

        public TextView tvSendTime;       //发送时间
        public TextView tvContent;        //发送内容
        public CircleImageView image_portrait;        //用户头像
        public ProgressWheel mProgressBar; //等待或发送失败显示的按钮。

        public MyListView mQuestionList;
        public LinearLayout mFeedLL;
        public TextView mFeedYesTv;
        public TextView mFeedNoTv;
        public TextView mThanksTv;

    }
}
