/*
 * Binds a mixed RecyclerView feed: each HomeMultiItemEntity reports an integer item type, the
 * constructor maps every type to a layout, and convert casts the item to the entity class that
 * type implies and hands it to a fillItem method that fills views by id. Several row kinds share
 * helpers: setQuestionType styles titles, editView shows the owner's review status, the two
 * setWebView overloads render repost or '@author: title' HTML with an 'androidIntent' bridge back
 * to this adapter, and timeMatch decides whether video durations show. The fill methods read state
 * set from outside (activity, fragment manager, viewed user id and name, year callback), so
 * setActivity must be called before rows bind. Some rows build nested adapters, pagers or
 * expandable lists inside themselves.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.CountryAppearanceFragment;
import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.author.entity.CountryEntity;
import com.galmera.dailynews.author.entity.CountryShopRankEntity;
import com.galmera.dailynews.author.entity.CountrySurveyEntity;
import com.galmera.dailynews.author.entity.CountrySurveyZCZXShopEntity;
import com.galmera.dailynews.author.entity.CunYouXiShiEntity;
import com.galmera.dailynews.author.entity.CunZhiEntity;
import com.galmera.dailynews.author.entity.commentsEntity;
import com.galmera.dailynews.author.entity.homeProEntity;
import com.galmera.dailynews.content.BottomeUtil;
import com.galmera.dailynews.content.WatchPicActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.topic.utils.SubjectUtils;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.ImageTextView;
import com.galmera.dailynews.view.NoScrollViewPager;
import com.galmera.dailynews.view.RoundBackgroundColorSpan;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WebViewIntent.ScanInterface so the adapter itself can be passed as the callback of
 * each WebViewIntent bridge object it installs in its WebViews.
 */
public class CountryAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder> implements WebViewIntent.ScanInterface {

    /**
     * Used by most fill methods for resources, inflation, navigation and the WebView bridge; it
     * stays null until setActivity is called, and binding any row that calls
     * activity.getResources() before that throws a NullPointerException.
     */
    private Activity activity;
    /**
     * Needed only by fillItem11, which hands it to the pager adapter of the three-tab row; set
     * through setFragmentManager.
     */
    FragmentManager fragmentManager;

    /**
     * Optional listener told which year label was tapped in the fillItem13 row; it stays null
     * unless setCunZhiInterface is called, and the click handler checks for null before using it.
     */
    CunZhiInterface cunZhiInterface;
    /**
     * Owner id of the list being shown; convert compares it with the logged-in id to decide
     * whether the close button appears. It starts as an empty string so that comparison works
     * before setUserId, but passing null to setUserId makes it throw on the next row that has a
     * close button.
     */
    private String userId = "";//用户id
    /**
     * Fallback author name used by several fill methods when a row's own creator name is empty.
     */
    private String userName = "";//用户名

    /**
     * Registers one layout per item type; the numbers must match what the entities return from
     * getItemType, and each layout must contain the view ids its fill method looks up. Some
     * layouts are shared: 0 and 14 use the no-image country layout, 1 and -5 the one-right-image
     * layout, 24 and 35 the author no-image layout, 25 and 34 the author three-image layout, and
     * 6001, 6003 and 6004 the follow layout.
     */
    public CountryAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0,R.layout.item_country_no_img);
        addItemType(1, R.layout.item_main_home_list_left_text_right_1_image);
        addItemType(2, R.layout.item_main_home_list_left_text_bottom_3_image);
        addItemType(3, R.layout.item_country_recent_visitor);
        addItemType(4, R.layout.item_country_survey);
        addItemType(5, R.layout.item_country_survey_title);
        addItemType(6, R.layout.item_country_survey_introduce);
        addItemType(7, R.layout.item_country_survey_bottom);
        addItemType(8, R.layout.item_country_sale_head);
        addItemType(9, R.layout.item_country_sale_three_img);
        addItemType(10, R.layout.item_country_sale_my_shop);
        addItemType(11, R.layout.item_country_work);
        addItemType(12, R.layout.item_country_work_changce);
        addItemType(13, R.layout.item_country_survey_cunzhi);
        addItemType(14, R.layout.item_country_no_img);
        addItemType(15, R.layout.item_country_one_img);
        addItemType(16, R.layout.item_country_three_img);
        addItemType(17, R.layout.item_main_home_video5);
        addItemType(18, R.layout.item_country_cunzhi_content_child);
        addItemType(19, R.layout.item_main_home_videoplayer);
        addItemType(20, R.layout.item_main_home_andioplayer);
        addItemType(21, R.layout.item_main_home_bigpic_news);
        addItemType(-5, R.layout.item_main_home_list_left_text_right_1_image);
        addItemType(22, R.layout.item_main_home_video6);
        addItemType(23, R.layout.item_author_new);
        addItemType(24, R.layout.item_author_new_no_img);
        addItemType(25, R.layout.item_author_new_three_img);
        addItemType(26, R.layout.item_author_new_video_super);
        addItemType(28, R.layout.item_village_spectrum_list);
        addItemType(29, R.layout.item_village_spectrum_head);
        addItemType(30, R.layout.item_country_cyxs_child);
        addItemType(34,R.layout.item_author_new_three_img);
        addItemType(35,R.layout.item_author_new_no_img);
        addItemType(36,R.layout.item_anwser_question_invatation);//回答有人向您发起提问
        addItemType(37,R.layout.item_anwser_question_recommend);//推荐邀请回答

        // Question and answer rows; convert binds each of these only when the item really is a
        // Rows instance.
        addItemType(3003,R.layout.item_author_question);
        addItemType(3004,R.layout.item_author_question_new_no_img);
        addItemType(3005,R.layout.item_author_question_new);
        addItemType(3006,R.layout.item_author_question_new_three_img);

        //焦点视频
        addItemType(6002,R.layout.item_main_home_list_player);
        //已关注
        addItemType(6001,R.layout.item_main_home_list_follow);
        //热点视频
        addItemType(6003,R.layout.item_main_home_list_follow);
        //显现新闻
        addItemType(6004,R.layout.item_main_home_list_follow);
    }

    /**
     * Sets both values together; convert reads userId on every bind, so rows already on screen
     * pick up new values only after they are bound again, for example after notifyDataSetChanged.
     */
    public void setUserId(String userId, String  userName) {
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Called by the base adapter for every bound row: it first handles the optional close button,
     * then dispatches on item type. The casts assume each type comes from one entity class; a
     * mismatch throws ClassCastException, except for types 23 to 26 and 3003 to 3006, which skip
     * binding when the item is not a Rows. Types registered in the constructor without a case here
     * (17, 19 to 22, -5, 29, 34 to 37) inflate their layout but get no data bound besides the
     * close button.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        int itemType = item.getItemType();
        Log.e("type",itemType+"");
        // getView returns null when the inflated layout has no img_close, so only layouts that
        // define it take part in the owner check.
        if (helper.getView(R.id.img_close)!=null){
            ImageView imgClose = helper.getView(R.id.img_close);
            // The button shows only when the viewed list belongs to the logged-in user;
            // registering it as a child click sends taps on it to the host's item-child click
            // listener, and the else branch hides it again on a recycled row.
            if (userId.equals(LoginKeyUtil.getUserID())){
                imgClose.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.img_close);
            }else {
                imgClose.setVisibility(View.GONE);
            }

        }
        switch (itemType) {
            case 0:
                fillItem0(helper, (Rows) item);
                break;
            case 1:
                fillItem1(helper, (Rows) item);
                break;
            case 2:
                fillItem2(helper, (Rows) item);
                break;
            case 3:
                fillItem3(helper, (CountryEntity.UserVisits) item);
                break;
            case 4:
                fillItem4(helper, (CountrySurveyEntity) item);
                break;
            case 5:
                fillItem5(helper, (CountrySurveyEntity) item);
                break;
            case 6:
                fillItem6(helper, (CountrySurveyEntity) item);
                break;
            case 7:
                fillItem7(helper, (CountrySurveyEntity) item);
                break;
            case 8:
                fillItem8(helper, (CountryShopRankEntity) item);
                break;
            case 9:
                fillItem9(helper, (CountrySurveyZCZXShopEntity) item);
                break;
            case 10:
                fillItem10(helper, (Rows) item);
                break;
            case 11:
                fillItem11(helper, (Rows) item);
                break;
            case 12:
                fillItem12(helper, (Rows) item);
                break;
            case 13:
                fillItem13(helper, (CunZhiEntity) item);
                break;
            case 14:
                // Types 14, 15 and 16 share one binder; the type is passed along so it can choose
                // between no picture, one picture and three pictures.
                fillItemCountryAll(14, helper, (CountryAllEntity.Rows) item);
                break;
            case 15:
                fillItemCountryAll(15, helper, (CountryAllEntity.Rows) item);
                break;
            case 16:
                fillItemCountryAll(16, helper, (CountryAllEntity.Rows) item);
                break;
            case 18:
                fillItem18(helper, (CunZhiEntity.Rows) item);
                break;
            case 23:
                if (item instanceof Rows) {
                    fillItem23(helper, (Rows) item);
                }
                break;
            case 24:
                if (item instanceof Rows) {
                    fillItem24(helper, (Rows) item);
                }
                break;
            case 25:
                if (item instanceof Rows) {
                    fillItem25(helper, (Rows) item);
                }
                break;
            case 26:
                if (item instanceof Rows) {
                    fillItem26_1(helper, (Rows) item);
                }
                break;
            case 28:
                fillItem28(helper, (homeProEntity) item);
                break;
            case 30:
                fillItem30(helper, (CunYouXiShiEntity.Rows) item);
                break;
            case 3003:
                if (item instanceof Rows) {
                    fillItem3003(helper, (Rows) item);
                }
                break;
            case 3004:
                if (item instanceof Rows) {
                    fillItem3004(helper, (Rows) item);
                }
                break;
            case 3005:
                if (item instanceof Rows) {
                    fillItem3005(helper, (Rows) item);
                }
                break;
            case 3006:
                if (item instanceof Rows) {
                    fillItem3006(helper, (Rows) item);
                }
                break;
            // Three follow-style types share one layout and one binder; unlike the question types
            // above, these casts are not guarded by instanceof.
            case 6001:
            case 6003:
            case 6004:
                fillItemFollow(helper,(Rows) item);
                break;
            case 6002:
                fillItemPlayer(helper,(Rows) item);
                break;
        }
    }

    /**
     * Shows the image-count badge only for more than one image: getImgNum() 3 gives '3图', while 1
     * or 0 hides the badge with GONE so it takes no space in the row.
     */
    private void setImgNum(LinearLayout imgNumLayout, TextView imgNum, Rows data) {
        if (data.getImgNum() > 1) {
            imgNumLayout.setVisibility(View.VISIBLE);
            imgNum.setText(data.getImgNum() + "图");
        } else {
            imgNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 判断编辑状态
     * @param txtEdit
     * @param editLayout
     * @param llTips
     * @param txtStatus
     * @param imgStatus
     * @param entity
     */
    private void editView(TextView txtEdit,LinearLayout editLayout,LinearLayout llTips,TextView txtStatus,ImageView imgStatus ,Rows entity){
        // Only the creator, matched against the logged-in business user id, sees the edit area and
        // the status line; for everyone else both are hidden. getCreateById() must not be null
        // here, or equals throws.
        if (entity.getCreateById().equals(LoginKeyUtil.getBizUserId())){
            editLayout.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            // The tips icon is hidden first and only a rejected item with a non-empty opinion
            // turns it back on, so a recycled row does not carry the icon over from an earlier
            // item.
            imgStatus.setVisibility(View.GONE);
            // Publish codes 0 to 3 map to pending, published, rejected and withdrawn, each with
            // its own text colour; any other code leaves the status text and colour unchanged.
            if (entity.getIsPublish() == 0) {
                txtStatus.setText("待审核");
                txtStatus.setTextColor(activity.getResources().getColor(R.color.yellow));
            } else if (entity.getIsPublish() == 1) {
                txtStatus.setText("已发布");
                txtStatus.setTextColor(activity.getResources().getColor(R.color.green));
            } else if (entity.getIsPublish() == 2) {
                txtStatus.setText("审核未通过");
                txtStatus.setTextColor(activity.getResources().getColor(R.color.red));
                if (!StringUtils.isEmpty(entity.getOpinion())) {
                    imgStatus.setVisibility(View.VISIBLE);
                }
            } else if (entity.getIsPublish() == 3) {
                txtStatus.setText("已撤回");
                txtStatus.setTextColor(activity.getResources().getColor(R.color.gray));
            }
        }else{
            editLayout.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the repost body: BottomeUtil.getHtml builds the page from the row, its relay users,
     * the two colour strings and the text size, and the result is loaded as an in-memory page. The
     * 'androidIntent' bridge is installed before loading so script in the page can reach the
     * WebViewIntent object, whose callbacks land on this adapter.
     */
    private void setWebView(WebView webview, Rows entity, List<RelayUserList> relayUserList, String textSize) {
        //播报部分
        WebViewSettingUtil.WebViewSetting(activity, webview);
        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setSavePassword(false);

        //背景色
        webview.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        //增加webview和js交互的方法
        webview.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        // The two colour resources are passed in the order text colour, then page colour, and
        // textSize is a CSS pixel value such as '42px' computed by the caller.
        String htmlData = BottomeUtil.getHtml(entity, relayUserList, activity.getResources().getString(R.string.webview_txt_color), activity.getResources().getString(R.string.webview_color), textSize);
        Log.i("html", htmlData);
        webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }
    private void setWebView(WebView webview, Rows item, String textSize) {
        //播报部分
        WebViewSettingUtil.WebViewSetting(activity, webview);

        webview.getSettings().setSavePassword(false);

        //背景色
        webview.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        //增加webview和js交互的方法
        webview.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");

            //作者
            String author = "";
            // An empty creator name becomes '未知', so neither the link text nor the escaped script
            // argument is built from a null author.
            if (StringUtils.isEmpty(item.getCreateUser())) {
                author = "未知";
            } else {
                author = item.getCreateUser();
            }

            //作者id
            String authorId = "" + item.getCreateById();
            //标题
            String title;
            // Titles longer than 30 characters are cut to their first 30 plus '...', so a
            // 40-character title becomes 33 characters. A null title that reaches the else branch
            // appears as the text 'null', because it is concatenated onto an empty string.
            if (!StringUtils.isEmpty(item.getTitle()) && item.getTitle().length() > 30) {
                title = item.getTitle().substring(0, 30).toString() + "...";
            } else {
                title = "" + item.getTitle();
            }
            // The page is built here instead of through BottomeUtil: the style block caps images,
            // video and audio at the view width, forces the text size and colour with !important
            // and breaks long words so nothing scrolls sideways.
            StringBuilder html = new StringBuilder();
            html.append("<html><body>");
            html.append("<style type='text/css'>img {max-width: 100% !important; max-height:auto !important;}body{color:" + activity.getResources().getString(R.string.webview_txt_color) + ";font-size:" + textSize + " !important;color:" + activity.getResources().getString(R.string.webview_color) + "!important;word-wrap:break-word;font-family:Arial}video::-webkit-media-controls-enclosure {overflow:hidden;}video::-webkit-media-controls-panel {width: calc(100% + 32px);}video{max-width: 100%;}audio{clear:both;display:block;margin:auto;max-width: 100%;}a{color:#406599}</style>");
            //作者
            html.append("<p>");
            // Order matters here. Values are first escaped for a single-quoted JavaScript string,
            // then HTML-encoded, because the browser HTML-decodes the onclick attribute before the
            // script parses it. For example, O'Neil becomes O\'Neil, then O\&#39;Neil in the
            // markup, and the script receives O'Neil. The visible link text and the title only
            // need HTML encoding.
            html.append("<a id='").append(TextUtils.htmlEncode(authorId)).append("' onclick=\"androidIntent.intentAuthorInfo('").append(TextUtils.htmlEncode(escapeJsString(authorId))).append("','").append(TextUtils.htmlEncode(escapeJsString(author))).append("')\">").append(TextUtils.htmlEncode("@" + author)).append("</a>:").append(TextUtils.htmlEncode(title));
            html.append("</p>");
            html.append("</body></html>");

            String htmlData = html.toString();
            Log.i("html", htmlData);
            webview.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);


    }

    /**
     * Escapes the five characters that would end or break a single-quoted JavaScript string:
     * backslash, single quote, double quote, carriage return and line feed; every other character
     * is copied unchanged and left to the HTML encoding applied afterwards. One backslash becomes
     * two, and a line break becomes a backslash followed by n. Each character is handled once, so
     * added backslashes are not escaped again. Both callers pass non-null text, built by
     * concatenation or the '未知' fallback.
     */
    private static String escapeJsString(String value) {
        // The builder starts at the input length, which is its final size whenever nothing needs
        // escaping.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     *         焦点视频
     * @param helper
     */
    private void fillItemPlayer(BaseViewHolder helper, final Rows entity) {
        // Binds the focus-video row: a repost header, the '@author: title' WebView, action
        // counters, the verified badge, picture viewers for relay users and the author, and a
        // looping inline player. The text size is the 14px dimension resolved to device pixels
        // plus 'px', e.g. 42 on a 3x screen gives '42px', used as the CSS font size in both
        // WebViews.
        String textSize = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px) + "px";
        CircleImageView mUserHead = helper.getView(R.id.mUserHead);
        TextView mUserName = helper.getView(R.id.mUserName);
        WebView mContent = helper.getView(R.id.mContent);
        TextView mDate = helper.getView(R.id.mDate);
        WebView mContentData = helper.getView(R.id.mContentData);
        mContent.setVerticalScrollBarEnabled(false);
        mContentData.setVerticalScrollBarEnabled(false);
        final uiStandardGSYVideoPlayer video_player = helper.getView(R.id.video_player);
        TextView mReadNumber = helper.getView(R.id.mReadNumber);
        TextView mFollow = helper.getView(R.id.mFollow);
        TextView mComment = helper.getView(R.id.mComment);
        TextView mAgree = helper.getView(R.id.mAgree);
        ImageView mMoreView = helper.getView(R.id.mMoreView);
        ImageView imgV = helper.getView(R.id.img_v);
        // These ids are reported to the host's child-click listener; the adapter itself does not
        // act on the taps.
        helper.addOnClickListener(R.id.mBodyInfo);
        helper.addOnClickListener(R.id.mContentData);
        helper.addOnClickListener(R.id.mFollow);
        helper.addOnClickListener(R.id.mComment);
        helper.addOnClickListener(R.id.mAgree);
        // A count of zero shows the action's label instead of a number: shareCount 0 shows '转发',
        // 12 shows '12'. Without behavior data the three texts are not set at all.
        if (entity.getContentBehavior() != null) {
            mFollow.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            mComment.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            mAgree.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        // isAgreeByMe 1 shows the red thumb icon on the left of the agree text; any other value
        // shows the plain icon.
        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            mAgree.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            mAgree.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // The read count shows as, for example, '250阅读', and is cleared when there is no behavior
        // data.
        mReadNumber.setText(entity.getContentBehavior() == null ? "" : entity.getContentBehavior().getPageViewCount() + "阅读");
        ContentRelayEntity contentRelay = entity.getContentRelay();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ahg).error(R.mipmap.ahg);
        // The repost author's avatar is preferred. When it is empty or there is no repost, the
        // data source icon is used.
        if (contentRelay != null && !StringUtils.isEmpty(contentRelay.getHeadPic())) {
            GlideUtil.with(contentRelay.getHeadPic(), mUserHead);
        } else {
            GlideUtil.with(entity.getDataSourceIcon(), mUserHead);
        }
        // Without a repost the name is blank, and the repost WebView and the date are left
        // untouched, because both are filled only inside the following check.
        mUserName.setText(contentRelay == null ? "" : contentRelay.getNickName());
        if (contentRelay != null) {
            setWebView(mContent, entity, entity.getRelayUserList(), textSize);

            if (StringUtil.isEmpty(contentRelay.getCreateDate())) {
                mDate.setText("");

            } else {
                mDate.setText(DateUtil.getTimestampString(contentRelay.getCreateDate()) + " ");
            }
        }
        // The verified badge follows the first relay user when there is one, otherwise the row
        // itself; the literal text 'null' counts as empty in both cases.
        if (entity.getRelayUserList() != null && entity.getRelayUserList().size() > 0 && entity.getRelayUserList().get(0) != null) {
            if ("null".equals(entity.getRelayUserList().get(0).getIdentifyInfo()) || StringUtils.isEmpty(entity.getRelayUserList().get(0).getIdentifyInfo())) {
                imgV.setVisibility(View.GONE);
            } else {
                imgV.setVisibility(View.VISIBLE);
            }
        } else {
            if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
                imgV.setVisibility(View.GONE);
            } else {
                imgV.setVisibility(View.VISIBLE);
            }
        }

        //查看大图逻辑,查看图文聊的图
        List<RelayUserList> relayUserListList = entity.getRelayUserList();
        // Each relay user becomes one EditPicUtil entry of name, id, image path and comment;
        // clickWatchEdit gets the whole list, and its callbacks open WatchPicActivity with a fade
        // or the author page of a tapped name.
        if (relayUserListList != null && relayUserListList.size() > 0) {
            List<EditPicUtil.Entity> entityList = new ArrayList<>();
            for (int i = 0; i < relayUserListList.size(); i++) {
                String userName = relayUserListList.get(i).getNickName();
                String userId = relayUserListList.get(i).getId();
                String comment = relayUserListList.get(i).getRelayComment();
                String relayFilePath = relayUserListList.get(i).getRelayFilePath();
                entityList.add(new EditPicUtil.Entity(userName, userId, relayFilePath, comment));
            }
            EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

                @Override
                public void clickWatch(String url) {
                    WatchPicActivity.getInstance(activity, url);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String name, String userId) {
                    UiNavigateUtil.startAuthorActivity(activity, name, userId);
                }
            });
        }

        //查看大图逻辑
        List<EditPicUtil.Entity> entityList = new ArrayList<>();
        //作者
        String author = "" + entity.getCreateUser();
        //作者id
        String authorId = "" + entity.getCreateById();

        // Concatenation turns a null title, like a null author or id above, into the text 'null'
        // instead of throwing.
        String title = "" + entity.getTitle();

        //设置不包含图片的webview
        setWebView(mContentData, entity,textSize);

        // The author entry carries an empty image path and the title in the comment position, the
        // same shape as the relay-user entries.
        entityList.add(new EditPicUtil.Entity(author, authorId, "", title));

        EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

            @Override
            public void clickWatch(String url) {
                WatchPicActivity.getInstance(activity, url);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String name, String userId) {
                UiNavigateUtil.startAuthorActivity(activity, name, userId);
            }
        });

        //播放器播放时间
        setTimeLen(video_player, "" + entity.getTimeLen());
        //不显示返回键
        video_player.getBackButton().setVisibility(View.GONE);
        //播放次数
        if (entity.getContentBehavior() != null) {
            // CountUtil.judge formats the page-view count before '人气' is appended; without
            // behavior data the label is set empty so a recycled player does not keep an older
            // count.
            video_player.setPlayCounts(CountUtil.judge(entity.getContentBehavior().getPageViewCount()) + "人气");
        } else {
            video_player.setPlayCounts("");
        }

        if (!TextUtils.isEmpty(entity.getVideoCover())) {
            video_player.loadCoverImage(entity.getVideoCover());
        }
        //视频地址
        String url = entity.getTitleFilePath();
        // The source is set up only for a non-empty address, while setSwitchUrl below receives the
        // address as it is, even when empty.
        if (!TextUtils.isEmpty(url)) {
            video_player.setUp(url, true, "");
        }

        //切换url
        video_player.setSwitchUrl(url);
        //切换时加载缓存
        video_player.setSwitchCache(true);

        //不显示全屏
        video_player.getFullscreenButton().setVisibility(View.GONE);
        // Looping makes the inline video restart when it reaches its end.
        video_player.setLooping(true);
    }
    /**
     *  已关注
     * @param helper
     * @param entity
     */
    private void fillItemFollow(BaseViewHolder helper, final Rows entity) {
        // Binds the followed, hot-video and news rows (6001, 6003, 6004). Both WebViews are
        // configured with settings, background and bridge on every bind; the repost header,
        // right-hand image and badge are filled only when the row has a repost, while the picture
        // viewers and the '@author: title' WebView are set either way.
        String textSize = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px) + "px";
        CircleImageView mUserHead = helper.getView(R.id.mUserHead);
        TextView mUserName = helper.getView(R.id.mUserName);
        WebView mContent = helper.getView(R.id.mContent);
        WebViewSettingUtil.WebViewSetting(activity, mContent);
        mContent.setVerticalScrollBarEnabled(false);
        mContent.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        //增加webview和js交互的方法
        mContent.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        TextView mDate = helper.getView(R.id.mDate);
        WebView mContentData = helper.getView(R.id.mContentData);
        mContentData.setVerticalScrollBarEnabled(false);
        WebViewSettingUtil.WebViewSetting(activity, mContentData);
        mContentData.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        mContentData.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        ImageView mImageView = helper.getView(R.id.mImageView);
        ImageView img_v = helper.getView(R.id.img_v);
        TextView mReadNumber = helper.getView(R.id.mReadNumber);
        TextView mFollow = helper.getView(R.id.mFollow);
        TextView mComment = helper.getView(R.id.mComment);
        TextView mAgree = helper.getView(R.id.mAgree);
        ImageView mMoreView = helper.getView(R.id.mMoreView);
        helper.addOnClickListener(R.id.mBodyInfo);
        helper.addOnClickListener(R.id.mContentData);
        helper.addOnClickListener(R.id.mFollow);
        helper.addOnClickListener(R.id.mComment);
        helper.addOnClickListener(R.id.mAgree);

        if (entity.getContentBehavior() != null) {
            mFollow.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            mComment.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            mAgree.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            mAgree.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            mAgree.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        ContentRelayEntity contentRelay = entity.getContentRelay();
        // Without a repost, the avatar, name, read count, right image, repost HTML, badge and date
        // are all left as they were.
        if (contentRelay != null) {

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.ahg).error(R.mipmap.ahg);
            if (!StringUtils.isEmpty(contentRelay.getHeadPic())) {
                GlideUtil.with(contentRelay.getHeadPic(), mUserHead);
            } else {
                GlideUtil.with(entity.getDataSourceIcon(), mUserHead);
            }
            mUserName.setText(contentRelay.getNickName());
            mReadNumber.setText(entity.getContentBehavior() == null ? "" : entity.getContentBehavior().getPageViewCount() + "阅读");
            //内容 右图
            if (StringUtils.isEmpty(entity.getTitleFilePath())) {
                // With no title file path the right image falls back in two steps: the data-source
                // icon, or when that is also empty the launcher icon, loaded with the ahg
                // placeholder and error image.
                if (StringUtils.isEmpty(entity.getDataSourceIcon())) {
                    Glide.with(mUserHead.getContext()).load(R.mipmap.ic_launcher).apply(options).into(mImageView);
                } else {
                    GlideUtil.with(entity.getDataSourceIcon(), mImageView);
                }
            } else {

                //取第一张图
                String path = entity.getTitleFilePath();
                if (!TextUtils.isEmpty(path)) {
                    // Only the first comma-separated path is shown: 'a.jpg,b.jpg' loads a.jpg
                    // after UriUtil.checkUri.
                    String paths[] = path.split(",");
                    int length = paths.length;
                    if (length > 0) {
                        GlideUtil.with(UriUtil.checkUri(paths[0]), mImageView);
                    }
                }
            }

            setWebView(mContent, entity, entity.getRelayUserList(), textSize);

            // Same badge rule as the focus-video row: the first relay user decides when present,
            // otherwise the row, and 'null' counts as empty.
            if (entity.getRelayUserList() != null && entity.getRelayUserList().size() > 0 && entity.getRelayUserList().get(0) != null) {
                if ("null".equals(entity.getRelayUserList().get(0).getIdentifyInfo()) || StringUtils.isEmpty(entity.getRelayUserList().get(0).getIdentifyInfo())) {
                    img_v.setVisibility(View.GONE);
                } else {
                    img_v.setVisibility(View.VISIBLE);
                }
            } else {
                if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
                    img_v.setVisibility(View.GONE);
                } else {
                    img_v.setVisibility(View.VISIBLE);
                }
            }


            if (StringUtil.isEmpty(contentRelay.getCreateDate())) {
                mDate.setText("");

            } else {
                mDate.setText(DateUtil.getTimestampString(contentRelay.getCreateDate()) + " ");
            }
        }

        //查看大图逻辑,查看图文聊的图
        List<RelayUserList> relayUserListList = entity.getRelayUserList();
        // Same relay-user picture viewer setup as the focus-video row, built only when the relay
        // user list has entries.
        if (relayUserListList != null && relayUserListList.size() > 0) {
            List<EditPicUtil.Entity> entityList = new ArrayList<>();
            for (int i = 0; i < relayUserListList.size(); i++) {
                String userName = relayUserListList.get(i).getNickName();
                String userId = relayUserListList.get(i).getId();
                String comment = relayUserListList.get(i).getRelayComment();
                String relayFilePath = relayUserListList.get(i).getRelayFilePath();
                entityList.add(new EditPicUtil.Entity(userName, userId, relayFilePath, comment));
            }
            EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

                @Override
                public void clickWatch(String url) {
                    WatchPicActivity.getInstance(activity, url);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String name, String userId) {
                    UiNavigateUtil.startAuthorActivity(activity, name, userId);
                }
            });
        }

        //查看大图逻辑
        List<EditPicUtil.Entity> entityList = new ArrayList<>();
        //作者
        String author = "" + entity.getCreateUser();
        //作者id
        String authorId = "" + entity.getCreateById();

        String title = "" + entity.getTitle();

        // The '@author: title' WebView is filled whether or not the row has a repost.
        setWebView(mContentData, entity,textSize);
        entityList.add(new EditPicUtil.Entity(author, authorId, "", title));

        EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

            @Override
            public void clickWatch(String url) {
                WatchPicActivity.getInstance(activity, url);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String name, String userId) {
                UiNavigateUtil.startAuthorActivity(activity, name, userId);
            }
        });
    }

    /**
     * 回答有人向您发起提问
     *
     * @param helper
     */
    private void fillItem3003(BaseViewHolder helper, final Rows entity) {
        // Binds a question-invitation row: name, avatar, date with identify info, the styled
        // question title and at most one picture; only the answer area reports a child click.
        TextView name = helper.getView(R.id.txt_name);
        CircleImageView icon = helper.getView(R.id.icon_head);
        TextView txt_date = helper.getView(R.id.txt_date);
        TextView tv_question = helper.getView(R.id.tv_question);
        ImageView img_question = helper.getView(R.id.img_question);
        RelativeLayout rl_answer = helper.getView(R.id.rl_answer);
        helper.addOnClickListener(R.id.rl_answer);
        ImageView imgV = helper.getView(R.id.img_v);

        // An empty creator name falls back to the name passed to setUserId.
        if (StringUtils.isEmpty(entity.getCreateUser())) {
            name.setText(userName);
        } else {
            name.setText(entity.getCreateUser());
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        // Identify info is appended after ' · ' only when it is non-empty and not the literal
        // 'null', giving text like '<time> · <info>'.
        if (!StringUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        // setQuestionType adds the status pill or chain icon before the title when the row carries
        // them.
        setQuestionType(tv_question, entity);
        // The picture is the first of the comma-separated paths; with no path the view is hidden,
        // so a recycled row does not show an older picture.
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] str = entity.getTitleFilePath().split(",");
            if (str.length > 0) {
                img_question.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(str[0]), img_question);
            }
        } else {
            img_question.setVisibility(View.GONE);
        }
    }

    /**
     * 回答别人提问
     *
     * @param helper
     */
    private void fillItem3006(BaseViewHolder helper, final Rows entity) {
        // Binds an answer row with up to three pictures taken in order from the comma-separated
        // title file path, plus share, comment and agree counters.
        TextView name = helper.getView(R.id.txt_name);
        CircleImageView icon = helper.getView(R.id.icon_head);
        TextView txt_date = helper.getView(R.id.txt_date);

        TextView txtContent = helper.getView(R.id.txt_content);
        TextView tvAnswer = helper.getView(R.id.tv_answer);

        TextView txtZhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView txtPinglun = helper.getView(R.id.text_pinglun);
        TextView txtDianzan = helper.getView(R.id.text_dianzan);

        ImageView imageView1 = helper.getView(R.id.image_view1);
        ImageView imageView2 = helper.getView(R.id.image_view2);
        ImageView imageView3 = helper.getView(R.id.image_view3);
        ImageView imgV = helper.getView(R.id.img_v);

        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (StringUtils.isEmpty(entity.getCreateUser())) {
            name.setText(userName);
        } else {
            name.setText(entity.getCreateUser());
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        // The question title follows the '回答了:' prefix and the answer text goes into its own view,
        // neither passed through Html.fromHtml.
        txtContent.setText("回答了:" + entity.getTitle());
        tvAnswer.setText(entity.getContent());

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //3张图的情况
        String path = entity.getTitleFilePath();
        // Paths fill the views in order: 'a,b' loads the first two views and leaves the third
        // unchanged.
        if (!TextUtils.isEmpty(path)) {
            String paths[] = path.split(",");
            int length = paths.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(paths[0]), imageView1);
            }
            if (length > 1) {
                GlideUtil.with(UriUtil.checkUri(paths[1]), imageView2);
            }
            if (length > 2) {
                GlideUtil.with(UriUtil.checkUri(paths[2]), imageView3);
            }
        }

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    /**
     * 回答别人提问
     *
     * @param helper
     */
    private void fillItem3005(BaseViewHolder helper, final Rows entity) {
        // Same as the three-picture answer row, but with a single picture taken from the first
        // path and the image-count badge from setImgNum.
        TextView name = helper.getView(R.id.txt_name);
        CircleImageView icon = helper.getView(R.id.icon_head);
        TextView txt_date = helper.getView(R.id.txt_date);

        TextView txtContent = helper.getView(R.id.txt_content);
        TextView tvAnswer = helper.getView(R.id.tv_answer);
        ImageView imgAnswer = helper.getView(R.id.img_answer);
        ImageView imgV = helper.getView(R.id.img_v);

        TextView txtZhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView txtPinglun = helper.getView(R.id.text_pinglun);
        TextView txtDianzan = helper.getView(R.id.text_dianzan);

        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (StringUtils.isEmpty(entity.getCreateUser())) {
            name.setText(userName);
        } else {
            name.setText(entity.getCreateUser());
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon);
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        txtContent.setText("回答了:" + entity.getTitle());
        tvAnswer.setText(entity.getContent());

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //内容图片
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] str = entity.getTitleFilePath().split(",");
            if (str.length > 0) {
                GlideUtil.with(UriUtil.checkUri(str[0]), imgAnswer);
            }
        }

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        //图片多的时候num
        LinearLayout ll_num = helper.getView(R.id.ll_num);
        TextView tv_num = helper.getView(R.id.tv_num);
        // The badge appears when the row has more than one image, telling the reader that only the
        // first is shown.
        setImgNum(ll_num, tv_num, entity);
    }

    /**
     * 回答别人提问
     *
     * @param helper
     */
    private void fillItem3004(BaseViewHolder helper, final Rows entity) {
        // Text-only answer row: same header, badge and counters as the other answer rows, with no
        // picture.
        TextView name = helper.getView(R.id.txt_name);
        CircleImageView icon = helper.getView(R.id.icon_head);
        TextView txt_date = helper.getView(R.id.txt_date);

        TextView txtContent = helper.getView(R.id.txt_content);
        TextView tvAnswer = helper.getView(R.id.tv_answer);

        TextView txtZhuanfa = helper.getView(R.id.text_zhuanfa);
        TextView txtPinglun = helper.getView(R.id.text_pinglun);
        TextView txtDianzan = helper.getView(R.id.text_dianzan);
        ImageView imgV = helper.getView(R.id.img_v);

        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (StringUtils.isEmpty(entity.getCreateUser())) {
            name.setText(userName);
        } else {
            name.setText(entity.getCreateUser());
        }
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            txt_date.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        txtContent.setText("回答了:" + entity.getTitle());
        tvAnswer.setText(entity.getContent());
        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    /**
     * Binds an event row: head image, title, content, time and place lines, blessing count, likes,
     * up to four comments and the list of likers; share is always hidden. The content goes into
     * the view with id txt_date, and the place line reuses the address again in txt_comments.
     */
    private void fillItem30(BaseViewHolder helper, CunYouXiShiEntity.Rows entity) {
        ImageView headImg = helper.getView(R.id.icon_head);
        GlideUtil.with(entity.getHeadImgUrl(), headImg);

        TextView txtTitle = helper.getView(R.id.txt_name);
        txtTitle.setText(entity.getTitle());

        //内容
        TextView txtContent = helper.getView(R.id.txt_date);
        txtContent.setText(entity.getContent());

        //时间
        TextView txtTime = helper.getView(R.id.txt_time);
        txtTime.setText("时间: " + entity.getEventDate());

        //地点
        TextView txtAddr = helper.getView(R.id.txt_site);
        txtAddr.setText("地点: " + entity.getAddress());
        //祝福人数
        TextView txtZhiding = helper.getView(R.id.txt_zhiding);
        // A null comment count makes the blessing line INVISIBLE, which keeps its space in the
        // layout; a non-null count such as 3 reads '已有3人送上祝福'.
        if (entity.getCommentNo() != null) {
            txtZhiding.setText("已有" + entity.getCommentNo() + "人送上祝福");
        } else {
            txtZhiding.setVisibility(View.INVISIBLE);
        }

        //赞
        ImageTextView txtZan = helper.getView(R.id.txt_zan);
        txtZan.setText(entity.getLikeNo() + "");
        // hasLiked 1 marks the like view selected and any other value clears it, so the view's
        // selected state mirrors the row.
        if (entity.getHasLiked() == 1) {
            txtZan.setSelected(true);
        } else {
            txtZan.setSelected(false);
        }

        //评论
        ImageTextView txtPinglun = helper.getView(R.id.txt_pinglun);
        if (entity.getComments() != null) {
            txtPinglun.setText(entity.getComments().size() + "");
            //显示4条评论
            LinearLayout ll_comments_contain = helper.getView(R.id.ll_comments_contain);
            // The container is emptied before inflating because the holder is reused and would
            // otherwise keep an earlier item's comments; the loop stops after the first four.
            ll_comments_contain.removeAllViews();
            for (int i = 0; i < entity.getComments().size(); i++) {
                if (i >= 4) {
                    break;
                }
                View mView = LayoutInflater.from(activity).inflate(R.layout.item_country_cunyouxishi_comments, null);
                TextView txt_people1 = mView.findViewById(R.id.txt_people1);
                txt_people1.setText(entity.getComments().get(i).getUserName());

                TextView txt_people2 = mView.findViewById(R.id.txt_people2);
                txt_people2.setText(entity.getComments().get(i).getContent());

                ll_comments_contain.addView(mView);
            }
        } else {
            // Without a comment list the count reads '0' and the comment container is not changed.
            txtPinglun.setText("0");
        }

        //分享
        TextView txtShare = helper.getView(R.id.txt_share);
        txtShare.setVisibility(View.GONE);

        //赞列表
        TextView txt_zan_people = helper.getView(R.id.txt_zan_people);
        // Each liker name is followed by '、', then '等' and the like count: names a and b with
        // likeNo 2 give 'a、b、等2人觉得赞', and an empty list with likeNo 2 gives '等2人觉得赞'.
        String content = "";
        if (entity.getLikeNames() != null && entity.getLikeNames().size() > 0) {
            for (int i = 0; i < entity.getLikeNames().size(); i++) {
                content += entity.getLikeNames().get(i) + "、";
            }
        }
        txt_zan_people.setText(content + "等" + entity.getLikeNo() + "人觉得赞");

        TextView txt_comments = helper.getView(R.id.txt_comments);
        txt_comments.setText(entity.getAddress());

        // Only the goto button and the like view report child clicks for this row.
        helper.addOnClickListener(R.id.txt_goto);
        helper.addOnClickListener(R.id.txt_zan);

    }

    /**
     * Loads the creator's photo into image_source when the layout has that view; getView returns
     * null otherwise, so layouts without it are skipped.
     */
    private void refreshSourceIcon(BaseViewHolder helper, Rows entity) {
        CircleImageView head_icon = helper.getView(R.id.image_source);
        if (head_icon != null) {
            GlideUtil.with( entity.getCreateUserPhoto(), head_icon);
        }
    }

    /**
     * Picks one of three title styles in this order: a coloured status pill when both status
     * fields are set, a leading chain icon when isApplyChain is '1', or a plain or topic-aware
     * title. Every path passes the title through Html.fromHtml, so markup in a title is rendered,
     * not shown as tags.
     */
    private void setQuestionType(TextView textView, Rows item) {
        //按审核状态给标题前的状态名加不同底色
        if (!StringUtils.isEmpty(item.getKoExamineStatus()) && !StringUtils.isEmpty(item.getKoExamineStatusName())) {
            // The rounded background covers characters 0 to 3 of the rendered text, or all of a
            // shorter text, so it frames the first three characters, the status name. Status "5"
            // uses green, "6" uses blue
            // and any other status uses orange.
            if ("5".equals(item.getKoExamineStatus())) {
                // A null title gives empty content, so the status name is dropped too and the span
                // covers 0 to 0.
                String content = item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle();
                SpannableString spannableString;
                spannableString = new SpannableString(Html.fromHtml(content));
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(Color.rgb(113, 214, 180), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(roundBackgroundColorSpan, 0, Math.min(3, spannableString.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else if ("6".equals(item.getKoExamineStatus())) {
                String content = item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle();
                SpannableString spannableString;
                spannableString = new SpannableString(Html.fromHtml(content));
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(Color.rgb(105, 168, 210), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(roundBackgroundColorSpan, 0, Math.min(3, spannableString.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            } else {
                String content = item.getTitle() == null ? "" : item.getKoExamineStatusName() + item.getTitle();
                SpannableString spannableString;
                spannableString = new SpannableString(Html.fromHtml(content));
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(Color.rgb(253, 143, 119), activity.getResources().getColor(R.color.white_), 0.8f);
                spannableString.setSpan(roundBackgroundColorSpan, 0, Math.min(3, spannableString.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableString);
            }
        } else if ("1".equals(item.getIsApplyChain())) {//表示是上链消息
            // The placeholder '0' at index 0 is drawn as the chain icon through an ImageSpan over
            // 0 to 1; a null title still yields '0', so the icon shows alone.
            ImageSpan imgSpan = new ImageSpan(activity, R.mipmap.icon_apply_chain);
            String str = item.getTitle() == null ? "0" : "0" + item.getTitle();
            SpannableString spannableString = new SpannableString(Html.fromHtml(str));
            spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            textView.setText(spannableString);
        } else {
            String contentText = item.getTitle();
            if (!StringUtils.isEmpty(contentText)) {
                // Titles that split on '#' into more than one part go to SubjectUtils together
                // with the row id: 'a#b' has two parts, while 'a#' has one because split drops
                // trailing empty strings, so it renders as plain HTML. An empty title leaves the
                // view's text untouched.
                if (contentText.split("#").length > 1) {
                    SubjectUtils.getSubject(activity, textView, contentText, item.getId());
                } else {
                    textView.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
                }
            }
        }

    }

    /**
     * Binds a country news row without pictures: source icon, publish time formatted by DateUtil,
     * the styled title, the counters and the verified badge.
     */
    private void fillItem0(BaseViewHolder helper, Rows item) {
        String publishtime = item.getPublishTime();//发布时间
        TextView timeText = helper.getView(R.id.text_source);
        refreshSourceIcon(helper, item);
        timeText.setText(DateUtil.getTimestampString(publishtime));
        TextView textTitle = helper.getView(R.id.text_title);
        setQuestionType(textTitle, item);
        TextView txtGuanzhu = helper.getView(R.id.txt_guanzhu);
        TextView txtDianzan = helper.getView(R.id.text_dianzan);
        TextView txtPinglun = helper.getView(R.id.text_pinglun);
        TextView txtZhuanfa = helper.getView(R.id.text_zhuanfa);
        ImageView imageV = helper.getView(R.id.img_v);
        // Counters start at 0 so a row without behavior data still shows formatted zeros.
        int pageviews = 0;
        if (item.getContentBehavior() != null) {
            pageviews = item.getContentBehavior().getCommentCount();
        }
        txtGuanzhu.setText("关注度" + "  " + CountUtil.judge(pageviews));
        txtDianzan.setText(CountUtil.judge(pageviews));
        txtPinglun.setText(CountUtil.judge(pageviews));
        txtZhuanfa.setText(CountUtil.judge(pageviews));
        if ("null".equals(item.getIdentifyInfo()) || StringUtils.isEmpty(item.getIdentifyInfo())) {
            imageV.setVisibility(View.GONE);
        } else {
            imageV.setVisibility(View.VISIBLE);
        }
        TextView txtZantotal = helper.getView(R.id.txt_zantotal);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
    }


    /**
     * One-picture row: the delete icon is made INVISIBLE so the layout keeps its space, the source
     * icon is hidden, and the source line comes from refreshComment.
     */
    private void fillItem1(BaseViewHolder helper, Rows item) {
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageView = helper.getView(R.id.image_view);
        ImageView img_icon = helper.getView(R.id.image_source);
        ImageView imageDelete = helper.getView(R.id.image_delete);
        imageDelete.setVisibility(View.INVISIBLE);
        setQuestionType(textTitle, item);
        img_icon.setVisibility(View.GONE);
        refreshComment(textSource, item);

        TextView textTag = helper.getView(R.id.text_tag);
        if (textTag != null) {
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                textTag.setText("置顶");
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.INVISIBLE);
            }
        }
        // 热点标签
        TextView textHot = helper.getView(R.id.text_hot);
        if (textHot != null) {
            // The hot tag is suppressed on pinned rows, so a row shows at most one of the pinned
            // and hot tags.
            if ("1".equalsIgnoreCase(item.getIsHot()) && !"1".equalsIgnoreCase(item.getIsTop())) {
                textHot.setText("热");
                textHot.setVisibility(View.VISIBLE);
            } else {
                textHot.setVisibility(View.GONE);
            }
        }

        // The whole getTitlefilepath string goes to UriUtil.checkUri without splitting on commas;
        // an empty value hides the image with GONE.
        if (TextUtils.isEmpty(item.getTitlefilepath())) {

            imageView.setVisibility(View.GONE);

        } else {
            //一张图的情况
            imageView.setVisibility(View.VISIBLE);
            String path = item.getTitlefilepath();

            if (!TextUtils.isEmpty(path)) {
                GlideUtil.with(UriUtil.checkUri(path), imageView);
            }
        }
        //图片多的时候num
        LinearLayout ll_num = helper.getView(R.id.ll_num);
        TextView tv_num = helper.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, item);

    }

    //最近访客
    private void fillItem3(BaseViewHolder helper, CountryEntity.UserVisits item) {
        // Recent-visitor cell: only the visitor's head image is bound.
        CircleImageView head = helper.getView(R.id.head);
        GlideUtil.with(item.getHeadImgurl(),head);
    }
    /**
     * 图片
     *
     * @param helper
     * @param item
     */
    private void fillItem2(BaseViewHolder helper, Rows item) {


        // Three-picture row: pictures load only when getTitlefilepathJson has at least three
        // entries, and each view is made visible as it is filled; with fewer entries the views
        // stay as inflated.
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textSource = helper.getView(R.id.text_source);
        ImageView imageDelete = helper.getView(R.id.image_delete);
        imageDelete.setVisibility(View.INVISIBLE);
        //标题
        setQuestionType(textTitle, item);

        List<String> titlefilepathJson = item.getTitlefilepathJson();
        if (titlefilepathJson != null) {
            if (titlefilepathJson.size() >= 3) {
                // A RuntimeException while loading any of the three pictures is caught and
                // dropped, so the source line and the pinned tag below are still bound.
                try {
                    //3张图的情况
                    ImageView imageView1 = helper.getView(R.id.image_view1);
                    imageView1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titlefilepathJson.get(0)), imageView1);

                    ImageView imageView2 = helper.getView(R.id.image_view2);
                    imageView2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titlefilepathJson.get(1)),imageView2);

                    ImageView imageView3 = helper.getView(R.id.image_view3);
                    imageView3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(titlefilepathJson.get(2)), imageView3);
                } catch (RuntimeException er) {

                }
            }
        }
        //来源：评论
        refreshComment(textSource, item);

        //置顶标签
        TextView textTag = helper.getView(R.id.text_tag);
        if (textTag != null) {
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                textTag.setText("置顶");
                textTag.setVisibility(View.VISIBLE);
            } else {
                textTag.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Builds the source line from user name, comment count and update time: user 'Li' with 5
     * comments gives 'Li  5评论  <time>', with 0 comments 'Li  <time>'. An empty name or the literal
     * 'null' in any case drops the name together with its two spaces.
     */
    private void refreshComment(TextView textSource, Rows item) {
        String userName = "";
        if (!TextUtils.isEmpty(item.getUserName()) && !"null".equalsIgnoreCase(item.getUserName())) {
            userName = item.getUserName() + "  ";
        }
        String text;
        if (item.getCommentNo() == 0) {
            text = userName + DateUtil.getTimestampString(item.getUpdateDate());

        } else {
            text = userName + item.getCommentNo() + "评论" + "  " +
                    DateUtil.getTimestampString(item.getUpdateDate());
        }
        textSource.setText(text);
    }

    /**
     * 回答有人提问
     *
     * @param holder
     * @param entity
     */
    private void fillItem23(BaseViewHolder holder, final Rows entity) {
        // Answer row with one picture: owner-only edit and status area through editView, header,
        // styled content, counters and the image-count badge; the edit button and status tip
        // report child clicks to the host.
        TextView nameText = holder.getView(R.id.txt_name);
        TextView txtEdit = holder.getView(R.id.tv_edit);
        TextView txtStatus = holder.getView(R.id.tv_status);
        ImageView imgTips = holder.getView(R.id.img_tips_status);
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        LinearLayout llTips = holder.getView(R.id.ll_tips);
        CircleImageView icon = holder.getView(R.id.icon_head);
        TextView timeTv = holder.getView(R.id.txt_date);
        TextView content = holder.getView(R.id.txt_content);
        ImageView imageView1 = holder.getView(R.id.image_view);
        ImageView imgV = holder.getView(R.id.img_v);

        TextView txtZhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView txtPinglun = holder.getView(R.id.text_pinglun);
        TextView txtDianzan = holder.getView(R.id.text_dianzan);

        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.img_tips_status);

        //作者
        if (StringUtils.isEmpty(entity.getCreateUser())) {
            nameText.setText(userName);
        } else {
            nameText.setText(entity.getCreateUser());
        }

        // editView runs on every bind because it both shows and hides the owner area, which keeps
        // recycled rows correct.
        editView(txtEdit, llEdit, llTips, txtStatus, imgTips, entity);

        //头像
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        //时间
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }
        //内容
        setQuestionType(content, entity);

        //大v标识
        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //内容图片
        if (!TextUtils.isEmpty(entity.getTitleFilePath())) {
            String[] str = entity.getTitleFilePath().split(",");
            if (str.length > 0) {
                GlideUtil.with(UriUtil.checkUri(str[0]), imageView1);
            }
        }

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        //图片多的时候num
        LinearLayout ll_num = holder.getView(R.id.ll_num);
        TextView tv_num = holder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, entity);
    }

    /**
     * 回答别人提问
     *
     * @param holder
     * @param entity
     */
    private void fillItem24(BaseViewHolder holder, final Rows entity) {

        // Text-only variant of the answer row with the owner edit area and no picture.
        TextView nameText = holder.getView(R.id.txt_name);
        TextView txtEdit = holder.getView(R.id.tv_edit);
        TextView txtStatus = holder.getView(R.id.tv_status);
        ImageView imgTips = holder.getView(R.id.img_tips_status);
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        LinearLayout llTips = holder.getView(R.id.ll_tips);
        CircleImageView icon = holder.getView(R.id.icon_head);
        TextView timeTv = holder.getView(R.id.txt_date);
        TextView content = holder.getView(R.id.txt_content);
        TextView txtZhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView txtPinglun = holder.getView(R.id.text_pinglun);
        TextView txtDianzan = holder.getView(R.id.text_dianzan);
        ImageView imgV = holder.getView(R.id.img_v);


        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.img_tips_status);

        //作者
        if (StringUtils.isEmpty(entity.getCreateUser())) {
            nameText.setText(userName);
        } else {
            nameText.setText(entity.getCreateUser());
        }

        editView(txtEdit, llEdit, llTips, txtStatus, imgTips, entity);

        //头像
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        //时间
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //大v标识
        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //内容
        setQuestionType(content, entity);

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }


    /**
     * 回答别人提问
     *
     * @param holder
     * @param entity
     */
    private void fillItem25(BaseViewHolder holder, final Rows entity) {

        // Three-picture variant of the answer row with the owner edit area.
        TextView nameText = holder.getView(R.id.txt_name);
        TextView txtEdit = holder.getView(R.id.tv_edit);
        TextView txtStatus = holder.getView(R.id.tv_status);
        ImageView imgTips = holder.getView(R.id.img_tips_status);
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        LinearLayout llTips = holder.getView(R.id.ll_tips);
        CircleImageView icon = holder.getView(R.id.icon_head);
        TextView timeTv = holder.getView(R.id.txt_date);
        TextView content = holder.getView(R.id.txt_content);
        TextView txtZhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView txtPinglun = holder.getView(R.id.text_pinglun);
        TextView txtDianzan = holder.getView(R.id.text_dianzan);
        ImageView imageView1 = holder.getView(R.id.image_view1);
        ImageView imageView2 = holder.getView(R.id.image_view2);
        ImageView imageView3 = holder.getView(R.id.image_view3);
        ImageView imgV = holder.getView(R.id.img_v);

        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.img_tips_status);

        //作者
        if (StringUtils.isEmpty(entity.getCreateUser())) {
            nameText.setText(userName);
        } else {
            nameText.setText(entity.getCreateUser());
        }

        editView(txtEdit, llEdit, llTips, txtStatus, imgTips, entity);

        //头像
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        //时间
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //内容
        setQuestionType(content, entity);

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //3张图的情况
        String path = entity.getTitleFilePath();
        // Pictures fill in order from the comma-separated path; views past the number of paths
        // keep whatever they showed before.
        if (!TextUtils.isEmpty(path)) {
            String paths[] = path.split(",");
            int length = paths.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(paths[0]), imageView1);
            }
            if (length > 1) {
                GlideUtil.with(UriUtil.checkUri(paths[1]), imageView2);
            }
            if (length > 2) {
                GlideUtil.with(UriUtil.checkUri(paths[2]), imageView3);
            }
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 视频类型 非高清的
     */
    private void fillItem26_1(BaseViewHolder holder, final Rows entity) {
        // Video row shown as a cover image with a play button instead of an inline player; the
        // play button reports a child click to the host. The title goes straight through
        // Html.fromHtml rather than setQuestionType, and the name has no userName fallback.
        TextView nameText = holder.getView(R.id.txt_name);
        TextView txtEdit = holder.getView(R.id.tv_edit);
        TextView txtStatus = holder.getView(R.id.tv_status);
        ImageView imgTips = holder.getView(R.id.img_tips_status);
        LinearLayout llEdit = holder.getView(R.id.ll_edit);
        LinearLayout llTips = holder.getView(R.id.ll_tips);
        CircleImageView icon = holder.getView(R.id.icon_head);
        TextView timeTv = holder.getView(R.id.txt_date);
        TextView content = holder.getView(R.id.txt_content);
        TextView txtZhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView txtPinglun = holder.getView(R.id.text_pinglun);
        TextView txtDianzan = holder.getView(R.id.text_dianzan);
        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        holder.addOnClickListener(R.id.tv_edit);
        holder.addOnClickListener(R.id.img_tips_status);

        // Text size comes from the font-size preference in sp, truncated to int, so 16.5 becomes
        // 16; FontsUtil then applies its font to the same view.
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext()));
        FontsUtil.replaceSingleFont(content);

        ImageView img_v = holder.getView(R.id.img_v);
        if (StringUtils.isEmpty(entity.getIdentifyInfo()) || "null".equals(entity.getIdentifyInfo())) {
            img_v.setVisibility(View.GONE);
        } else {
            img_v.setVisibility(View.VISIBLE);
        }

        //作者
        nameText.setText(entity.getCreateUser());

        editView(txtEdit, llEdit, llTips, txtStatus, imgTips, entity);

        //头像
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        //时间
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //内容
        String contentStr = entity.getTitle() == null ? "" : entity.getTitle();
        content.setText(Html.fromHtml(contentStr));

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }
        //视频
        //时间
        TextView video_times = holder.getView(R.id.text_timess);
        TextView video_play_count = holder.getView(R.id.text_play_countss);

        ImageView img_bg = holder.getView(R.id.image_video_bg);//背景图
        ImageView img_video_play = holder.getView(R.id.image_play);
        holder.addOnClickListener(R.id.image_play);

        // The duration shows only when timeMatch accepts it; concatenation turns a null length
        // into the text 'null' before the check.
        setVideoTimeLen(video_times, "" + entity.getTimeLen());

        // The play count shows only above zero, e.g. 1200 formatted by CountUtil.judge followed by
        // '人气'; zero or missing behavior data clears and hides it.
        if (entity.getContentBehavior() != null) {
            int playCount = entity.getContentBehavior().getPageViewCount();//获取播放人数
            if (playCount > 0) {
                video_play_count.setVisibility(View.VISIBLE);
                video_play_count.setText(CountUtil.judge(playCount) + "人气");
            } else {
                video_play_count.setVisibility(View.GONE);
                video_play_count.setText("");
            }
        } else {
            video_play_count.setText("");
            video_play_count.setVisibility(View.GONE);
        }
        // Without a cover the default background is set, and any exception from that is swallowed
        // so the rest of the row still binds.
        if (StringUtils.isEmpty(entity.getVideoCover())) {
            try {
                img_bg.setImageResource(R.mipmap.def_bg);
            } catch (Exception e) {
            }
        } else {
            GlideUtil.with(entity.getVideoCover(), img_bg);
        }

        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Shows a duration in a plain TextView: Long.parseLong runs only after timeMatch has accepted
     * the text, and rejected text clears the view and hides it with GONE.
     */
    public void setVideoTimeLen(TextView viewTimeLen, String timeLen) {
        boolean isShow = timeMatch(timeLen);
        String time = null;
        if (isShow) {
            time = DateUtil.formatTimeS(Long.parseLong(timeLen));
            viewTimeLen.setText(time);
            viewTimeLen.setVisibility(View.VISIBLE);
        } else {
            viewTimeLen.setText("");
            viewTimeLen.setVisibility(View.GONE);
        }
    }
    /**
     * 视频类型 非高清的
     */
    private void fillItem26(BaseViewHolder holder, final Rows entity) {
        // Inline-player variant of the video row. Play counts are cleared when DateUtil.getMinites
        // returns true for the publish time or when the page-view count is 0, and are left unset
        // without behavior data.
        TextView nameText = holder.getView(R.id.txt_name);
        final CircleImageView icon = holder.getView(R.id.icon_head);
        TextView timeTv = holder.getView(R.id.txt_date);
        TextView content = holder.getView(R.id.txt_content);
        TextView txtZhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView txtPinglun = holder.getView(R.id.text_pinglun);
        TextView txtDianzan = holder.getView(R.id.text_dianzan);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = holder.getView(R.id.video_player);
        ImageView imgV = holder.getView(R.id.img_v);

        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);

        //作者
        if (StringUtils.isEmpty(entity.getCreateUser())) {
            nameText.setText(userName);
        } else {
            nameText.setText(entity.getCreateUser());
        }

        //头像
        GlideUtil.with(entity.getDataSourceIcon(), icon);

        //时间
        if (!TextUtils.isEmpty(entity.getIdentifyInfo()) && !"null".equals(entity.getIdentifyInfo())) {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()) + " · " + entity.getIdentifyInfo());
        } else {
            timeTv.setText(DateUtil.getTimestampString(entity.getCreateDate()));
        }

        //内容
        setQuestionType(content, entity);

        //转发 评论 点赞
        if (entity.getContentBehavior() != null) {
            txtZhuanfa.setText(entity.getContentBehavior().getShareCount() == 0 ? "转发" : "" + entity.getContentBehavior().getShareCount());
            txtPinglun.setText(entity.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + entity.getContentBehavior().getCommentCount());
            txtDianzan.setText(entity.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + entity.getContentBehavior().getAgreeWithCount());
        }

        if ("null".equals(entity.getIdentifyInfo()) || StringUtils.isEmpty(entity.getIdentifyInfo())) {
            imgV.setVisibility(View.GONE);
        } else {
            imgV.setVisibility(View.VISIBLE);
        }

        //不显示返回键
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        //播放人数
        if (entity.getContentBehavior() != null) {
            //不显示
            if (DateUtil.getMinites(entity.getPublishTime())) {
                standardGSYVideoPlayer.setPlayCounts("");
            } else {
                //人数为0
                if (entity.getContentBehavior().getPageViewCount() == 0) {
                    standardGSYVideoPlayer.setPlayCounts("");
                } else {
                    standardGSYVideoPlayer.setPlayCounts(CountUtil.judge(entity.getContentBehavior().getPageViewCount()) + "人气");
                }
            }

        }
        //时间
        setTimeLen(standardGSYVideoPlayer, "" + entity.getTimeLen());

        if (!TextUtils.isEmpty(entity.getVideoCover())) {
            standardGSYVideoPlayer.loadCoverImage(entity.getVideoCover());
        }
        //视频地址
        String url = entity.getTitleFilePath();
        if (!TextUtils.isEmpty(url)) {
            standardGSYVideoPlayer.setUp(url, true, "");
        }

        // The full-screen listener is replaced on every bind; it checks activity again because it
        // runs later, at tap time.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity!=null){
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });
        if (entity.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * Call this before rows are bound, since most fill methods read resources through this
     * activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Call before a type 11 row binds, since that row's pager adapter is built with this manager.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Survey row: a four-column grid whose adapter is rebuilt on every bind from item.lists, which
     * must not be null because the inner adapter's getItemCount calls size() on it.
     */
    private void fillItem4(BaseViewHolder helper, CountrySurveyEntity item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_country_survey);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(layoutManager);
        MyRecyclerViewAdapter myRecyclerViewAdapter = new MyRecyclerViewAdapter(item.lists);
        recyclerView.setAdapter(myRecyclerViewAdapter);

    }

    /**
     * Plain RecyclerView adapter over survey entries that shows each entry's message and title; it
     * keeps the list it is given rather than copying it.
     */
    class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private List<CountrySurveyEntity.CountrySurvey> list;

        public MyRecyclerViewAdapter(List<CountrySurveyEntity.CountrySurvey> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_survey_child, parent, false);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txt_message.setText(list.get(position).getMessage());
            holder.txt_title.setText(list.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the two text views once per inflated item so binding does not search the view
         * tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_message, txt_title;

            ViewHolder(View itemView) {
                super(itemView);
                txt_message = itemView.findViewById(R.id.txt_message);
                txt_title = itemView.findViewById(R.id.txt_title);
            }
        }
    }

    /**
     * Section-title row: the nongzuowu icon is used when the title equals '农作物' exactly and the
     * jingjizuowu icon otherwise; the entries show in a five-column grid with a fresh adapter each
     * bind.
     */
    private void fillItem5(BaseViewHolder helper, CountrySurveyEntity item) {
        TextView txt_survey_title = helper.getView(R.id.text_title);
        txt_survey_title.setText(item.getTitle());

        ImageView image_icon = helper.getView(R.id.image_icon);

        if ("农作物".equals(item.getTitle())) {
            image_icon.setImageResource(R.mipmap.icon_country_nongzuowu);
        } else {
            image_icon.setImageResource(R.mipmap.icon_country_jingjizuowu);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerview_country_survey);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(layoutManager);
        MyRecyclerViewAdapter2 myRecyclerViewAdapter = new MyRecyclerViewAdapter2(item.lists);
        recyclerView.setAdapter(myRecyclerViewAdapter);
    }


    /**
     * Same shape as MyRecyclerViewAdapter but with a child layout that shows only each entry's
     * title.
     */
    class MyRecyclerViewAdapter2 extends RecyclerView.Adapter<MyRecyclerViewAdapter2.ViewHolder> {
        private List<CountrySurveyEntity.CountrySurvey> list;

        public MyRecyclerViewAdapter2(List<CountrySurveyEntity.CountrySurvey> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_survey_title_child, parent, false);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txt_title.setText(list.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txt_title;

            ViewHolder(View itemView) {
                super(itemView);
                txt_title = itemView.findViewById(R.id.txt_title);
            }
        }
    }

    /**
     * Introduction row with an expand and collapse toggle that tests getMaxLines() == 2 to know
     * the current state, so the collapsed look depends on the layout starting at two lines.
     */
    private void fillItem6(BaseViewHolder helper, CountrySurveyEntity item) {
        final TextView txt_zhankai = helper.getView(R.id.txt_zhankai);
        final TextView txt_introduce = helper.getView(R.id.txt_introduce);
        txt_introduce.setText(item.getTitle());

        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_introduce.getMaxLines() == 2) {
                    txt_introduce.setEllipsize(null); // 展开
                    // setSingleLine(false) lifts the line limit, which is what lets the full text
                    // show; the toggle then reads '收回'.
                    txt_introduce.setSingleLine(false);
                    txt_zhankai.setText("收回");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.shouqi);
                    // setCompoundDrawables draws the icon at its current bounds, unlike the
                    // WithIntrinsicBounds variant, so the bounds are set explicitly to 44 by 44
                    // pixels.
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Collapsing restores both the two-line limit and a fixed two-line height,
                    // with an ellipsis at the end of the visible text.
                    txt_introduce.setMaxLines(2);
                    txt_introduce.setLines(2);

                    txt_introduce.setEllipsize(TextUtils.TruncateAt.END); // 收起

                    txt_zhankai.setText("展开");
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.zhankai);
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

    }

    private void fillItem7(BaseViewHolder helper, CountrySurveyEntity item) {
    }

    /**
     * Shop-ranking row: shows the user's rank and a strip of shop logos. The strip container is
     * cleared first so logos from an earlier item do not pile up; getRankList() itself must not be
     * null.
     */
    private void fillItem8(BaseViewHolder helper, CountryShopRankEntity item) {
        LinearLayout ll_contain = helper.getView(R.id.ll_contain);
        ll_contain.removeAllViews();
        TextView txt_bynum = helper.getView(R.id.txt_bynum);
        // A missing rank or '-1' shows as '0'; any other value is shown as given.
        if (item.getMyRank() == null || item.getMyRank().equals("-1")) {
            txt_bynum.setText(0 + "");
        } else {
            txt_bynum.setText(item.getMyRank());
        }

        if (item.getRankList().rows != null && item.getRankList().rows.size() > 0) {
            for (int i = 0; i < item.getRankList().rows.size(); i++) {
                View mView = View.inflate(ll_contain.getContext(), R.layout.item_country_sale_scroll_child, null);
                ImageView image_view = mView.findViewById(R.id.image_view);
                GlideUtil.with(item.getRankList().rows.get(i).getLogoUrl(), image_view);
                ll_contain.addView(mView);
            }
        }
    }

    /**
     * Product row: shop logo, name, description and price, pin tag, up to three pictures, sales
     * count, sale date and a call button. getShop() and getIsTop() must not be null when this
     * runs.
     */
    private void fillItem9(BaseViewHolder helper, final CountrySurveyZCZXShopEntity n) {
        CircleImageView icon_head = helper.getView(R.id.icon_head);
        GlideUtil.with(UriUtil.checkUri(n.getShop().getLogoUrl()), icon_head);
        helper.setText(R.id.txt_name, n.getShop().getName());
        helper.setText(R.id.txt_date, n.getShop().getDescription());
        helper.setText(R.id.txt_price, n.getPrice());

        TextView txt_zhiding = helper.getView(R.id.txt_zhiding);
        // The pin tag hides only for '0' and shows for any other value.
        if (n.getIsTop().equals("0")) {
            txt_zhiding.setVisibility(View.GONE);
        } else {
            txt_zhiding.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.txt_content, n.getDescription());

        ImageView imageView1 = helper.getView(R.id.image_view1);
        ImageView imageView2 = helper.getView(R.id.image_view2);
        ImageView imageView3 = helper.getView(R.id.image_view3);

        if (n.getTitlefilepathJson() != null && n.getTitlefilepathJson().size() > 0) {
            if (n.getTitlefilepathJson().size() > 0) {
                GlideUtil.with(n.getTitlefilepathJson().get(0), imageView1);
            }
            if (n.getTitlefilepathJson().size() > 1) {
                GlideUtil.with(n.getTitlefilepathJson().get(1), imageView2);
            }
            if (n.getTitlefilepathJson().size() > 2) {
                GlideUtil.with(n.getTitlefilepathJson().get(2), imageView3);
            }
        }

        helper.setText(R.id.text_sale_counts, n.getSalesVolume() + "人买过");
        helper.setText(R.id.text_sale_time, n.getBeginSaleDate());
        TextView text_buy = helper.getView(R.id.text_buy);
        TextView text_call = helper.getView(R.id.text_call);

        // The call button starts ACTION_CALL with 'tel:' plus the shop phone; that action needs
        // the CALL_PHONE permission, and without it startActivity throws a SecurityException.
        text_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + n.getShop().getPhone()));
                activity.startActivity(intent);
            }
        });
    }

    private void fillItem10(BaseViewHolder helper, Rows item) {
    }

    /**
     * Builds a three-tab pager inside the row. The title and fragment lists are handed to
     * BizPagerAdapter while still empty and filled afterwards; the later notifyDataSetChanged
     * makes the TabLayout, linked through setupWithViewPager, rebuild its tabs from the adapter.
     */
    private void fillItem11(BaseViewHolder helper, final Rows item) {

        TabLayout tab_layout = helper.getView(R.id.tab_layout);

        final ArrayList<Colum> arrayListFindTitle = new ArrayList<>();
        NoScrollViewPager viewPager = helper.getView(R.id.view_pager);
        viewPager.setNoScroll(true);

        final ArrayList<BizListFragment> arrayListFrag = new ArrayList<>();
        final BizPagerAdapter mHomePagerAdapter = new BizPagerAdapter(fragmentManager, arrayListFrag, arrayListFindTitle);
        tab_layout.setupWithViewPager(viewPager, true);
        viewPager.setAdapter(mHomePagerAdapter);
        Colum column1 = new Colum();
        column1.setName("个人求职");
        column1.setId("2");
        arrayListFindTitle.add(column1);

        Colum column2 = new Colum();
        column2.setName("企业招聘");
        column2.setId("3");
        arrayListFindTitle.add(column2);

        Colum column3 = new Colum();
        column3.setName("技能提供");
        column3.setId("4");
        arrayListFindTitle.add(column3);

        arrayListFrag.clear();
        arrayListFrag.add(CountryAppearanceFragment.newInstance("个人求职", "个人求职", ""));
        arrayListFrag.add(CountryAppearanceFragment.newInstance("企业招聘", "企业招聘", ""));
        arrayListFrag.add(CountryAppearanceFragment.newInstance("技能提供", "技能提供", ""));

        // Must come after both lists are filled, so the adapter reports the three pages to the
        // pager and the tab strip.
        mHomePagerAdapter.notifyDataSetChanged();
        // Custom tab views are attached after the notify, because tabs rebuilt by it would not
        // keep views set earlier; getTabView indexes three-entry arrays, so more than three tabs
        // would throw.
        for (int i = 0; i < tab_layout.getTabCount(); i++) {
            tab_layout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Selecting a tab turns its text red and deselecting turns it black; the icon background
        // is reset in both cases.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.getPosition()) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 2:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 3:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 4:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tabtext)).setTextColor(activity.getResources().getColor(R.color.red));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 1:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 2:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 3:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                    case 4:
                        tab.getCustomView().findViewById(R.id.tabicon).setBackgroundResource(R.mipmap.load_error);
                        break;
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tabtext)).setTextColor(activity.getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The first tab is selected 100 ms later through postDelayed rather than immediately, and
        // only when the strip has at least one tab.
        if (tab_layout.getTabCount() > 0) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }
    }

    /**
     * Tab labels and icons by position; both arrays hold exactly three entries, matching the three
     * pages built in fillItem11.
     */
    private String[] str = {"个人求职", "企业招聘", "技能提供"};
    private int[] ints = {R.mipmap.load_error, R.mipmap.load_error, R.mipmap.load_error};

    /**
     * Inflates one custom tab with icon and label for the given position; position 0 starts red to
     * match the tab that is selected after setup.
     */
    public View getTabView(int position) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_country_work_icon, null);
        ImageView img = (ImageView) view.findViewById(R.id.tabicon);
        TextView txt = (TextView) view.findViewById(R.id.tabtext);
        img.setBackgroundResource(ints[position]);
        txt.setText(str[position]);

        if (position == 0) {
            txt.setTextColor(view.getResources().getColor(R.color.red));
        }
        return view;
    }


    private void fillItem12(BaseViewHolder helper, Rows item) {
    }

    private void fillItem13(BaseViewHolder helper, CunZhiEntity item) {

        // Year and month selector row with a nested content list. Five year labels from 2016 to
        // 2020 are laid out horizontally, with index 2, '2018', highlighted at first.
        final HorizontalScrollView scrollView = helper.getView(R.id.scrollView);
        final LinearLayout scrollView_contain = helper.getView(R.id.scrollView_contain);
        RecyclerView recyclerview_month = helper.getView(R.id.recyclerview_month);
        RecyclerView recyclerview_content = helper.getView(R.id.recyclerview_content);

        int contain_num = 5;
        // Cleared first because the holder is reused; without it every bind would append five more
        // labels.
        scrollView_contain.removeAllViews();
        for (int i = 0; i < contain_num; i++) {

            View mView = LayoutInflater.from(activity).inflate(R.layout.item_country_cunzhi_horizontal_child, null);

            final ImageView iv_arrow = mView.findViewById(R.id.iv_arrow);
            View center_line = mView.findViewById(R.id.center_line);
            final TextView txt_title = mView.findViewById(R.id.txt_title);

            // Labels are 2016 plus the loop index: index 0 gives '2016' and index 4 gives '2020'.
            txt_title.setText((2016 + i) + "");

            if (i == 2) {
                iv_arrow.setVisibility(View.VISIBLE);
                center_line.setBackgroundColor(activity.getResources().getColor(R.color.red));
                txt_title.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                iv_arrow.setVisibility(View.INVISIBLE);
                center_line.setBackgroundColor(activity.getResources().getColor(R.color.color_line));
                txt_title.setTextColor(activity.getResources().getColor(R.color.color_999999));
            }
            //添加view
            scrollView_contain.addView(mView);
            // A tap greys every label in the container, then highlights the tapped one through the
            // views captured for this iteration, and passes its year text, such as '2019', to
            // cunZhiInterface.update when a listener is set.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //遍历其他的颜色改成未选中
                    for (int j = 0; j < scrollView_contain.getChildCount(); j++) {

                        View childAt = scrollView_contain.getChildAt(j);
                        final ImageView iv_arrow = childAt.findViewById(R.id.iv_arrow);
                        View center_line = childAt.findViewById(R.id.center_line);
                        final TextView txt_title = childAt.findViewById(R.id.txt_title);
                        iv_arrow.setVisibility(View.INVISIBLE);
                        center_line.setBackgroundColor(activity.getResources().getColor(R.color.color_line));
                        txt_title.setTextColor(activity.getResources().getColor(R.color.color_999999));
                    }

                    iv_arrow.setVisibility(View.VISIBLE);
                    center_line.setBackgroundColor(activity.getResources().getColor(R.color.red));
                    txt_title.setTextColor(activity.getResources().getColor(R.color.red));

                    if (cunZhiInterface != null) {
                        cunZhiInterface.update(txt_title.getText().toString());
                    }
                }
            });
        }

        if (true) {
            List<String> list = new ArrayList<>();

            // Months are listed in descending order, from '12月' down to '1月'.
            for (int i = 12; i > 0; i--) {
                list.add(i + "月");
            }
            recyclerview_month.setLayoutManager(new LinearLayoutManager(activity));

            MyCunZhiMonthRecyclerViewAdapter myRecyclerViewAdapter = new MyCunZhiMonthRecyclerViewAdapter(list);
            recyclerview_month.setAdapter(myRecyclerViewAdapter);
        }

        if (true) {
            recyclerview_content.setLayoutManager(new LinearLayoutManager(activity));
            List<HomeMultiItemEntity> mList = new ArrayList<>();
            // The nested CountryAdapter gets only the row list and a click listener, with no
            // activity, fragment manager or user values. The rows are added to the same list after
            // it is passed in, and notifyDataSetChanged makes the adapter show them.
            CountryAdapter countryAdapter = new CountryAdapter(mList);
            mList.addAll(item.getRows());
            recyclerview_content.setAdapter(countryAdapter);
            countryAdapter.notifyDataSetChanged();
            countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item clicks cast the item to CunZhiEntity.Rows and open the detail page with
                    // its id and the type '3'.
                    CunZhiEntity.Rows data = (CunZhiEntity.Rows) adapter.getItem(position);
                    UiNavigateUtil.startCountryNewDetailActivity(activity, data.getId(), "3");
                }
            });
        }


    }

    /**
     * Callback for the year selector in fillItem13; the argument is the tapped label's text, a
     * year such as '2018'.
     */
    public interface CunZhiInterface {
        void update(String month);
    }

    /**
     * Nested content row: content and create date are set as given, without date formatting.
     */
    private void fillItem18(BaseViewHolder helper, CunZhiEntity.Rows item) {
        helper.setText(R.id.txt_content, item.getContent());
        helper.setText(R.id.txt_time, item.getCreateDate());
    }

    /**
     * Binds country posts for types 14, 15 and 16. The author falls back to userName, like and
     * comment counters show their labels at zero, type 15 loads one picture from the whole path
     * string, and type 16 loads up to three from comma-separated paths.
     */
    private void fillItemCountryAll(int itemtype, BaseViewHolder helper, CountryAllEntity.Rows item) {
        CircleImageView imgHead = helper.getView(R.id.image_source);
        GlideUtil.with(item.getHeadImgUrl(), imgHead);
        TextView txtAuthor = helper.getView(R.id.text_source);
        if (!StringUtils.isEmpty(item.getUserName()))
            txtAuthor.setText(item.getUserName());
        else txtAuthor.setText(userName);
        TextView txtTitle = helper.getView(R.id.text_title);
        txtTitle.setText(item.getTitle());
        TextView txtTime = helper.getView(R.id.txt_date);
        txtTime.setText(DateUtil.getTimestampString(item.getCreateDate()));
        TextView txtGanxingQu = helper.getView(R.id.txt_guanzhu);
        txtGanxingQu.setText("关注度  1.2万");
        TextView txtDianzan = helper.getView(R.id.text_dianzan);
        txtDianzan.setText(item.getLikeNo() == 0 ? "点赞" : item.getLikeNo() + "");
        TextView txtPinglun = helper.getView(R.id.text_pinglun);
        txtPinglun.setText(item.getCommentNo() == 0 ? "评论" : item.getCommentNo() + "");
        TextView txtZhuanfa = helper.getView(R.id.text_zhuanfa);
        //转发 评论 点赞
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (item.getHasLiked() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan_red);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.icon_zan);
            txtDianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Type 14 skips both branches, so its layout gets no picture.
        if (itemtype == 15) {
            ImageView img = helper.getView(R.id.image_view);
            GlideUtil.with(item.getTitlefilepath(), img);
        } else if (itemtype == 16) {
            ImageView imageView1 = helper.getView(R.id.image_view1);
            ImageView imageView2 = helper.getView(R.id.image_view2);
            ImageView imageView3 = helper.getView(R.id.image_view3);
            if (!TextUtils.isEmpty(item.getTitlefilepath())) {
                String[] strings = item.getTitlefilepath().split(",");
                int length = strings.length;
                if (length > 0) {
                    GlideUtil.with(UriUtil.checkUri(strings[0]), imageView1);
                }
                if (length > 1) {
                    GlideUtil.with(UriUtil.checkUri(strings[1]), imageView2);
                }
                if (length > 2) {
                    GlideUtil.with(UriUtil.checkUri(strings[2]), imageView3);
                }
            }

        }
        TextView txtZantotal = helper.getView(R.id.txt_zantotal);
        if (item.getLikeNames() != null && item.getLikeNames().size() > 0) {
            {
                txtZantotal.setVisibility(View.VISIBLE);
                // At most five likers are listed, joined by '、' with no trailing separator. A like
                // count above five adds '等': 7 names with likeNo 9 give the first five names then
                // '等9人觉得赞'; 3 names with likeNo 3 give 'a、b、c3人觉得赞'.
                int lenth = item.getLikeNames().size() > 5 ? 5 : item.getLikeNames().size();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < lenth; i++) {
                    if (i == lenth - 1)
                        stringBuilder.append(item.getLikeNames().get(i));
                    else stringBuilder.append(item.getLikeNames().get(i) + "、");
                }
                if (item.getLikeNo() > 5)
                    stringBuilder.append("等" + item.getLikeNo() + "人觉得赞");
                else stringBuilder.append(item.getLikeNo() + "人觉得赞");
                txtZantotal.setText(stringBuilder.toString());
            }
        } else {
            txtZantotal.setVisibility(View.GONE);
        }

        if (item.getComments() != null){
            //显示4条评论
            LinearLayout ll_comments_contain = helper.getView(R.id.ll_comments_contain);
            // Cleared first so a reused holder does not keep the previous item's comments.
            ll_comments_contain.removeAllViews();

            // Up to four comments are shown; a comment with a parent user name that is neither
            // empty nor 'null' uses the two-name reply layout, any other the single-name layout.
            // Content is prefixed with a full-width colon in both.
            for (int i = 0; i < item.getComments().size(); i++) {
                if (i >= 4) {
                    break;
                }
                //有被回复人时显示回复格式
                if (!TextUtils.isEmpty(item.getComments().get(i).getParentUserName()) && !"null".equals(item.getComments().get(i).getParentUserName())){

                    View mView = LayoutInflater.from(activity).inflate(R.layout.item_comment_two, null);

                    TextView txt_people1 = mView.findViewById(R.id.txt_people1);
                    txt_people1.setText(item.getComments().get(i).getUserName());

                    TextView txt_people2 = mView.findViewById(R.id.txt_people2);
                    txt_people2.setText(item.getComments().get(i).getParentUserName());
                    TextView txt_commentcontent = mView.findViewById(R.id.txt_commentcontent);
                    txt_commentcontent.setText("：" + item.getComments().get(i).getContent());

                    ll_comments_contain.addView(mView);
                }else {
                    View mView = LayoutInflater.from(activity).inflate(R.layout.item_comment_one, null);
                    TextView txt_people1 = mView.findViewById(R.id.txt_people1);
                    txt_people1.setText(item.getComments().get(i).getUserName());

                    TextView txt_commentcontent = mView.findViewById(R.id.txt_commentcontent);
                    txt_commentcontent.setText("：" + item.getComments().get(i).getContent());
                    ll_comments_contain.addView(mView);

                }

            }
        }
    }

    public void setCunZhiInterface(CunZhiInterface cunZhiInterface) {
        this.cunZhiInterface = cunZhiInterface;
    }


    /**
     * All five ScanInterface callbacks are empty, so when the WebViewIntent bridge calls any of
     * them the adapter does nothing.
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
    public void setTitle(String realname) {

    }

    /**
     * Village list row: an expandable list over the static
     * CountryAppearanceFragment.arrayListHome, the same list object that fragment holds; a new
     * list adapter and new listeners are set on every bind.
     */
    private void fillItem28(BaseViewHolder helper, homeProEntity item) {
        ExpandableListView expand_list = helper.getView(R.id.expend_list);

        expand_list.setAdapter(new MyExtendableListViewAdapter(CountryAppearanceFragment.arrayListHome));

        // Returning false lets the list expand or collapse the group as usual; the child listener
        // below returns true, which consumes child taps with no further action.
        expand_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        expand_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });

        // Expanding one group collapses every other, so at most one group is open at a time; the
        // group count is read from the same static list.
        expand_list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int groupCount = CountryAppearanceFragment.arrayListHome.size();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {//如果点击的条目的位置 不等于 i
                        expand_list.collapseGroup(i);//把关闭其他的条目
                    }
                }
            }
        });
    }

    /**
     * Shows the duration on the player when timeMatch accepts the text, parsing it as a long and
     * formatting it with DateUtil.formatTimeS; otherwise it hides the player's text_times view and
     * passes an empty value with false.
     */
    public void setTimeLen(uiStandardGSYVideoPlayer standardGSYVideoPlayer, String time) {
        boolean isShow = timeMatch(time);
        if (isShow) {
            Log.i("tag", "time = " + time);
            long timeInt = Long.parseLong(time);
            String times = DateUtil.formatTimeS(timeInt);
            standardGSYVideoPlayer.setTimeLen(times, true);
        } else {
            standardGSYVideoPlayer.findViewById(R.id.text_times).setVisibility(View.GONE);
            standardGSYVideoPlayer.setTimeLen("", false);
        }
    }

    /**
     * 检查 视频的时间 是否显示
     *
     * @param time
     * @return true 显示 false 不显示
     */
    public boolean timeMatch(String time) {
        // Accepts only non-empty text that StringUtils.isInteger accepts and that is not '0': '95'
        // passes when isInteger accepts it, while '0' and empty text fail.
        boolean isShow = false;
        //为null 直接不显示
        if (StringUtils.isEmpty(time)) {
            isShow = false;
        } else {
            //不为null  并且 不等于0 并且是数字类型
            if (StringUtils.isInteger(time) && !"0".equals(time)) {
                isShow = true;
            } else {
                isShow = false;
            }
        }
        return isShow;
    }
}
