package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the user-recommendation card and the single-image, no-image, three-image and video post
 * cards. The other item types, the dispatch and the setQuestionType, setImgNum and setVideoTimeLen
 * helpers are not in this class body; subclasses fill in what the abstract base leaves open.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    /**
     * Used for resources, drawables and system services in every fill method, so it must be set
     * before any item is bound; a null activity fails on the first card.
     */
    private Activity activity;

    /**
     * 推荐用户
     */
    private void fillItem27(BaseViewHolder item, RecommendEntity.LatestRegUsers entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView imageview = item.getView(R.id.imageView);
        TextView txt_renzheng = item.getView(R.id.txt_renzheng);
        TextView txt_fans = item.getView(R.id.txt_fans);
        TextView btn_follow = item.getView(R.id.btn_follow);
        ImageView img = item.getView(R.id.img_v);
        item.addOnClickListener(R.id.btn_follow);
        txt_name.setText(entity.getNickName());
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // An empty follow flag is written back as "0" on the entity itself. This lets the
        // equals("1") check below run without a null check, and later rebinds of the same entity
        // see "0".
        if (StringUtils.isEmpty(entity.getFollowedByMe())) {
            entity.setFollowedByMe("0");
        }
        // Only the exact string "1" counts as followed. Any other non-empty value shows the red
        // "关注" button.
        if (entity.getFollowedByMe().equals("1")) {
            btn_follow.setText("已关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.black));
            btn_follow.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            btn_follow.setText("关注");
            btn_follow.setTextColor(activity.getResources().getColor(R.color.item_white));
            btn_follow.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_red));
        }
        // 好友状态不为0时覆盖关注按钮：1已添加，其他为添加
        if (!(entity.getFriend() == 0)) {
            btn_follow.setText(entity.getFriend() == 1 ? "已添加" : "添加");
            btn_follow.setTextColor(activity.getResources().getColor(entity.getFriend() == 1 ? R.color.black : R.color.item_white));
            btn_follow.setBackground(activity.getResources().getDrawable(entity.getFriend() == 1 ? R.drawable.shape_4_radius_border_white : R.drawable.shape_4_radius_red));
        }
        GlideUtil.with(entity.getPhoto(), imageview);
        // The server can send the literal text "null" for a missing badge, so it is treated the
        // same as empty. The name text is made INVISIBLE so it keeps its space, while the badge
        // icon is made GONE.
        if (TextUtils.isEmpty(entity.getIdentifyInfo()) || entity.getIdentifyInfo().equals("null")) {
            txt_renzheng.setVisibility(View.INVISIBLE);
            img.setVisibility(View.GONE);
        } else {
            txt_renzheng.setText(entity.getIdentifyInfo());
            txt_renzheng.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
        }
        // The badge icon is loaded even when it is hidden, so it is already in place when a
        // recycled row becomes visible.
        GlideUtil.withMipmap(R.mipmap.v, img);
        // A non-empty preformatted fansCount string is shown as it is. Only when it is empty is
        // the numeric fans value formatted through CountUtil.judge.
        txt_fans.setText("粉丝" + (StringUtils.isEmpty(entity.getFansCount()) ? CountUtil.judge(entity.getFans()) : entity.getFansCount()));

    }

    /**
     * 单图文
     */
    private void fillItem23(BaseViewHolder item, Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        ImageView image_view = item.getView(R.id.image_view);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        // The user's saved font size is reapplied on every bind, so recycled rows pick up a
        // changed setting. The cast to int drops any fractional size, for example 16.5 becomes 16
        // sp.
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);

        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        // The creator name is preferred over the data source. When both are empty, txt_name is
        // left untouched, so a recycled row can still show the previous item's name.
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            // With a badge, the date line reads "<time> · <badge>"; without one it is the time
            // alone. The empty-string prefix only turns the result into a String.
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        // Only the first of the comma-separated image paths is shown on a single-image card. When
        // the path is empty, the ImageView keeps whatever image it had before.
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] titleFilePath = entity.getTitleFilePath().split(",");
            if (titleFilePath.length > 0) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[0]), image_view);
            }
        }

        // A zero count shows the action label instead of "0", for example 0 shares reads "转发" and
        // 12 reads "12". When the behavior object is null, all three texts keep their previous
        // values.
        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        //点赞状态
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        LinearLayout ll_num = item.getView(R.id.ll_num);
        TextView tv_num = item.getView(R.id.tv_num);
        // The image-count badge is set only on the single-image card.
        setImgNum(ll_num, tv_num, entity);

    }

    /**
     * 无图文
     */
    private void fillItem24(BaseViewHolder item, Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 三图文
     */
    private void fillItem25(final BaseViewHolder item, final Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);
        ImageView img1 = item.getView(R.id.image_view1);
        ImageView img2 = item.getView(R.id.image_view2);
        ImageView img3 = item.getView(R.id.image_view3);

        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }

        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText("" + DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);
        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        // This card loads images after the counters, unlike the single-image card; the order makes
        // no difference to the output.
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] titleFilePath = entity.getTitleFilePath().split(",");
            int length = titleFilePath.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[0]), img1);
            }
            if (length > 1) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[1]), img2);
            }
            if (length > 2) {
                GlideUtil.with(UriUtil.checkUri(titleFilePath[2]), img3);
            }
        }
        //点赞状态
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

    /**
     * 视频
     */
    private void fillItem26_1(final BaseViewHolder item, final Rows entity) {
        TextView txt_name = item.getView(R.id.txt_name);
        CircleImageView icon_head = item.getView(R.id.icon_head);
        TextView txt_date = item.getView(R.id.txt_date);
        TextView txt_content = item.getView(R.id.txt_content);
        TextView text_zhuanfa = item.getView(R.id.text_zhuanfa);
        TextView text_pinglun = item.getView(R.id.text_pinglun);
        TextView text_dianzan = item.getView(R.id.text_dianzan);
        item.addOnClickListener(R.id.text_zhuanfa);
        item.addOnClickListener(R.id.text_pinglun);
        item.addOnClickListener(R.id.text_dianzan);
        txt_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(txt_content);
        ImageView img = item.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img);
        if (!StringUtils.isEmpty(entity.getCreateUser())) {
            txt_name.setText(Html.fromHtml(entity.getCreateUser()));
        } else {
            if (!StringUtils.isEmpty(entity.getDataSource())) {
                txt_name.setText(Html.fromHtml(entity.getDataSource()));
            }
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon_head);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            // Without a badge, the date is set from the timestamp alone, with no empty-string
            // prefix as in the other cards.
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //设置回答/问答/分享样式
        setQuestionType(txt_content,entity);

        if (entity.getContentBehavior() != null) {
            text_zhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            text_pinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            text_dianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        // The names are crossed: text_play_counts holds the duration view (text_timess), and
        // textView holds the play count view.
        TextView text_play_counts = item.getView(R.id.text_timess);
        TextView textView = item.getView(R.id.text_play_countss); //播放量
        ImageView videoBg = item.getView(R.id.image_video_bg);
        ImageView imagePlay = item.getView(R.id.image_play);

        item.addOnClickListener(R.id.image_play);

        // The duration is passed as a string. A null Integer would show up here as the text
        // "null".
        setVideoTimeLen(text_play_counts, "" + entity.getTimeLen());

        //判断播放量是否大于0   大于0显示
        if (entity.getContentBehavior() != null) {
            int pageViewCount = entity.getContentBehavior().getPageViewCount();
            //判断是否有播放量  显示
            if (pageViewCount > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(CountUtil.judge(pageViewCount) + "人气");
            } else {
                textView.setVisibility(View.GONE);
                textView.setText("");
            }
        } else {
            textView.setText("");
            textView.setVisibility(View.GONE);
        }

        // With no cover URL, the default background is set directly. The empty catch swallows any
        // failure from setting that resource.
        if (StringUtils.isEmpty(entity.getVideoCover())) {
            try {
                videoBg.setImageResource(R.mipmap.def_bg);
            } catch (Exception e) {

            }
        } else {
            GlideUtil.with(entity.getVideoCover(), videoBg);
        }
        if (entity.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
    }

}
