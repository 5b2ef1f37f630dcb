/*
 * Binds the rows of a news detail list, drawing several kinds of entity through one RecyclerView
 * adapter keyed by an integer item type. Each constructor registers type-to-layout pairs, and the
 * addItemType override records every registered type so getDefItemViewType can send unknown types
 * to the -255 layout. convert resets two shared views and then switches on the view type to a fill
 * method that casts the item to its concrete class, fills the holder and registers child-click ids
 * for the host to handle. Comment rows render HTML in WebViews with a JavaScript bridge, and the
 * praise bar fetches liking users through httpProxy. setActivity must run before rows that use the
 * activity or httpProxy are bound.
 */
package com.galmera.dailynews.content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.bumptech.glide.Glide;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WebViewIntent.ScanInterface so the WebViewIntent bridges created for comment WebViews
 * can call back into this adapter; all five callbacks here are empty.
 */
public class NewsDetailAdapter_ extends BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    /**
     * Host activity supplied by setActivity and null until then. The fullscreen handlers check it
     * for null, but setQuestionType, fillCommnet, setWebView and addCommentReply dereference it
     * directly, so it must be set before those rows are bound.
     */
    private Activity activity;
    /**
     * Every type passed through addItemType; getDefItemViewType consults it to decide whether a
     * row's type has a registered layout.
     */
    private Set<Integer> set_type = new HashSet<>();
    /**
     * Set only by the two-argument constructor; when true, type 401 rows hide their root view.
     */
    private boolean isGone = false;
    /**
     * Created in setActivity and used only by contentLikeUsers, so it is null until setActivity
     * runs.
     */
    protected HttpProxy httpProxy;

    /**
     * Registers the full type set, including 15 to 27, 31 to 34, 38 to 40 and 100, which the
     * two-argument constructor leaves out; those types resolve to their own layouts here and to
     * -255 there.
     */
    public NewsDetailAdapter_(List<NewDetailMultiItemEntity> data) {
        super(data);

        // 401 and 404 share item_content_bar_, and 400 and 403 share item_content_comment_;
        // convert tells each pair apart by view type and binds them differently.
        addItemType(401, R.layout.item_content_bar_);
        addItemType(400, R.layout.item_content_comment_);


        addItemType(410, R.layout.item_content_no_comment_new);
        addItemType(411, R.layout.item_content_no_all_comment_new);
        // 402 shares item_main_video_ad with types 7 and 10, and convert binds 402 and 10 through
        // the same case.
        addItemType(402, R.layout.item_main_video_ad);
        addItemType(404, R.layout.item_content_bar_);
        addItemType(403, R.layout.item_content_comment_);


        // 0 and 1 share one layout and one fill method.
        addItemType(0, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image); //上文下3图
        addItemType(3, R.layout.item_main_home_video); //视频
        addItemType(4, R.layout.item_main_bigpic_filetype4); //大图
        addItemType(5, R.layout.item_main_home_list_dynamic); //群动态

        addItemType(6, R.layout.item_main_home_video); //视频
        addItemType(7, R.layout.item_main_video_ad);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);

        addItemType(9, R.layout.item_message);
        addItemType(10, R.layout.item_main_video_ad);

        // Types 11, 13 and 14 are bound from BaoMingEntity objects rather than Rows.
        addItemType(11, R.layout.item_country_baoming);
        addItemType(12, R.layout.item_news_pic);
        addItemType(13, R.layout.item_country_recent_visitor);
        addItemType(14, R.layout.item_follow);//新的关注
        addItemType(15, R.layout.item_main_home_video3);
        addItemType(16, R.layout.item_main_home_video4);
        addItemType(17, R.layout.item_main_home_video5);
        addItemType(18, R.layout.item_main_home_hscroll_video_view);//横向滚动的视频播放
        addItemType(19, R.layout.item_main_home_videoplayer);//视频直接播放
        addItemType(20, R.layout.item_main_home_andioplayer);
        addItemType(21, R.layout.item_main_home_bigpic_news);

        // -5 reuses the left-text layout, but convert has no case for it, so only the common reset
        // runs for such rows.
        addItemType(-5, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        // -255 is the target of getDefItemViewType's fallback; keeping it registered gives that
        // fallback a layout to inflate.
        addItemType(-255, R.layout.item_emp); //空白

        addItemType(22, R.layout.item_main_home_video6);
        addItemType(23, R.layout.item_author_new);
        addItemType(24, R.layout.item_author_new_no_img);
        addItemType(25, R.layout.item_author_new_three_img);
        addItemType(26, R.layout.item_author_new_video);
        addItemType(27, R.layout.item_follow_list);
        addItemType(31, R.layout.item_home_answer_title);//详答标题
        addItemType(32, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(33, R.layout.item_main_home_list_left_text_bottom_3_image); //上文下3图
        addItemType(34, R.layout.item_main_home_zhuanti); //专题
        addItemType(38, R.layout.item_small_service); //小应用中心
        addItemType(39, R.layout.item_main_bigpic_images); //大图


        addItemType(40, R.layout.item_tags); //热门搜索标签
        addItemType(100, R.layout.item_service_search); //小应用中心搜索页

        // Ad types 2001 to 2008 are bound from AdBean items by the matching fillItem20xx methods.
        addItemType(2001, R.layout.item_main_home_list_ad_3_image);//3张图
        addItemType(2002, R.layout.item_main_home_list_ad_3_image_and_download);//3张图
        addItemType(2003, R.layout.item_main_home_list_ad_bigpic_and_download);
        addItemType(2004, R.layout.item_main_home_list_ad_bigpic);
        addItemType(2005, R.layout.item_main_home_list_ad_1_image_right);
        addItemType(2006, R.layout.item_main_home_list_ad_3_image_and_phone);//3张图
        // In this constructor 2007 and 2008 map to the big-picture ad layout, while the
        // two-argument constructor maps them to video ad layouts.
        addItemType(2007, R.layout.item_main_home_list_ad_bigpic);

        addItemType(2008, R.layout.item_main_home_list_ad_bigpic);

        // 500 and 600 have no case in convert and show their layouts as inflated; 700 binds a
        // load-more click.
        addItemType(500, R.layout.item_commont_head);//评论头部
        addItemType(600, R.layout.item_recommond_head);
        addItemType(700, R.layout.item_commont_more);

    }


    /**
     * Same registration scheme with a smaller type set; isGone is stored before any binding so
     * type 401 rows can read it.
     */
    public NewsDetailAdapter_(List<NewDetailMultiItemEntity> data, boolean isGone) {
        super(data);
        set_type.clear();
        this.isGone = isGone;

        addItemType(401, R.layout.item_content_bar_);
        addItemType(400, R.layout.item_content_comment_);


        addItemType(410, R.layout.item_content_no_comment_new);
        addItemType(411, R.layout.item_content_no_all_comment_new);


        addItemType(402, R.layout.item_main_video_ad);
        addItemType(404, R.layout.item_content_bar_);
        addItemType(403, R.layout.item_content_comment_);


        addItemType(0, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image); //上文下3图
        addItemType(3, R.layout.item_main_home_video); //视频
        addItemType(4, R.layout.item_main_bigpic_filetype4); //大图
        addItemType(5, R.layout.item_main_home_list_dynamic); //群动态

        addItemType(6, R.layout.item_main_home_video); //视频
        addItemType(7, R.layout.item_main_video_ad);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);
        addItemType(8, R.layout.item_main_home_list_top_text_bottom_1_image);

        addItemType(9, R.layout.item_message);
        addItemType(10, R.layout.item_main_video_ad);

        addItemType(11, R.layout.item_country_baoming);
        addItemType(12, R.layout.item_news_pic);
        addItemType(13, R.layout.item_country_recent_visitor);
        addItemType(14, R.layout.item_follow);//新的关注


        addItemType(2001, R.layout.item_main_home_list_ad_3_image);//3张图
        addItemType(2002, R.layout.item_main_home_list_ad_3_image_and_download);//3张图
        addItemType(2003, R.layout.item_main_home_list_ad_bigpic_and_download);
        addItemType(2004, R.layout.item_main_home_list_ad_bigpic);
        addItemType(2005, R.layout.item_main_home_list_ad_1_image_right);
        addItemType(2006, R.layout.item_main_home_list_ad_3_image_and_phone);//3张图
        // Here 2007 and 2008 get the video ad layouts, unlike the one-argument constructor.
        addItemType(2007, R.layout.item_main_home_ad_video);//视频广告
        addItemType(2008, R.layout.item_main_home_ad_video_and_download);//视频广告

        addItemType(-5, R.layout.item_main_home_list_left_text_right_1_image); //左文右图
        addItemType(-255, R.layout.item_emp); //空白

        addItemType(500, R.layout.item_commont_head);//评论头部
        addItemType(600, R.layout.item_recommond_head);
        addItemType(700, R.layout.item_commont_more);
    }

    /**
     * Reads the item's declared type and lets the base class resolve it only when it was
     * registered. Example: with the two-argument constructor an item of type 22 is not in set_type
     * and shows item_emp, while with the one-argument constructor the same item resolves to
     * item_main_home_video6.
     */
    @Override
    public int getDefItemViewType(int position) {
        int type = mData.get(position).getItemType();
        if(set_type.contains(type)) {
            return super.getDefItemViewType(position);
        }
        // unregistered types fall back to the empty layout
        return -255;
    }

    /**
     * Records the type before delegating, so set_type mirrors every registration made through this
     * method; both constructors register through this override, and the field initializer has
     * already created the set by the time their bodies run.
     */
    @Override
    public void addItemType(int type, int layoutResId) {
        set_type.add(type);
        super.addItemType(type, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewDetailMultiItemEntity item) {


        // The view type, not item.getItemType(), drives the switch, so an unregistered item
        // arrives here as -255 and matches no case.
        final int itemType = helper.getItemViewType();

        Log.e("type", itemType + "");
        // The null checks allow layouts without these ids; the two views are reset on every bind
        // because RecyclerView reuses holders and later fill methods only set them for some types.
        ImageView delete = helper.getView(R.id.image_delete);
        View source = helper.getView(R.id.image_source);
        TextView textSource = helper.getView(R.id.text_source);
        if (delete != null) {
            delete.setVisibility(View.INVISIBLE);
        }
        if (source != null){
            source.setVisibility(View.GONE);
        }
        // Each case casts item to the class its type implies: Rows for most content types, New for
        // 7, BaoMingEntity.BaomingData for 11, BaoMingEntity.Rows for 13 and 14, NewComents.Rows
        // for 400, commentsEntity for 403 and AdBean for 2001 to 2008; an item of another class
        // throws ClassCastException. Types without a case (5, 9, 15 to 40, 100, 411, 500, 600, -5,
        // -255) get only the reset above.
        switch (itemType) {
            case 0:
            case 1: {
                fillItem1(helper, (Rows) item);
                break;
            }
            case 2: {
                fillItem2(helper, (Rows) item);
                break;
            }
            case 3: {
                fillItem3(helper, (Rows) item);
                break;
            }
            case 4: {
                fillItem4(helper, (Rows) item);
                break;
            }
            case 6: {
                fillItem6(helper, (Rows) item);
                break;
            }
            // Type 7 items are New objects and go to the New overload of fillItem10.
            case 7: {

                fillItem10(helper, (New) item);
                break;
            }
            case 8: {
                fillItem8(helper, (Rows) item);
                break;
            }
            // 10 and 402 are Rows and use the Rows overload of fillItem10.
            case 10:
            case 402: {

                fillItem10(helper, (Rows) item);
                break;
            }
            case 11: {

                fillItem11(helper, (BaoMingEntity.BaomingData) item);
                break;
            }
            case 12: {

                fillItem12(helper, (Rows) item);
                break;
            }
            case 13: {

                fillItem13(helper, (BaoMingEntity.Rows) item);
                break;
            }

            case 14: {

                fillItem14(helper, (BaoMingEntity.Rows) item);
                break;
            }
            // 400 renders a comment with WebViews and replies; 403 is the plain-text comment
            // layout for commentsEntity items.
            case 400: {
                fillCommnet(helper, item);
                break;
            }
            case 403: {
                fillCountryCommnet(helper, item);
                break;
            }
            // Praise bar for the article row: visibility follows isGone, the icon and count come
            // from the row's own agree fields, and the list of liking users is filled through
            // contentLikeUsers.
            case 401: {
                if (isGone) {
                    View mRoot = helper.getView(R.id.mRoot);
                    mRoot.setVisibility(View.GONE);
                } else {
                    View mRoot = helper.getView(R.id.mRoot);
                    mRoot.setVisibility(View.VISIBLE);
                }

                // These ids reach the host through the adapter's child-click listener, which
                // decides what liking, unliking and the change action do.
                helper.addOnClickListener(R.id.like_like);
                helper.addOnClickListener(R.id.like_unlike);
                helper.addOnClickListener(R.id.ll_change);
                PraiseHeadAdapter praiseHeadAdapter;
                LinearLayout praise_ll;
                RecyclerView praise_recylerview;
                ImageView img_zan_normal = helper.getView(R.id.zan_img);
                Rows rows = (Rows) item;
                // Only 1 from getIsAgreeByMe selects the highlighted icon; every other value shows
                // the normal one.
                if (rows.getIsAgreeByMe() == 1) {
                    img_zan_normal.setImageResource(AppStyleManager.PRAISE_SELECT);
                } else {
                    img_zan_normal.setImageResource(AppStyleManager.PRAISE_NORMAL);
                }
                TextView like_count = helper.getView(R.id.zan_count);
                // The count is shown as a plain number, including 0.
                like_count.setText(rows.getAgreeCount() + "");



                praise_ll = helper.getView(R.id.praise_ll);
                praise_recylerview = helper.getView(R.id.praise_recylerview);
                // Ten avatars per grid row; a fresh PraiseHeadAdapter with no data is attached on
                // every bind, so avatars from a previously bound row are dropped before the
                // request refills the list.
                praise_recylerview.setLayoutManager(new GridLayoutManager(mContext, 10));
                praiseHeadAdapter = new PraiseHeadAdapter(null);
                praise_recylerview.setAdapter(praiseHeadAdapter);
                // Needs httpProxy from setActivity; the callback appends users to this
                // praiseHeadAdapter and shows praise_ll when any arrive.
                contentLikeUsers(praise_ll, praiseHeadAdapter, rows.getId());
                break;
            }
            // Variant bar with both like buttons hidden; it reads getHasLiked and getLikeNo
            // instead of the agree fields used by 401, and treats any non-zero getHasLiked as
            // liked.
            case 404: {
                helper.addOnClickListener(R.id.like_like);
                helper.addOnClickListener(R.id.like_unlike);
                View like_like = helper.getView(R.id.like_like);
                like_like.setVisibility(View.GONE);
                View like_unlike = helper.getView(R.id.like_unlike);
                like_unlike.setVisibility(View.GONE);
                ImageView img_zan_normal = helper.getView(R.id.zan_img);
                Rows rows = (Rows) item;
                if (rows.getHasLiked() == 0) {
                    img_zan_normal.setImageResource(AppStyleManager.PRAISE_NORMAL);
                } else {
                    img_zan_normal.setImageResource(AppStyleManager.PRAISE_SELECT);
                }
                TextView like_count = helper.getView(R.id.zan_count);
                like_count.setText(rows.getLikeNo() + "");
                break;
            }
            case 2001: {


                fillItem2001(helper, (AdBean) item);
                break;
            }
            case 2002: {


                fillItem2002(helper, (AdBean) item);
                break;
            }
            case 2003: {


                fillItem2003(helper, (AdBean) item);
                break;
            }
            case 2004: {


                fillItem2004(helper, (AdBean) item);
                break;
            }
            case 2005: {


                fillItem2005(helper, (AdBean) item);
                break;
            }
            case 2006: {


                fillItem2006(helper, (AdBean) item);
                break;
            }
            case 2007: {


                fillItem2007(helper, (AdBean) item);
                break;
            }
            case 2008: {


                fillItem2008(helper, (AdBean) item);
                break;
            }

            // Only 410 binds the empty-comment prompt; 411 is registered but has no case, so its
            // layout is shown as inflated.
            case 410: {
                fillNoComment(helper, item);
                break;
            }
            case 700:{
                fillMoreComment(helper);
                break;
            }

        }

    }

    /**
     * Wires the send prompt as a child click so the host's listener receives the tap.
     */
    private void fillNoComment(BaseViewHolder helper, NewDetailMultiItemEntity item) {
        TextView send = helper.getView(R.id.tv_send_pinglun);
        helper.addOnClickListener(R.id.tv_send_pinglun);
    }

    /**
     * Wires the load-more text as a child click; the host decides what loading more does.
     */
    private void fillMoreComment(BaseViewHolder helper) {
        TextView loadMoreTv = helper.getView(R.id.mLoadMoreTv);
        helper.addOnClickListener(R.id.mLoadMoreTv);
    }


    /**
     * Video ad with a download action: the same setup as fillItem2007 plus a child click on
     * text_download. The player's back button is hidden, the title follows the user's font size,
     * clickStart is called during binding, and the cover falls back to a bundled asset when the ad
     * has none.
     */
    private void fillItem2008(BaseViewHolder helper, final AdBean rows) {

        // The font size preference is read on every bind and truncated to int before use.
        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView textSource = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);


        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(fontsize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        final ImageView img_v = helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.text_download);

        helper.addOnClickListener(R.id.image_share);
        // The verification badge shows only when identify info is non-empty and not the literal
        // text "null", which also covers values serialised from a null.
        if (!"null".equals(rows.getIdentifyInfo()) && !StringUtils.isEmpty(rows.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        standardGSYVideoPlayer.clickStart();

        if (StringUtils.isEmpty(rows.getVideoCover())) {
            try {
                // Failures loading the bundled placeholder are swallowed so they do not stop the
                // rest of the bind.
                standardGSYVideoPlayer.loadCoverImage("file:///android_asset/pic_empty.png");
            } catch (Exception e) {

            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(rows.getVideoCover());
        }

        // getTitleFilepath must return a non-null list because size() is called on it directly;
        // only its first entry is used as the video URL, and setUp is skipped when that entry is
        // absent or empty.
        List<String> titleFilepath = rows.getTitleFilepath();

        if (titleFilepath.size() > 0 && !StringUtils.isEmpty(titleFilepath.get(0))) {
            standardGSYVideoPlayer.setUp(titleFilepath.get(0), true, "");
        }
        String title = rows.getTitle() == null ? "" : rows.getTitle();

        // Titles may carry HTML markup; a null title becomes an empty string before parsing.
        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml(title));
        standardGSYVideoPlayer.setLooping(true);

        // Fullscreen needs the host activity, so the button does nothing until setActivity has
        // been called.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {
                if (activity != null) {

                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        // The start button delegates to clickStart; its boolean result leads to no further action.
        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (standardGSYVideoPlayer.clickStart()) {

                }
            }

        });

        // Fills the source line with the ad's creation time.
        refreshAd(textSource, rows);

    }

    /**
     * Video ad without a download button; otherwise the same steps as fillItem2008, with TextUtils
     * doing the emptiness checks.
     */
    private void fillItem2007(BaseViewHolder helper, final AdBean rows) {

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView textSource = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);


        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(fontsize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        final ImageView img_v = helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.image_share);
        if (!"null".equals(rows.getIdentifyInfo()) && !StringUtils.isEmpty(rows.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        standardGSYVideoPlayer.clickStart();

        if (TextUtils.isEmpty(rows.getVideoCover())) {
            try {
                standardGSYVideoPlayer.loadCoverImage("file:///android_asset/pic_empty.png");
            } catch (Exception e) {

            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(rows.getVideoCover());
        }

        List<String> titleFilepath = rows.getTitleFilepath();

        if (titleFilepath.size() > 0 && !TextUtils.isEmpty(titleFilepath.get(0))) {
            standardGSYVideoPlayer.setUp(titleFilepath.get(0), true, "");
        }
        String title = rows.getTitle() == null ? "" : rows.getTitle();

        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml(title));
        standardGSYVideoPlayer.setLooping(true);

        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {
                if (activity != null) {

                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (standardGSYVideoPlayer.clickStart()) {

                }
            }

        });

        refreshAd(textSource, rows);

    }

    /**
     * Three-image ad with a call button and description. When the path list is non-empty, all
     * three slots are first reset to def_bg so a recycled holder shows no picture from another ad,
     * then up to three paths are loaded in order through UriUtil.checkUri. Example: two paths fill
     * slots 1 and 2, and slot 3 keeps the placeholder. Any exception inside the block is swallowed
     * and skips the remaining steps.
     */
    private void fillItem2006(BaseViewHolder helper, final AdBean rows) {

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        TextView textSource = helper.getView(R.id.text_source);

        String title = rows.getTitle() == null ? "" : rows.getTitle();
        textTitle.setText(Html.fromHtml(title));
        List<String> titleFilepath = rows.getTitleFilepath();


            try {
                if (titleFilepath.size() > 0) {
                    ImageView imageView3 = helper.getView(R.id.image_view3);
                    ImageView imageView2 = helper.getView(R.id.image_view2);
                    ImageView imageView = helper.getView(R.id.image_view1);

                        imageView.setImageResource(R.mipmap.def_bg);
                        imageView2.setImageResource(R.mipmap.def_bg);
                        imageView3.setImageResource(R.mipmap.def_bg);

                    if (titleFilepath.size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        String filePath = titleFilepath.get(0);



                        GlideUtil.with(UriUtil.checkUri(filePath), imageView);

                    }
                    if (titleFilepath.size() > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        String filePath2 = titleFilepath.get(1);

                        GlideUtil.with(UriUtil.checkUri(filePath2), imageView2);

                    }
                    if (titleFilepath.size() > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        String filePath3 = titleFilepath.get(2);

                        GlideUtil.with(UriUtil.checkUri(filePath3), imageView3);

                    }
                }

                // The source line, call button and description are set inside the same try, so an
                // exception while loading images leaves them as they were.
                refreshAd(textSource, rows);
                helper.addOnClickListener(R.id.text_callTel);

                TextView textAdDesc = helper.getView(R.id.text_ad_desc);
                textAdDesc.setText(rows.getRemarks());
            } catch (Exception e) {

            }



    }

    /**
     * Single-image ad with a download button; the image is loaded with Glide directly instead of
     * GlideUtil, and the whole bind sits in one try whose exceptions are ignored.
     */
    private void fillItem2005(BaseViewHolder helper, final AdBean rows) {

        try {
            int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView textTitle = helper.getView(R.id.text_title);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

            FontsUtil.replaceSingleFont(textTitle);
            TextView textSource = helper.getView(R.id.text_source);
            ImageView imageView = helper.getView(R.id.image_view);


            String title = rows.getTitle() == null ? "" : rows.getTitle();
            textTitle.setText(Html.fromHtml(title));
            helper.addOnClickListener(R.id.text_download);

            refreshAd(textSource, rows);
            List<String> titleFilepath = rows.getTitleFilepath();
            // The placeholder is set before loading so a slow request does not show the previous
            // ad's picture; with an empty list the view is left as it was.
            if (titleFilepath.size() > 0) {

                imageView.setImageResource(R.mipmap.def_bg);

                if (titleFilepath.size() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(imageView.getContext()).load(UriUtil.checkUri(titleFilepath.get(0))).into(imageView);

                }

            }
            TextView textAdDesc = helper.getView(R.id.text_ad_desc);
            textAdDesc.setText(rows.getRemarks());
        } catch (Exception e) {

        }

    }

    /**
     * Big-picture ad: title, creation time and the first image, with no click targets and no
     * description.
     */
    private void fillItem2004(BaseViewHolder helper, final AdBean rows) {

        try {
            int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView textTitle = helper.getView(R.id.text_title);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

            FontsUtil.replaceSingleFont(textTitle);
            TextView textSource = helper.getView(R.id.text_source);
            ImageView imageView = helper.getView(R.id.image_view);

            String title = rows.getTitle() == null ? "" : rows.getTitle();
            textTitle.setText(Html.fromHtml(title));
            refreshAd(textSource, rows);
            List<String> titleFilepath = rows.getTitleFilepath();
            if (titleFilepath.size() > 0) {
                imageView.setImageResource(R.mipmap.def_bg);

                if (titleFilepath.size() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), imageView);
                }

            }
        } catch (Exception e) {

        }

    }

    /**
     * Big-picture ad with a download button and description; the same flow as fillItem2005, but
     * the image goes through GlideUtil.
     */
    private void fillItem2003(BaseViewHolder helper, final AdBean rows) {

        try {
            CacheManager cache = CacheManager.getInstance();
            boolean isRead = cache.isDetailRead(rows.getId());

            int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView textTitle = helper.getView(R.id.text_title);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

            FontsUtil.replaceSingleFont(textTitle);
            TextView textSource = helper.getView(R.id.text_source);
            ImageView imageView = helper.getView(R.id.image_view);


            String title = rows.getTitle() == null ? "" : rows.getTitle();
            textTitle.setText(Html.fromHtml(title));
            helper.addOnClickListener(R.id.text_download);

            refreshAd(textSource, rows);
            List<String> titleFilepath = rows.getTitleFilepath();
            if (titleFilepath.size() > 0) {

                imageView.setImageResource(R.mipmap.def_bg);

                if (titleFilepath.size() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titleFilepath.get(0)), imageView);

                }

            }
            TextView textAdDesc = helper.getView(R.id.text_ad_desc);
            textAdDesc.setText(rows.getRemarks());
        } catch (Exception e) {

        }

    }

    /**
     * Three-image ad with a download button; the image handling matches fillItem2006, and the
     * description is set after the source line.
     */
    private void fillItem2002(BaseViewHolder helper, final AdBean rows) {

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        TextView textSource = helper.getView(R.id.text_source);


        String title = rows.getTitle() == null ? "" : rows.getTitle();
        textTitle.setText(Html.fromHtml(title));
        helper.addOnClickListener(R.id.text_download);
        List<String> titleFilepath = rows.getTitleFilepath();


            try {
                if (titleFilepath.size() > 0) {
                    ImageView imageView3 = helper.getView(R.id.image_view3);
                    ImageView imageView2 = helper.getView(R.id.image_view2);
                    ImageView imageView = helper.getView(R.id.image_view1);

                        imageView.setImageResource(R.mipmap.def_bg);
                        imageView2.setImageResource(R.mipmap.def_bg);
                        imageView3.setImageResource(R.mipmap.def_bg);

                    if (titleFilepath.size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        String filePath = titleFilepath.get(0);

                            GlideUtil.with(UriUtil.checkUri(filePath), imageView);

                    }
                    if (titleFilepath.size() > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        String filePath2 = titleFilepath.get(1);

                            GlideUtil.with(UriUtil.checkUri(filePath2), imageView2);

                    }
                    if (titleFilepath.size() > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        String filePath3 = titleFilepath.get(2);

                            GlideUtil.with(UriUtil.checkUri(filePath3), imageView3);

                    }
                }

                refreshAd(textSource, rows);

                TextView textAdDesc = helper.getView(R.id.text_ad_desc);
                textAdDesc.setText(rows.getRemarks());
            } catch (Exception e) {

            }


    }


    /**
     * Three-image ad with neither a button nor a description; the images and then the source line
     * are filled inside one try whose exceptions are ignored.
     */
    private void fillItem2001(BaseViewHolder helper, final AdBean rows) {

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        TextView textSource = helper.getView(R.id.text_source);


        String title = rows.getTitle() == null ? "" : rows.getTitle();
        textTitle.setText(Html.fromHtml(title));
        List<String> titleFilepath = rows.getTitleFilepath();

            try {
                if (titleFilepath.size() > 0) {
                    ImageView imageView3 = helper.getView(R.id.image_view3);
                    ImageView imageView2 = helper.getView(R.id.image_view2);
                    ImageView imageView = helper.getView(R.id.image_view1);

                        imageView.setImageResource(R.mipmap.def_bg);
                        imageView2.setImageResource(R.mipmap.def_bg);
                        imageView3.setImageResource(R.mipmap.def_bg);

                    if (titleFilepath.size() > 0) {
                        imageView.setVisibility(View.VISIBLE);
                        String filePath = titleFilepath.get(0);

                            GlideUtil.with(UriUtil.checkUri(filePath), imageView);

                    }
                    if (titleFilepath.size() > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        String filePath2 = titleFilepath.get(1);

                            GlideUtil.with(UriUtil.checkUri(filePath2), imageView2);

                    }
                    if (titleFilepath.size() > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        String filePath3 = titleFilepath.get(2);

                            GlideUtil.with(UriUtil.checkUri(filePath3), imageView3);

                    }
                }

                refreshAd(textSource, rows);
            } catch (Exception e) {

            }



    }

    /**
     * Builds the source line from the creation date: DateUtil formats a date that is non-empty and
     * not the text "null", and otherwise two spaces are shown; the result then passes through
     * Html.fromHtml.
     */
    private void refreshAd(TextView textSource, AdBean rows) {
        String time = "";
        if (!StringUtils.isEmpty(rows.getCreateDate()) && !"null".equalsIgnoreCase(rows.getCreateDate())) {
            time += DateUtil.getTimestampString(rows.getCreateDate());
        } else {
            time += "" + "  ";
        }
        String text = time;
        String source = text == null ? "" : text;
        textSource.setText(Html.fromHtml(source));
    }

    /**
     * Big-picture content row. The read flag from CacheManager greys the title and is written back
     * to the row, a pinned row never shows the hot tag, and only the first entry of a
     * comma-separated path list is displayed.
     */
    private void fillItem4(BaseViewHolder helper, Rows rows) {


        CacheManager cache = CacheManager.getInstance();
        // Read status is looked up by the row's id.
        boolean isRead = cache.isDetailRead(rows.getId());

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textTitle = helper.getView(R.id.text_title);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        // setReaded keeps the row's flag in step with the cache every time the row is bound.
        if (isRead) {
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.gray));
            rows.setReaded(true);
        } else {
            rows.setReaded(false);
            textTitle.setTextColor(textTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView imageview_video = helper.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        // setQuestionType sets the title text after its colour has been chosen.
        setQuestionType(textTitle, rows);
        imageview_video.setVisibility(View.GONE);
        refreshComment(textSource, rows);

        TextView textTag = helper.getView(R.id.text_tag);
        if (null != textTag) {
            // The pinned tag uses INVISIBLE rather than GONE, so it keeps its space in the layout.
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textTag.setText("置顶");
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.INVISIBLE);
            }
        }
        TextView textHot = helper.getView(R.id.text_hot);
        if (null != textHot) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                textHot.setText("热");
                textHot.setVisibility(View.VISIBLE);
            } else {
                textHot.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            String titleFilePath = rows.getTitleFilePath();

            if (!TextUtils.isEmpty(titleFilePath)) {
                // Example: "a.jpg,b.jpg" splits into two entries and only a.jpg is loaded.
                String[] images = titleFilePath.split(",");
                int length = images.length;

                if (length > 0) {
                    GlideUtil.with(UriUtil.checkUri(images[0]), imageView);

                }
            }

        }

    }

    /**
     * Fills the source line with the creating user followed by two spaces, or with nothing when
     * the user is empty or the text "null".
     */
    private void refreshComment(TextView textSource, Rows rows) {
        String time = "";
        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            time += rows.getCreateUser() + "  ";
        } else {
            time += "";
        }
        String text = time;
        textSource.setText(text);
    }


    /**
     * Live-stream row: title at the user's font size, a label chosen by whether getIsLive is "1",
     * and the cover loaded without a placeholder. The viewer count is hidden and the delete icon
     * becomes a child click.
     */
    private void fillItem8(BaseViewHolder helper, Rows item) {

        ImageView image_living = helper.getView(R.id.image_living);
        TextView living_textview = helper.getView(R.id.litv_living);
        TextView text_title = helper.getView(R.id.text_title);
        TextView text_viewer_volume = helper.getView(R.id.text_viewer_volume);
        text_viewer_volume.setVisibility(View.INVISIBLE);

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(text_title);
        String text = item.getTitle();
        text_title.setText(text);

        if ("1".equals(item.getIsLive())) {
            living_textview.setText("直播中");
        } else {
            living_textview.setText("回放中");
        }
        Glide.with(image_living.getContext()).load(item.getCoverUrl()).into(image_living);
        helper.addOnClickListener(R.id.image_delete);
    }

    /**
     * Sets the title text in one of three ways. With both an examine status and its name, the name
     * is prefixed to the title and highlighted with one of three fixed colours chosen by status
     * "5", "6" or any other. Otherwise, when getIsApplyChain is "1", an icon is placed before the
     * title. Otherwise a title made of "#"-separated parts is handed to SubjectUtils, any other
     * non-empty title is rendered as HTML, and an empty title leaves the view's text unchanged.
     */
    private void setQuestionType(TextView textTitle, Rows rows) {

        if (!StringUtils.isEmpty(rows.getKoExamineStatus()) && !StringUtils.isEmpty(rows.getKoExamineStatusName())) {
            if ("5".equals(rows.getKoExamineStatus())) {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getKoExamineStatusName() + (rows.getTitle() == null ? "" : rows.getTitle())));
                // The span covers the first three characters of the combined text, so a
                // three-character status name gets the rounded background and the title after it
                // stays plain. Reading the text colour resource needs this.activity to be set.
                spannableString.setSpan(new RoundBackgroundColorSpan(Color.rgb(0x71, 0xd6, 0xb4), this.activity.getResources().getColor(R.color.white_), 0.8f), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else if ("6".equals(rows.getKoExamineStatus())) {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getKoExamineStatusName() + (rows.getTitle() == null ? "" : rows.getTitle())));
                spannableString.setSpan(new RoundBackgroundColorSpan(Color.rgb(0x69, 0xa8, 0xd2), this.activity.getResources().getColor(R.color.white_), 0.8f), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            } else {
                SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getKoExamineStatusName() + (rows.getTitle() == null ? "" : rows.getTitle())));
                spannableString.setSpan(new RoundBackgroundColorSpan(Color.rgb(0xfd, 0x8f, 0x77), this.activity.getResources().getColor(R.color.white_), 0.8f), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textTitle.setText(spannableString);
            }
        } else if ("1".equals(rows.getIsApplyChain())) {
            ImageSpan imageSpan = new ImageSpan(this.activity, R.mipmap.icon_apply_chain);
            // The "0" is a placeholder character that the image span over index 0 to 1 draws as
            // the icon; with a null title the text is the icon alone.
            SpannableString spannableString = new SpannableString(Html.fromHtml(rows.getTitle() == null ? "0" : "0" + rows.getTitle()));
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textTitle.setText(spannableString);
        } else {

            String title = rows.getTitle();

            if (!StringUtils.isEmpty(title)) {

                // Example: "a#b#" splits into ["a","b"] (length 2) and goes to SubjectUtils, while
                // "abc#" splits into ["abc"] because String.split drops trailing empty strings, so
                // it renders as plain HTML.
                String[] split = title.split("#");

                if (split.length > 1) {
                    SubjectUtils.getSubject(activity, textTitle, title, rows.getId());
                } else {
                    textTitle.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));
                }

            }


        }

    }

    /**
     * Left-text right-image row: the title comes from setQuestionType, the source line shows the
     * creating user, and the image with its container rl_view appears only when a title path
     * exists, loading that path whole, without splitting or UriUtil.checkUri.
     */
    private void fillItem1(BaseViewHolder helper, Rows rows) {

        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);
        RelativeLayout rl_view = helper.getView(R.id.rl_view);
        Logger.i(TAG, rows.toString());
        setQuestionType(textTitle, rows);

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            textSource.setText(rows.getCreateUser());
        } else {
            textSource.setText("");
        }
        TextView textHot = helper.getView(R.id.text_hot);
        if (null != textHot) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                textHot.setText("热");
                textHot.setVisibility(View.VISIBLE);
            } else {
                textHot.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(rows.getTitleFilePath()).into(imageView);
        }

    }

    /**
     * Video row showing the creating user and a cover image; whether the image appears depends on
     * getTitleFilePath, while the picture itself is loaded from getVideoCover.
     */
    private void fillItem3(BaseViewHolder helper, Rows rows) {

        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_video);
        Logger.i(TAG, rows.toString());
        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        setQuestionType(textTitle, rows);

        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            textSource.setText(rows.getCreateUser());
        } else {
            textSource.setText("");
        }

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            Glide.with(imageView.getContext()).load(rows.getVideoCover()).into(imageView);

        }

    }

    /**
     * Looks up the title and source views without setting them, so type 6 rows keep the texts
     * their layout or previous bind left.
     */
    private void fillItem6(BaseViewHolder helper, Rows rows) {
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
    }

    /**
     * Row for types 10 and 402: the title goes through setQuestionType at the user's font size,
     * and an optional image is loaded through UriUtil.checkUri.
     */
    private void fillItem10(BaseViewHolder helper, Rows rows) {
        TextView textTitle = helper.getView(R.id.text_title);
        ImageView imageView = helper.getView(R.id.image_ad);
        Logger.i(TAG, rows.toString());
        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        setQuestionType(textTitle, rows);

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(UriUtil.checkUri(rows.getTitleFilePath())).into(imageView);
        }
    }

    /**
     * Horizontal strip built from the item's rows. A nested NewsDetailAdapter_ made with the
     * one-argument constructor is attached, each row is retagged with type 13 so the nested
     * adapter binds it with fillItem13, and the list is filled after attaching and then refreshed.
     * The header count is the row count, e.g. five rows give 5. The retagging changes the row
     * objects held by the item itself.
     */
    private void fillItem11(BaseViewHolder helper, BaoMingEntity.BaomingData baomingData) {

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        TextView textView = helper.getView(R.id.txt_num);
        textView.setText("已报名（" + baomingData.getRows().size() + "人）");
        List<NewDetailMultiItemEntity> data = new ArrayList<>();
        NewsDetailAdapter_ mAdapter = new NewsDetailAdapter_(data);
        recyclerView.setAdapter(mAdapter);
        for (BaoMingEntity.Rows pp : baomingData.getRows()) {
            // shown with the recent-visitor layout
            pp.setFileType(13);
        }
        data.addAll(baomingData.getRows());
        mAdapter.notifyDataSetChanged();
        // ll_rightmore reaches this outer adapter's child-click listener, not the nested one.
        helper.addOnClickListener(R.id.ll_rightmore);
    }

    /**
     * Three-column picture grid: each entry of getTitlefilepathJson becomes a TuwenEntity handed
     * to a new TuwenAdapter, rebuilt on every bind; the list must be non-null since its size is
     * read directly.
     */
    private void fillItem12(BaseViewHolder helper, Rows item) {

        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        ArrayList<MultiItemEntity> list = new ArrayList<>();
        int size = item.getTitlefilepathJson().size();
        for (int i = 0; i < size; i++) {
            TuwenEntity tuwenEntity = new TuwenEntity(item.getTitlefilepathJson().get(i), 1, 2);
            list.add(tuwenEntity);
        }
        TuwenAdapter tuwenAdapter = new TuwenAdapter(list);
        mRecyclerView.setAdapter(tuwenAdapter);

    }

    /**
     * Round avatar that uses the same image as both the loading placeholder and the error image.
     */
    private void fillItem13(BaseViewHolder helper, BaoMingEntity.Rows rows) {
        CircleImageView imageView = helper.getView(R.id.head);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ahg)
                .error(R.mipmap.ahg);


            Glide.with(imageView.getContext())
                    .load(rows.getHeadImgUrl())
                    .apply(options)
                    .into(imageView);

    }

    /**
     * The name falls back to a fixed label when empty; the avatar request is made only for a
     * non-empty URL and then uses default_head2 both as fallback and on error.
     */
    private void fillItem14(BaseViewHolder helper, BaoMingEntity.Rows rows) {
        TextView textView = helper.getView(R.id.textView);
        ImageView imageView = helper.getView(R.id.imageView);

        if (TextUtils.isEmpty(rows.getUserName())) {
            textView.setText("未知");
        } else {
            textView.setText(rows.getUserName());
        }

        if (!TextUtils.isEmpty(rows.getHeadImgUrl())) {
            RequestOptions options = new RequestOptions()
                    .fallback(R.mipmap.default_head2)
                    .error(R.mipmap.default_head2);

                Glide.with(imageView.getContext())
                        .load(UriUtil.checkUri(rows.getHeadImgUrl()))
                        .apply(options)
                        .into(imageView);
        }
    }

    /**
     * Binds a comment row. Each bind configures the WebView and attaches a WebViewIntent bridge
     * named androidIntent that calls back into this adapter. A comment with a parent is shown as
     * text with the parent quoted after it; otherwise the content goes to textDesc and is also
     * loaded as HTML into the WebView. It then sets the badge, an optional picture sized to the
     * screen, like state, time, reply summary, avatar and four child-click targets. activity must
     * be set first.
     */
    private void fillCommnet(BaseViewHolder helper, NewDetailMultiItemEntity userComentList) {

        NewComents.Rows rows = (NewComents.Rows) userComentList;
        WebView webView = helper.getView(R.id.wv_desc);
        WebViewSettingUtil.WebViewSetting(activity, webView);

        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        WebViewIntent webViewIntent = new WebViewIntent(activity, this, "");

        webView.addJavascriptInterface(webViewIntent, "androidIntent");

        final ImageView img_comment = (ImageView) helper.getView(R.id.img_comment);
        TextView textName = helper.getView(R.id.text_name);
        TextView textDesc = helper.getView(R.id.text_desc);
        TextView textTime = helper.getView(R.id.text_time);
        TextView text_reply = helper.getView(R.id.text_reply);
        CircleImageView headImg = helper.getView(R.id.image_portrait);
        final int screenWidth;
        LinearLayout comment_reply = helper.getView(R.id.ll_comment_reply);
        CircleImageView img_ver = helper.getView(R.id.img_ver);
        // The dimension resource is resolved to a pixel count and written into the CSS as a px
        // font size, so the HTML text follows that resource.
        int textsize = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        final String textSize = textsize + "px";

        if (rows.getUserName() != null && !"null".equals(rows.getUserName())) {
            textName.setText(rows.getUserName());
        } else {
            textName.setText("未知");
        }
        // Example: content "hi", parent user "Ann" and parent content "ok" give "hi//@Ann:ok";
        // startIndex 4 and endIndex 8 colour and size only "@Ann".
        if (rows.getParentComment() != null) {
            String endStr = rows.getCommentContent() + "//@" + rows.getParentComment().getUserName() + ":" + rows.getParentComment().getCommentContent();
            SpannableString spar = new SpannableString(endStr);
            int startIndex = endStr.indexOf("@" + rows.getParentComment().getUserName());
            int endIndex = endStr.indexOf(":" + rows.getParentComment().getCommentContent());
            spar.setSpan(new ForegroundColorSpan(Color.parseColor("#19327b")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spar.setSpan(new AbsoluteSizeSpan(16, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textDesc.setText(spar);

        } else {
            textDesc.setText(rows.getCommentContent());
            // The style caps image and video width at the page width and takes the body font size
            // and colours from resources.
            String css = "<style type='text/css'>img {max-width: 100% !important; max-height:auto !important;}body{color:"
                    + this.activity.getResources().getString(R.string.webview_txt_color)
                    + ";font-size:"
                    + textSize
                    + " !important;color:"
                    + this.activity.getResources().getString(R.string.webview_color)
                    + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}a{color:#406599}</style>";
            String content = "<html><body>" + css + "<p>" + rows.getCommentContent() + "</p></body></html>";

            Log.i("html", content);

            // A null base URL loads the markup as an inline page whose base is about:blank.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);


        }

        // The badge uses INVISIBLE so its space is kept when hidden.
        if (StringUtils.isEmpty(rows.getUserIdentifyInfo())) {
            img_ver.setVisibility(View.INVISIBLE);
        } else {
            img_ver.setVisibility(View.VISIBLE);
        }

        // Stored in a final local so the image callback below can read it.
        screenWidth = CommonUtil.getScreenWidth(activity);
        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
            img_comment.setVisibility(View.VISIBLE);

                // Two loads run for the same path: this Bitmap target only measures the picture to
                // resize img_comment, and the GlideUtil call below puts the picture into the view.
                GlideApp.with(img_comment.getContext())
                        .asBitmap()
                        .load(UriUtil.checkUri(rows.getTitleFilePath()))
                        .error(R.mipmap.def_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                // limit the picture to a third of the screen width
                                if (w > screenWidth / 3) {
                                    // Example with screenWidth 1080 and a 600×400 bitmap: 600 >
                                    // 360, sc = 600·3/1080 ≈ 1.667, w becomes 360 and h = 400 /
                                    // (1.667 − 0.6) ≈ 375. Bitmaps no wider than a third of the
                                    // screen keep their own size.
                                    float sc = w * 3f / screenWidth;
                                    w = screenWidth / 3;
                                    h = (int) (h / (sc - 0.6f));
                                }
                                // The cast requires img_comment's parent to be a ConstraintLayout.
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) img_comment.getLayoutParams();
                                params.width = w;
                                params.height = h;

                                img_comment.setLayoutParams(params);
                            }
                        });
                GlideUtil.with(UriUtil.checkUri(rows.getTitleFilePath()), img_comment);

        } else {
            img_comment.setVisibility(View.GONE);
        }


        String date = rows.getCommentDate();

        ImageView litv_like_in_comment = (ImageView) helper.getView(R.id.litv_like_in_comment);

        TextView tv_likeCount_in_comment = (TextView) helper.getView(R.id.like_count);

        // Only the value 1 counts as liked by the current user.
        if (rows.getIsAgreeByme() == 1) {
            litv_like_in_comment.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {

            litv_like_in_comment.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }

        // A zero or negative count shows a fixed word instead of a number.
        if (rows.getAgreeWithCount() > 0) {
            tv_likeCount_in_comment.setText(rows.getAgreeWithCount() + "");
        } else {
            tv_likeCount_in_comment.setText("赞");
        }
        // An empty top-parent id marks a top-level comment, and only those can list replies; reply
        // rows always hide the reply container and show a plain reply label.
        if (StringUtils.isEmpty(rows.getTopParentId())) {

            if (rows.getReplyCount() == 0) {
                textTime.setText(DateUtil.getTimestampString(date) + " · ");
                text_reply.setText("回复");
                comment_reply.setVisibility(View.GONE);
            } else {
                textTime.setText(DateUtil.getTimestampString(date) + " · ");
                text_reply.setText(rows.getReplyCount() + "回复");
                text_reply.setBackgroundResource(R.drawable.shape_20_gray);
                comment_reply.setVisibility(View.VISIBLE);

                // A null list leaves the container as it was, since addCommentReply only clears it
                // when a list is given.
                addCommentReply(comment_reply, rows.getReplyCommentList());
            }

        } else {
            textTime.setText(DateUtil.getTimestampString(date) + " · ");
            text_reply.setText("回复");
            comment_reply.setVisibility(View.GONE);
        }
        // The avatar uses the same image as both the loading placeholder and the error image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.aag)
                .error(R.mipmap.aag);

            Glide.with(headImg.getContext())
                    .load(rows.getUserPortrait())
                    .apply(options)
                    .into(headImg);

        // These ids reach the host through the adapter's child-click listener.
        helper.addOnClickListener(R.id.like_click);
        helper.addOnClickListener(R.id.text_desc);
        helper.addOnClickListener(R.id.image_portrait);
        helper.addOnClickListener(R.id.img_comment);
    }

    /**
     * Replaces the container's children with one WebView per reply, each built by setWebView.
     * Example: five replies give three WebViews and then a single hint TextView; exactly three
     * replies give three WebViews and no hint; an empty list leaves the container empty.
     */
    private void addCommentReply(LinearLayout comment_reply, List<NewComents.Rows> list) {
        if (list != null) {

            int textsize = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
            final String textSize = textsize + "px";
            // Cleared first because the holder may have shown another comment's replies.
            comment_reply.removeAllViews();
            // at most three replies are shown, followed by a "more" hint
            if (list.size() > 3) {
                for (int i = 0; i < list.size(); i++) {

                    if (i < 3) {
                        WebView webView = new WebView(activity);
                        setWebView(webView, list.get(i), textSize);
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.setVerticalScrollBarEnabled(false);
                        webView.setHorizontalScrollBarEnabled(false);
                        comment_reply.addView(webView);

                    } else {
                        // The break after the hint ends the loop, so one hint is added however
                        // many replies follow the third.
                        TextView more = new TextView(activity);
                        more.setText("查看更多回复");
                        more.setPadding(10,0,0,0);
                        more.setTextColor(Color.parseColor("#406599"));
                        comment_reply.addView(more);
                        break;
                    }


                }
            } else {
                for (int i = 0; i < list.size(); i++) {


                    WebView webView = new WebView(activity);
                    setWebView(webView, list.get(i), textSize);
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    comment_reply.addView(webView);

                }
            }
        }

    }

    /**
     * Renders one reply as HTML: the author's name as a link whose onclick calls
     * androidIntent.intentAuthorInfo with the user id and name, then a colon and the reply
     * content. The id attribute and the visible name are HTML-encoded, and the JavaScript
     * arguments go through jsEscape. A new WebViewIntent pointing back at this adapter serves as
     * the bridge.
     */
    private void setWebView(WebView webView, NewComents.Rows rows, String textSize) {
        WebViewSettingUtil.WebViewSetting(activity, webView);
        webView.getSettings().setSavePassword(false);
        webView.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        WebViewIntent webViewIntent = new WebViewIntent(activity, this, "");

        webView.addJavascriptInterface(webViewIntent, "androidIntent");

        String authorName = null;
        // An empty user name is replaced by a fixed label, which is also the name passed to
        // intentAuthorInfo.
        if (StringUtils.isEmpty(rows.getUserName())) {
            authorName = "未知";
        } else {
            authorName = rows.getUserName();
        }

        String userId = "" + rows.getCommentUserId();
        StringBuilder htmlSb = new StringBuilder();
        String css = null;
        css = "<style type='text/css'>img {max-width: 100% !important; max-height:auto !important;}body{color:"
                + this.activity.getResources().getString(R.string.webview_txt_color)
                + ";font-size:"
                + textSize
                + " !important;color:"
                + this.activity.getResources().getString(R.string.webview_color)
                + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 18px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}a{color:#406599}</style>";


        String desc = "" + rows.getCommentContent();

        htmlSb.append("<html><body>");
        htmlSb.append(css);
        htmlSb.append("<div>");
        // jsEscape output holds only ASCII letters, digits and backslash escapes, so it cannot end
        // the single-quoted JavaScript strings or the double-quoted onclick attribute around them.
        htmlSb.append("<a id='" + TextUtils.htmlEncode(userId) + "' onclick=\"androidIntent.intentAuthorInfo('" + jsEscape(userId) + "','" + jsEscape(authorName) + "')" + "\">").append("" + TextUtils.htmlEncode(authorName)).append("</a>:").append(desc);
        htmlSb.append("</div>");
        htmlSb.append("</body></html>");
        String content = htmlSb.toString();

        Log.i("html", content);

        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    private static String jsEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append('\\').append('u');
                // A char is at most 0xFFFF, so the hex code has one to four digits and is padded
                // with leading zeros, e.g. a space (0x20) gives "20" and then "0020".
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * Plain-text comment for commentsEntity items: tag text from the user's auth field, a name
     * with a fixed fallback, the content, the formatted date and the avatar, with only the like
     * area as a child click. The like icon is forced visible, while its selected state and count
     * are not set here.
     */
    private void fillCountryCommnet(BaseViewHolder helper, NewDetailMultiItemEntity item) {

        commentsEntity content = (commentsEntity) item;
        TextView textName = helper.getView(R.id.text_name);
        TextView textDesc = helper.getView(R.id.text_desc);
        TextView textTime = helper.getView(R.id.text_time);
        CircleImageView headImg = helper.getView(R.id.image_portrait);
        TextView mTags = helper.getView(R.id.text_tag);
        mTags.setText(content.getUserAuth());
        if (content.getUserName() != null && !"null".equals(content.getUserName())) {
            textName.setText(content.getUserName());
        } else {
            textName.setText("未知");
        }
        textDesc.setText(content.getContent());
        String date = content.getCommentDate();

        ImageView litv_like_in_comment = helper.getView(R.id.litv_like_in_comment);

        TextView tv_likeCount_in_comment = helper.getView(R.id.like_count);

        textTime.setText(DateUtil.getTimestampString(date));
        litv_like_in_comment.setVisibility(View.VISIBLE);


        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.aag)
                .error(R.mipmap.aag);

            Glide.with(headImg.getContext())
                    .load(content.getHeadImgUrl())
                    .apply(options)
                    .into(headImg);

        helper.addOnClickListener(R.id.like_click);
    }

    /**
     * Top-text bottom-three-image row. The comma-separated title path fills up to three slots, and
     * missing second and third slots are made INVISIBLE so they keep their space. Example: "a,b"
     * loads a and b and hides slot 3, while "a," splits to a single entry and hides slots 2 and 3.
     * Runtime exceptions while loading are ignored.
     */
    private void fillItem2(BaseViewHolder helper, Rows rows) {

        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        Logger.i(TAG, rows.toString());
        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);

        FontsUtil.replaceSingleFont(textTitle);
        setQuestionType(textTitle, rows);
        if (!TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser())) {
            textSource.setText(rows.getCreateUser());
        } else {
            textSource.setText("");
        }

        String titleFilePath = rows.getTitleFilePath();

        if (!TextUtils.isEmpty(titleFilePath)) {
            String[] images = titleFilePath.split(",");
            int length = images.length;

            if (length != 0) {
                try {
                    if (length > 0) {
                        ImageView imageView = helper.getView(R.id.image_view1);
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(imageView.getContext()).load(UriUtil.checkUri(images[0])).into(imageView);

                    }
                    if (length > 1) {
                        ImageView imageView = helper.getView(R.id.image_view2);
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(imageView.getContext()).load(UriUtil.checkUri(images[1])).into(imageView);

                    } else {
                        helper.getView(R.id.image_view2).setVisibility(View.INVISIBLE);
                    }
                    if (length > 2) {
                        ImageView imageView = helper.getView(R.id.image_view3);
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(imageView.getContext()).load(UriUtil.checkUri(images[2])).into(imageView);

                    } else {
                        helper.getView(R.id.image_view3).setVisibility(View.INVISIBLE);
                    }
                } catch (RuntimeException e) {
                }
            }

        }

        // This second assignment replaces the text set above, so the final source line is the user
        // plus one space, or empty.
        String time = "";
        time += !TextUtils.isEmpty(rows.getCreateUser()) && !"null".equalsIgnoreCase(rows.getCreateUser()) ? rows.getCreateUser() + " " : "";

        String text = time;
        textSource.setText(text);
    }

    /**
     * Variant for New items that reads public fields: the title as plain text, dataSource as the
     * source line unless empty or "null", and the title image loaded as a whole path.
     */
    private void fillItem1(BaseViewHolder helper, New redcomment) {

        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);
        Logger.i(TAG, redcomment.toString());
        textTitle.setText(redcomment.title);

        if (!TextUtils.isEmpty(redcomment.dataSource) && !"null".equalsIgnoreCase(redcomment.dataSource)) {
            textSource.setText(redcomment.dataSource);
        } else {
            textSource.setText("");
        }

        if (TextUtils.isEmpty(redcomment.titleFilePath)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(redcomment.titleFilePath).into(imageView);

        }
    }

    private void fillItem6(BaseViewHolder helper, New redcomment) {


    }

    /**
     * New variant of the three-image row; titleFilePath must be non-null because it is split
     * without a check, and slots beyond the path count are left as they were.
     */
    private void fillItem2(BaseViewHolder helper, New redcomment) {

        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        Logger.i(TAG, redcomment.toString());
        textTitle.setText(redcomment.title);

        if (!TextUtils.isEmpty(redcomment.dataSource) && !"null".equalsIgnoreCase(redcomment.dataSource)) {
            textSource.setText(redcomment.dataSource);
        } else {
            textSource.setText("");
        }

        String[] images = redcomment.titleFilePath.split(",");
        int length = images.length;
        if (length != 0) {
            try {
                if (length > 0) {
                    ImageView imageView = helper.getView(R.id.image_view1);
                    Glide.with(imageView.getContext()).load(images[0]).into(imageView);

                }
                if (length > 1) {
                    ImageView imageView = helper.getView(R.id.image_view2);
                    Glide.with(imageView.getContext()).load(images[1]).into(imageView);

                }
                if (length > 2) {
                    ImageView imageView = helper.getView(R.id.image_view3);
                    Glide.with(imageView.getContext()).load(images[2]).into(imageView);

                }
            } catch (RuntimeException e) {
            }
        }

    }

    /**
     * Used for type 7: the title is set as plain text at the user's font size without
     * setQuestionType, and the image is loaded from the raw path without UriUtil.checkUri.
     */
    private void fillItem10(BaseViewHolder helper, New redcomment) {
        TextView textTitle = helper.getView(R.id.text_title);
        ImageView imageView = helper.getView(R.id.image_ad);
        Logger.i(TAG, redcomment.toString());
        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        FontsUtil.replaceSingleFont(textTitle);
        textTitle.setText(redcomment.title);

        if (TextUtils.isEmpty(redcomment.titleFilePath)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView.getContext()).load(redcomment.titleFilePath).into(imageView);

        }
    }

    /**
     * Stores the host and creates a new HttpProxy on each call; must run before binding rows that
     * read activity (titles styled by setQuestionType, comments, fullscreen) or fetch liking users
     * (type 401).
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        httpProxy = new HttpProxy();
    }

    /**
     * ScanInterface callbacks that the WebViewIntent bridges may invoke; this adapter takes no
     * action on any of them.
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
    public void setTitle(String title) {

    }

    /**
     * Requests the users who liked contentId. On success the body must be JSON with an integer
     * status; only status 200 goes on, its data string is parsed by Gson into ContentLikeUser.Data
     * objects, and a non-empty list is appended to praiseHeadAdapter and makes praise_ll visible.
     * JSON errors are printed and failures only logged, leaving the bar as it was.
     */
    private void contentLikeUsers(LinearLayout praise_ll, PraiseHeadAdapter praiseHeadAdapter, String contentId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Logger.e("contentLikeUsers", "----jsonData111-----" + jsonData);
                List<ContentLikeUser.Data> dataList = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (200 == jsonObject.getInt("status")) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<ContentLikeUser.Data> type, which a plain class literal would
                        // lose to erasure.
                        Type listType = new TypeToken<ArrayList<ContentLikeUser.Data>>() {
                        }.getType();
                        dataList = gson.fromJson(jsonObject.getString("data"), listType);
                        if (null != dataList && dataList.size() > 0) {
                            praise_ll.setVisibility(View.VISIBLE);
                            praiseHeadAdapter.addData(dataList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMsg) {
                Logger.e("contentLikeUsers", "----jsonData222-----" + errorMsg);
            }
        };
        // httpProxy comes from setActivity.
        httpProxy.contentLikeUsers(contentId, responsStringData);
    }
}
