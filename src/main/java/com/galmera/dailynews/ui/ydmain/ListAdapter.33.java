package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.VideoProgramFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.FourPlaceRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalVideoRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

/**
 * Multi-type home feed adapter; each fillItemNN binds one layout type, and every click path copies
 * the adapter-wide model flag onto the tapped row before it opens the detail screen.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    /**
     * Copied onto each row at click time, and in fillItem22 it switches the like label to the raw
     * count or "点赞" with the agree-by-me colouring.
     */
    private final boolean model;
    private Activity activity;

    /**
     * Binds up to four video cards from one FourPlaceRow; card n is bound only when the list has
     * more than n entries, so a list of two fills cards 0 and 1 and leaves cards 2 and 3
     * untouched.
     */
    private void fillItem17(BaseViewHolder viewHolder, FourPlaceRow contentsBean) {
        if (contentsBean.getList().size() > 0) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout0);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title);
            ImageView mImageViewVideo = (ImageView) viewHolder.getView(R.id.image_video);
            ImageView mImageViewDelete = viewHolder.getView(R.id.image_delete1);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg);

            // The row is stamped with file type 17 before the click listener captures it, so the
            // detail screen receives the type of the layout it was opened from.
            final Rows item = contentsBean.getList().get(0);
            // This mutates the shared Rows object, so the stamp stays on the row after binding.
            item.setFileType(17);
            setQuestionType(mTitleText, item);

            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts);
            TextView textViewZan = viewHolder.getView(R.id.text_zan);

            // Without behavior data the count views keep whatever text they had before; nothing is
            // cleared here.
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
            }

            if (item.getContentBehavior() != null) {
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            // An empty cover hides the foreground image only; the blurred background is neither
            // loaded nor cleared in that case.
            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Model is written at click time, not at bind time, so the row carries the
                    // adapter's current flag when the detail screen starts.
                    item.setModel(model);
                    // mContext must be a FragmentActivity here, or the cast throws when the card
                    // is tapped.
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }

        // Cards 1 to 3 are made visible only inside their own branch; this method never hides
        // them.
        if (contentsBean.getList().size() > 1) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout1);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title1);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video1);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg1);
            final Rows item = contentsBean.getList().get(1);
            item.setFileType(17);
            setQuestionType(mTitleText, item);

            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts1);
            TextView textViewZan = viewHolder.getView(R.id.text_zan1);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });

        }
        if (contentsBean.getList().size() > 2) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout2);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title2);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video2);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg2);
            final Rows item = contentsBean.getList().get(2);
            item.setFileType(17);
            setQuestionType(mTitleText, item);
            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts2);
            TextView textViewZan = viewHolder.getView(R.id.text_zan2);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
        if (contentsBean.getList().size() > 3) {
            ConstraintLayout constraintLayout = viewHolder.getView(R.id.constraintLayout3);
            constraintLayout.setVisibility(View.VISIBLE);
            TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title3);
            ImageView mImageViewVideo = viewHolder.getView(R.id.image_video3);
            ImageView mImageViewBg = viewHolder.getView(R.id.image_video_bg3);
            final Rows item = contentsBean.getList().get(3);
            item.setFileType(17);
            setQuestionType(mTitleText, item);
            TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts3);
            TextView textViewZan = viewHolder.getView(R.id.text_zan3);
            if (item.getContentBehavior() != null) {
                int pageViewCount = item.getContentBehavior().getPageViewCount();
                if (mPlayCounts != null) {
                    mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
                }
                int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
                if (textViewZan != null) {
                    textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
                }
            }

            if (TextUtils.isEmpty(item.getVideoCover())) {
                mImageViewVideo.setVisibility(View.GONE);
            } else {
                mImageViewVideo.setVisibility(View.VISIBLE);
                GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
            }

            //点击事件处理
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
    }

    /**
     * Rebuilds the horizontal strip from scratch on every bind, one inflated child per row, so a
     * recycled holder never shows children left over from an earlier row.
     */
    private void fillItem18(BaseViewHolder viewHolder, HorizontalVideoRow list) {
        LinearLayout linearLayout = viewHolder.getView(R.id.ll_contain);
        // Without this clear, each rebind would append another full set of children to the strip.
        linearLayout.removeAllViews();
        for (int i = 0; i < list.getList().size(); i++) {
            View inflate = View.inflate(linearLayout.getContext(), R.layout.item_main_home_hscroll_video_item, null);
            linearLayout.addView(inflate);
            final TextView textViewTitle = inflate.findViewById(R.id.text_title);
            ImageView imageViewCover = inflate.findViewById(R.id.image_video);
            ImageView imageViewBg = inflate.findViewById(R.id.image_video_bg);
            final Rows item = list.getList().get(i);
            // Same stamping as fillItem17, but with type 18.
            item.setFileType(18);
            setQuestionType(textViewTitle, item);

            // Unlike fillItem17, the cover is loaded even when it is empty, with no visibility
            // change.
            GlideUtil.with(item.getVideoCover(), imageViewCover);
            GlideUtil.withBlur(item.getVideoCover(), imageViewBg);
            //点击事件处理
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item, "2");
                    //记录用户操作记录
                    saveUserLogs(item.getId(), "click");
                }
            });
        }
    }

    /**
     * Binds a live player with touch gestures off and a pager below it; the rows argument is not
     * read.
     */
    private void fillItem19(BaseViewHolder viewHolder, Rows rows) {
        final StandardGSYVideoPlayer video_player = (StandardGSYVideoPlayer) viewHolder.getView(R.id.video_player);
        // Turning gestures off keeps touch drags on the player from acting on it.
        video_player.setIsTouchWiget(false);

        video_player.getBackButton().setVisibility(View.GONE);
        // Swallow clicks on the fullscreen and back buttons
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The stream URL is fixed in code; it does not come from the row. The second argument
        // turns on caching of the stream.
        video_player.setUp("http://stream.example/live/live1.m3u8",
                true, "");
        // Hands the player to the host so it can manage playback; it is skipped when no interface
        // has been set.
        if (null != videoPlayInterface) {
            videoPlayInterface.setVideoPlayer(video_player);
        }

        TextView textView1 = viewHolder.getView(R.id.text_program_frag);
        TextView textView2 = viewHolder.getView(R.id.text_hudong_frag);
        NoScrollViewPager viewPager = viewHolder.getView(R.id.container);
        // A new fragment and pager adapter are built on each bind, using the activity's support
        // FragmentManager rather than a child manager.
        VideoProgramFragment videoProgramFragment = VideoProgramFragment.newInstance("", "", "", "", "", "");
        ArrayList<BizListFragment> columList = new ArrayList<>();
        columList.add(videoProgramFragment);
        BizPagerAdapter mPagerAdapter = new BizPagerAdapter(((FragmentActivity) mContext).getSupportFragmentManager(), columList);
        viewPager.setAdapter(mPagerAdapter);

    }

    /**
     * Like fillItem19 but with gestures on, a tap-to-toggle background image, and autoplay on
     * every bind.
     */
    private void fillItem20(BaseViewHolder viewHolder, Rows rows) {
        final StandardGSYVideoPlayer video_player = (StandardGSYVideoPlayer) viewHolder.getView(R.id.video_player);
        video_player.setIsTouchWiget(true);

        // Swallow clicks on the fullscreen and back buttons
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        video_player.setUp("http://stream.example/live/live2.m3u8",
                true, "");

        if (null != videoPlayInterface) {
            videoPlayInterface.setVideoPlayer(video_player);
        }

        final ImageView iv_bg = viewHolder.getView(R.id.image_bg_play);
        // The background is a bundled image; it does not come from the row.
        Glide.with(iv_bg.getContext()).load(R.mipmap.timg).into(iv_bg);
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the background pauses the player while it is playing and starts it
                // otherwise.
                if (video_player.isInPlayingState()) {
                    video_player.onVideoPause();
                } else {
                    video_player.startPlayLogic();
                }
            }
        });

        // Playback starts as soon as the item is bound, without waiting for a tap.
        video_player.startPlayLogic();
    }

    /**
     * Binds a text item with an optional thumbnail. The read state is looked up in the cache and
     * written back onto the row, so row and title colour always agree after binding.
     */
    private void fillItem21(BaseViewHolder viewHolder, Rows rows) {
        boolean isReaded = CacheManager.getInstance().isDetailRead(rows.getId());
        TextView textViewTitle = (TextView) viewHolder.getView(R.id.text_title);
        if (isReaded) {
            textViewTitle.setTextColor(textViewTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textViewTitle.setTextColor(textViewTitle.getResources().getColor(R.color.user_center_222222));
        }

        TextView textViewComment = (TextView) viewHolder.getView(R.id.text_source);
        ImageView imageViewCover = (ImageView) viewHolder.getView(R.id.image_pic);
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textViewTitle, rows);
        circleImageView.setVisibility(View.GONE);
        refreshComment(textViewComment, rows);
        // titleFilePath is a comma-separated list and only its first entry becomes the thumbnail;
        // "a.jpg,b.jpg" shows a.jpg.
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageViewCover.setVisibility(View.GONE);
        } else {
            imageViewCover.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] splitPic = titleFilePath.split(",");
                if (splitPic.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(splitPic[0]), imageViewCover);
                }
            }
        }

        LinearLayout linearLayout = viewHolder.getView(R.id.ll_num);
        TextView textViewNum = viewHolder.getView(R.id.tv_num);
        setImgNum(linearLayout, textViewNum, rows);
    }

    /**
     * Binds a video card. A count of zero or less hides its label; with no behavior data both
     * labels are hidden.
     */
    private void fillItem22(BaseViewHolder viewHolder, Rows item) {
        TextView mTitleText = (TextView) viewHolder.getView(R.id.text_title);

        ImageView mImageViewVideo = (ImageView) viewHolder.getView(R.id.image_video);
        ImageView mImageViewBg = (ImageView) viewHolder.getView(R.id.image_video_bg);
        setQuestionType(mTitleText, item);

        TextView mPlayCounts = (TextView) viewHolder.getView(R.id.text_play_counts);
        TextView textViewZan = viewHolder.getView(R.id.text_zan);

        if (item.getContentBehavior() != null) {
            int pageViewCount = item.getContentBehavior().getPageViewCount();
            if (mPlayCounts != null) {
                if (pageViewCount <= 0) {
                    mPlayCounts.setVisibility(View.GONE);
                } else {
                    mPlayCounts.setVisibility(View.VISIBLE);
                }
                mPlayCounts.setText(CountUtil.judge(pageViewCount) + "人气");
            }
            int agreeWithCount = item.getContentBehavior().getAgreeWithCount();
            if (textViewZan != null) {
                if (agreeWithCount <= 0) {
                    textViewZan.setVisibility(View.GONE);
                } else {
                    textViewZan.setVisibility(View.VISIBLE);
                }
                textViewZan.setText(CountUtil.judge(agreeWithCount) + "赞");
            }
        } else {
            // This branch assumes both count views exist, while the branch above null-checks them.
            mPlayCounts.setVisibility(View.GONE);
            textViewZan.setVisibility(View.GONE);
        }

        // In model mode the like label is replaced again: the raw count with no suffix, or "点赞"
        // when the count is zero or unknown. The icon and colour follow getIsAgreeByMe() == 1.
        if (model) {
            if (item.getIsAgreeByMe() == 1) {
                // activity must be set before this branch runs; the shown code never assigns it.
                textViewZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.zan_red_drawable), null, null, null);
                textViewZan.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                textViewZan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.zan_gray_drawable), null, null, null);
                textViewZan.setTextColor(activity.getResources().getColor(R.color.text_black_color));
            }
            ContentBehavior contentBehavior = item.getContentBehavior();
            textViewZan.setText(contentBehavior != null && contentBehavior.getAgreeWithCount() != 0 ? contentBehavior.getAgreeWithCount() + "" : "点赞");
        }

        // With no video cover, the cover falls back to the second entry of titleFilePath, so
        // "a.jpg,b.jpg" uses b.jpg. One entry or none gives a hidden foreground and a black
        // background.
        if (TextUtils.isEmpty(item.getVideoCover())) {
            if (!TextUtils.isEmpty(item.getTitleFilePath())) {
                String[] splitPic = item.getTitleFilePath().split(",");
                if (splitPic.length > 1) {
                    // The fallback is written back to the row, so the next bind takes the
                    // non-empty branch and also loads the blurred background.
                    item.setVideoCover(UriUtil.checkUri(splitPic[1]));
                    mImageViewVideo.setVisibility(View.VISIBLE);
                    GlideUtil.with(item.getVideoCover(), mImageViewVideo);
                } else {
                    mImageViewVideo.setVisibility(View.GONE);
                    mImageViewBg.setImageResource(R.color.black);
                }
            } else {
                mImageViewVideo.setVisibility(View.GONE);
                mImageViewBg.setImageResource(R.color.black);
            }
        } else {
            mImageViewVideo.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoCover(), mImageViewVideo);
            GlideUtil.withBlur(item.getVideoCover(), mImageViewBg);
        }
    }

    /**
     * Optional host hook that receives each bound player; it may be null.
     */
    VideoPlayInterface videoPlayInterface;

    /**
     * Pager over a fixed fragment list. It holds the caller's list without copying it, so changes
     * to that list show up here. Page titles are always empty.
     */
    public static class BizPagerAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<BizListFragment> colums;

        public BizPagerAdapter(FragmentManager fm, ArrayList<BizListFragment> colums) {
            super(fm);
            this.colums = colums;
        }

        @Override
        public Fragment getItem(int i) {
            return colums.get(i);
        }

        @Override
        public int getCount() {
            return colums.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
