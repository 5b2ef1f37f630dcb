package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.baoliao.SatisfactionListActivity;
import com.galmera.dailynews.content.BottomeUtil;
import com.galmera.dailynews.content.WatchPicActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.question.MineQuestionActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页列表适配器
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder>implements WebViewIntent.ScanInterface{

    private Activity activity;
    private String banner;
    
    /**
     * Binds the tip-off header item. It covers the banner, the notice button, up to three service
     * buttons and the login prompt. Each view's visibility is set on every bind, both shown and
     * hidden, because recycled holders keep the state of their earlier item.
     */
    private void fillItemBaoLiao(BaseViewHolder helper, final Rows item){
        final Banner banner = helper.getView(R.id.banner);
        final TextView tv_ranking = helper.getView(R.id.tv_ranking);
        final CircleImageView icon_head = helper.getView(R.id.icon_head);
        final TextView txt_name = helper.getView(R.id.txt_name);
        final TextView txt_xuzhi = helper.getView(R.id.txt_xuzhi);
        final LinearLayout ll_username = helper.getView(R.id.ll_username);
        final LinearLayout ll_user_head = helper.getView(R.id.ll_user_head);
        final LinearLayout ll_blheader = helper.getView(R.id.ll_blheader);
        final LinearLayout ll_one = helper.getView(R.id.ll_one);
        final LinearLayout ll_two = helper.getView(R.id.ll_two);
        final LinearLayout ll_three = helper.getView(R.id.ll_three);
        final LinearLayout ll_serviceBtn = helper.getView(R.id.ll_serviceBtn);
        final ImageView img_one = helper.getView(R.id.img_one);
        final ImageView img_two = helper.getView(R.id.img_two);
        final ImageView img_three = helper.getView(R.id.img_three);
        final TextView tv_one = helper.getView(R.id.tv_one);
        final TextView tv_two = helper.getView(R.id.tv_two);
        final TextView tv_three = helper.getView(R.id.tv_three);
        final View view_two = helper.getView(R.id.view_two);
        final View view_three = helper.getView(R.id.view_three);
        // Reset first. It becomes visible again only when infoButton has entries.
        txt_xuzhi.setVisibility(View.GONE);
        //地区为23时隐藏用户头像
        if("23".equals(HttpRequest.getAreaId())){
            ll_user_head.setVisibility(View.GONE);
        }else{
            ll_user_head.setVisibility(View.VISIBLE);
        }
        /*判断是否显示广告条*/
        final List<ColumBean> bannerBean = item.getBanner();
        if(bannerBean!=null&&bannerBean.size()>0){
            final List<String> listImage = new ArrayList<>();
            final ArrayList<String> listTitle = new ArrayList<>();
            // Titles stay empty. Only images are shown, paired with a circle indicator.
            for(int i=0;i<bannerBean.size();i++){
                listImage.add(bannerBean.get(i).getImgUrl());
            }
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(listImage);
            banner.setBannerTitles(listTitle);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();
            banner.setVisibility(View.VISIBLE);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes bannerBean directly, so the images list must stay in the
                    // same order as bannerBean.
                    startIntent(bannerBean.get(position),item.getSmallProgramId());
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }else{
            banner.setVisibility(View.GONE);
        }
        /*查看满意度排行*/
        tv_ranking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SatisfactionListActivity.getInstance(activity);
            }
        });
        /*显示需知按钮*/
        final List<ColumBean> infoBean = item.getInfoButton();
        if(infoBean!=null&&infoBean.size()>0){
            txt_xuzhi.setVisibility(View.VISIBLE);
            txt_xuzhi.setText(infoBean.get(0).getBtnName());
            txt_xuzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first info button is used. Matching "我的问答" or "我的发稿" in either
                    // target or name opens the user's own Q&A page instead of the notice page.
                    if(!"我的问答".equals(infoBean.get(0).getTarget())
                            &&!"我的问答".equals(infoBean.get(0).getBtnName())
                            &&!"我的发稿".equals(infoBean.get(0).getTarget())
                            &&!"我的发稿".equals(infoBean.get(0).getBtnName())){
                        UiNavigateUtil.starWenZhengXuZhiActivity(activity,infoBean.get(0).getRemarks(),infoBean.get(0).getBtnName());
                    }else{
                        MineQuestionActivity.getInstance(mContext);
                    }
                }
            });
        }else{
            txt_xuzhi.setVisibility(View.GONE);
        }
        /*判断是否显示服务按钮*/
        final List<ColumBean> serviceBean = item.getServiceButton();
        if(serviceBean!=null&&serviceBean.size()>0){
            ll_serviceBtn.setVisibility(View.VISIBLE);
            ll_username.setVisibility(View.VISIBLE);
            // The three size checks run one after another, so the later ones override the divider
            // visibility. With a size of 2, view_two is shown and view_three is hidden. Any
            // entries past the third are ignored.
            if(serviceBean.size()>=1){
                ll_one.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(0).getImgUrl(),img_one);
                tv_one.setText(serviceBean.get(0).getBtnName());
                view_two.setVisibility(View.GONE);
                view_three.setVisibility(View.GONE);
                ll_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            // Only the first button, when its target is "我要问政" and the center id
                            // is 4, goes through findBlack before navigating.
                            if("我要问政".equals(serviceBean.get(0).getTarget()) && "4".equals(HttpRequest.getCenterId())){
                                findBlack(ll_one,serviceBean.get(0),item.getSmallProgramId());
                            }else{
                                startIntent(serviceBean.get(0),item.getSmallProgramId());
                            }
                        }
                    }
                });
            }
            if(serviceBean.size()>=2){
                ll_two.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(1).getImgUrl(),img_two);
                tv_two.setText(serviceBean.get(1).getBtnName());
                view_two.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.GONE);
                ll_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            startIntent(serviceBean.get(1),item.getSmallProgramId());
                        }
                    }
                });
            }
            if(serviceBean.size()>=3){
                ll_three.setVisibility(View.VISIBLE);
                GlideUtil.with(serviceBean.get(2).getImgUrl(),img_three);
                tv_three.setText(serviceBean.get(2).getBtnName());
                view_two.setVisibility(View.VISIBLE);
                view_three.setVisibility(View.VISIBLE);
                ll_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!LoginKeyUtil.isLogin()){
                            UiNavigateUtil.startUserCenterActivity(activity);
                        }else{
                            startIntent(serviceBean.get(2),item.getSmallProgramId());
                        }
                    }
                });
            }
        }else{
            ll_serviceBtn.setVisibility(View.GONE);
            ll_username.setVisibility(View.GONE);
        }
        //判断是否显示头像，用户名的显示
        if(LoginKeyUtil.isLogin()){
            GlideUtil.with(LoginKeyUtil.getUserPhoto(),icon_head);
            icon_head.setVisibility(View.VISIBLE);
            // The cast assumes txt_name's parent is a LinearLayout. The margins are in pixels: 10
            // when logged in, and -30 when logged out to fill the space left by the invisible
            // avatar.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            params.setMargins(10,0, 0, 0);
            txt_name.setLayoutParams(params);
            // Stored names may be the literal string "null", so it is treated as empty.
            if(TextUtils.isEmpty(LoginKeyUtil.getUserName())||"null".equals(LoginKeyUtil.getUserName())){
                txt_name.setText("");
            }else{
                txt_name.setText(LoginKeyUtil.getUserName());
            }
        }else{
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_name.getLayoutParams();
            params.setMargins(-30,0, 0, 0);
            txt_name.setLayoutParams(params);
            txt_name.setText("马上登陆,参与"+ item.getColumName());
            // INVISIBLE, not GONE, keeps the avatar's space so the negative margin lines up.
            icon_head.setVisibility(View.INVISIBLE);
        }
        //点击登陆跳转到登陆界面
        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginKeyUtil.isLogin()){
                    UiNavigateUtil.startUserCenterActivity(activity);
                }
            }
        });
        //跳转到用户主页
        icon_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LoginKeyUtil.isLogin()){
                    UiNavigateUtil.startAuthorActivity(activity,LoginKeyUtil.getBizUserId(),LoginKeyUtil.getUserName());
                }
            }
        });
        //广告条和服务按钮都不显示时隐藏该布局
        if((bannerBean!=null&&bannerBean.size()!=0) || (serviceBean!=null&&serviceBean.size()!=0)){
            ll_blheader.setVisibility(View.VISIBLE);
        }else{
            ll_blheader.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a video post. The repost header, the repost list, the main post text, the counters and
     * the player setup all happen here.
     */
    private void fillItemPlayer(BaseViewHolder holder, final Rows bean) {
        // The pixel value is passed to the HTML as a CSS px size, e.g. "28px".
        int textSize_fontSizeContent_new = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        /*头像*/
        CircleImageView mUserHead = holder.getView(R.id.mUserHead);
        /*用户名*/
        TextView mUserName = holder.getView(R.id.mUserName);
        /*转帖内容数据*/
        WebView mContent = holder.getView(R.id.mContent);
        /*上部的时间*/
        TextView mDate = holder.getView(R.id.mDate);
        /*主内容数据的webView*/
        WebView mContentData = holder.getView(R.id.mContentData);
        /*隐藏右侧滚动条*/
        mContent.setVerticalScrollBarEnabled(false);
        mContentData.setVerticalScrollBarEnabled(false);
        /*视频的控件*/
        uiStandardGSYVideoPlayer mVideoView = holder.getView(R.id.video_player);
        /*阅读数控件*/
        TextView reading = holder.getView(R.id.mReadNumber);
        /*分享数量*/
        TextView mShareCount = holder.getView(R.id.mFollow);
        /*评论数量*/
        TextView mComment = holder.getView(R.id.mComment);
        /*点赞数*/
        TextView mAgree = holder.getView(R.id.mAgree);
        /*更多*/
        ImageView mMore = holder.getView(R.id.mMoreView);
        /*图标V*/
        ImageView img_v = holder.getView(R.id.img_v);

        holder.addOnClickListener(R.id.mBodyInfo);
        holder.addOnClickListener(R.id.mFollow);
        holder.addOnClickListener(R.id.mComment);
        holder.addOnClickListener(R.id.mAgree);
        /*设置转发、评论、点赞的数值*/
        if(null!=bean.getContentBehavior()) {
            // A zero count shows the action label instead of the number. With a null behavior the
            // texts are left unchanged and may show a recycled item's values.
            mShareCount.setText(0 == bean.getContentBehavior().getShareCount() ? "转发" : bean.getContentBehavior().getShareCount() + "");
            mComment.setText(0 == bean.getContentBehavior().getCommentCount() ? "评论" : bean.getContentBehavior().getCommentCount() + "");
            mAgree.setText(0 == bean.getContentBehavior().getAgreeWithCount() ? "点赞" : bean.getContentBehavior().getAgreeWithCount() + "");
        }
        /*判断是否需要改变当前视频的点赞图标*/
        if(bean.getIsAgreeByMe()==1){
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else{
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        /*判断是否显示黄v图标*/
        if(!"null".equals(bean.getIdentifyInfo()) && !StringUtils.isEmpty(bean.getIdentifyInfo())){
            img_v.setVisibility(View.VISIBLE);
        }else{
            img_v.setVisibility(View.GONE);
        }
        // The icon image is always loaded. Only the visibility depends on identifyInfo, which is
        // treated as empty when it is the text "null".
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        /*阅读数*/
        if(null!=bean.getContentBehavior()) {
            reading.setText(bean.getContentBehavior().getPageViewCount() + "阅读");
        }
        // The read count is filled in but always hidden.
        reading.setVisibility(View.GONE);
        /*设置名称和头像*/
        ContentRelayEntity contentRelayEntity = bean.getContentRelay();
        // Without a repost, mUserHead, mUserName, mContent and mDate are left unchanged.
        if (null != contentRelayEntity) {//有转帖内容
            GlideUtil.with(contentRelayEntity.getHeadPic(),mUserHead);
            mUserName.setText(contentRelayEntity.getNickName());
            //设置显示本条帖子内容的WebView
            setWebView(mContent, bean, bean.getRelayUserList(),textSize_fontSizeContent_new+"px");
            if(StringUtil.isEmpty(contentRelayEntity.getCreateDate())){
                mDate.setText("");
            }else{
                mDate.setText(DateUtil.getTimestampString(contentRelayEntity.getCreateDate())+" ");//页面显示日期
            }
        }
        /*设置查看转发的列表webView数据*/
        List<RelayUserList> mRelayUserLists = bean.getRelayUserList();
        if(mRelayUserLists!=null&&mRelayUserLists.size()>0){
            List<EditPicUtil.Entity> entityList = new ArrayList<>();
            for(int j=0;j<mRelayUserLists.size();j++){
                String authorName = mRelayUserLists.get(j).getNickName();//创建用户
                String authorId = mRelayUserLists.get(j).getId();//创建用户ID
                String reContent = mRelayUserLists.get(j).getRelayComment();//转发评论
                String imgUrl = mRelayUserLists.get(j).getRelayFilePath();
                entityList.add(new EditPicUtil.Entity(authorName,authorId,imgUrl,reContent));
            }
            // The relay list gets its own click handlers, registered before the main post's
            // handlers.
            EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {

                @Override
                public void clickWatch(String imgUrl) {
                    WatchPicActivity.getInstance(activity,imgUrl);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String authorId,String authorName) {
                    UiNavigateUtil.startAuthorActivity(activity,authorId,authorName);
                }
            });
        }
        /*获取主帖的内容设置*/
        List<EditPicUtil.Entity> entityList = new ArrayList<>();
        // The + "" turns null into "null" for the author, the id and the title passed to
        // EditPicUtil.
        String mCreateUser = bean.getCreateUser() + "";//创建用户
        String createById = bean.getCreateById() + "";//创建用户ID
        String title = bean.getTitle()+"";//标题
        setWebView(mContentData, bean,textSize_fontSizeContent_new+"px");
        entityList.add(new EditPicUtil.Entity(mCreateUser,createById,"",title));
        EditPicUtil.clickWatchEdit(activity, entityList, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String imgUrl) {
                WatchPicActivity.getInstance(activity,imgUrl);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String authorId,String authorName) {
                UiNavigateUtil.startAuthorActivity(activity,authorId,authorName);
            }
        });
        //设置视频时长
        setTimeLen(mVideoView,bean.getTimeLen() + "");
        //隐藏返回键
        mVideoView.getBackButton().setVisibility(View.GONE);
        //人气设置
        if(null!=bean.getContentBehavior()) {
            mVideoView.setPlayCounts(CountUtil.judge(bean.getContentBehavior().getPageViewCount()) + "人气");
        }else{
            mVideoView.setPlayCounts("");
        }
        //增加封面
        if (!TextUtils.isEmpty(bean.getVideoCover())) {
            mVideoView.loadCoverImage(bean.getVideoCover());
        }
        //设置播放地址
        String videoUrl = bean.getTitleFilePath();
        // setUp is skipped for an empty URL, but setSwitchUrl still receives it, possibly null.
        if (!TextUtils.isEmpty(videoUrl)) {
            mVideoView.setUp(videoUrl, true, "");
        }
        mVideoView.setSwitchUrl(videoUrl);//设置清晰度地址
        mVideoView.setSwitchCache(true);//设置清晰度切换是否要缓存视频
        mVideoView.getFullscreenButton().setVisibility(View.GONE);//隐藏全屏按钮
        mVideoView.setLooping(true);//设置是否要循环
    }

    /**
     * Renders the repost body. The HTML comes from BottomeUtil together with the relay user list,
     * and the same "androidIntent" bridge is exposed.
     */
    private void setWebView(WebView myWeb,Rows bean,List<RelayUserList> relayUserLists,String fontSizeContent) {
        //设置WebView属性
        WebViewSettingUtil.WebViewSetting(activity,myWeb);
        myWeb.setVerticalScrollBarEnabled(false);
        // Must stay after WebViewSettingUtil.WebViewSetting, so a shared setting there cannot
        // override it.
        myWeb.getSettings().setSavePassword(false);//不提示用户保存密码
        myWeb.setBackgroundColor(activity.getResources().getColor(R.color.item_white));//背景颜色
        myWeb.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        String  webViewTexthtml = BottomeUtil.getHtml(bean,relayUserLists, activity.getResources().getString(R.string.webview_txt_color), activity.getResources().getString(R.string.webview_color),fontSizeContent);
        Log.i("html",webViewTexthtml);
        // A null base URL with inline HTML, so relative links in the content have no origin to
        // resolve against.
        myWeb.loadDataWithBaseURL(null,webViewTexthtml, "text/html", "utf-8", null);
    }

    private void setWebView(WebView mContentData,Rows bean,String fontSizeContent) {
        WebViewSettingUtil.WebViewSetting(activity,mContentData);
        mContentData.getSettings().setSavePassword(false);//不提示用户保存密码
        mContentData.setBackgroundColor(activity.getResources().getColor(R.color.item_white));//背景颜色
        // The bridge name "androidIntent" must match the name the generated onclick calls. This
        // adapter is passed as the ScanInterface callback.
        mContentData.addJavascriptInterface(new WebViewIntent(activity, this,""), "androidIntent");
        String mCreateUser = (StringUtils.isEmpty(bean.getCreateUser()))?"未知":bean.getCreateUser();//创建用户
        String createById = bean.getCreateById() + "";//创建用户ID
        String title = "";//标题
        // Titles over 30 chars are cut to their first 30 and get "..." appended, so 35 chars
        // becomes 33. substring counts UTF-16 units, so a surrogate pair that straddles index 30
        // can be split.
        if(!StringUtils.isEmpty(bean.getTitle()) && bean.getTitle().length()>30){
            title = bean.getTitle().substring(0,30).toString()+"...";
        }else{
            title = bean.getTitle()+"";
        }

        StringBuilder header = new StringBuilder();
        header.append("<html><body>");
        header.append(
                "<style type='text/css'>img {max-width: 100% !important; max-height:auto !important;}"
                        + "body{color:"+ activity.getResources().getString(R.string.webview_txt_color) +";font-size:"
                        + fontSizeContent +" !important;"
                        + "color:"+ activity.getResources().getString(R.string.webview_color) +"!important;"
                        + "word-wrap:break-word;font-family:Arial}"
                        + "video::-webkit-media-controls-enclosure {overflow:hidden;}"
                        + "video::-webkit-media-controls-panel {width: calc(100% + 32px);}"
                        + "video{max-width: 100%;}"
                        + "audio{clear:both;display:block;margin:auto;max-width: 100%;}"
                + "a{color:#406599}</style>"
        );
        header.append("<p>");
        // The id and the visible name go through htmlEncode only, but both onclick arguments use
        // jsStringInAttribute. A name with a quote or newline would otherwise break out of the
        // JavaScript call that reaches the androidIntent bridge. Keep both encodings if the markup
        // changes.
        header.append("<a id='").append(TextUtils.htmlEncode(createById)).append("' onclick=\"androidIntent.intentAuthorInfo('").append(jsStringInAttribute(createById)).append("','")
                .append(jsStringInAttribute(mCreateUser)).append("')\">").append(TextUtils.htmlEncode("@"+mCreateUser)).append("</a>:").append(TextUtils.htmlEncode(title));
        header.append("</p>");
        header.append("</body></html>");
        String webViewTexthtml = header.toString();
        Log.i("html",webViewTexthtml);
        mContentData.loadDataWithBaseURL(null,webViewTexthtml, "text/html", "utf-8", null);
    }

    /**
     * Escapes a value twice, for a JavaScript string literal inside a single-quoted JS call, and
     * then for an HTML attribute in double quotes. Backslash must be doubled first, or the
     * backslashes added for quotes and newlines would be doubled again. Example: O'Neil becomes
     * O\'Neil for JS, then O\&#39;Neil in the attribute. The browser undoes the HTML layer before
     * running the script, so the JS sees the escaped quote. Passing null throws, which is why
     * callers build the string with + "".
     */
    private static String jsStringInAttribute(String value) {
        String js = value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        return TextUtils.htmlEncode(js);
    }

}
