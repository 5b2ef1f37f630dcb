/*
 * Shows the detail screen for one forwarded item, identified by the relayId extra. onCreate builds
 * the tabs and bottom bar, redraws from saved JSON if the activity was recreated, and always
 * fetches the item again. A successful fetch stores the item as jsonData, fills the header, image
 * or video, and both WebViews, then requests comment and agree lists only to put counts on the
 * tabs. The tabs switch between fragments in mFragmentContent that are hidden rather than removed.
 * A scroll listener moves mBodyLinear between the scrolling and fixed containers so the tab bar
 * pins under the title.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.like.SuperLikeLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.AgreeEntity;
import com.galmera.dailynews.content.entity.ForwardDetailEntity;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForwardDetailActivity extends BasicActivity implements ViewTreeObserver.OnScrollChangedListener, WebViewIntent.ScanInterface, ForwardPresenter.OnClickListener {
    /**
     * Used as the request code when CallUserActivity is started; the result is passed on to the
     * presenter in onActivityResult.
     */
    public static final int RESULT_CODE = 1100;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTopView)
    LinearLayout mTopView;
    @BindView(R.id.mUserInfo)
    LinearLayout mUserInfo;
    @BindView(R.id.mFixLinear)
    LinearLayout mFixLinear;
    @BindView(R.id.mScrollLinear)
    LinearLayout mScrollLinear;
    @BindView(R.id.mBodyLinear)
    LinearLayout mBodyLinear;
    @BindView(R.id.mUserHead)
    CircleImageView mUserHead;
    @BindView(R.id.mUserHeadHint)
    CircleImageView mUserHeadHint;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mFansHint)
    TextView mFansHint;
    @BindView(R.id.mUserNameHint)
    TextView mUserNameHint;
    @BindView(R.id.mForwardDate)
    TextView mForwardDate;
    @BindView(R.id.mForwardTitle)
    WebView mForwardTitle;
    @BindView(R.id.mForwardImage)
    ImageView mForwardImage;
    @BindView(R.id.mForwardInfo)
    WebView mForwardInfo;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mUserInfoVisiavle)
    RelativeLayout mUserInfoVisiavle;
    @BindView(R.id.mUserInfoHint)
    RelativeLayout mUserInfoHint;
    @BindView(R.id.mAnimationView)
    SuperLikeLayout mAnimationView;
    @BindView(R.id.mBottomFrame)
    FrameLayout mBottomFrame;
    @BindView(R.id.videoPlayer)
    uiStandardGSYVideoPlayer videoPlayer;
    private FragmentManager manager;
    /**
     * Created lazily by switchAnswer and kept for the life of the activity; later switches only
     * hide and show them.
     */
    private ForwardFragment mFrowardF,mCommentF;
    private ForwardFragment1 mAgreeF;
    /**
     * Gson form of the latest loaded Rows, empty until the first load. Each fragment gets the
     * value it holds when that fragment is created, and it is saved across recreation.
     */
    private String jsonData = "";
    /**
     * Holds 0 on the first initBodyView call, so the forward fragment is always built first. It is
     * then overwritten with the selectTab intent extra, which is a tab position from 0 to 4, not a
     * CLICK_ constant.
     */
    public int selectTab = 0;
    private String relayId;
    /**
     * These values serve as both tab tags and fragment kinds. The agree tab sits at tab position
     * 4, not 3.
     */
    public static final int CLICK_FORWARD = 1;
    public static final int CLICK_COMMENT = 2;
    public static final int CLICK_AGREE = 3;
    @BindView(R.id.mVideoLayout)
    ConstraintLayout mVideoLayout;
    /**
     * A pixel count with a "px" suffix, inserted directly into the CSS font-size rules.
     */
    private String fontSize;
    private Rows rows;
    private ForwardPresenter forwardPresenter;
    private TextView mFollowNumber;
    private TextView mAgreeNumber;
    private TextView mSharedNumber;
    /**
     * Set by ForwardFragment1 through setHandler; sendMessage posts Success objects to it and does
     * nothing while it is null.
     */
    private ForwardFragment1.MHandler mHandler;
    /**
     * Share thumbnail: the first image path or the video cover. It stays empty when the item has
     * neither.
     */
    private String coverUrl="";

    /**
     * Starts the screen. selectTab is the tab position to open once data arrives, and relayId is
     * the key used by initForwardData.
     */
    public static void getInstance(Context context, int selectTab,String relayId) {
        Intent it = new Intent(context, ForwardDetailActivity.class);
        it.putExtra("selectTab", selectTab);
        it.putExtra("relayId",relayId);
        context.startActivity(it);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before the init calls, tabs must exist before any
        // data can label or select them, and the presenter must exist before the restore path,
        // because initBodyView calls forwardPresenter.setContentBehavior.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_detail);
        ButterKnife.bind(this);
        fontSize = getResources().getDimensionPixelSize(R.dimen.textsiz_16px) + "px";
        manager = getSupportFragmentManager();
        initHeadView();
        initScrollView();
        initTabLayout();
        relayId = getIntent().getStringExtra("relayId");

        WebViewSettingUtil.WebViewSetting(this, mForwardInfo);
        mForwardInfo.setBackgroundColor(getResources().getColor(R.color.item_white));
        // Both WebViews expose WebViewIntent as androidIntent. The onclick markup built in
        // initBodyView calls it by that name.
        mForwardInfo.addJavascriptInterface(new WebViewIntent(this, this, ""), "androidIntent");

        mForwardTitle.setVerticalScrollBarEnabled(false);
        WebViewSettingUtil.WebViewSetting(this, mForwardTitle);
        mForwardTitle.setVerticalScrollBarEnabled(false);
        mForwardTitle.setBackgroundColor(getResources().getColor(R.color.item_white));
        mForwardTitle.addJavascriptInterface(new WebViewIntent(this, this, ""), "androidIntent");

        // Inflating with mBottomFrame as root attaches the bar and returns mBottomFrame itself, so
        // the findViewById calls below search inside the attached bar.
        View mBottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_change, mBottomFrame);
        forwardPresenter = new ForwardPresenter(this, mBottomView,mAnimationView, this);
        forwardPresenter.setRelayId(relayId);
        mFollowNumber = (TextView) mBottomView.findViewById(R.id.mFollowNumber);
        mAgreeNumber = (TextView) mBottomView.findViewById(R.id.mAgreeNumber);
        mSharedNumber = (TextView) mBottomView.findViewById(R.id.mSharedNumber);
        // After recreation, the saved JSON redraws the screen at once. The network fetch below
        // still runs and redraws it again, so initBodyView can run twice.
        if(savedInstanceState != null){
            jsonData = savedInstanceState.getString("jsonData", "");
            if(!StringUtil.isEmpty(jsonData)){
                rows = GsonUtils.josnToModule(jsonData, Rows.class);
                initBodyView(rows);
            }
        }
        initForwardData();
    }

    @OnClick({R.id.rl_back, R.id.mForwardDetail, R.id.mSearch, R.id.mMoreActivon})
    void click(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.mForwardDetail:
                if(rows == null){
                    break;
                }
                if(rows.getFileType() == 6003){
                    QuestionDetailActivity.getInstance(ForwardDetailActivity.this,rows.getId());
                    return;
                }
                UiNavigateUtil.startDetailActivity(this, rows, "");
                break;
            case R.id.mSearch:
                UiNavigateUtil.startSearchActivity(this, "搜你想搜的");
                break;
            case R.id.mMoreActivon:
                clickShared();
                break;
        }
    }

    /**
     * 获取评论列表数据
     */
    private void getCommentData(String id){
        // Requests page 1 with a page size of 1000 and uses the number of rows returned as the
        // count, so the shown count is at most 1000. An empty list or a failure leaves the tab
        // label and mFollowNumber as they were.
        ResponsJsonObjectData callback = new ResponsJsonObjectData<NewComents>() {

            @Override
            public void success(NewComents data) {
                if(data != null){
                    NewComents.Data data1 = data.getData();
                    if(data1 != null){
                        List rowsBeanList = data1.getRows();
                        if(rowsBeanList != null && rowsBeanList.size() > 0){
                            int totalSize = rowsBeanList.size();
                            setTabNumber(CLICK_COMMENT,totalSize);
                            mFollowNumber.setText(totalSize + "");
                            mFollowNumber.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            @Override
            public void failure(String errMsg) {

            }
        };
        httpProxy.httpGetNewsComments(id,
                "1","1000",callback);
    }

    /**
     * The count is the size of the returned agree list, and it is used only when the status is
     * 200. An empty list or a failure leaves the labels unchanged.
     */
    public void initAgreeList(String id){
        HashMap<String, String> parms = new HashMap<>();
        parms.put("contentId", id);
        ResponsJsonObjectData callback=new ResponsJsonObjectData<AgreeEntity>() {
            @Override
            public void success(AgreeEntity data) {
                if (data.getStatus() == 200) {
                    List<AgreeEntity.AgreeBean> list = data.getData();
                    if(list!= null && list.size()>0){
                        int totalAgree = list.size();
                        setTabNumber(CLICK_AGREE,totalAgree);
                        mAgreeNumber.setText(totalAgree + "");
                    }
                }
            }

            @Override
            public void failure(String errMsg) {

            }
        };
        httpProxy.getAgreeList(parms,callback);
    }

    /**
     * Fetches the item by relayId. The comment and agree requests then use the item's own id from
     * the response, not relayId. A failed request shows a toast and leaves the screen as it was.
     */
    public void initForwardData(){
        HashMap<String, String> parms = new HashMap<>();
        parms.put("relayId", relayId);
        httpProxy.frowardDetail(parms, new ResponsJsonObjectData<ForwardDetailEntity>() {
            @Override
            public void success(ForwardDetailEntity data) {
                if (data.getStatus() == 200) {
                    Rows rows = data.getData();
                    if(rows != null){
                        // jsonData must be set before initBodyView, because switchAnswer hands it
                        // to each fragment as that fragment is created.
                        jsonData = GsonUtils.ModuleTojosn(rows);
                        initBodyView(rows);
                        getCommentData(rows.getId());
                        initAgreeList(rows.getId());
                    }
                }
            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.show("网络不给力!");
            }
        });
    }

    /**
     * Called from both the restore path and the fetch, so every view it touches is fully set on
     * each call.
     */
    private void initBodyView(Rows model){
        rows = model;
        // File type 6002 shows the player and hides the image. Every other type shows an image.
        if(rows.getFileType() == 6002){
            mVideoLayout.setVisibility(View.VISIBLE);
            mForwardImage.setVisibility(View.GONE);
            initVideoPlay(rows);
        }else{
            mVideoLayout.setVisibility(View.GONE);
            mForwardImage.setVisibility(View.VISIBLE);
            String filePath = rows.getTitleFilePath();
            // Image fallback order: first the title file path, then the data source icon, then the
            // logged-in user's photo.
            if(StringUtils.isEmpty(filePath)){
                if(StringUtils.isEmpty(rows.getDataSourceIcon()))
                    GlideUtil.with(LoginKeyUtil.getUserPhoto(), mForwardImage);
                else
                    GlideUtil.with(rows.getDataSourceIcon(), mForwardImage);
            }else{
                // titleFilePath is a comma-separated list, and only the first entry is used. For
                // "a.jpg,b.jpg" that is a.jpg, after UriUtil.checkUri. The length check matters:
                // "," splits into an empty array.
                String[] paths = filePath.split(",");
                if (paths.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(paths[0]), mForwardImage);
                    coverUrl = UriUtil.checkUri(paths[0]);
                }
            }
        }
        forwardPresenter.setContentBehavior(rows);

        List<RelayUserList> relayUserList = rows.getRelayUserList();
        Common.setUser_list(6001,relayUserList);
        initEditText(relayUserList,rows.getContentRelay());
        // On the first call selectTab is still 0, so the forward fragment is added. With an extra
        // of 1, the next lines then select tab 1, and the tab listener switches to the comment
        // fragment.
        if(selectTab == 1){
            switchAnswer(CLICK_COMMENT);
        }else{
            switchAnswer(CLICK_FORWARD);
        }

        selectTab = getIntent().getIntExtra("selectTab",0);
        setTabSelect(selectTab);
        // Used for EditPicUtil.clickWatchEdit below. The "" + concatenations give string values
        // even when getters return null.
        List<EditPicUtil.Entity> entities = new ArrayList<>();
        entities.add(new EditPicUtil.Entity("" + rows.getCreateUser(), "" + rows.getCreateById(), "", "" + rows.getTitle()));
        String name = "" + rows.getCreateUser();
        String userId = "" + rows.getCreateById();
        String title = StringUtils.isEmpty(rows.getTitle()) ? "" : rows.getTitle();
        StringBuilder body = new StringBuilder();
        body.append("<html><body>");
        // Keeps images, video and audio within the WebView width, applies fontSize and the
        // resource colors to the body, and sets the link color.
        String mCss = "<style type='text/css'>img" + " {max-width: 100%" + " !important; max-height:auto !important;}" +
                "body{color:" + getResources().getString(R.string.webview_txt_color) + ";" +
                "font-size:" + fontSize + " !important;" + "color:" + getResources().getString(R.string.webview_color) + "!important;word-wrap:break-word;" +
                "font-family:Arial}" +
                "video::-webkit-media-controls-enclosure {" +
                "overflow:hidden;" +
                "}" +

                "video::-webkit-media-controls-panel {" +
                "width: calc(100" + "% + 32px);" +
                "}" +
                "video{max-width: 100%;" +
                "}" +
                "audio{" +
                "clear:both;" +
                "display:block;" +
                "margin:auto;" +
                "max-width: 100%;" +
                "}" +
                "a{" +
                "color:#406599" +
                "}" +
                "</style>";
        body.append(mCss);
        body.append("<p>");
        // The order of encoding matters. The value is first JS-escaped and then HTML-encoded,
        // because the WebView decodes the onclick attribute as HTML before it runs the result as
        // script. For example, O'Neil becomes O\'Neil, then O\&#39;Neil in the markup, and the
        // script receives O\'Neil again. The id attribute and the visible "@name: title" text are
        // only HTML-encoded, since they are never run as script.
        body.append("<a id='").append(TextUtils.htmlEncode(userId)).append("' onclick=\"androidIntent.intentAuthorInfo('").append(TextUtils.htmlEncode(escapeJsString(userId))).append("','").append(TextUtils.htmlEncode(escapeJsString(name))).append("')\">").append(TextUtils.htmlEncode("@" + name)).append("</a>").append(":").append(TextUtils.htmlEncode(title));
        body.append("</p>");
        body.append("</body></html>");
        String htmlTitle = body.toString();
        Log.i("html", htmlTitle);

        // With a null base URL, only the inline HTML loads. The onclick link reaches the app
        // through androidIntent.
        mForwardTitle.loadDataWithBaseURL(null, htmlTitle, "text/html", "utf-8", null);
        // The body markup comes from BottomeUtil.getHtml, with the same colors and font size as
        // the title WebView.
        String mBody = BottomeUtil.getHtml(rows, rows.getRelayUserList(),
                getResources().getString(R.string.webview_txt_color),
                getResources().getString(R.string.webview_color),
                fontSize);
        Log.i("html", mBody);
        mForwardInfo.loadDataWithBaseURL(null, mBody, "text/html", "utf-8", null);


        // Image clicks open WatchPicActivity with a fade transition, and user clicks open the
        // author screen.
        EditPicUtil.clickWatchEdit(this, entities, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String url) {
                WatchPicActivity.getInstance(ForwardDetailActivity.this, url);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String userId, String userName) {
                UiNavigateUtil.startAuthorActivity(ForwardDetailActivity.this,userId,userName);
            }
        });
    }

    /**
     * 先赋值，再初始化view
     */
    private void initVideoPlay(final Rows result) {

        // The value is concatenated into a string; setTimeLen applies it only if timeMatch accepts
        // it.
        setTimeLen(videoPlayer, result.getTimeLen() + "");
        videoPlayer.getBackButton().setVisibility(View.GONE);
        if(result.getContentBehavior() != null){
            int count = result.getContentBehavior().getPageViewCount();
            // The play count is formatted by CountUtil.judge plus a suffix. It is blanked when
            // there is no behavior data, so a previous value does not remain.
            videoPlayer.setPlayCounts(CountUtil.judge(count)+"人气");
        }else{
            videoPlayer.setPlayCounts("");
        }
        if (!TextUtils.isEmpty(result.getVideoCover())) {
            videoPlayer.loadCoverImage(result.getVideoCover());
            coverUrl = result.getVideoCover();
        }
        String videoUrl = result.getTitleFilePath();
        if(!TextUtils.isEmpty(videoUrl)){
            // The first comma-separated path is played, while the whole list is passed to
            // setSwitchUrl.
            String[] vedios = videoUrl.split(",");
            if (vedios.length > 0) {
                videoPlayer.setUp(vedios[0], true, "");
            }
        }
        videoPlayer.setSwitchUrl(videoUrl);
        videoPlayer.setSwitchCache(true);
        // A final copy so the anonymous fullscreen listener can use the player.
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = videoPlayer;
        videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        videoPlayer.setLooping(true);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardGSYVideoPlayer.startWindowFullscreen(ForwardDetailActivity.this, true, true);
            }
        });
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Only values that timeMatch accepts are parsed and formatted by DateUtil.formatTimeS.
     * Otherwise the player's time label is left as it was.
     */
    public void setTimeLen(uiStandardGSYVideoPlayer player, String timeLen) {
        if (timeMatch(timeLen)) {
            timeLen = DateUtil.formatTimeS(Long.parseLong(timeLen));
            player.setTimeLen(timeLen, true);
        }
    }

    /**
     * Accepts a non-empty string that StringUtils.isInteger accepts and that is not exactly "0";
     * "00" would still pass this test.
     */
    public boolean timeMatch(String times) {
        return !StringUtils.isEmpty(times) && StringUtils.isInteger(times) && !"0".equals(times);
    }

    /**
     * 初始化评论
     *
     * @param relayUserList
     * @param model
     */
    private void initEditText(List<RelayUserList> relayUserList, ContentRelayEntity model) {
        // Fills both the full author header and the compact hint header with the same picture and
        // name, and passes the name to the presenter.
        final List<EditPicUtil.Entity> entities = new ArrayList<>();
        if (model != null) {
            GlideUtil.with(model.getHeadPic(), mUserHead);
            GlideUtil.with(model.getHeadPic(), mUserHeadHint);
            forwardPresenter.setUserName(model.getNickName() + "");
            mUserName.setText(model.getNickName() + "");
            mUserNameHint.setText(model.getNickName() + "");

            // An empty date clears the text so a value from an earlier initBodyView call does not
            // remain.
            if(!StringUtil.isEmpty(model.getCreateDate())){
                mForwardDate.setText(model.getCreateDate()+"");
            }else{
                mForwardDate.setText("");
            }
            mFansHint.setText(model.getCountFans() + "粉丝");
        }
        // Builds one EditPicUtil entity per relay user from the nickname, id, file path and
        // comment.
        if (relayUserList != null && relayUserList.size() > 0) {
            for (int i = 0; i < relayUserList.size(); i++) {
                String nickName = relayUserList.get(i).getNickName();
                String id = relayUserList.get(i).getId();
                String content = relayUserList.get(i).getRelayComment();

                String userPic = relayUserList.get(i).getRelayFilePath();
                EditPicUtil.Entity entity = new EditPicUtil.Entity(nickName, id, userPic, content);
                entities.add(entity);
            }
        }
        EditPicUtil.clickWatchEdit(this, entities, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String url) {
                WatchPicActivity.getInstance(ForwardDetailActivity.this, url);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String userId, String userName) {
                UiNavigateUtil.startAuthorActivity(ForwardDetailActivity.this,userId,userName);
            }
        });
    }

    private void initHeadView() {
        mTitle.setText("详情");
    }

    /**
     * index is a tab position. Selecting a tab that is not already selected fires the listener in
     * initTabLayout, which calls switchAnswer with that tab's tag.
     */
    public void setTabSelect(int index) {
        mTabLayout.getTabAt(index).select();
    }

    private void initScrollView() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * 设置标题数量
     * @param index
     * @param number
     */
    public void setTabNumber(int index, int number){
        // Skips the update when the layout is missing or has no child views. The CLICK_ constant
        // maps to a tab position: forward to 0, comment to 1, agree to 4. For example,
        // setTabNumber(CLICK_AGREE, 12) puts "(12)" after the agree label on tab 4 and gives 12 to
        // the presenter.
        if(mTabLayout == null
                || mTabLayout.getChildCount() == 0){
            return;
        }
        switch (index){
            case CLICK_FORWARD:
                mTabLayout.getTabAt(0).setText("转发(" + number + ")");
                forwardPresenter.setCommentNumber(0);
                break;
            case CLICK_COMMENT:
                mTabLayout.getTabAt(1).setText("评论(" + number + ")");
                forwardPresenter.setCommentNumber(number);
                break;
            case CLICK_AGREE:
                mTabLayout.getTabAt(4).setText("赞(" + number + ")");
                forwardPresenter.setAgreeNumber(number);
                break;
        }
    }

    /**
     * Positions 2 and 3 are empty placeholder tabs, tagged -1 and made unclickable. The agree tab
     * therefore sits at position 4. Every tab has a tag, so the int cast in the listener never
     * unboxes null. A tag of -1 matches no case in switchAnswer, so it only hides the fragments.
     */
    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("转发").setTag(CLICK_FORWARD));
        mTabLayout.addTab(mTabLayout.newTab().setText("评论").setTag(CLICK_COMMENT));
        mTabLayout.addTab(mTabLayout.newTab().setText("").setTag(-1));
        mTabLayout.addTab(mTabLayout.newTab().setText("").setTag(-1));
        mTabLayout.addTab(mTabLayout.newTab().setText("赞").setTag(CLICK_AGREE));
        getTabView(2).setClickable(false);
        getTabView(3).setClickable(false);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = (int) tab.getTag();
                switchAnswer(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hides every fragment created so far within the caller's transaction, so only the one added
     * or shown afterwards is visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mFrowardF != null) {
            transaction.hide(mFrowardF);
        }
        if (mCommentF != null) {
            transaction.hide(mCommentF);
        }

        if(mAgreeF != null){
            transaction.hide(mAgreeF);
        }
    }

    /**
     * Each fragment is created on first use with the current jsonData. Later calls only show the
     * existing instance, so a fragment keeps the data it was given at creation.
     */
    private void switchAnswer(int index) {
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case CLICK_FORWARD:
                if (mFrowardF == null) {
                    mFrowardF = ForwardFragment.getInstance(CLICK_FORWARD,jsonData);

                    transaction.add(R.id.mFragmentContent, mFrowardF);
                } else {
                    transaction.show(mFrowardF);
                }
                break;
            case CLICK_COMMENT:
                if (mCommentF == null) {
                    mCommentF =  ForwardFragment.getInstance(CLICK_COMMENT,jsonData);

                    transaction.add(R.id.mFragmentContent, mCommentF);
                } else {
                    transaction.show(mCommentF);
                }
                break;
            case CLICK_AGREE:
                Log.e("555555","44444");
                if (mAgreeF == null) {
                    mAgreeF =  ForwardFragment1.getInstance(CLICK_AGREE,jsonData);

                    transaction.add(R.id.mFragmentContent, mAgreeF);
                } else {
                    transaction.show(mAgreeF);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * getLocalVisibleRect returns false when no part of the view is on screen; the Rect is only
     * scratch space.
     */
    private boolean isVisible(View view) {
        Rect scrollBounds = new Rect();
        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Fires for every scroll change in mScrollView's tree, so both checks below are kept cheap.
     */
    @Override
    public void onScrollChanged() {
        judgeTabView();
        judgeHeadView();
    }

    /**
     * When the full author block scrolls out of view, the compact hint header takes the place of
     * the title.
     */
    private void judgeHeadView() {
        if (isVisible(mUserInfoVisiavle)) {
            mUserInfoHint.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mUserInfoHint.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Moves mBodyLinear into mFixLinear once mTopView is fully out of view, and back when it
     * returns. The parent checks keep the view from being moved on every scroll event. The removal
     * must come first, because addView throws if the view still has a parent.
     */
    private void judgeTabView() {
        if (isVisible(mTopView)) {
            if (mBodyLinear.getParent() != mScrollLinear) {
                mFixLinear.removeView(mBodyLinear);
                mScrollLinear.addView(mBodyLinear);
            }
        } else {
            if (mBodyLinear.getParent() != mFixLinear) {
                mScrollLinear.removeView(mBodyLinear);
                mFixLinear.addView(mBodyLinear);
            }
        }
    }

    /**
     * Reads the tab's view through the declared field named view, using reflection. It returns
     * null if the field read throws IllegalAccessException.
     */
    public View getTabView(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * These five interface callbacks have empty bodies, so those calls have no effect on this
     * screen.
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
    public void setTitle(String titlle) {

    }

    /**
     * index is a tab position: 0 shows forward, 1 shows comment, and any other value shows agree.
     * Selecting the tab may already switch through the listener; the explicit switch makes sure
     * the right fragment is shown. The Success is then posted to the fragment handler if one was
     * registered.
     */
    public void sendMessage(int index,Success success){
        selectTab = index;
        Rows rows = GsonUtils.josnToModule(jsonData, Rows.class);
        setTabSelect(selectTab);
        if(selectTab == 0){
            switchAnswer(CLICK_FORWARD);
        }else if(selectTab == 1){
            switchAnswer(CLICK_COMMENT);
        }else{
            switchAnswer(CLICK_AGREE);
        }

        if(mHandler != null){
            try{
                Message message = new Message();
                message.obj = success;
                mHandler.sendMessage(message);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by ForwardFragment1 so sendMessage can reach it; the handler stays until it is
     * replaced.
     */
    public void setHandler(ForwardFragment1.MHandler mHandler){
        this.mHandler = mHandler;
    }

    /**
     * Does nothing before the first load. The share type is "2" when the item has a video cover
     * and "1" otherwise. The share page address is formatted with the item id and the current
     * business user id, and coverUrl is used as the thumbnail.
     */
    @Override
    public void clickShared() {
        if(rows == null){
            return;
        }
        String type = "1";
        if(!StringUtil.isEmpty(rows.getVideoCover())){
            type = "2";
        }
        initSharedDlg(rows.getId()+"",type, rows.getTitle(), rows.getContent(), coverUrl,String.format("https://news-h5.example/html/hotnews/code/details.html?id=%s&userId=%s",rows.getId(), LoginKeyUtil.getBizUserId()));
        showShareLocal();
    }

    /**
     * Opens CallUserActivity for a result under RESULT_CODE; the result reaches the presenter
     * through onActivityResult.
     */
    @Override
    public void callCallBack() {
        Intent intentList = new Intent(this,CallUserActivity.class);
        startActivityForResult(intentList,RESULT_CODE);
    }

    /**
     * Every result is passed on to the presenter, which receives the request code and can filter
     * on it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forwardPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only jsonData is saved; onCreate rebuilds the whole screen from it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("jsonData",jsonData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses the player with the activity, whether or not a video was set up.
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The last listener is cleared before the players are released, so the video manager no
        // longer points at this activity.
        if (videoPlayer != null) {
            videoPlayer.getGSYVideoManager().setLastListener(null);
            videoPlayer.releaseVideos();
        }
    }

    /**
     * A pair of flags, both false by default, sent to the fragment handler as Message.obj by
     * sendMessage.
     */
    public static class Success{
        private boolean successForward = false;
        private boolean successComment = false;

        public boolean isSuccessForward() {
            return successForward;
        }

        public void setSuccessForward(boolean successForward) {
            this.successForward = successForward;
        }

        public boolean isSuccessComment() {
            return successComment;
        }

        public void setSuccessComment(boolean successComment) {
            this.successComment = successComment;
        }
    }
}
