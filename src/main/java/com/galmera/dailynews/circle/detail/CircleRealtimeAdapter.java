/*
 * Binds each feed entry (Rows) to a card showing author, timestamp, follow state, share, comment
 * and like counts and, depending on fileType, up to three images or a video cover. Follow, author,
 * share and comment taps go to an OnCircleRealtimeItemClickListener set through setListener. Likes
 * are sent straight through CommonPresenter, and the new state shows at once in both the view and
 * the Rows object. Tapping the row or its media opens the entry through jumpNewInfo, which picks
 * the video player screen or the article screen.
 */
package com.galmera.dailynews.circle.detail;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的关注的adapter
 */
public class CircleRealtimeAdapter extends BaseQuickAdapter<Rows, BaseViewHolder> {

    private OnCircleRealtimeItemClickListener listener;

    public CircleRealtimeAdapter() {
        super(R.layout.item_circle_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Rows item) {

        // Captured at bind time, so onFollowClick receives the position the row had when it was
        // last bound.
        final int position = helper.getAdapterPosition();
        final Rows dataBean = item;

        CircleImageView avatar = helper.getView(R.id.circle_content_user_avatar);
        GlideUtil.with(item.getCreateUserPhoto(), avatar);
        // Both the avatar and the name report the same onUserClick with this row's data.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUserClick(dataBean);
                }
            }
        });

        TextView name = helper.getView(R.id.circle_content_user_name);
        name.setText(dataBean.getCreateByName());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUserClick(dataBean);
                }
            }
        });

        TextView time = helper.getView(R.id.circle_content_user_timestamp);
        // The time comes from the nested circle's update date; without a circle the text is
        // blanked, so a recycled row does not show the previous entry's time.
        if (item.getCircle() != null) {
            time.setText(DateUtil.getStringDateTime(item.getCircle().getUpdateDateX()));
        } else {
            time.setText("");
        }

        CheckedTextView follow = helper.getView(R.id.circle_content_user_follow);

        // Only a value of 1 counts as followed; any other value renders the bold, unchecked "关注"
        // state.
        boolean isFollow = item.getFollowedByMe() == 1;
        follow.setTypeface(Typeface.defaultFromStyle(isFollow ? Typeface.NORMAL : Typeface.BOLD));
        follow.setChecked(isFollow);
        follow.setText(isFollow ? "已关注" : "关注");
        // The adapter does not change the follow state itself; the listener is expected to update
        // the data and rebind the row.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFollowClick(dataBean, position);
                }
            }
        });

        TextView content = helper.getView(R.id.circle_content);
        content.setText(item.getTitle());

        final TextView transmit = helper.getView(R.id.circle_content_transmit);
        transmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTransmitClick(dataBean);
                }
            }
        });

        TextView comment = helper.getView(R.id.circle_content_comment);
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentClick(dataBean);
                }
            }
        });

        final TextView like = helper.getView(R.id.circle_content_like);
        // The red icon marks an entry this user has already liked (getIsAgreeByMe() == 1).
        if (item.getIsAgreeByMe() == 1) {
            Drawable heartDrawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
            like.setCompoundDrawablesWithIntrinsicBounds(heartDrawable, null, null, null);
        } else {
            Drawable heartDrawable = mContext.getResources().getDrawable(R.mipmap.icon_zan);
            like.setCompoundDrawablesWithIntrinsicBounds(heartDrawable, null, null, null);
        }
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getIsAgree() is 1, liking is blocked: a toast is shown and no request is
                // sent.
                if (item.getIsAgree() == 1) {
                    ToastUtil.show("抱歉，该内容不支持点赞");
                    return;
                }
                // Entries without an outside system URL go through clickZan with the entry id.
                // Others use externalClickZan with that URL, the outside user id and the area id.
                if (StringUtils.isEmpty(item.getOutsideSystemUrl())) {
                    new CommonPresenter(mContext).clickZan(item.getId(), "1");
                } else {
                    new CommonPresenter(mContext)
                            .externalClickZan(item.getOutsideSystemUrl(), item.getOutsideSystemUserId(), item.getAreaId(), item.getId(), "1");
                }
                // The view updates right away instead of waiting for a reply. A like turns the
                // "点赞" placeholder into "1" and "7" into "8"; an unlike turns "1" back into "点赞"
                // and "8" into "7".
                if (item.getIsAgreeByMe() != 1) {
                    Drawable heartDrawable = mContext.getResources().getDrawable(R.mipmap.icon_zan_red);
                    like.setCompoundDrawablesWithIntrinsicBounds(heartDrawable, null, null, null);
                    String likeText = like.getText().toString();
                    if (likeText.endsWith("点赞")) {
                        likeText = "1";
                    } else {
                        likeText = Integer.parseInt(likeText) + 1 + "";
                    }
                    like.setText(likeText);
                    // The flag (1 liked, 2 not liked) and the behaviour count are written back to
                    // the Rows object, so a later rebind shows the same state as the view.
                    item.setIsAgreeByMe(1);
                    item.getContentBehavior().setAgreeWithCount(item.getContentBehavior().getAgreeWithCount() + 1);
                } else {
                    Drawable heartDrawable = mContext.getResources().getDrawable(R.mipmap.icon_zan);
                    like.setCompoundDrawablesWithIntrinsicBounds(heartDrawable, null, null, null);
                    String likeText = like.getText().toString();
                    if (likeText.equals("1")) {
                        likeText = "点赞";
                    } else {
                        String text = likeText.equals("点赞") ? "1" : likeText;
                        likeText = Integer.parseInt(text) - 1 + "";
                    }
                    like.setText(likeText);
                    item.setIsAgreeByMe(2);
                    item.getContentBehavior().setAgreeWithCount(item.getContentBehavior().getAgreeWithCount() - 1);
                }
            }
        });

        // A zero count shows the placeholder word instead of "0". This text is what the like
        // handler parses at click time.
        if (item.getContentBehavior() != null) {
            transmit.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            comment.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            like.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }

        LinearLayout commentLayout = helper.getView(R.id.circle_content_comment_layout);
        // The inline comment area is hidden on every bind.
        commentLayout.setVisibility(View.GONE);

        FrameLayout layout = helper.getView(R.id.circle_content_group);
        // fileType 0 means no media, 1 or 4 one image, 2 up to three images, 3 a video cover. The
        // container is cleared first, so a recycled row keeps no media of the post it showed before.
        layout.removeAllViews();
        if (item.getFileType() == 0) {
            layout.removeAllViews();
        } else if (item.getFileType() == 1 || item.getFileType() == 4) {
            View subView = mLayoutInflater.inflate(R.layout.item_picture_detail_one, layout, false);
            ImageView image = subView.findViewById(R.id.picture_detail_one);
            String titleFilePath = item.getTitleFilePath();
            if (!StringUtils.isEmpty(titleFilePath)) {
                // getTitleFilePath() holds comma-separated paths and only the first is shown here;
                // "a.jpg,b.jpg" loads a.jpg.
                String[] filePaths = titleFilePath.split(",");
                if (filePaths.length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(filePaths[0]))) {
                    // The placeholder shows while loading, corners are rounded by 5 pixels, and
                    // the error image replaces a failed load.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.def_bg)
                            .transform(new RoundedCorners(5))
                            .error(R.mipmap.default_image);
                    Glide.with(mContext)
                            .load(UriUtil.checkUri(filePaths[0]))
                            .apply(options)
                            .into(image);
                }
            }
            layout.addView(subView);
        } else if (item.getFileType() == 2) {
            View subView = mLayoutInflater.inflate(R.layout.item_picture_detail_three, layout, false);
            ImageView imageOne = subView.findViewById(R.id.picture_detail_one);
            ImageView imageTwo = subView.findViewById(R.id.picture_detail_two);
            ImageView imageThree = subView.findViewById(R.id.picture_detail_three);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.def_bg)
                    .transform(new RoundedCorners(5))
                    .error(R.mipmap.default_image);
            if (!TextUtils.isEmpty(item.getTitleFilePath())) {
                // Up to three paths are loaded into the three slots and any further paths are
                // ignored. Because subView is inflated fresh on each bind, a slot with no path
                // keeps what the layout defines.
                String[] filePaths = item.getTitleFilePath().split(",");
                int length = filePaths.length;
                if (length > 0 && !StringUtils.isEmpty(UriUtil.checkUri(filePaths[0]))) {
                    Glide.with(mContext)
                            .load(UriUtil.checkUri(filePaths[0]))
                            .apply(options)
                            .into(imageOne);
                }
                if (length > 1 && !StringUtils.isEmpty(UriUtil.checkUri(filePaths[1]))) {
                    Glide.with(mContext)
                            .load(UriUtil.checkUri(filePaths[1]))
                            .apply(options)
                            .into(imageTwo);
                }
                if (length > 2 && !StringUtils.isEmpty(UriUtil.checkUri(filePaths[2]))) {
                    Glide.with(mContext)
                            .load(UriUtil.checkUri(filePaths[2]))
                            .apply(options)
                            .into(imageThree);
                }
            }
            layout.addView(subView);
        } else if (item.getFileType() == 3) {
            View subView = mLayoutInflater.inflate(R.layout.item_picture_detail_two, layout, false);
            ImageView image = subView.findViewById(R.id.picture_detail_one);
            // Type 3 shows the video cover image in the media area; the video itself only plays
            // after jumpNewInfo opens the player screen.
            if (!StringUtils.isEmpty(item.getVideoCover())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.def_bg)
                        .transform(new RoundedCorners(5))
                        .error(R.mipmap.default_image);
                Glide.with(mContext)
                        .load(item.getVideoCover())
                        .apply(options)
                        .into(image);
            }
            String titleFilePath = item.getTitleFilePath();
            SuperPlayerModel model = new SuperPlayerModel();
            if (!TextUtils.isEmpty(titleFilePath)) {
                model.url = titleFilePath;
                model.title = Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()).toString();
            }
            layout.addView(subView);
        }

        // This replaces the adapter-wide item listener on every bind, so it opens the item at the
        // clicked position, not the item bound most recently.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jumpNewInfo(getItem(position));
            }
        });

        // Tapping the media area opens the same screen as tapping the row.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpNewInfo(item);
            }
        });
    }

    /**
     * Video entries (fileType 3) open NewsPlayerActivity with a SuperPlayerModel built from the
     * title, titleFilePath as the URL and the cover, starting at playback time 0. All other
     * entries open NewInfoActivity. Both receive the same keyed extras plus the whole Rows under
     * "rows", which putExtra accepts only because Rows is Serializable or Parcelable.
     */
    private void jumpNewInfo(Rows rows) {
        if (rows.getFileType() == 3) {
            SuperPlayerModel model = new SuperPlayerModel();
            model.title = rows.getTitle();
            model.url = rows.getTitleFilePath();
            model.imgUrl = rows.getVideoCover();

            Intent intent = new Intent(mContext, NewsPlayerActivity.class);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            intent.putExtra("SuperPlayerModel", model);
            intent.putExtra("Progress", 1);
            intent.putExtra("CurrentPlaybackTime", 0);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, NewInfoActivity.class);
            intent.putExtra("ID", rows.getId());
            intent.putExtra("COLUMNID", rows.getColumnId());
            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
            intent.putExtra("SLOGAN", rows.getSlogan());
            intent.putExtra("CENTERID", rows.getCenterId());
            intent.putExtra("AREAID", rows.getAreaId());
            intent.putExtra("rows", rows);
            mContext.startActivity(intent);
        }
    }

    /**
     * With no listener set, follow, author, share and comment taps do nothing, while likes and
     * opening an entry still work.
     */
    void setListener(OnCircleRealtimeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the card taps that the adapter does not handle itself; onFollowClick also gets the
     * row position so the caller can update that row.
     */
    public interface OnCircleRealtimeItemClickListener {
        /**
         * 关注.
         *
         * @param item 数据
         */
        void onFollowClick(Rows item, int position);

        /**
         * 点击了用户.
         *
         * @param item 数据
         */
        void onUserClick(Rows item);

        /**
         * 点击转发.
         *
         * @param item 数据
         */
        void onTransmitClick(Rows item);

        /**
         * 点击评论.
         *
         * @param item 数据
         */
        void onCommentClick(Rows item);
    }

}
