/*
 * Supplies the pages of a ViewPager from a list of Rows news entries, inflating one layout per
 * page according to the entry's item type and filling its title, source line, tags and images from
 * the entry's fields. instantiateItem picks the layout and fill routine, adds the view to the
 * container and attaches a click handler that marks the entry read, refreshes the pager and opens
 * the detail screen. Read state is shared through the CacheManager singleton: fillItem1 and
 * fillItem4 read it to grey out titles and copy it back onto the entry. Calling
 * notifyDataSetChanged arms a counter that makes getItemPosition report the current pages as gone,
 * so the pager rebuilds them and the new read colour shows.
 */
package com.galmera.dailynews.ui.ydmain.topvewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class MyTopPagerAdapter extends PagerAdapter {
    /**
     * The constructor stores the caller's list reference; getCount, instantiateItem and the click
     * handler all index it by position, so changes the caller makes to it appear only after
     * notifyDataSetChanged.
     */
    private List<Rows> mData;
    /**
     * Used to inflate page layouts and load animations, and cast to FragmentActivity in the click
     * handler, so it has to be an activity of that type.
     */
    private Context mContext;
    /**
     * Number of getItemPosition calls still to be answered with POSITION_NONE; set to the item
     * count by notifyDataSetChanged and counted down to zero.
     */
    private int mChildCount = 0;

    public MyTopPagerAdapter(Context context, List<Rows> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // Dereferences the list without a null check, so the adapter needs a non-null list even
        // though getItem tolerates null.
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // With 5 items after notifyDataSetChanged, the next 5 calls return POSITION_NONE, which
        // makes the ViewPager destroy and re-create those pages so instantiateItem rebinds the
        // read colours; after that the default POSITION_UNCHANGED is returned again.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public Object getItem(int position) {

        // Returns null instead of throwing for a null list or a position outside 0 to size minus
        // 1, for example position 3 on a 3-item list.
        if (mData == null || position < 0 || mData.size() <= position) {
            return null;
        }

        return mData.get(position);

    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before the superclass call because that call makes the attached pager
        // query getItemPosition for its current pages right away.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by their root view, since instantiateItem returns the inflated view
        // itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        // Types 0 and 1 use the left-text right-image layout, 2 the three-image layout, 4 the
        // big-picture layout and 16 the video layout; any other type falls back to the big-picture
        // layout.
        int itemType = mData.get(position).getItemType();
        if (itemType == 0) {
            view = View.inflate(mContext, R.layout.item_main_home_list_left_text_right_1_image, null);
            fillItem1(view, mData.get(position));
        } else if (itemType == 1) {
            view = View.inflate(mContext, R.layout.item_main_home_list_left_text_right_1_image, null);
            fillItem1(view, mData.get(position));
        } else if (itemType == 2) {
            view = View.inflate(mContext, R.layout.item_main_home_list_left_text_bottom_3_image, null);
            fillItem2(view, mData.get(position));
        } else if (itemType == 4) {
            view = View.inflate(mContext, R.layout.item_main_bigpic_filetype4, null);
            fillItem4(view, mData.get(position));
        } else if (itemType == 16) {
            view = View.inflate(mContext, R.layout.item_main_home_video4, null);
            fillItem16(view, mData.get(position));
        } else {
            view = View.inflate(mContext, R.layout.item_main_bigpic_filetype4, null);
            fillItem4(view, mData.get(position));
        }
        // The adapter adds the view itself, and the same view is returned as the key that
        // isViewFromObject matches.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read state goes into the cache first because the fill routines consult the
                // cache when pages are rebuilt; notifyDataSetChanged then forces that rebuild
                // before the detail activity opens with the entry and the literal "2".
                CacheManager.getInstance().saveNewDetail(mData.get(position).getId());
                mData.get(position).setReaded(true);
                notifyDataSetChanged();
                UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, mData.get(position), "2");
            }
        });
        return view;
    }

    /**
     * 填充文件类型=1的item
     *
     * @param view
     * @param bizNew
     */
    private void fillItem1(View view, Rows bizNew) {

        // The cache decides the read state: the entry's flag is overwritten with it each time the
        // page is bound, in both directions.
        boolean isRead = CacheManager.getInstance().isDetailRead(bizNew.getId());

        TextView titleTxt = (TextView) view.findViewById(R.id.text_title);
        float fontSize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // The font size from preferences is truncated to whole sp units, so 17.8 becomes 17.
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontSize);
        if (isRead) {
            titleTxt.setTextColor(titleTxt.getResources().getColor(R.color.gray));
            bizNew.setReaded(true);
        } else {
            bizNew.setReaded(false);
            titleTxt.setTextColor(titleTxt.getResources().getColor(R.color.user_center_222222));
        }

        TextView sourceTxt = (TextView) view.findViewById(R.id.text_source);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        ImageView sourImg = (ImageView) view.findViewById(R.id.image_source);

        titleTxt.setText(bizNew.getTitle());
        sourImg.setVisibility(View.GONE);
        refreshComment(sourceTxt, bizNew);

        TextView tag = (TextView) view.findViewById(R.id.text_tag);
        if (tag != null) {
            // The pinned tag is shown for an isTop of "1" in any letter case; otherwise INVISIBLE
            // keeps its space in the layout.
            if ("1".equalsIgnoreCase(bizNew.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }
        }

        TextView hot = (TextView) view.findViewById(R.id.text_hot);
        if (hot != null) {
            // The hot label appears only on hot entries that are not pinned, so an entry with both
            // isTop and isHot equal to "1" shows only the pinned tag; GONE removes the label's
            // space.
            if ("1".equalsIgnoreCase(bizNew.getIsHot()) && !"1".equalsIgnoreCase(bizNew.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }

        // titleFilePath holds comma-separated image paths and only the first is shown, so
        // "a.jpg,b.jpg" loads "a.jpg" through UriUtil.checkUri.
        if (TextUtils.isEmpty(bizNew.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String titleFilePath = bizNew.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] imageArr = titleFilePath.split(",");
                if (imageArr.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(imageArr[0]), imageView);
                }
            }
        }
    }

    /**
     * 填充文件类型=2的item
     *
     * @param view
     * @param bizNew
     */
    private void fillItem2(View view, Rows bizNew) {

        // Unlike fillItem1 this routine neither reads nor sets the read state, so the title keeps
        // the colour from the layout.
        TextView titleTxt = (TextView) view.findViewById(R.id.text_title);
        float fontSize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontSize);

        TextView sourceTxt = (TextView) view.findViewById(R.id.text_source);

        titleTxt.setText(bizNew.getTitle());
        String titleFilePath = bizNew.getTitleFilePath();
        // Up to three comma-separated paths fill image_view1 to image_view3 in order; with "a,b"
        // only the first two views are made visible and loaded, and the third keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(titleFilePath)) {
            String[] imageArr = titleFilePath.split(",");
            if (imageArr.length != 0) {
                try {
                    if (imageArr.length > 0) {
                        ImageView imageView1 = (ImageView) view.findViewById(R.id.image_view1);
                        imageView1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(imageArr[0]), imageView1);
                    }
                    if (imageArr.length > 1) {
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.image_view2);
                        imageView2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(imageArr[1]), imageView2);
                    }
                    if (imageArr.length > 2) {
                        ImageView imageView3 = (ImageView) view.findViewById(R.id.image_view3);
                        imageView3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(imageArr[2]), imageView3);
                    }
                } catch (RuntimeException re) {
                    // 图片加载失败时跳过剩余图片
                }
            }

        }
        refreshComment(sourceTxt, bizNew);
        ImageView sourImg = (ImageView) view.findViewById(R.id.image_source);
        sourImg.setVisibility(View.GONE);

        TextView tag = (TextView) view.findViewById(R.id.text_tag);
        if (tag != null) {
            if ("1".equalsIgnoreCase(bizNew.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the creator's photo in image_source when one is set and hides the view otherwise; a
     * layout without that view is skipped. fillItem16 uses this overload.
     */
    private void refreshSourceIcon(View view, Rows bizNew) {
        ImageView sourImg = (ImageView) view.findViewById(R.id.image_source);
        if (sourImg != null) {
            String createUserPhoto = bizNew.getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                sourImg.setVisibility(View.GONE);
            } else {
                sourImg.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(createUserPhoto), sourImg);
            }
        }
    }

    /**
     * Builds the one-line source text: the creator name plus three spaces unless it is empty or
     * the literal "null", then the comment count with "评论" when behaviour data exists, then the
     * formatted publish time, then any activity state, so creator "Desk" with 12 comments gives
     * "Desk   12评论   " followed by the time string.
     */
    private void refreshComment(TextView commentTxt, Rows bizNew) {
        String str = "";
        if (!TextUtils.isEmpty(bizNew.getCreateUser()) && !"null".equalsIgnoreCase(bizNew.getCreateUser())) {
            str = bizNew.getCreateUser() + "   ";
        }
        String strComment;
        // Without content behaviour data the count is left out and only the time follows the
        // creator name.
        if (bizNew.getContentBehavior() == null) {
            strComment = str + DateUtil.getTimestampString(bizNew.getPublishTime());
        } else {
            strComment = str + bizNew.getContentBehavior().getCommentCount() + "评论" + "   " + DateUtil.getTimestampString(bizNew.getPublishTime());
        }

        // 拼接活动状态
        if (!TextUtils.isEmpty(bizNew.getActyStateName())) {
            strComment = strComment + "   " + bizNew.getActyStateName();
        }

        commentTxt.setText(strComment);
    }

    private void fillItem4(View view, final Rows bizNew) {

        // Same binding as fillItem1 for a single large picture, used for type 4 and for unknown
        // types; read state again comes from the cache and overwrites the entry's flag.
        boolean isRead = CacheManager.getInstance().isDetailRead(bizNew.getId());
        float fontSize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleTxt = (TextView) view.findViewById(R.id.text_title);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) fontSize);
        if (isRead) {
            titleTxt.setTextColor(titleTxt.getResources().getColor(R.color.gray));
            bizNew.setReaded(true);
        } else {
            bizNew.setReaded(false);
            titleTxt.setTextColor(titleTxt.getResources().getColor(R.color.user_center_222222));
        }

        TextView sourceTxt = (TextView) view.findViewById(R.id.text_source);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        ImageView sourImg = (ImageView) view.findViewById(R.id.image_source);

        titleTxt.setText(bizNew.getTitle());
        sourImg.setVisibility(View.GONE);
        refreshComment(sourceTxt, bizNew);

        TextView tag = (TextView) view.findViewById(R.id.text_tag);
        if (tag != null) {
            if ("1".equalsIgnoreCase(bizNew.getIsTop())) {
                tag.setText("置顶");
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.INVISIBLE);
            }
        }

        TextView hot = (TextView) view.findViewById(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(bizNew.getIsHot()) && !"1".equalsIgnoreCase(bizNew.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(bizNew.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String titleFilePath = bizNew.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] imageArr = titleFilePath.split(",");
                if (imageArr.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(imageArr[0]), imageView);
                }
            }
        }
    }

    /**
     * 填充视频
     *
     * @param view
     * @param bizNew
     */
    private void fillItem16(View view, Rows bizNew) {
        TextView titleTxt = (TextView) view.findViewById(R.id.text_title);
        TextView sourceTxt = (TextView) view.findViewById(R.id.text_source);
        ImageView imgTxt = (ImageView) view.findViewById(R.id.image_video);
        ImageView videoBg = (ImageView) view.findViewById(R.id.image_video_bg);
        LinearLayout living = (LinearLayout) view.findViewById(R.id.ll_living);
        LinearLayout huikan = (LinearLayout) view.findViewById(R.id.ll_huikan);
        LinearLayout yugao = (LinearLayout) view.findViewById(R.id.ll_yugao);
        TextView livetype = (TextView) view.findViewById(R.id.txt_livetype);
        final View line1 = view.findViewById(R.id.living_line_1);
        final View line2 = view.findViewById(R.id.living_line_2);
        final View line3 = view.findViewById(R.id.living_line_3);
        TextView totuePeopleCounts = (TextView) view.findViewById(R.id.text_comment_volume);
        // Each live-indicator bar starts its scale animation only if none is attached, so
        // rebinding a page doesn't restart it.
        if (line1.getAnimation() == null) {
            ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale);
            line1.startAnimation(anim);//为View指定Animation动画
        }
        if (line2.getAnimation() == null) {
            // The second and third bars start 150 ms and 300 ms after the first, which staggers
            // the three scale animations.
            line2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale2);
                    line2.startAnimation(anim);//为View指定Animation动画
                }
            }, 150L);
        }
        if (line3.getAnimation() == null) {
            line3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation anim = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, R.anim.living_bg_line_scale3);
                    line3.startAnimation(anim);//为View指定Animation动画
                }
            }, 300L);
        }
        // A liveType of 1 shows the live badge; the two badges not chosen stay INVISIBLE rather
        // than GONE, so the layout spacing is kept.
        if (bizNew.getLiveType() == 1) {
            living.setVisibility(View.VISIBLE);
            huikan.setVisibility(View.INVISIBLE);
            yugao.setVisibility(View.INVISIBLE);
        } else if (bizNew.getLiveType() == 0) {//直播预告
            living.setVisibility(View.INVISIBLE);
            huikan.setVisibility(View.INVISIBLE);
            yugao.setVisibility(View.VISIBLE);

        } else {//回看
            living.setVisibility(View.INVISIBLE);
            huikan.setVisibility(View.VISIBLE);
            yugao.setVisibility(View.INVISIBLE);
        }

        titleTxt.setText(bizNew.getTitle());
        TextView tvPlayCounts = (TextView) view.findViewById(R.id.text_play_counts);
        // The popularity text is the see count formatted by CountUtil.judge with "人气" appended;
        // without behaviour data or the view, the text is left as in the layout.
        if (bizNew.getContentBehavior() != null) {
            int totalNum = bizNew.getContentBehavior().getSeeCount();
            if (tvPlayCounts != null) {
                tvPlayCounts.setText(CountUtil.judge(totalNum) + "人气");
            }
        }

        // 显示视频主图
        if (TextUtils.isEmpty(bizNew.getVideoCover())) {
            // With no cover the image is hidden and the background is set to black; otherwise the
            // cover is loaded once as is and once blurred as the background.
            imgTxt.setVisibility(View.GONE);
            videoBg.setImageResource(R.color.black);
        } else {
            imgTxt.setVisibility(View.VISIBLE);
            GlideUtil.with(bizNew.getVideoCover(), imgTxt);
            GlideUtil.withBlur(bizNew.getVideoCover(), videoBg);
        }

        // 来源的头像
        refreshSourceIcon(view, bizNew);
        // This overload puts the comment count in its own view and leaves it out of the source
        // line.
        refreshComment(sourceTxt, totuePeopleCounts, bizNew);
    }

    /**
     * The count text is empty when the count is zero, so 0 gives "" and 7 gives "7"; in every
     * branch the source line is the creator, the publish time and any activity state.
     */
    private void refreshComment(TextView sourceTxt, TextView totuePeopleCounts, Rows bizNew) {
        String strComment = "";
        String commentCount = "";
        String str = "";
        if (!TextUtils.isEmpty(bizNew.getCreateUser()) && !"null".equalsIgnoreCase(bizNew.getCreateUser())) {
            str = bizNew.getCreateUser() + "   ";
        }
        if (bizNew.getContentBehavior() == null) {
            strComment = str + DateUtil.getTimestampString(bizNew.getPublishTime());
        } else {
            if (bizNew.getContentBehavior().getCommentCount() == 0) {
                commentCount = "";
                strComment = str + DateUtil.getTimestampString(bizNew.getPublishTime());
            } else {
                commentCount = "" + bizNew.getContentBehavior().getCommentCount();
                strComment = str + DateUtil.getTimestampString(bizNew.getPublishTime());
            }

        }
        // 拼接活动状态
        if (!TextUtils.isEmpty(bizNew.getActyStateName())) {
            strComment = strComment + "   " + bizNew.getActyStateName();
        }
        totuePeopleCounts.setText(commentCount);
        sourceTxt.setText(strComment);
    }

    /**
     * Same logic as the View-based overload, but the image view is looked up through a
     * BaseViewHolder.
     */
    private void refreshSourceIcon(BaseViewHolder helper, Rows bizNew) {
        ImageView sourImg = helper.getView(R.id.image_source);
        if (sourImg != null) {
            String createUserPhoto = bizNew.getCreateUserPhoto();
            if (TextUtils.isEmpty(createUserPhoto)) {
                sourImg.setVisibility(View.GONE);
            } else {
                sourImg.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(createUserPhoto), sourImg);
            }
        }
    }

}
