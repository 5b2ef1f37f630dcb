/*
 * Binds a multi-type RecyclerView list for a news detail screen: feed rows, ads, video rows,
 * sign-up strips, like bars and comments, with each item type mapped to a layout in the
 * constructors. getDefItemViewType turns any type never passed to addItemType into -255. convert
 * switches on the holder's view type, casts the item to the matching entity class and hands it to
 * a fill method. Comment rows render HTML in WebViews that expose a WebViewIntent bridge named
 * androidIntent, and the like bar asks HttpProxy for liker avatars, which go into a nested
 * PraiseHeadAdapter. setActivity must run before rows that read the activity or the proxy are
 * bound, and child views that need taps are registered with addOnClickListener so the host's
 * item-child click listener can handle them.
 */
package com.galmera.dailynews.content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.author.entity.BaoMingEntity;
import com.galmera.dailynews.author.entity.commentsEntity;
import com.galmera.dailynews.entity.ContentLikeUser;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.search.AdBean;
import com.galmera.dailynews.topic.utils.SubjectUtils;
import com.galmera.dailynews.ui.ydmain.BizEntity.New;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.RoundBackgroundColorSpan;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailAdapter extends BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {
    /**
     * Every type passed to addItemType is recorded here, and getDefItemViewType checks it to
     * decide whether a row's type is known to this instance. Which types it holds depends on the
     * constructor and its isShowType flag.
     */
    private Set<Integer> set_type = new HashSet<>();
    /**
     * Set only by setActivity and null until then. setQuestionType, fillCommnet, addCommentReply
     * and setWebView read it without a null check, while the video full-screen buttons test it
     * first.
     */
    private Activity activity;
    /**
     * Created together with the activity in setActivity. contentLikeUsers uses it once for each
     * like bar that is bound.
     */
    protected HttpProxy httpProxy; // 服务请求代理
    private boolean isGone=false;
    /**
     * Always registers the detail-page rows (like bars 401 and 404, related reading 406, comments
     * 400 and 403, empty-comment rows 410 and 411, ad row 402) and the video types 3 and 6. Feed
     * types 0 to 14 and ads 2001 to 2008 are added only when isShowType is false. In this
     * constructor 2007 and 2008 use the big-picture ad layout, not the video layouts.
     */
    public NewsDetailAdapter(List<NewDetailMultiItemEntity> data, boolean isShowType) {
        super(data);
        addItemType(401, R.layout.item_content_bar);
        addItemType(406, R.layout.item_content_recommend); //相关阅读
        addItemType(400, R.layout.item_content_comment);
        addItemType(410, R.layout.item_content_no_comment_new);
        addItemType(411, R.layout.item_content_no_all_comment_new);
        addItemType(402, R.layout.item_main_video_ad);
        addItemType(404, R.layout.item_content_bar);
        addItemType(403, R.layout.item_content_comment); //投票评论
        addItemType(3, R.layout.item_main_home_video);
        addItemType(6, R.layout.item_main_home_video);

        // With isShowType true, none of the feed or ad types are registered, so such rows resolve
        // to -255 and match no case in convert.
        if (!isShowType) {
        addItemType(0, R.layout.item_main_home_list_left_text_right_1_image);
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image);
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image);
        addItemType(4, R.layout.item_main_bigpic_filetype4);
        addItemType(5, R.layout.item_main_home_list_dynamic);
        addItemType(7, R.layout.item_main_video_ad);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
        addItemType(9, R.layout.item_message);
        addItemType(10, R.layout.item_main_video_ad);
        addItemType(11, R.layout.item_country_baoming);
        addItemType(12, R.layout.item_news_pic);
        addItemType(13, R.layout.item_country_recent_visitor);
        addItemType(14, R.layout.item_follow);
        addItemType(2001, R.layout.item_main_home_list_ad_3_image); // 三图广告
        addItemType(2002, R.layout.item_main_home_list_ad_3_image_and_download); // 三图下载广告
        addItemType(2003, R.layout.item_main_home_list_ad_bigpic_and_download); // 大图下载广告
        addItemType(2004, R.layout.item_main_home_list_ad_bigpic); // 大图广告
        addItemType(2005, R.layout.item_main_home_list_ad_1_image_right); // 一图右侧广告
        addItemType(2006, R.layout.item_main_home_list_ad_3_image_and_phone); // 三图电话广告
        addItemType(2007, R.layout.item_main_home_list_ad_bigpic); // 视频广告
        addItemType(2008, R.layout.item_main_home_list_ad_bigpic); // 视频下载广告
        }
    }
    /**
     * Registers the same types as the two-argument constructor and also keeps isGone. The only
     * mapping that differs is for 2007 and 2008, which get dedicated video ad layouts that
     * fillItem2007 and fillItem2008 bind through a video player view.
     */
    public NewsDetailAdapter(List<NewDetailMultiItemEntity> data, boolean isGone, boolean isShowType) {
        super(data);
        set_type.clear();
        this.isGone=isGone;
        addItemType(401, R.layout.item_content_bar);
        addItemType(406, R.layout.item_content_recommend); //相关阅读
        addItemType(400, R.layout.item_content_comment);
        addItemType(410, R.layout.item_content_no_comment_new);
        addItemType(411, R.layout.item_content_no_all_comment_new);
        addItemType(402, R.layout.item_main_video_ad);
        addItemType(404, R.layout.item_content_bar);
        addItemType(403, R.layout.item_content_comment); //投票评论
        addItemType(3, R.layout.item_main_home_video);
        addItemType(6, R.layout.item_main_home_video);

        if (!isShowType) {
            addItemType(0, R.layout.item_main_home_list_left_text_right_1_image);
            addItemType(1, R.layout.item_main_home_list_left_text_right_1_image);
            addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image);
            addItemType(4, R.layout.item_main_bigpic_filetype4);
            addItemType(5, R.layout.item_main_home_list_dynamic);
            addItemType(7, R.layout.item_main_video_ad);
            addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
            addItemType(9, R.layout.item_message);
            addItemType(10, R.layout.item_main_video_ad);
            addItemType(11, R.layout.item_country_baoming);
            addItemType(12, R.layout.item_news_pic);
            addItemType(13, R.layout.item_country_recent_visitor);
            addItemType(14, R.layout.item_follow);
            addItemType(2001, R.layout.item_main_home_list_ad_3_image); // 三图广告
            addItemType(2002, R.layout.item_main_home_list_ad_3_image_and_download); // 三图下载广告
            addItemType(2003, R.layout.item_main_home_list_ad_bigpic_and_download); // 大图下载广告
            addItemType(2004, R.layout.item_main_home_list_ad_bigpic); // 大图广告
            addItemType(2005, R.layout.item_main_home_list_ad_1_image_right); // 一图右侧广告
            addItemType(2006, R.layout.item_main_home_list_ad_3_image_and_phone); // 三图电话广告
            // Here the two video ad types get their own layouts, where the other constructor uses
            // the big-picture one.
            addItemType(2007, R.layout.item_main_home_ad_video); // 视频广告
            addItemType(2008, R.layout.item_main_home_ad_video_and_download); // 视频下载广告
        }
    }
    /**
     * 未注册的类型返回 -255
     *
     * @param position
     * @return
     */
    @Override
    public int getDefItemViewType(int position) {
        // The entity's own type is checked against set_type: a registered type goes through the
        // base class, and anything else becomes -255. For example, a row of type 2004 in an
        // adapter built with isShowType true yields -255, since that constructor never added 2004.
        int type = mData.get(position).getItemType();
        return set_type.contains(type) ? super.getDefItemViewType(position) : -255;
    }

    /**
     * 记录已注册的类型
     *
     * @param type
     * @param layoutResId
     */
    @Override
    public void addItemType(int type, @LayoutRes int layoutResId) {
        // Recording the type before delegating keeps set_type and the base class's layout table in
        // step. Every registration in the constructors goes through this override.
        set_type.add(type);
        super.addItemType(type, layoutResId);
    }

    /**
     * Called by the base adapter for each bind. It first resets views that many layouts share,
     * then dispatches the row to its binder by view type.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewDetailMultiItemEntity apiData) {
        // The holder's view type drives the switch, not apiData.getItemType(). A row mapped to
        // -255 therefore matches no case, and only the resets below run for it.
        int type = helper.getItemViewType();
        // Any exception from a cast or a fill method is caught below, so binding of that row stops
        // where it failed and the list goes on. Rows of types 5, 9 and 411 have layouts but no
        // case here, so they stay as inflated.
        try{
            Log.e("type", type + "");
            // getView can return null when the inflated layout has no such id, which is why both
            // resets are guarded.
            ImageView deleteImg = helper.getView(R.id.image_delete);
            View imageSource = helper.getView(R.id.image_source);
            View textSource = helper.getView(R.id.text_source);
            // A recycled holder first has its delete icon hidden (still taking space) and its
            // source image removed. fillItem8 is the only binder that later attaches a click to
            // image_delete.
            if (deleteImg != null) deleteImg.setVisibility(View.INVISIBLE);
            if (imageSource != null) imageSource.setVisibility(View.GONE);
            switch (type) {
                case 0:
                    // Types 0 and 1 share the left-text right-image layout and the same binder.
                    Rows item0 = (Rows) apiData;
                    fillItem1(helper, item0);
                    break;
                case 1:
                    Rows item1 = (Rows) apiData;
                    fillItem1(helper, item1);
                    break;
                case 2:
                    Rows item2 = (Rows) apiData;
                    fillItem2(helper, item2);
                    break;
                case 3:
                    Rows item3 = (Rows) apiData;
                    fillItem3(helper, item3);
                    break;
                case 4:
                    Rows item4 = (Rows) apiData;
                    fillItem4(helper, item4);
                    break;
                case 6:
                    Rows item6 = (Rows) apiData;
                    fillItem6(helper, item6);
                    break;
                case 7:
                    // Type 7 is the only case that expects a New entity and goes to the New
                    // overload of fillItem10. Types 10 and 402 use the Rows overload.
                    New item7 = (New) apiData;
                    fillItem10(helper, item7);
                    break;
                case 8:
                    Rows item8 = (Rows) apiData;
                    fillItem8(helper, item8);
                    break;
                case 10:
                    Rows item10 = (Rows) apiData;
                    fillItem10(helper, item10);
                    break;
                case 402:
                    Rows item402 = (Rows) apiData;
                    fillItem10(helper, item402);
                    break;
                case 11:
                    // Type 11 builds a nested avatar strip, and its rows are bound again inside
                    // another NewsDetailAdapter as type 13.
                    BaoMingEntity.BaomingData baomingItem = (BaoMingEntity.BaomingData) apiData;
                    fillItem11(helper, baomingItem);
                    break;
                case 12:
                    Rows item11 = (Rows) apiData;
                    fillItem12(helper, item11);
                    break;
                case 13:
                    BaoMingEntity.Rows item12 = (BaoMingEntity.Rows) apiData;
                    fillItem13(helper, item12);
                    break;
                case 14:
                    BaoMingEntity.Rows itemFollow = (BaoMingEntity.Rows) apiData;
                    fillItem14(helper, itemFollow);
                    break;
                case 2001://AD
                    AdBean item2001 = (AdBean) apiData;
                    fillItem2001(helper, item2001); // 三图广告
                    break;
                case 2002://AD
                    AdBean item2002 = (AdBean) apiData;
                    fillItem2002(helper, item2002); // 三图下载广告
                    break;

                case 2003://AD
                    AdBean item2003 = (AdBean) apiData;
                    fillItem2003(helper, item2003); // 大图下载广告
                    break;
                case 2004://AD
                    AdBean item2004 = (AdBean) apiData;
                    fillItem2004(helper, item2004); // 大图广告
                    break;

                case 2005://AD
                    AdBean item2005 = (AdBean) apiData;
                    fillItem2005(helper, item2005); // 一图右侧广告
                    break;
                case 2006://AD
                    AdBean item2006 = (AdBean) apiData;
                    fillItem2006(helper, item2006); // 三图电话广告
                    break;
                case 2007://AD
                    AdBean item2007 = (AdBean) apiData;
                    fillItem2007(helper, item2007); // 视频广告
                    break;
                case 2008://AD
                    AdBean item2008 = (AdBean) apiData;
                    fillItem2008(helper, item2008); // 视频下载广告
                    break;
                case 400://评论
                    // The comment entity is passed without a cast, and fillCommnet casts it to
                    // NewComents.Rows itself.
                    fillCommnet(helper, apiData);
                    break;
                case 410: // 还没有评论
                    fillNoComment(helper, apiData);
                    break;
                case 403: // 投票的评论
                    fillCountryCommnet(helper, (commentsEntity) apiData);
                    break;
                case 404:
                {
                    // The like and unlike buttons get listeners but are hidden at once, so this
                    // bar shows only the zan_img icon and the count. getHasLiked equal to 0 shows
                    // the normal icon, and any other value shows the selected one.
                    helper.addOnClickListener(R.id.like_like);
                    helper.addOnClickListener(R.id.like_unlike);
                    helper.getView(R.id.like_like).setVisibility(View.GONE);
                    helper.getView(R.id.like_unlike).setVisibility(View.GONE);
                    ImageView img = helper.getView(R.id.zan_img);
                    Rows itemzan = (Rows) apiData;
                    if (itemzan.getHasLiked() == 0) {
                        //未赞
                        img.setImageResource(AppStyleManager.PRAISE_NORMAL);

                    } else {
                        //已赞
                        img.setImageResource(AppStyleManager.PRAISE_SELECT);
                    }
                    TextView textCount = helper.getView(R.id.zan_count);
                    textCount.setText(itemzan.getLikeNo() + "");
                }
                break;
                case 406: //相关文章
                {
                    // Only the ll_change button is wired for this row.
                    helper.addOnClickListener(R.id.ll_change);
                }
                break;
                case 401: // 赞
                {
                    // All seven child views are registered so the host's item-child click listener
                    // can tell like, unlike, change, reward and zan taps apart by view id.
                    helper.addOnClickListener(R.id.like_like);
                    helper.addOnClickListener(R.id.like_unlike);
                    helper.addOnClickListener(R.id.ll_change);
                    helper.addOnClickListener(R.id.ll_reward);
                    helper.addOnClickListener(R.id.ll_unlike);
                    helper.addOnClickListener(R.id.ll_reward_new);
                    helper.addOnClickListener(R.id.ll_zan);
                    ImageView img = helper.getView(R.id.zan_img);
                    ImageView img_zan_new = helper.getView(R.id.img_zan_new);
                    Rows item = (Rows) apiData;
                    // getIsAgreeByMe equal to 1 selects the filled icon for both the old and the
                    // new praise image; any other value shows both unselected.
                    if (item.getIsAgreeByMe() == 1) {
                        //已经赞过
                        img.setImageResource(AppStyleManager.PRAISE_SELECT);
                        img_zan_new.setImageResource(R.mipmap.icon_wz_zan_on);
                    } else {
                        //没赞过
                        img.setImageResource(AppStyleManager.PRAISE_NORMAL);
                        img_zan_new.setImageResource(R.mipmap.icon_wz_zan);
                    }
                    // The two local names are swapped relative to their ids: ll_zan_new holds
                    // ll_reward_new and ll_reward_new holds ll_reward. Both are shown or hidden
                    // together below, so the swap leaves the outcome the same.
                    LinearLayout ll_zan_new = helper.getView(R.id.ll_reward_new);
                    LinearLayout ll_reward_new = helper.getView(R.id.ll_reward);
                    TextView textCount = helper.getView(R.id.zan_count);
                    TextView tv_zan_num = helper.getView(R.id.tv_zan_num);
                    textCount.setText(item.getAgreeCount() + "");
                    tv_zan_num.setText(item.getAgreeCount() + "");

                    //获取赞的用户头像列表
                    LinearLayout praise_ll = (LinearLayout) helper.getView(R.id.praise_ll);

                    // A fresh 10-column grid with an empty PraiseHeadAdapter is created on every
                    // bind. contentLikeUsers fills it when the response arrives and reveals
                    // praise_ll only if at least one liker comes back.
                    RecyclerView gridRecyclerView = helper.getView(R.id.praise_recylerview);
                    GridLayoutManager manager = new GridLayoutManager(mContext, 10);
                    gridRecyclerView.setLayoutManager(manager);
                    PraiseHeadAdapter adapter = new PraiseHeadAdapter(null);
                    gridRecyclerView.setAdapter(adapter);
                    contentLikeUsers(praise_ll, adapter, item.getId());

                    //0默认不打赏  1打赏
                    if (StringUtils.isEmpty(item.getIfReward()) || "0".equals(item.getIfReward())) {
                        ll_reward_new.setVisibility(View.GONE);
                        ll_zan_new.setVisibility(View.GONE);
                    } else {
                        ll_reward_new.setVisibility(View.VISIBLE);
                        ll_zan_new.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }catch (Exception e){

        }


    }

    private void fillItem2008(BaseViewHolder helper, AdBean item2008) {
        // The preferred font size is read as a float and truncated to int.
        // TextView.setTextSize(float) without a unit treats it as sp, which matches the explicit
        // COMPLEX_UNIT_SP calls in the other binders.
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView titleTextView = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(txt_title_size);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        ImageView img_v = (ImageView) helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.text_download);
        helper.addOnClickListener(R.id.image_share);
        // The badge img_v shows only when identifyInfo is neither empty nor the literal string
        // "null".
        if (!"null".equals(item2008.getIdentifyInfo()) && !StringUtils.isEmpty(item2008.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        standardGSYVideoPlayer.clickStart();
        // Without a cover URL the bundled asset pic_empty.png is used. A failure while loading it
        // is ignored, so the rest of the row still binds.
        if (StringUtils.isEmpty(item2008.getVideoCover())) {
            try {
                standardGSYVideoPlayer.loadCoverImage("file:///android_asset/pic_empty.png");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(item2008.getVideoCover());
        }
        // getTitleFilepath must be non-null and hold at least one entry, and the first entry is
        // the video source. An empty list throws on get(0); convert's catch then leaves the title
        // and looping unset for this row. A blank first entry only skips setUp.
        List<String> videoPath = item2008.getTitleFilepath();
        if (!StringUtils.isEmpty(videoPath.get(0))) {
            standardGSYVideoPlayer.setUp(videoPath.get(0), true, "");
        }
        // Titles may carry HTML markup, which Html.fromHtml renders. A null title becomes empty
        // text rather than the string "null".
        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml((item2008.getTitle() == null ? "" : item2008.getTitle())));
        standardGSYVideoPlayer.setLooping(true);
        // Full screen needs an Activity, so the button does nothing until setActivity has been
        // called.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null)
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
            }
        });
        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = standardGSYVideoPlayer.clickStart();
                if (flag) {

                }
            }
        });
        refreshAd(titleTextView, item2008);
    }

    /**
     * Binds the video ad row the same way as fillItem2008, except that there is no download button
     * to wire and emptiness is tested with TextUtils instead of StringUtils.
     */
    private void fillItem2007(BaseViewHolder helper, AdBean item2007) {
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView titleTextView = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(txt_title_size);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        ImageView img_v = (ImageView) helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.image_share);
        if (!"null".equals(item2007.getIdentifyInfo()) && !StringUtils.isEmpty(item2007.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        standardGSYVideoPlayer.clickStart();
        if (TextUtils.isEmpty(item2007.getVideoCover())) {
            try {
                standardGSYVideoPlayer.loadCoverImage("file:///android_asset/pic_empty.png");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(item2007.getVideoCover());
        }
        List<String> videoPath = item2007.getTitleFilepath();
        // As in fillItem2008, an empty path list throws on get(0), and convert's catch ends
        // binding for the row.
        if (!TextUtils.isEmpty(videoPath.get(0))) {
            standardGSYVideoPlayer.setUp(videoPath.get(0), true, "");
        }

        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml((item2007.getTitle() == null ? "" : item2007.getTitle())));
        standardGSYVideoPlayer.setLooping(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null)
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
            }
        });
        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean flag = standardGSYVideoPlayer.clickStart();
                if (flag) {
                }
            }
        });
        refreshAd(titleTextView, item2007);
    }

    /**
     * Binds the three-image phone ad: the title, up to three images from titleFilepath, the call
     * button and the remarks line. The image and button part runs inside its own try.
     */
    private void fillItem2006(BaseViewHolder helper, AdBean item2006) {
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleTextView = helper.getView(R.id.text_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(titleTextView);
        final TextView source = helper.getView(R.id.text_source);
        titleTextView.setText(Html.fromHtml((item2006.getTitle() == null ? "" : item2006.getTitle())));
        final List<String> titleFilepath = item2006.getTitleFilepath();

        try {
            // All three image views are reset to def_bg before loading, so a recycled row does not
            // show an earlier ad's picture while Glide works. Only the first min(size, 3) views
            // are made visible and loaded. With two paths, image_view1 and image_view2 load them,
            // and image_view3 keeps def_bg with its visibility unchanged.
            if (titleFilepath.size() > 0) {
                ImageView iv3 = helper.getView(R.id.image_view3);
                ImageView iv2 = helper.getView(R.id.image_view2);
                ImageView iv = helper.getView(R.id.image_view1);
                iv.setImageResource(R.mipmap.def_bg);
                iv2.setImageResource(R.mipmap.def_bg);
                iv3.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    iv.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), iv);
                }
                if (titleFilepath.size() > 1) {
                    iv2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(1)), iv2);
                }
                if (titleFilepath.size() > 2) {
                    iv3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(2)), iv3);
                }
            }
            refreshAd(source, item2006);
            // text_callTel is registered so the host receives the call tap; no phone number is
            // read here.
            helper.addOnClickListener(R.id.text_callTel);
            TextView ad_desc = helper.getView(R.id.text_ad_desc);
            ad_desc.setText(item2006.getRemarks());
        } catch (Exception e) {

        }
    }

    /**
     * Binds the single right-image ad: title, download button, first image and remarks. The whole
     * body is inside a try, so a null titleFilepath or a missing view stops binding for this row
     * without reaching convert.
     */
    private void fillItem2005(BaseViewHolder helper, AdBean item2005) {
        try {
            int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView titleTextView = helper.getView(R.id.text_title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
            FontsUtil.replaceSingleFont(titleTextView);
            final TextView source = helper.getView(R.id.text_source);
            ImageView image_view = helper.getView(R.id.image_view);
            titleTextView.setText(Html.fromHtml((item2005.getTitle() == null ? "" : item2005.getTitle())));
            final List<String> titleFilepath = item2005.getTitleFilepath();
            helper.addOnClickListener(R.id.text_download);
            refreshAd(source, item2005);
            if (titleFilepath.size() > 0) {
                image_view.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    image_view.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), image_view);
                }
            }
            TextView ad_desc = helper.getView(R.id.text_ad_desc);
            ad_desc.setText(item2005.getRemarks());
        } catch (Exception e) {

        }
    }

    /**
     * Binds the big-picture ad the same way as fillItem2005, but with no download button and no
     * description line.
     */
    private void fillItem2004(BaseViewHolder helper, AdBean item2004) {
        try{
            int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView titleTextView = helper.getView(R.id.text_title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
            FontsUtil.replaceSingleFont(titleTextView);
            final TextView source = helper.getView(R.id.text_source);
            ImageView image_view = helper.getView(R.id.image_view);
            titleTextView.setText(Html.fromHtml((item2004.getTitle() == null ? "" : item2004.getTitle())));
            refreshAd(source, item2004);
            final List<String> titleFilepath = item2004.getTitleFilepath();
            if (titleFilepath.size() > 0) {
                image_view.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    image_view.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), image_view);
                }
            }
        }catch (Exception e){}

    }

    /**
     * Binds the big-picture download ad: title, the first image of titleFilepath, the download
     * button and the remarks line.
     */
    private void fillItem2003(BaseViewHolder helper, AdBean item2003) {
        try {
            boolean result = CacheManager.getInstance().isDetailRead(item2003.getId());

            int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView titleTextView = helper.getView(R.id.text_title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
            FontsUtil.replaceSingleFont(titleTextView);
            final TextView source = helper.getView(R.id.text_source);
            ImageView image_view = helper.getView(R.id.image_view);
            titleTextView.setText(Html.fromHtml((item2003.getTitle() == null ? "" : item2003.getTitle())));
            helper.addOnClickListener(R.id.text_download);
            refreshAd(source, item2003);
            final List<String> titleFilepath = item2003.getTitleFilepath();
            if (titleFilepath.size() > 0) {
                image_view.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    image_view.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), image_view);
                }
            }
            TextView ad_desc = helper.getView(R.id.text_ad_desc);
            ad_desc.setText(item2003.getRemarks());
        } catch (Exception e) {

        }
    }

    /**
     * Binds the three-image download ad. Unlike fillItem2006, the title setup sits outside the
     * try, so a failure there reaches convert's catch instead.
     */
    private void fillItem2002(BaseViewHolder helper, AdBean item2002) {
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleTextView = helper.getView(R.id.text_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(titleTextView);
        final TextView source = helper.getView(R.id.text_source);
        titleTextView.setText(Html.fromHtml((item2002.getTitle() == null ? "" : item2002.getTitle())));
        helper.addOnClickListener(R.id.text_download);
        final List<String> titleFilepath = item2002.getTitleFilepath();
        try {
            if (titleFilepath.size() > 0) {
                ImageView iv3 = helper.getView(R.id.image_view3);
                ImageView iv2 = helper.getView(R.id.image_view2);
                ImageView iv = helper.getView(R.id.image_view1);
                iv.setImageResource(R.mipmap.def_bg);
                iv2.setImageResource(R.mipmap.def_bg);
                iv3.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    iv.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), iv);
                }
                if (titleFilepath.size() > 1) {
                    iv2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(1)), iv2);
                }
                if (titleFilepath.size() > 2) {
                    iv3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(2)), iv3);
                }
            }
            refreshAd(source, item2002);
            TextView ad_desc = helper.getView(R.id.text_ad_desc);
            ad_desc.setText(item2002.getRemarks());
        } catch (Exception e) {

        }
    }

    /**
     * Binds the plain three-image ad, which has no buttons and no description. Its images follow
     * the same reset-then-load rule as fillItem2006.
     */
    private void fillItem2001(BaseViewHolder helper, AdBean item2001) {
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleTextView = helper.getView(R.id.text_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(titleTextView);
        final TextView source = helper.getView(R.id.text_source);
        titleTextView.setText(Html.fromHtml((item2001.getTitle() == null ? "" : item2001.getTitle())));
        final List<String> titleFilepath = item2001.getTitleFilepath();
        try {
            if (titleFilepath.size() > 0) {
                ImageView iv3 = helper.getView(R.id.image_view3);
                ImageView iv2 = helper.getView(R.id.image_view2);
                ImageView iv = helper.getView(R.id.image_view1);
                iv.setImageResource(R.mipmap.def_bg);
                iv2.setImageResource(R.mipmap.def_bg);
                iv3.setImageResource(R.mipmap.def_bg);
                if (titleFilepath.size() > 0) {
                    iv.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), iv);
                }
                if (titleFilepath.size() > 1) {
                    iv2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(1)), iv2);
                }
                if (titleFilepath.size() > 2) {
                    iv3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(2)), iv3);
                }
            }
            refreshAd(source, item2001);
        } catch (Exception e) {

        }
    }

    private void refreshAd(TextView textView, AdBean itemAd) {
    }

    //大图
    private void fillItem4(BaseViewHolder helper, Rows item) {
        // The read cache decides the title color: items already opened get gray and others the
        // darker 222222 color. The flag is also written back onto the row with setReaded.
        boolean isReaded = CacheManager.getInstance().isDetailRead(item.getId());

        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView titleTextView = helper.getView(R.id.text_title);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(titleTextView);
        if (isReaded) {
            titleTextView.setTextColor(titleTextView.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            titleTextView.setTextColor(titleTextView.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = helper.getView(R.id.text_source);
        ImageView image_view = helper.getView(R.id.image_view);
        final ImageView image_source = helper.getView(R.id.image_source);
        Logger.i(TAG, item.toString());
        // The title text comes from setQuestionType, which may add a status badge or a chain icon
        // before the title.
        setQuestionType(titleTextView, item);
        image_source.setVisibility(View.GONE);
        // The source line shows the creator name followed by two spaces, or nothing.
        this.refreshComment(source, item);

        /** 置顶角标 */
        TextView textTag = helper.getView(R.id.text_tag);
        if (textTag != null) {
            // isTop is compared with "1" ignoring case. Any other value, null included, hides the
            // tag but keeps its space (INVISIBLE).
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                textTag.setText("置顶");
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.INVISIBLE);
            }
        }
        /** 新闻标签 热 */
        TextView litv_tag_hot = helper.getView(R.id.text_hot);
        if (litv_tag_hot != null) {
            // The hot tag is held back for pinned items, so a row that is both top and hot shows
            // only the pinned tag.
            if ("1".equalsIgnoreCase(item.getIsHot()) && !"1".equalsIgnoreCase(item.getIsTop())) {
                litv_tag_hot.setText("热");
                litv_tag_hot.setVisibility(View.VISIBLE);
            } else {
                litv_tag_hot.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String bigpic = item.getTitleFilePath();
            if (!TextUtils.isEmpty(bigpic)) {
                // Only the first comma-separated entry is shown. For "a.jpg,b.jpg" split gives two
                // entries and a.jpg is loaded. For "," split drops the trailing empty strings and
                // returns an empty array, which the length check guards against.
                String[] big = bigpic.split(",");
                if (big.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(big[0]), image_view);
                }
            }
        }
    }

    /**
     * Builds the source text from the creator name alone. A null, empty or "null" (any case)
     * creator gives an empty string, and creator "abc" gives "abc" followed by two spaces.
     */
    private void refreshComment(TextView textView, Rows item) {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(item.getCreateUser()) && !"null".equalsIgnoreCase(item.getCreateUser())) {
            buffer.append(item.getCreateUser());
            buffer.append("  ");
        }
        textView.setText(buffer.toString());
    }

    /**
     * Picks one of three title styles. When both examine status and its display name are set, the
     * title gets a colored rounded badge. When isApplyChain is "1", it gets an inline chain icon.
     * Otherwise it is plain HTML text, or a hashtag rendering through SubjectUtils. Every path
     * except plain text reads activity, so setActivity must have been called.
     */
    private void setQuestionType(TextView titleTextView, Rows item) {
        if (!StringUtils.isEmpty(item.getKoExamineStatus())
                && !StringUtils.isEmpty(item.getKoExamineStatusName())) {
            // Status "5" and "6" each get their own badge color, and every other status gets a
            // third one. The badge span always covers characters 0 to 3 of the rendered text. It
            // therefore lines up with the status name only when that name is three characters
            // long, and the text needs at least three characters for setSpan to succeed.
            if ("5".equals(item.getKoExamineStatus())) {
                // The status name is put in front of the title before HTML rendering. When the
                // title is null, the whole text is empty, including the name.
                SpannableString spannableString = new SpannableString(Html.fromHtml((item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle())));
                RoundBackgroundColorSpan whiteBGSpan = new RoundBackgroundColorSpan(Color.rgb(113, 214, 180), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(whiteBGSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleTextView.setText(spannableString);
            } else if ("6".equals(item.getKoExamineStatus())) {
                SpannableString spannableString = new SpannableString(Html.fromHtml((item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle())));
                RoundBackgroundColorSpan whiteBGSpan = new RoundBackgroundColorSpan(Color.rgb(105, 168, 210), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(whiteBGSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleTextView.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(Html.fromHtml((item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle())));
                RoundBackgroundColorSpan whiteBGSpan = new RoundBackgroundColorSpan(Color.rgb(253, 143, 119), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(whiteBGSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                titleTextView.setText(spannableString);
            }
        } else if ("1".equals(item.getIsApplyChain())) {
            // A placeholder "0" is put in front of the title and then covered by the chain icon
            // span on that one character. A title "Road news" becomes "0Road news", with the 0
            // drawn as the icon.
            ImageSpan imageSpan = new ImageSpan(activity, R.mipmap.icon_apply_chain);
            SpannableString spannableString = new SpannableString(Html.fromHtml((item.getTitle() == null ? "0" : "0" + item.getTitle())));
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            titleTextView.setText(spannableString);
        } else {

            String title = item.getTitle();
            // An empty or null title leaves the text view as it was.
            if (!StringUtils.isEmpty(title)) {
                // A title counts as a topic title when splitting on '#' gives more than one part.
                // "#tag#body" gives ["", "tag", "body"] and goes to SubjectUtils. "body#" gives
                // only ["body"], because trailing empty strings are dropped, and is shown as plain
                // HTML.
                String[] titletemp = title.split("#");
                if (titletemp.length > 1) {
                    SubjectUtils.getSubject(activity, titleTextView, title, item.getId());
                } else {
                    titleTextView.setText(Html.fromHtml((item.getTitle() == null ? "" : item.getTitle())));
                }
            }


        }
    }

    /**
     * 直播
     */
    private void fillItem8(BaseViewHolder helper, Rows item8) {
        // Binds the live row: the viewer count is hidden, and the cover comes from coverUrl. The
        // label shows the live text when isLive is "1" and the replay text for any other value,
        // null included.
        final ImageView imageLiving = helper.getView(R.id.image_living);
        TextView litvLiving = helper.getView(R.id.litv_living);
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textViewerVolume = helper.getView(R.id.text_viewer_volume);
        textViewerVolume.setVisibility(View.INVISIBLE);
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(textTitle);
        textTitle.setText(item8.getTitle());

        if ("1".equals(item8.getIsLive())) {
            litvLiving.setText("直播中");
        } else {
            litvLiving.setText("回放中");
        }
        GlideUtil.with(item8.getCoverUrl(), imageLiving);

        helper.addOnClickListener(R.id.image_delete);
    }

    //左文右图
    private void fillItem1(BaseViewHolder helper, Rows item) {
        // Binds the left-text right-image row: title through setQuestionType, creator name, hot
        // tag and one image. Unlike fillItem4, it hands the whole titleFilePath string to
        // GlideUtil without splitting on commas or calling UriUtil.checkUri.
        TextView title = helper.getView(R.id.text_title);
        TextView username = helper.getView(R.id.text_source); //用户名
        ImageView view = helper.getView(R.id.image_view);
        RelativeLayout rl_view = helper.getView(R.id.rl_view);
        Logger.i(TAG, item.toString());
        setQuestionType(title, item);
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(title);

       // Uses the same creator rule as refreshComment, without the trailing spaces.
       if(!TextUtils.isEmpty(item.getCreateUser()) && !"null".equalsIgnoreCase(item.getCreateUser())){
           username.setText(item.getCreateUser());
       }else{
           username.setText("");
       }
        /** 新闻标签 热 */
        TextView litv_tag_hot = helper.getView(R.id.text_hot);
        if (litv_tag_hot != null) {
            if ("1".equalsIgnoreCase(item.getIsHot()) && !"1".equalsIgnoreCase(item.getIsTop())) {
                litv_tag_hot.setText("热");
                litv_tag_hot.setVisibility(View.VISIBLE);
            } else {
                litv_tag_hot.setVisibility(View.GONE);
            }
        }

        // Both the image and its wrapper rl_view are hidden when there is no path, and both are
        // shown when there is one.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            view.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            String str = item.getTitleFilePath();
            GlideUtil.with(str, view);
        }
    }

    //视频
    private void fillItem3(BaseViewHolder helper, Rows item) {
        // Binds the video row. Whether the thumbnail is visible depends on titleFilePath, but the
        // image loaded into it is getVideoCover.
        TextView title = helper.getView(R.id.text_title);
        TextView username = helper.getView(R.id.text_source); //用户名
        ImageView videoImage = helper.getView(R.id.image_video);
        Logger.i(TAG, item.toString());
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(title);
        setQuestionType(title, item);

        if(!TextUtils.isEmpty(item.getCreateUser()) && !"null".equalsIgnoreCase(item.getCreateUser())){
            username.setText(item.getCreateUser());
        }else{
            username.setText("");
        }

        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            videoImage.setVisibility(View.GONE);
        } else {
            videoImage.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoCover(), videoImage);
        }
    }

    private void fillItem6(BaseViewHolder helper, Rows item) {
        TextView title = helper.getView(R.id.text_title);
        TextView summary = helper.getView(R.id.text_source);
    }

    //三图型
    private void fillItem2(BaseViewHolder helper, Rows item) {
        // Binds the three-image row. titleFilePath is split on commas, and the first three entries
        // go to image_view1 through image_view3, each made visible. With "a,b" only the first two
        // load, and image_view3 keeps its earlier state. A RuntimeException from a lookup or a
        // load stops the remaining images without reaching convert.
        TextView title = helper.getView(R.id.text_title);

        TextView username = helper.getView(R.id.text_source); //用户名

        Logger.i(TAG, item.toString());
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(title);
        setQuestionType(title, item);

        if(!TextUtils.isEmpty(item.getCreateUser()) && !"null".equalsIgnoreCase(item.getCreateUser())){
            username.setText(item.getCreateUser());
        }else{
            username.setText("");
        }

        String imageUrl = item.getTitleFilePath();
        if (!TextUtils.isEmpty(imageUrl)) {
            String[] thurmb = imageUrl.split(",");

            int valid = thurmb.length;

            if (valid != 0) {
                try {
                    if (valid > 0) {
                        ImageView image1 = helper.getView(R.id.image_view1);
                        image1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(thurmb[0]), image1);
                    }
                    if (valid > 1) {
                        ImageView image2 = helper.getView(R.id.image_view2);
                        image2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(thurmb[1]), image2);
                    }
                    if (valid > 2) {
                        ImageView image3 = helper.getView(R.id.image_view3);
                        image3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(thurmb[2]), image3);
                    }
                } catch (RuntimeException e) {

                }
            }
        }


    }

    /**
     * Binds a New entity into the left-text right-image layout from its public fields: title,
     * dataSource as the source line (null, empty or "null" give empty text), and titleFilePath as
     * the only image.
     */
    private void fillItem1(BaseViewHolder helper, New item) {
        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
        ImageView view = helper.getView(R.id.image_view);
        Logger.i(TAG, item.toString());
        title.setText(item.title);
        if (!TextUtils.isEmpty(item.dataSource) && !"null".equalsIgnoreCase(item.dataSource)) {
            source.setText(item.dataSource);
        } else {
            source.setText("");
        }
        if (TextUtils.isEmpty(item.titleFilePath)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            GlideUtil.with(item.titleFilePath, view);
        }
    }

    private void fillItem6(BaseViewHolder helper, New item) {
    }

    /**
     * Three-image binder for New entities. titleFilePath must be non-null, since it is split
     * without a check, and the images load without UriUtil.checkUri and without visibility
     * changes.
     */
    private void fillItem2(BaseViewHolder helper, New item) {
        TextView title = helper.getView(R.id.text_title);
        TextView source = helper.getView(R.id.text_source);
        Logger.i(TAG, item.toString());
        title.setText(item.title);
        if (!TextUtils.isEmpty(item.dataSource) && !"null".equalsIgnoreCase(item.dataSource)) {
            source.setText(item.dataSource);
        } else {
            source.setText("");
        }
        String[] thurmb = item.titleFilePath.split(",");
        int valid = thurmb.length;
        if (valid != 0) {
            try {
                if (valid > 0) {
                    ImageView image1 = helper.getView(R.id.image_view1);
                    GlideUtil.with(thurmb[0], image1);
                }
                if (valid > 1) {
                    ImageView image2 = helper.getView(R.id.image_view2);
                    GlideUtil.with(thurmb[1], image2);
                }
                if (valid > 2) {
                    ImageView image3 = helper.getView(R.id.image_view3);
                    GlideUtil.with(thurmb[2], image3);
                }
            } catch (RuntimeException e) {

            }
        }
    }

    //广告
    private void fillItem10(BaseViewHolder helper, New apiData) {
        // Binds the ad row for a New entity (type 7): the title comes from the public title field,
        // and the ad image shows only when titleFilePath is non-empty.
        ImageView adImage = helper.getView(R.id.image_ad);
        TextView title = helper.getView(R.id.text_title);
        Logger.i(TAG, apiData.toString());
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        FontsUtil.replaceSingleFont(title);
        title.setText(apiData.title);
        if (TextUtils.isEmpty(apiData.titleFilePath)) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            GlideUtil.with(apiData.titleFilePath, adImage);
        }
    }

    /**
     * Binds the ad row for Rows (types 10 and 402). Unlike the New overload, the title goes
     * through setQuestionType, so badges and hashtags apply, and the image path passes through
     * UriUtil.checkUri.
     */
    private void fillItem10(BaseViewHolder helper, Rows item6) {
        ImageView adImage = helper.getView(R.id.image_ad);
        TextView title = helper.getView(R.id.text_title);
        Logger.i(TAG, item6.toString());
        int txt_title_size = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, txt_title_size);
        setQuestionType(title, item6);
        FontsUtil.replaceSingleFont(title);

        if (TextUtils.isEmpty(item6.getTitleFilePath())) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(item6.getTitleFilePath()), adImage);
        }
    }

    /**
     * Binds the sign-up strip. A horizontal nested NewsDetailAdapter is built on every bind with
     * isShowType false, which registers type 13 for the recent-visitor layout. The header text
     * embeds getRows().size(), so 12 sign-ups put 12 inside the brackets; getRows must be
     * non-null.
     */
    private void fillItem11(BaseViewHolder helper, BaoMingEntity.BaomingData item11) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        TextView txt_num = helper.getView(R.id.txt_num);
        txt_num.setText("已报名（" + item11.getRows().size() + "人）");
        List<NewDetailMultiItemEntity> list = new ArrayList<>();
        // The nested adapter gets no setActivity call. Its type 13 rows only load an avatar and
        // never read activity.
        NewsDetailAdapter adapter = new NewsDetailAdapter(list, false);

        recyclerView.setAdapter(adapter);
        // Each row's file type is overwritten with 13, the type the nested adapter registers for
        // the recent-visitor avatar layout.
        for (BaoMingEntity.Rows bean : item11.getRows()) {
            bean.setFileType(13);
        }
        // The rows are added after setAdapter, and notifyDataSetChanged makes the nested list
        // redraw with them.
        list.addAll(item11.getRows());
        adapter.notifyDataSetChanged();
        helper.addOnClickListener(R.id.ll_rightmore);
    }

    private void fillItem12(BaseViewHolder helper, Rows item) {
        // Binds the picture row: a 3-column grid whose TuwenAdapter gets one TuwenEntity per entry
        // of getTitlefilepathJson, in order. Five pictures fill one row of three and a second row
        // of two.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        int len = item.getTitlefilepathJson().size();
        for (int i = 0; i < len; i++) {
            list.add(new TuwenEntity(item.getTitlefilepathJson().get(i), 1, 2));
        }
        TuwenAdapter adapter = new TuwenAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    private void fillItem13(BaseViewHolder helper, BaoMingEntity.Rows item) {
        // Avatar-only row used inside the nested sign-up strip; only the head image is bound.
        CircleImageView img_head = helper.getView(R.id.head);
        GlideUtil.with(item.getHeadImgUrl(), img_head);

    }

    private void fillItem14(BaseViewHolder helper, BaoMingEntity.Rows item) {
        // Binds the follow row. The user name falls back to the unknown-user text when empty, and
        // the avatar is loaded only when headImgUrl is non-empty.
        TextView textView = helper.getView(R.id.textView);
        ImageView header = helper.getView(R.id.imageView);
        if (TextUtils.isEmpty(item.getUserName())) {
            textView.setText("未知");
        } else {
            textView.setText(item.getUserName());
        }

        if (!TextUtils.isEmpty(item.getHeadImgUrl())) {
            RequestOptions options = new RequestOptions()
                    .fallback(R.mipmap.default_head2)
                    .error(R.mipmap.default_head2);
            GlideUtil.with(UriUtil.checkUri(item.getHeadImgUrl()), header);
        }
    }


    //评论
    private void fillCommnet(BaseViewHolder helper, NewDetailMultiItemEntity newDetailMultiItemEntity ) {
        // The entity must be a NewComents.Rows; any other class throws here, and convert's catch
        // ends the bind.
        NewComents.Rows comments = (NewComents.Rows) newDetailMultiItemEntity;
        // The WebView is configured on every bind and given a WebViewIntent bridge named
        // androidIntent, whose callbacks come back to this adapter through ScanInterface. All of
        // this needs activity to be set.
        final WebView wv_desc = helper.getView(R.id.wv_desc);
        WebViewSettingUtil.WebViewSetting(activity, wv_desc);

        wv_desc.setVerticalScrollBarEnabled(false);
        wv_desc.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        wv_desc.addJavascriptInterface(new WebViewIntent(activity, this, ""), "androidIntent");
        final ImageView img_comment = helper.getView(R.id.img_comment);
        TextView tv_name = helper.getView(R.id.text_name);
        TextView tv_desc = helper.getView(R.id.text_desc);
        TextView text_time = helper.getView(R.id.text_time);
        TextView text_reply = helper.getView(R.id.text_reply);
        CircleImageView head = helper.getView(R.id.image_portrait);
        CircleImageView img_v = helper.getView(R.id.img_ver);
        LinearLayout ll_comment_reply = helper.getView(R.id.ll_comment_reply);

        // getDimensionPixelSize returns whole pixels, and the value is written out as a CSS px
        // length such as "42px".
        String fontSize = activity.getResources().getDimensionPixelSize
                (R.dimen.textsiz_14px) + "px";
        // Only null and the literal "null" fall back to the unknown-user label; an empty name is
        // shown as empty text.
        if (comments.getUserName() != null && !"null".equals(comments.getUserName())) {
            tv_name.setText(comments.getUserName());
        } else {
            tv_name.setText("未知");
        }
        // A reply to another comment is shown as plain text in tv_desc, and the WebView is not
        // loaded. A top-level comment hides tv_desc and renders its content as HTML in the
        // WebView.
        if (comments.getParentComment() != null) {
            String allstr = comments.getCommentContent() + "//@" + comments.getParentComment().getUserName() + ":" + comments.getParentComment().getCommentContent();
            SpannableString spanneString = new SpannableString(allstr);
            // The span runs from the first "@name" to the first ":parentContent". For content
            // "ok", parent name "u1" and parent content "hi", allstr is "ok//@u1:hi", start is 4
            // and end is 7, so "@u1" gets the color and size. indexOf takes the first match, so if
            // the comment's own text already holds "@u1" or ":hi" the span moves there, and
            // setSpan throws when end comes before start.
            int start = allstr.indexOf("@" + comments.getParentComment().getUserName());
            int end = allstr.indexOf(":" + comments.getParentComment().getCommentContent());
            spanneString.setSpan(new ForegroundColorSpan(Color.parseColor("#406599")), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //被回复用户名的颜色
            // The true flag means 14 is in dip, not pixels.
            spanneString.setSpan(new AbsoluteSizeSpan(14, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //被回复用户名的字号
            tv_desc.setText(spanneString);
        } else {
            tv_desc.setVisibility(View.GONE);
            // The CSS caps images and video at the view width, applies the configured text colors
            // and the font size to the body, and colors links. The body color is declared twice,
            // and the later one, marked !important, is the one that applies.
            String css = "<style type='text/css'>" +
                    "img {max-width: 100% !important; max-height:auto !important;}" +
                    "body{color:" + activity.getResources().getString(R.string.webview_txt_color) + ";font-size:" + fontSize + " !important;" +
                    "color:" + activity.getResources().getString(R.string.webview_color) +
                    "!important;" +
                    "word-wrap:break-word;" +
                    "font-family:Arial" +
                    "}" +
                    "video::-webkit-media-controls-enclosure {" +
                    "overflow:hidden;" +
                    "}" +
                    "video::-webkit-media-controls-panel {" +
                    "width: calc(100% + 32px);" +
                    "}" +
                    "video{max-width: 100%;}" +
                    "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                    "a{color:#406599}" +
                    "</style>";
            String html = "<html><body>" + css + "<p>" + comments.getCommentContent() + "</p>" + "</body></html>";
            Log.i("html", html);
            // With a null base URL the WebView loads the page as about:blank, so relative links or
            // images in the content have no base to resolve against.
            wv_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // The verification badge shows for any non-empty identify info. Otherwise it is made
        // INVISIBLE and keeps its layout space.
        if (StringUtils.isEmpty(comments.getUserIdentifyInfo())) {
            img_v.setVisibility(View.INVISIBLE);
        } else {
            img_v.setVisibility(View.VISIBLE);
        }

        // Screen width is read once per bind and captured by the Glide callback below.
        int screenWidth = CommonUtil.getScreenWidth(activity);
        if (!StringUtils.isEmpty(comments.getTitleFilePath())) {
            img_comment.setVisibility(View.VISIBLE);
            // Two loads target img_comment. This bitmap request only resizes the view's layout
            // params once the image is decoded, and GlideUtil below puts the picture itself into
            // the view. The cast in the callback requires img_comment to sit in a
            // ConstraintLayout.
            GlideApp.with(img_comment.getContext()).asBitmap().load(UriUtil.checkUri(comments.getTitleFilePath()))
                    .error(R.mipmap.def_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            int finalWidth = bitmap.getWidth();
                            int finalHeight = bitmap.getHeight();
                            // 宽度超过屏幕三分之一时按比例缩小
                            if (finalWidth > screenWidth / 3) {
                                // Worked example on a 1080-pixel screen with a 720x540 bitmap: 720
                                // exceeds 360, ratio is 2160/1080 = 2.0, width becomes 360, and
                                // height becomes 540/(2.0-0.6), which truncates to 385. Images 360
                                // pixels wide or narrower keep their own size.
                                float ratio = finalWidth * 3 / (float) screenWidth;
                                finalWidth = screenWidth / 3;
                                finalHeight = (int) ((float) finalHeight / (ratio - 0.6f));
                            }
                            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img_comment.getLayoutParams();
                            params.width = finalWidth;
                            params.height = finalHeight;
                            img_comment.setLayoutParams(params);
                        }
                    });
            GlideUtil.with(UriUtil.checkUri(comments.getTitleFilePath()), img_comment);
        } else {
            img_comment.setVisibility(View.GONE);
        }
        String commentDate = comments.getCommentDate();
        ImageView likeImageView = helper.getView(R.id.litv_like_in_comment);
        TextView likeTextView = helper.getView(R.id.like_count);
        // Only a value of 1 counts as liked. A positive agree count is shown as a number, while
        // zero or less shows the like label instead.
        if (comments.getIsAgreeByme() == 1) {   //已经赞过
            likeImageView.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {//未赞
            likeImageView.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
        if (comments.getAgreeWithCount() > 0) {
            likeTextView.setText(comments.getAgreeWithCount() + "");
        } else {
            likeTextView.setText("赞");
        }


        // An empty topParentId marks a top-level comment. With no replies it shows the plain reply
        // label and hides the reply box. With N replies it shows N before the label on a gray pill
        // and lists the replies through addCommentReply. A reply row, where topParentId is set,
        // never shows nested replies.
        if (StringUtils.isEmpty(comments.getTopParentId())) {
            if (comments.getReplyCount() == 0) {
                text_time.setText(DateUtil.getTimestampString(commentDate) + " · ");
                text_reply.setText("回复");
                ll_comment_reply.setVisibility(View.GONE);
            } else {
                text_time.setText(DateUtil.getTimestampString(commentDate) + " · ");
                text_reply.setText(comments.getReplyCount() + "回复");
                text_reply.setBackgroundResource(R.drawable.shape_20_gray);
                ll_comment_reply.setVisibility(View.VISIBLE);
                addCommentReply(ll_comment_reply, comments.getReplyCommentList());
            }
        } else {
            text_time.setText(DateUtil.getTimestampString(commentDate) + " · ");
            text_reply.setText("回复");
            ll_comment_reply.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.aag)//占位符图片
                .error(R.mipmap.aag);
        GlideUtil.with(comments.getUserPortrait(), head);

        // These ids are reported to the host's item-child click listener, which tells the like,
        // text, portrait, image, reply-box and description taps apart by id.
        helper.addOnClickListener(R.id.like_click);
        helper.addOnClickListener(R.id.text_desc);
        helper.addOnClickListener(R.id.image_portrait);
        helper.addOnClickListener(R.id.img_comment);
        helper.addOnClickListener(R.id.ll_comment_reply);
        helper.addOnClickListener(R.id.ll_desc);
    }

    /**
     * Fills the reply box with at most three reply WebViews, plus one more-replies text after them
     * when there are more. Five replies give three WebViews and the text; three replies give just
     * three WebViews. A null list hides the box, while an empty list leaves it visible with no
     * children.
     */
    private void addCommentReply(LinearLayout ll_comment_reply, List<NewComents.Rows> replyList) {
        //  回复列表
        if (replyList != null) {
            ll_comment_reply.setVisibility(View.VISIBLE);
            String fontSize = activity.getResources().getDimensionPixelSize
                    (R.dimen.textsiz_14px) + "px";
            // Old children are removed first because the same LinearLayout comes back when the row
            // is recycled, and each bind appends new views to it.
            ll_comment_reply.removeAllViews();
            for (int i = 0; i < replyList.size(); i++) {
                if (i < 3) {//回复3条
                    WebView wb = new WebView(activity);
                    setWebView(wb, replyList.get(i), fontSize);
                    // The transparent background is set after setWebView returns, so it replaces
                    // the white background that method applies.
                    wb.setBackgroundColor(Color.TRANSPARENT);
                    wb.setVerticalScrollBarEnabled(false);
                    wb.setHorizontalScrollBarEnabled(false);
                    ll_comment_reply.addView(wb);
                } else {//展开全部
                    TextView textView = new TextView(activity);
                    textView.setText("查看更多回复");
                    textView.setPadding(10, 0, 0, 0);
                    textView.setTextColor(Color.parseColor("#406599"));
                    ll_comment_reply.addView(textView);
                    break;
                }
            }
        } else {
            ll_comment_reply.setVisibility(View.GONE);
        }
    }

    // 转义后放入 HTML 属性中的单引号 JS 字符串
    private static String escapeJsArg(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added for each quote would be doubled too. htmlEncode then protects the double-quoted
        // onclick attribute, and the browser decodes the entities before it runs the script.
        // Example: a'b becomes a\'b, then a\&#39;b in the attribute, which the script reads as the
        // string a'b. value must be non-null.
        return TextUtils.htmlEncode(value.replace("\\", "\\\\").replace("'", "\\'"));
    }

    /**
     * Builds one reply line as a small HTML page: a tappable name that calls the androidIntent
     * bridge with the replier's id and name, then a colon, then the reply content.
     */
    private void setWebView(WebView wb, NewComents.Rows replyBean, String fontSize) {

        WebViewSettingUtil.WebViewSetting(activity, wb);
        wb.getSettings().setSavePassword(false);
        wb.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        wb.addJavascriptInterface(new WebViewIntent(activity, this, ""), "androidIntent");
        String name = StringUtils.isEmpty(replyBean.getUserName()) ? "未知" : replyBean.getUserName();
        // String concatenation turns a null id or null content into the text "null" instead of
        // throwing. Together with the name fallback above, escapeJsArg always receives non-null
        // values.
        String replyuserId = "" + replyBean.getCommentUserId();
        String reply = "" + replyBean.getCommentContent();
        StringBuilder headStringBuilder = new StringBuilder();
        headStringBuilder.append("<html><body>");
        headStringBuilder.append("<style type='text/css'>" +
                "img {max-width: 100% !important; max-height:auto !important;}" +
                "body{color:" + activity.getResources().getString(R.string.webview_txt_color) + ";font-size:" + fontSize + " !important;" +
                "color:" + activity.getResources().getString(R.string.webview_color) +
                "!important;" +
                "word-wrap:break-word;" +
                "font-family:Arial" +
                "}" +
                "video::-webkit-media-controls-enclosure {" +
                "overflow:hidden;" +
                "}" +
                "video::-webkit-media-controls-panel {" +
                "width: calc(100% + 18px);" +
                "}" +
                "video{max-width: 100%;}" +
                "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                "a{color:#406599}" +
                "</style>");
        headStringBuilder.append("<div>");
        // The id attribute needs only HTML encoding. The onclick arguments are JavaScript strings
        // inside an attribute, so they go through escapeJsArg. For id 42 and name u1, the anchor
        // calls androidIntent.intentAuthorInfo('42','u1') and displays u1.
        headStringBuilder.append("<a id='")
                .append(TextUtils.htmlEncode(replyuserId))
                .append("' onclick=\"androidIntent.intentAuthorInfo('")
                .append(escapeJsArg(replyuserId))
                .append("','")
                .append(escapeJsArg(name))
                .append("')\">")
                .append(TextUtils.htmlEncode(name))
                .append("</a>:")
                .append(reply);
        headStringBuilder.append("</div>");
        headStringBuilder.append("</body></html>");
        String html = headStringBuilder.toString();
        Log.i("html", html);
        wb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Binds the vote comment row: plain text content, user auth in the tag, and a time without the
     * trailing dot separator that regular comments use. Only the like tap is wired; the like icon
     * is made visible, but its selected state and count are not set here.
     */
    private void fillCountryCommnet(BaseViewHolder helper, commentsEntity comments) {
        TextView textView1 = helper.getView(R.id.text_name);
        TextView textView = helper.getView(R.id.text_desc);
        TextView t5 = helper.getView(R.id.text_time);
        CircleImageView head = helper.getView(R.id.image_portrait);

        TextView tagNameTextView = helper.getView(R.id.text_tag);
        tagNameTextView.setText(comments.getUserAuth());

        if (comments.getUserName() != null && !"null".equals(comments.getUserName())) {
            textView1.setText(comments.getUserName());
        } else {
            textView1.setText("未知");
        }
        textView.setText(comments.getContent());

        String commentDate = comments.getCommentDate();
        ImageView likeImageView = helper.getView(R.id.litv_like_in_comment);
        TextView likeTextView = helper.getView(R.id.like_count);

        t5.setText(DateUtil.getTimestampString(commentDate));

        likeImageView.setVisibility(View.VISIBLE);
        GlideUtil.with(comments.getHeadImgUrl(), head);

        helper.addOnClickListener(R.id.like_click);
    }

    //没有评论
    private void fillNoComment(BaseViewHolder helper, NewDetailMultiItemEntity noComment) {
        // Only the send-comment prompt is wired as a child click.
        TextView textView = helper.getView(R.id.tv_send_pinglun);
        helper.addOnClickListener(R.id.tv_send_pinglun);
    }

    /**
     * Must be called before rows are bound, because comment rows, title badges and the liker
     * request use the activity and the proxy created here. Each call replaces the proxy with a new
     * HttpProxy.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        httpProxy = new HttpProxy();
    }

    /**
     * The WebViewIntent bridges created in fillCommnet and setWebView receive this adapter as
     * their callback target. None of these callbacks changes the list.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String name) {

    }

    // 赞的用户头像
    private void contentLikeUsers(LinearLayout praise_ll, PraiseHeadAdapter adapter, String id) {
        // Requests the users who liked the content with this id through httpProxy, which
        // setActivity creates, and feeds them into the grid adapter made by the 401 bind.
        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Logger.e("contentLikeUsers", "----jsonData111-----" + jsonData);
                try {
                    JSONObject json = new JSONObject(jsonData);
                    // The body must be a JSON object with an integer status, and only 200 is
                    // accepted; data is then parsed by Gson as an array of ContentLikeUser.Data. A
                    // missing status or data throws JSONException, which is printed. A data value
                    // of JSON null yields a null list and is skipped.
                    if (200 == json.getInt("status")) {
                        String datas = json.getString("data");
                        List<ContentLikeUser.Data> bankBeanList = new Gson().fromJson(datas, new TypeToken<ArrayList<ContentLikeUser.Data>>() {
                        }.getType());
                        // praise_ll is revealed only for a non-empty list. addData appends, so the
                        // grid, empty after each bind, grows only from this response.
                        if (bankBeanList != null && bankBeanList.size() > 0) {
                            praise_ll.setVisibility(View.VISIBLE);
                            adapter.addData(bankBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                // A failure is only logged, so the grid stays empty and praise_ll keeps its
                // current visibility.
                Logger.e("contentLikeUsers", "----jsonData222-----" + errorMsg);
            }
        };
        httpProxy.contentLikeUsers(id, callBack);
    }

}
