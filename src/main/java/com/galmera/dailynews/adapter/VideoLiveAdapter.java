/*
 * Binds a live-page list with ten view types. Types 0 to 3 are articles sharing one header (text,
 * time, avatar, user name, follow button) and differing by media: none, one image sized to the
 * screen, up to three images, or an inline video player. Types 4 and 5 share a layout and show a
 * program entry and a user comment. Types 6 to 9 are chat messages carrying text, voice, image or
 * video. Follow and article-image taps go through the library's child-click mechanism, while
 * voice, chat-image and chat-video taps go to the three callback interfaces. setActivity must be
 * called before binding, because colors, drawables, screen width and fullscreen all use the
 * activity.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.video.entity.LiveArticleEntity.LiveArticle;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoLiveAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    /**
     * These fields are read when a tap happens, not when the row is bound, so changing a listener
     * takes effect without rebinding; a null listener just ignores the tap.
     */
    public OnImageViewClickListener onImageViewClickListener;
    public OnVideoViewClickListener onVideoViewClickListener;
    public OnAudioClickListener onAudioClickListener;
    /**
     * The three overloads are chosen by the argument's interface type, and each replaces only its
     * own field.
     */
    public void setListener(OnImageViewClickListener onImageViewClickListener){
        this.onImageViewClickListener=onImageViewClickListener;
    }
    public void setListener(OnVideoViewClickListener onVideoViewClickListener){
        this.onVideoViewClickListener=onVideoViewClickListener;
    }
    public void setListener(OnAudioClickListener onAudioClickListener){
        this.onAudioClickListener=onAudioClickListener;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Rebinds every visible row, for example after follow states or the data list have changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Types 4 and 5 share one layout but are bound by different methods. convert casts types 0 to
     * 3 to LiveArticle and types 4 to 9 to LiveVideoCommentBean, so each item's type must match
     * its class.
     */
    public VideoLiveAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_video_live_no);
        addItemType(1, R.layout.item_video_live_one);
        addItemType(2, R.layout.item_video_live_more);
        addItemType(3, R.layout.item_video_live_video);
        addItemType(4, R.layout.item_imroom);
        addItemType(5, R.layout.item_imroom);
        addItemType(6, R.layout.item_zhibo_text);
        addItemType(7, R.layout.item_zhibo_yuyin);
        addItemType(8, R.layout.item_zhibo_image);
        addItemType(9, R.layout.item_zhibo_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (LiveArticle) item);
                break;
            case 1:
                fillItem1(helper, (LiveArticle) item);
                break;
            case 2:
                fillItem2(helper, (LiveArticle) item);
                break;
            case 3:
                fillItem3(helper, (LiveArticle) item);
                break;
            case 4:
                fillItem4(helper, (LiveVideoCommentBean) item);
                break;
            case 5:
                fillItem5(helper, (LiveVideoCommentBean) item);
                break;
            case 6:
                fillItem6(helper, (LiveVideoCommentBean) item);
                break;
            case 7:
                fillItem7(helper, (LiveVideoCommentBean) item);
                break;
            case 8:
                fillItem8(helper, (LiveVideoCommentBean) item);
                break;
            case 9:
                fillItem9(helper, (LiveVideoCommentBean) item);
                break;
        }
    }

    /**
     * Builds the header shared by types 0 to 3; fillItem1 through fillItem3 call it first and then
     * add their media.
     */
    private void fillItem0(BaseViewHolder helper, final LiveArticle item) {
        TextView title = helper.getView(R.id.text_title);
        title.setText(item.getRemarks());
        TextView hour = helper.getView(R.id.text_hour);
        hour.setText(DateUtil.getTimestampString(item.getUpdateDate()));
        CircleImageView pic = helper.getView(R.id.icon_head);
        GlideUtil.with(item.getHeadImageUrl(), pic);
        TextView username = helper.getView(R.id.text_username);
        username.setText(item.getUserName());
        TextView btn = helper.getView(R.id.btn_follow);
        // The follow button is a child-click view, so follow actions are handled by whoever
        // listens for item-child clicks on this adapter.
        helper.addOnClickListener(R.id.btn_follow);
        // Only the value 1 counts as followed; any other value gets the red follow style. Both
        // branches set text, color and background, so a recycled row does not keep the other
        // state.
        if (item.getFollowedByMe() == 1) {
            btn.setText("已关注");
            btn.setTextColor(activity.getResources().getColor(R.color.textTitle));
            btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            btn.setText("关注");
            btn.setTextColor(activity.getResources().getColor(R.color.white_day));
            btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_red));

        }
    }

    private void fillItem1(BaseViewHolder helper, LiveArticle item) {
        fillItem0(helper, item);
        helper.addOnClickListener(R.id.img1);
        final ImageView img1 = helper.getView(R.id.img1);
        // split returns an empty array only for a string made solely of commas, so any other path
        // reaches the load below, which uses the first entry.
        String imgs[] = item.getTitleFilePath().split(",");
        if (imgs.length > 0) {
            // The width limit is the screen width minus 50dp, kept final so the callback below can
            // read it.
            final int pic_max_width = (CommonUtil.getScreenWidth(activity) - DensityUtils.dip2px
                    (activity, 50));
            // Loads the image as a bitmap only to learn its size and resize the view; the actual
            // display comes from the GlideUtil call after this chain.
            GlideApp.with(img1.getContext())
                    .asBitmap()
                    .load(UriUtil.checkUri(imgs[0]))
                    .error(R.mipmap.def_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            final int bmpWidth = resource.getWidth();
                            final int bmpHeight = resource.getHeight();
                            int width = bmpWidth;
                            int height = bmpHeight;
                            if (bmpWidth > pic_max_width) {
                                // The added 0.5 shrinks the image below the limit rather than to
                                // it. For example, with a 1000px limit, a 2000px-wide bitmap gives
                                // a ratio of 2.5 and a width of 800px, and a 1500px one gives 2.0
                                // and 750px. Bitmaps within the limit keep their own size.
                                float nowProportion = (float) bmpWidth / (float) pic_max_width + 0.5f;
                                width = (int) (bmpWidth / nowProportion);
                                height = (int) (bmpHeight / nowProportion);
                            }
                            // This cast requires img1's parent in the one-image layout to be a
                            // ConstraintLayout.
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout
                                    .LayoutParams) img1.getLayoutParams();
                            layoutParams.width = width;
                            layoutParams.height = height;
                            img1.setLayoutParams(layoutParams);
                        }
                    });
            GlideUtil.with(UriUtil.checkUri(imgs[0]), img1);
        }
    }

    private void fillItem2(BaseViewHolder helper, LiveArticle item) {
        fillItem0(helper, item);
        helper.addOnClickListener(R.id.img1);
        helper.addOnClickListener(R.id.img2);
        helper.addOnClickListener(R.id.img3);
        ImageView img1 = helper.getView(R.id.img1);
        ImageView img2 = helper.getView(R.id.img2);
        ImageView img3 = helper.getView(R.id.img3);
        String imgs[] = item.getTitleFilePath().split(",");
        // Only the first three paths are shown; further entries are ignored.
        int size = imgs.length;
        if (size > 0)
            GlideUtil.with(UriUtil.checkUri(imgs[0]), img1);
        if (size > 1)
            GlideUtil.with(UriUtil.checkUri(imgs[1]), img2);
        if (size > 2) {
            GlideUtil.with(UriUtil.checkUri(imgs[2]), img3);
            img3.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the third slot's space, so two-image rows keep the
            // same layout as three-image rows.
            img3.setVisibility(View.INVISIBLE);
        }
    }

    private void fillItem3(BaseViewHolder helper, LiveArticle item) {
        fillItem0(helper, item);
        // Final so the fullscreen click listener can reach this player.
        final uiStandardGSYVideoPlayer video_player = helper.getView(R.id.video_player);
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video_player.startWindowFullscreen(activity, true, true);
            }
        });
        // The article's file path is used as the video source; the empty string is passed as the
        // title.
        video_player.setUp(item.getTitleFilePath(), true, "");
        video_player.loadCoverImage(item.getVideoCover());
        video_player.showTimeLen(false);
    }

    /**
     * Shows the item's title, its start-time string in the comment text view and its creation
     * date, with the same placeholder and error image for the avatar.
     */
    private void fillItem4(BaseViewHolder helper, LiveVideoCommentBean item) {
        CircleImageView image_portrait = helper.getView(R.id.image_portrait);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_comments = helper.getView(R.id.text_comments);
        TextView text_time = helper.getView(R.id.text_time);
        text_title.setText(item.getTitle());
        text_comments.setText(item.getStartTimeStr());
        text_time.setText(item.getCreateDate());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.aag) //图片加载出来前，显示的图片
                .error(R.mipmap.aag); //图片加载失败后，显示的图片
        Glide.with(image_portrait.getContext())
                .load(item.getHeadUrl())
                .apply(requestOptions)
                .into(image_portrait);
    }

    /**
     * Binds the same layout as type 4 but with the commenter's name, comment text, formatted
     * comment date and portrait.
     */
    private void fillItem5(BaseViewHolder helper, LiveVideoCommentBean item) {
        CircleImageView image_portrait = helper.getView(R.id.image_portrait);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_comments = helper.getView(R.id.text_comments);
        TextView text_time = helper.getView(R.id.text_time);
        text_title.setText(item.getUserName());
        text_comments.setText(item.getCommentContent());
        text_time.setText(DateUtil.getTimestampString(item.getCommentDate()));
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.aag) //图片加载出来前，显示的图片
                .error(R.mipmap.aag); //图片加载失败后，显示的图片
        Glide.with(image_portrait.getContext())
                .load(item.getUserPortrait())
                .apply(requestOptions)
                .into(image_portrait);
    }

    private void fillItem6(BaseViewHolder helper, LiveVideoCommentBean item) {
        TextView text_chat = helper.getView(R.id.jmui_display_name_tv);
        // Names longer than 10 characters are cut to their first 10; for example, a 12-character
        // name shows only the first 10.
        String name = item.getUserName().length() > 10 ? item.getUserName().substring(0,10) : item.getUserName();
        // Only the name and its full-width colon are colored; the comment content follows
        // uncolored, and it is also parsed as HTML.
        text_chat.setText(Html.fromHtml(
                "<font color= '#00BFFF'>"
                        + name
                        + "："
                        + "</font>"
                        + item.getCommentContent()
        ));
    }

    private void fillItem7(BaseViewHolder helper, LiveVideoCommentBean item) {
        String name = item.getUserName().length() > 10 ? item.getUserName().substring(0,10) : item.getUserName();
        ((TextView) helper.getView(R.id.name_tv)).setText(name + "：");

        ((TextView) helper.getView(R.id.voice_length_tv)).setText(item.getTimeLen() + "\"");

        // The whole voice row is the tap target. This adapter plays nothing itself; it only hands
        // the item to the audio listener.
        helper.getView(R.id.rl_yuyin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAudioClickListener != null) {
                    onAudioClickListener.OnClick(item);
                }
            }
        });
    }

    private void fillItem8(BaseViewHolder helper, LiveVideoCommentBean item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        ImageView picture_iv = helper.getView(R.id.picture_iv);
        String name = item.getUserName().length() > 10 ? item.getUserName().substring(0,10) : item.getUserName();
        name_tv.setText(name + "：");
        // The chat image is loaded from the item's title file path, and tapping it hands the item
        // to the image listener.
        GlideUtil.with(item.getTitleFilePath(),picture_iv);
        helper.getView(R.id.picture_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onImageViewClickListener != null){
                    onImageViewClickListener.OnClick(item);
                }
            }
        });

    }

    private void fillItem9(BaseViewHolder helper, LiveVideoCommentBean item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        ImageView picture_iv = helper.getView(R.id.picture_iv);
        String name = item.getUserName().length() > 10 ? item.getUserName().substring(0,10) : item.getUserName();
        name_tv.setText(name + "：");
        // The video message shows its title file path in an image view, not a player; tapping it
        // hands the item to the video listener.
        GlideUtil.with(item.getTitleFilePath(),picture_iv);
        helper.getView(R.id.picture_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onVideoViewClickListener != null){
                    onVideoViewClickListener.OnClick(item);
                }
            }
        });

    }

    /**
     * Each of the three callbacks receives the bound LiveVideoCommentBean, so the listener gets
     * the message's data without a position lookup.
     */
    public interface OnImageViewClickListener{
        void OnClick(LiveVideoCommentBean item);
    }

    public interface OnVideoViewClickListener{
        void OnClick(LiveVideoCommentBean item);
    }

    public interface OnAudioClickListener{
        void OnClick(LiveVideoCommentBean item);
    }
}
