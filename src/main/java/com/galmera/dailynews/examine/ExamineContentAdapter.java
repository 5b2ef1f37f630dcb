/*
 * Binds feed entries into list rows with per-type layouts. The constructor ties item type codes to
 * layouts, and convert picks a fill method by the same code, casting each item to Rows. Each fill
 * method looks up views in the holder, syncs the row's checkbox with the Rows check flag through
 * initCheckBox, and sets the title. It also loads images with Glide or GlideUtil and builds the
 * source line through one of two refreshComment overloads. Read state is taken from CacheManager
 * and written back with setReaded, so the data object mirrors what the title colour shows.
 */
package com.galmera.dailynews.examine;

import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ExamineContentAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Adds nothing to the base class; the layout for each view type comes from the addItemType
     * calls in the constructor.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public ExamineContentAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        //左文右图
        addItemType(0, R.layout.item_main_home_list_left_text_right_1_image_editor);
        // Types 0 and 1 share one layout, and convert sends both to fillItem1.
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image_editor);
        //左文底图
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image_editor);
        //视频
        addItemType(3, R.layout.item_main_home_video_editor);
        //大图
        addItemType(4, R.layout.item_main_bigpic_filetype4_editor);
        // Type 6 reuses the type 3 video layout but is filled by fillItem6, not fillItem3.
        addItemType(6, R.layout.item_main_home_video_editor);
        addItemType(16, R.layout.item_main_home_video4_editor);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Precondition: every item whose type matches a listed case must be a Rows, since each
        // branch casts to it; a mismatch throws ClassCastException.
        int type = item.getItemType();
        Log.e("type", "" + type);
        switch (type) {
            //左文右图
            case 0:
                fillItem1(helper, (Rows) item);
                break;
            case 1:
                fillItem1(helper, (Rows) item);
                break;
            //左文底图
            case 2:
                fillItem2(helper, (Rows) item);
                break;
            //视频
            case 3:
                fillItem3(helper, (Rows) item);
                break;
            //大图
            case 4:
                fillItem4(helper, (Rows) item);
                break;
            case 6:
                fillItem6(helper, (Rows) item);
                break;
            //视频直播
            case 16:
                fillItem16(helper, (Rows) item);
                break;
            // Unlisted types are left exactly as inflated, with nothing bound.
            default:
                break;
        }
    }

    /**
     * 视频直播样式
     */
    private void fillItem16(BaseViewHolder helper, final Rows rows) {
        RelativeLayout rlEditor = (RelativeLayout) helper.getView(R.id.rl_editor);
        initCheckBox(helper, rows);
        TextView tvTitle = (TextView) helper.getView(R.id.text_title);
        TextView tvSource = (TextView) helper.getView(R.id.text_source);
        final TextView tv_com = helper.getView(R.id.text_comment_volume);
        ImageView videoImg = (ImageView) helper.getView(R.id.image_video);
        ImageView videoBg = (ImageView) helper.getView(R.id.image_video_bg);
        ImageView imageView_play = (ImageView) helper.getView(R.id.image_play);
        TextView tbtv = (TextView) helper.getView(R.id.text_tag);
        LinearLayout ll_living = (LinearLayout) helper.getView(R.id.ll_living);
        LinearLayout ll_huikan = (LinearLayout) helper.getView(R.id.ll_huikan);
        LinearLayout ll_yugao = (LinearLayout) helper.getView(R.id.ll_yugao);
        //三条直播背景动画
        final View livingLine1 = helper.getView(R.id.living_line_1);
        final View livingLine2 = helper.getView(R.id.living_line_2);
        final View livingLine3 = helper.getView(R.id.living_line_3);

        TextView playCountsTV = (TextView) helper.getView(R.id.text_play_counts);
        if (tbtv != null) {
            // Compared case-insensitively with "1"; a null isTop gives false, so the tag is
            // hidden.
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                tbtv.setText("置顶");
                tbtv.setVisibility(View.VISIBLE);

            } else {
                tbtv.setVisibility(View.INVISIBLE);
            }
        }

        // 1:直播中 0:预告 其他:回看
        //直播中动画
        if (livingLine1.getAnimation() == null) {
            // Holder views are recycled, so each of the three lines starts its scale animation
            // only if none is attached yet, which stops a rebind from restarting it. The second
            // and third start 150 ms and 300 ms after the first to stagger the three.
            ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(mContext,
                    R.anim.living_bg_line_scale);
            livingLine1.startAnimation(scaleAnimation);
        }
        if (livingLine2.getAnimation() == null) {
            livingLine2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation scaleAnimation2 = (ScaleAnimation) AnimationUtils.loadAnimation(mContext,
                            R.anim.living_bg_line_scale2);
                    livingLine2.startAnimation(scaleAnimation2);
                }
            }, 150);
        }
        if (livingLine3.getAnimation() == null) {
            livingLine3.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation scaleAnimation3 = (ScaleAnimation) AnimationUtils.loadAnimation(mContext,
                            R.anim.living_bg_line_scale3);
                    livingLine3.startAnimation(scaleAnimation3);
                }
            }, 300);
        }
        // liveType picks exactly one of three panels: 1 shows ll_living, 0 shows ll_yugao, and any
        // other value shows ll_huikan. INVISIBLE keeps the hidden panels' space, so the row layout
        // does not shift.
        if (rows.getLiveType() == 1) {
            ll_living.setVisibility(View.VISIBLE);
            ll_huikan.setVisibility(View.INVISIBLE);
            ll_yugao.setVisibility(View.INVISIBLE);
        } else if (rows.getLiveType() == 0) {
            ll_living.setVisibility(View.INVISIBLE);
            ll_huikan.setVisibility(View.INVISIBLE);
            ll_yugao.setVisibility(View.VISIBLE);
        } else {
            ll_living.setVisibility(View.INVISIBLE);
            ll_huikan.setVisibility(View.VISIBLE);
            ll_yugao.setVisibility(View.INVISIBLE);
        }

        //视频图片处理
        if (rows.getModality() == 1) {
            // Only modality 1 hides the play icon; every other value shows it.
            imageView_play.setVisibility(View.INVISIBLE);
        } else {
            imageView_play.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(rows.getTitle());
        //播放量
        playCountsTV.setText("");

        // The count text is cleared just above so a recycled row without contentBehavior keeps no
        // earlier count; with it, seeCount is formatted by CountUtil.judge and followed by the 人气
        // suffix.
        if (rows.getContentBehavior() != null) {
            int realStartCount = rows.getContentBehavior().getSeeCount();
            if (playCountsTV != null)
                playCountsTV.setText(CountUtil.judge(realStartCount) + "人气");
        }

        // Without a cover the foreground image is removed and the background turns black. With
        // one, the same URL is loaded twice: sharp into videoImg, and blurred through
        // BlurTransformation with radius 25 and sampling 3 into videoBg behind it.
        if (TextUtils.isEmpty(rows.getVideoCover())) {
            videoImg.setVisibility(View.GONE);
            videoBg.setImageResource(R.color.black);

        } else {
            videoImg.setVisibility(View.VISIBLE);
            Glide.with(videoImg.getContext())
                    .load(rows.getVideoCover())
                    .into(videoImg);

            Glide.with(videoBg.getContext())
                    .load(rows.getVideoCover())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(videoBg);
        }

        CircleImageView civ_head = (CircleImageView) helper.getView(R.id.image_source);
        GlideUtil.with(rows.getCreateUserPhoto(), civ_head);
        // This type uses the three-argument overload, which puts the comment count in its own
        // view.
        refreshComment(tvSource, tv_com, rows);
    }

    /**
     * Builds the source line as creator, three spaces, formatted time and, if present, three
     * spaces plus the state name; the comment count goes to tvPolyCnt only when non-zero. A
     * creator that is empty or the literal "null" is dropped. Example: creator A with count 5
     * gives tvPolyCnt "5" and a source starting "A   " followed by the time.
     */
    private void refreshComment(TextView tvSource, TextView tvPolyCnt, Rows rows) {
        String source = "";
        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            source = rows.getCreateUser() + "   ";
        }
        String publishTime = rows.getPublishTime();
        // An empty publishTime falls back to createDate; all three branches below append the same
        // time.
        if (StringUtils.isEmpty(publishTime)) {
            publishTime = rows.getCreateDate();
        }
        String comment = "";
        if (rows.getContentBehavior() == null) {
            source += DateUtil.getTimestampString(publishTime);
        } else if (rows.getContentBehavior().getCommentCount() == 0) {
            source += DateUtil.getTimestampString(publishTime);
        } else {
            comment = "" + rows.getContentBehavior().getCommentCount();
            source += DateUtil.getTimestampString(publishTime);
        }

        if (!TextUtils.isEmpty(rows.getActyStateName()))
            source += "   " + rows.getActyStateName();
        tvPolyCnt.setText(comment);
        tvSource.setText(source);
    }

    /**
     * Large-picture row. Only this fill method applies the user's font size preference, in sp, to
     * the title; the cast to int drops any fraction, so 17.5 becomes 17.
     */
    private void fillItem4(BaseViewHolder helper, Rows rows) {
        // The read flag from CacheManager greys the title and is stored back into rows with
        // setReaded, so the entity matches the colour shown.
        boolean isRead = CacheManager.getInstance().isDetailRead(rows.getId());
        RelativeLayout rlEditor = (RelativeLayout) helper.getView(R.id.rl_editor);
        initCheckBox(helper, rows);
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textview_title = (TextView) helper.getView(R.id.text_title);
        textview_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        //是否阅读
        if (isRead) {
            textview_title.setTextColor(textview_title.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textview_title.setTextColor(textview_title.getResources().getColor(R.color.user_center_222222));
        }

        TextView tvSource = (TextView) helper.getView(R.id.text_source);
        ImageView image_view = (ImageView) helper.getView(R.id.image_view);
        ImageView image_source = (ImageView) helper.getView(R.id.image_source);

        Logger.i(TAG, rows.toString());
        textview_title.setText(rows.getTitle());
        // This layout never shows the creator avatar, unlike fillItem1, which calls
        // refreshSourceIcon.
        image_source.setVisibility(View.GONE);

        refreshComment(tvSource, rows);

        //置顶操作
        TextView tbtv = (TextView) helper.getView(R.id.text_tag);
        if (tbtv != null) {
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                tbtv.setText("置顶");
                tbtv.setVisibility(View.VISIBLE);

            } else {
                tbtv.setVisibility(View.INVISIBLE);
            }
        }

        //热点操作
        TextView tb_hot = (TextView) helper.getView(R.id.text_hot);
        if (tb_hot != null) {
            // The hot tag shows only when isHot is "1" and the row is not pinned, so a pinned row
            // shows the top tag alone; the hot tag uses GONE while the top tag uses INVISIBLE.
            if ("1".equalsIgnoreCase(rows.getIsHot())
                    && !"1".equalsIgnoreCase(rows.getIsTop())) {
                tb_hot.setText("热");
                tb_hot.setVisibility(View.VISIBLE);
            } else {
                tb_hot.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            //titileFilePath有可能是单张图，可能是逗号分隔的多张图
            if (!TextUtils.isEmpty(titleFilePath)) {
                // Only the first comma-separated path is shown; for example "a.jpg,b.jpg" yields
                // "a.jpg". The length check matters for input such as ",", which split turns into
                // an empty array because trailing empty strings are dropped; then no image is
                // loaded.
                String[] strArr = titleFilePath.split(",");
                if (strArr.length > 0) {
                    titleFilePath = strArr[0];
                    GlideUtil.with(UriUtil.checkUri(titleFilePath), image_view);
                }
            }
        }
    }

    /**
     * item为我的活动页的填充
     */
    private void fillItem8(BaseViewHolder helper, Rows rows) {
        ImageView iv_living = (ImageView) helper.getView(R.id.image_living);
        TextView litv_living = (TextView) helper.getView(R.id.litv_living);
        TextView textview_title = (TextView) helper.getView(R.id.text_title);
        TextView textview_viewer = (TextView) helper.getView(R.id.text_viewer_volume);
        // The viewer count is hidden, and the label depends on isLive equalling "1" exactly,
        // case-sensitive here unlike the isTop checks.
        textview_viewer.setVisibility(View.INVISIBLE);
        textview_title.setText(rows.getTitle());
        if ("1".equals(rows.getIsLive()))
            litv_living.setText("直播中");
        else
            litv_living.setText("回放中");
        Glide.with(iv_living.getContext())
                .load(rows.getCoverUrl())
                .into(iv_living);
        // Registers image_delete so its taps reach the adapter's item-child click listener instead
        // of being handled here.
        helper.addOnClickListener(R.id.image_delete);
    }

    /**
     * The checkbox only reflects and records item.isCheck; selection state lives in the Rows
     * objects, not in the recycled views, so it survives scrolling.
     */
    public void initCheckBox(BaseViewHolder helper, final Rows item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox_editor);

        // The listener from the previous bind is detached before the stored state is set, so a
        // recycled view does not write this change into the previous row.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());

        // The new listener captures this bind's item, so later toggles update the row currently
        // shown.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
            }
        });
    }

    /**
     * 左文右图
     */
    private void fillItem1(BaseViewHolder helper, Rows rows) {

        // Same read-state handling as fillItem4, without the font size step.
        boolean isRead = CacheManager.getInstance().isDetailRead(rows.getId());

        initCheckBox(helper, rows);
        TextView textview_title = (TextView) helper.getView(R.id.text_title);

        //是否阅读
        if (isRead) {
            textview_title.setTextColor(textview_title.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textview_title.setTextColor(textview_title.getResources().getColor(R.color.user_center_222222));
        }

        TextView tvSource = (TextView) helper.getView(R.id.text_source);
        ImageView image_view = (ImageView) helper.getView(R.id.image_view);
        ImageView image_source = (ImageView) helper.getView(R.id.image_source);

        Logger.i(TAG, rows.toString());
        TextView tbtv = (TextView) helper.getView(R.id.text_tag);
        if (tbtv != null) {
            // Unlike fillItem4 and fillItem16, the tag's text is not set here; only its visibility
            // changes.
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                tbtv.setVisibility(View.VISIBLE);
            } else {
                tbtv.setVisibility(View.INVISIBLE);
            }
        }

        TextView tb_hot = (TextView) helper.getView(R.id.text_hot);
        if (tb_hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot())
                    && !"1".equalsIgnoreCase(rows.getIsTop())) {
                tb_hot.setText("热");
                tb_hot.setVisibility(View.VISIBLE);
            } else {
                tb_hot.setVisibility(View.GONE);
            }
        }

        textview_title.setText(rows.getTitle());

        refreshSourceIcon(helper, rows);

        refreshComment(tvSource, rows);

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                // The path goes through UriUtil.getSingleUri instead of the local comma split used
                // by fillItem4.
                titleFilePath = UriUtil.getSingleUri(titleFilePath);
                Glide.with(image_view.getContext())
                        .load(titleFilePath)
                        .into(image_view);
            }
        }

    }

    /**
     * Two-argument variant: creator plus one space, then the time, with the comment count inlined.
     * Without contentBehavior the time comes from opTime when localNewsType is 1 and from seeTime
     * otherwise. With it, the text is the count plus 评论, a space and the publishTime, even when
     * the count is 0. Example: creator B with count 3 gives "B 3评论 " followed by the time. Unlike
     * the three-argument version, there is no createDate fallback.
     */
    private void refreshComment(TextView tvSource, Rows rows) {

        String source = "";

        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            source = rows.getCreateUser() + " ";
        }

        String cmt = "";
        if (rows.getContentBehavior() == null) {
            if (rows.getLocalNewsType() == 1) {
                source += DateUtil.getTimestampString(rows.getOpTime());
            } else {
                source += DateUtil.getTimestampString(rows.getSeeTime());
            }
        } else {
            cmt = rows.getContentBehavior().getCommentCount() + "评论";
            source += cmt + " " + DateUtil.getTimestampString(rows.getPublishTime());
        }

        // The state name, when present, is appended after one space.
        if (!TextUtils.isEmpty(rows.getActyStateName()))
            source += " " + rows.getActyStateName();
        tvSource.setText(source);
    }

    private void fillItem6(BaseViewHolder helper, final Rows rows) {
        TextView tvTitle = (TextView) helper.getView(R.id.text_title);
        TextView tvSource = (TextView) helper.getView(R.id.text_source);
    }


    /**
     * 底部三图填充
     */
    private void fillItem2(BaseViewHolder helper, Rows rows) {
        TextView textview_title = (TextView) helper.getView(R.id.text_title);
        TextView tvSource = (TextView) helper.getView(R.id.text_source);
        Logger.i(TAG, rows.toString());

        textview_title.setText(rows.getTitle());

        RelativeLayout rlEditor = (RelativeLayout) helper.getView(R.id.rl_editor);
        initCheckBox(helper, rows);

        // All three image views are hidden first so a recycled row does not keep images from a
        // previous binding; each path then reveals one view, up to three.
        helper.getView(R.id.image_view1).setVisibility(View.GONE);
        helper.getView(R.id.image_view2).setVisibility(View.GONE);
        helper.getView(R.id.image_view3).setVisibility(View.GONE);
        //titileFilePath有可能是单张图，可能是逗号分隔的多张图
        String titleFilePath = rows.getTitleFilePath();
        if (!TextUtils.isEmpty(titleFilePath)) {
            // Example: "a,b" reveals views 1 and 2; paths after the third are ignored, and ","
            // splits to an empty array, which skips the block.
            String[] strArr = titleFilePath.split(",");
            int length = strArr.length;
            // Image views past the path count stay hidden, as all three are hidden above.
            if (length != 0) {
                // A view made visible before a failing load stays visible; the catch only stops
                // the views after it.
                try {
                    if (length > 0) {
                        ImageView view1 = (ImageView) helper.getView(R.id.image_view1);
                        view1.setVisibility(View.VISIBLE);
                        Glide.with(view1.getContext())
                                .load(UriUtil.checkUri(strArr[0]))
                                .into(view1);
                    }
                    if (length > 1) {
                        ImageView view2 = (ImageView) helper.getView(R.id.image_view2);
                        view2.setVisibility(View.VISIBLE);
                        Glide.with(view2.getContext())
                                .load(UriUtil.checkUri(strArr[1]))
                                .into(view2);
                    }
                    if (length > 2) {
                        ImageView view3 = (ImageView) helper.getView(R.id.image_view3);
                        view3.setVisibility(View.VISIBLE);
                        Glide.with(view3.getContext())
                                .load(UriUtil.checkUri(strArr[2]))
                                .into(view3);
                    }
                } catch (RuntimeException e) {
                    // 图片加载出错时跳过剩余图片
                }
            }
        }

        // Text and avatar are set after the images, in the reverse order of fillItem1; the two
        // calls write different views.
        refreshComment(tvSource, rows);
        refreshSourceIcon(helper, rows);

    }

    /**
     * The null check covers layouts without image_source. An empty photo URL hides the avatar with
     * GONE, so no space is kept; otherwise the URL passes through UriUtil.checkUri before loading.
     */
    private void refreshSourceIcon(BaseViewHolder helper, Rows rows) {
        ImageView imageView = (ImageView) helper.getView(R.id.image_source);
        if (imageView != null) {
            String createUserPhoto = rows.getCreateUserPhoto();
            //判断是否显示头像
            if (TextUtils.isEmpty(createUserPhoto)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(imageView.getContext())
                        .load(UriUtil.checkUri(createUserPhoto))
                        .into(imageView);
            }
        }
    }

    /**
     * item为广告图的填充
     */
    private void fillItem10(BaseViewHolder helper, Rows rows) {
        TextView textview_title = (TextView) helper.getView(R.id.text_title);
        ImageView imageView = (ImageView) helper.getView(R.id.image_ad);
        Logger.i(TAG, rows.toString());

        textview_title.setText(rows.getTitle());

        // Unlike fillItem4, the whole titleFilePath, commas included, is handed to
        // UriUtil.checkUri with no split.
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(imageView.getContext())
                    .load(UriUtil.checkUri(rows.getTitleFilePath()))
                    .into(imageView);
        }
    }

    /**
     * item为视频的填充
     */
    private void fillItem3(BaseViewHolder helper, Rows rows) {
        // Video row using the two-argument refreshComment, so the comment count appears inline
        // rather than in text_comment_volume as for type 16.
        RelativeLayout rlEditor = (RelativeLayout) helper.getView(R.id.rl_editor);
        initCheckBox(helper, rows);

        TextView textview_title = (TextView) helper.getView(R.id.text_title);
        TextView tvSource = (TextView) helper.getView(R.id.text_source);
        ImageView videoImg = (ImageView) helper.getView(R.id.image_video);
        ImageView videoBg = (ImageView) helper.getView(R.id.image_video_bg);

        textview_title.setText(rows.getTitle());

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            videoImg.setVisibility(View.GONE);
        } else {
            videoImg.setVisibility(View.VISIBLE);
            Glide.with(videoImg.getContext())
                    .load(rows.getVideoCover())
                    .into(videoImg);
            // The cover is loaded a second time and blurred with radius 25 and sampling 3 to serve
            // as the background.
            Glide.with(videoBg.getContext())
                    .load(rows.getVideoCover())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(videoBg);
        }
        refreshSourceIcon(helper, rows);
        refreshComment(tvSource, rows);
    }

}
