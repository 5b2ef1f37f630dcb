package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.WatchPicActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.ContentRelayEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.RelayUserList;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.EditPicUtil;
import com.galmera.dailynews.util.EditPicUtil.Entity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract multi-type feed adapter; each fillItem method binds one layout type from a Rows record.
 * It also serves as the WebViewIntent.ScanInterface callback for the web views it sets up.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {
    private Activity activity;
    //点击“更多”按钮

    public interface OnMoreClick {
        /**
         * Called when the "更多" button is tapped; secondPos is the position passed back to the
         * listener.
         */
        void clickMore(int secondPos);
    }
    private OnMoreClick onMoreClick;


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setClickListener(OnMoreClick onMoreClick) {
        this.onMoreClick = onMoreClick;
    }
//关注

    private void fillItemFollow(BaseViewHolder helper, Rows article) {
        int ureItem = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        // Turns the pixel size into a CSS length for the web views, e.g. a dimension of 14 becomes
        // "14px".
        String remtxt = ureItem + "px";
        // 初始化控件
        CircleImageView mUserHead = helper.getView(R.id.mUserHead);
        TextView mUserName = helper.getView(R.id.mUserName);
        WebView mContent = helper.getView(R.id.mContent);
        mContent.setVerticalScrollBarEnabled(false);//有无滚动条
        TextView mDate = helper.getView(R.id.mDate);
        WebView mContentData = helper.getView(R.id.mContentData);
        mContentData.setVerticalScrollBarEnabled(false);//有无滚动条
        // Settings are applied before setWebView loads any content, so the page renders with them.
        WebViewSettingUtil.WebViewSetting(activity, mContentData);
        // Sets a white background so the web view matches the list item.
        mContentData.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        // Exposes a WebViewIntent to page script under the name "androidIntent". This adapter is
        // passed as its ScanInterface callback.
        mContentData.addJavascriptInterface(new WebViewIntent(activity, this, ""), "androidIntent");
        ImageView mImageView = helper.getView(R.id.mImageView);
        TextView mReadNumber = helper.getView(R.id.mReadNumber);
        TextView mFollow = helper.getView(R.id.mFollow);
        TextView mComment = helper.getView(R.id.mComment);
        TextView mAgree = helper.getView(R.id.mAgree);
        ImageView mMoreView = helper.getView(R.id.mMoreView);
        ImageView img_v = helper.getView(R.id.img_v);
        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.mBodyInfo);
        helper.addOnClickListener(R.id.mFollow);
        helper.addOnClickListener(R.id.mComment);
        helper.addOnClickListener(R.id.mAgree);
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            // A zero count shows the label instead of "0": 0 shares shows "转发", 12 shares shows
            // "12". When getContentBehavior() is null, none of the three texts is set.
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            mFollow.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            mComment.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            mAgree.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            mAgree.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        // The badge image is always loaded; the visibility set above decides whether it shows.
        GlideUtil.withMipmap(R.mipmap.v,img_v);

        //内容转发
        ContentRelayEntity contentRelay = article.getContentRelay();
        // The header shows the relay author's avatar and nickname, not the creator of the article.
        if (contentRelay != null){
            GlideUtil.with(contentRelay.getHeadPic(),mUserHead);
            mUserName.setText(contentRelay.getNickName());

            String readnum = article.getContentBehavior().getPageViewCount()+"";
            mReadNumber.setText(readnum + "阅读");

            // Picture fallback order: first title picture, then the data source icon, then the
            // launcher icon.
            if (StringUtils.isEmpty(article.getTitleFilePath())) {//没有标题图时用来源图标
                if (StringUtils.isEmpty(article.getDataSourceIcon())) {
                    GlideUtil.withGroup(R.mipmap.ic_launcher,mImageView);
                } else {
                    GlideUtil.with(article.getDataSourceIcon(),mImageView);
                }
            } else {
                String mylist = article.getTitleFilePath();
                if (!TextUtils.isEmpty(mylist)) {
                    // Title pictures are a comma-separated list and only the first is shown:
                    // "a.jpg,b.jpg" loads a.jpg. A value made only of commas, such as ",", splits
                    // to length 0, which is why the length check is needed.
                    String[] arrStr = mylist.split(",");
                    if (arrStr.length > 0) {
                        String urlpic = UriUtil.checkUri(arrStr[0]);
                        GlideUtil.with(urlpic,mImageView);
                    }
                }
            }
        }
        if (contentRelay != null){
            //展示转发内容
            setWebView(mContent,article,article.getRelayUserList(),remtxt);

            // An empty date clears the text so a reused holder does not keep the previous item's
            // date.
            if (StringUtil.isEmpty(contentRelay.getCreateDate())) {
                mDate.setText("");
            } else {
                mDate.setText(DateUtil.getTimestampString(contentRelay.getCreateDate())+" ");
            }
        }

        // Builds one Entity per relay user (name, id, picture, comment) so each one's name and
        // picture can be tapped.
        List<RelayUserList> relayUserList = article.getRelayUserList();
        if (relayUserList != null && relayUserList.size() > 0){
            List<Entity> imgAndTxt = new ArrayList<Entity>();
            for (int i = 0; i < relayUserList.size(); i++) {
                String name = relayUserList.get(i).getNickName();
                String userId = relayUserList.get(i).getId();
                String imgTxt = relayUserList.get(i).getRelayComment();
                String imgUrl = relayUserList.get(i).getRelayFilePath();
                imgAndTxt.add(new Entity(name , userId , imgUrl , imgTxt));
            }

            //点击事件
            EditPicUtil.clickWatchEdit(activity, imgAndTxt, new EditPicUtil.ClickWatchPic() {
                @Override
                public void clickWatch(String imgUrl) {
                    WatchPicActivity.getInstance(activity, imgUrl);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

                @Override
                public void clickUser(String user , String id) {
                    //点击名称回调
                    UiNavigateUtil.startAuthorActivity(activity,user,id);

                }
            });
        }

        List<Entity> imgAndTxt = new ArrayList<Entity>();
        // Concatenating with "" turns a null getter result into the text "null" rather than null.
        String name = "" + article.getCreateUser();
        String userId = "" + article.getCreateById();
        String imgTxt = "" + article.getTitle();
        // The creator entry has no picture, only the title text.
        String imgUrl = "";
        // This overload renders the original content without a relay user list.
        setWebView(mContentData,article,remtxt);
        imgAndTxt.add(new Entity(name , userId , imgUrl , imgTxt));

        //点击事件
        EditPicUtil.clickWatchEdit(activity, imgAndTxt, new EditPicUtil.ClickWatchPic() {
            @Override
            public void clickWatch(String imgUrl) {
                WatchPicActivity.getInstance(activity , imgUrl);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void clickUser(String user , String id) {
                //点击名称回调
                UiNavigateUtil.startAuthorActivity(activity, user, id);

            }
        });
    }

    /**
     * Binds an answer item (type 3010) with up to three pictures.
     */
    private void fillItem3010(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        ImageView image_view1 = helper.getView(R.id.image_view1);//图1
        ImageView image_view2 = helper.getView(R.id.image_view2);//图2
        ImageView image_view3 = helper.getView(R.id.image_view3);//图3

        ImageView img_v = helper.getView(R.id.img_v);

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        // Nickname comes first and the data source is the fallback. Both may hold HTML, so they
        // are rendered with Html.fromHtml. If both are empty, the name text is not set.
        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }

        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());

        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || TextUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);

        //字符串截取，根据","
        if (!TextUtils.isEmpty(article.getTitleFilePath())){
            String mylist = article.getTitleFilePath();
            String[] arrStr = mylist.split(",");
            int length = arrStr.length;
            // Pictures fill the slots in order; slots past the list length get no load call, e.g.
            // "a,b" fills only image_view1 and image_view2.
            if (length > 0){
                String urlpic = UriUtil.checkUri(arrStr[0]);
                GlideUtil.with(urlpic,image_view1);
            }
            if (length > 1){
                String urlpic = UriUtil.checkUri(arrStr[1]);
                GlideUtil.with(urlpic,image_view2);
            }
            if (length > 2){
                String urlpic = UriUtil.checkUri(arrStr[2]);
                GlideUtil.with(urlpic,image_view3);
            }
        }

        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }

    /**
     * Item type 3012 only registers clicks on its two blocks; no text or picture is bound here.
     */
    private void fillItem3012(BaseViewHolder helper, Rows item){
        TextView txt1 = helper.getView(R.id.text_title1);
        TextView txt2 = helper.getView(R.id.text_title2);
        TextView text_source1 = helper.getView(R.id.text_source1);
        TextView text_source2 = helper.getView(R.id.text_source2);
        RelativeLayout rl_qaa1 = helper.getView(R.id.rl_view1);
        RelativeLayout rl_qaa2 = helper.getView(R.id.rl_view2);

        ImageView image_view1 = helper.getView(R.id.image_view1);//图1
        ImageView image_view2 = helper.getView(R.id.image_view2);//图2

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.rl_qaa1);
        helper.addOnClickListener(R.id.rl_qaa2);
    }

    /**
     * Binds an answer item (type 3011) showing only the first title picture, plus a picture count.
     */
    private void fillItem3011(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        ImageView img_answer = helper.getView(R.id.img_answer);//回答图像
        ImageView img_v = helper.getView(R.id.img_v);
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }


        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());
        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        //字符串截取，根据","，只显示第一张
        if (!TextUtils.isEmpty(article.getTitleFilePath())){

            String mylist = article.getTitleFilePath();
            String[] arrStr = mylist.split(",");
            int length = arrStr.length;
            if (length > 0){
                String urlpic = UriUtil.checkUri(arrStr[0]);
                GlideUtil.with(urlpic,img_answer);
            }
        }
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

        LinearLayout ll_num = helper.getView(R.id.ll_num);
        TextView tv_num = helper.getView(R.id.tv_num);
        // setImgNum fills the picture count row from the same article.
        setImgNum(ll_num,tv_num,article);
    }

    /**
     * Binds a text-only answer item (type 3009), with no picture views.
     */
    private void fillItem3009(BaseViewHolder helper, Rows article) {
        TextView txt_name = helper.getView(R.id.txt_name);//发布用户
        CircleImageView icon_head = helper.getView(R.id.icon_head);//用户头像
        TextView txt_date = helper.getView(R.id.txt_date);//发布时间
        TextView txt_content = helper.getView(R.id.txt_content);//问题
        TextView tv_answer = helper.getView(R.id.tv_answer);//回答
        TextView text_zhuanfa = helper.getView(R.id.text_zhuanfa);//转发
        TextView text_pinglun = helper.getView(R.id.text_pinglun);//评论
        TextView text_dianzan = helper.getView(R.id.text_dianzan);//点赞

        ImageView img_v = helper.getView(R.id.img_v);

        // 添加每个item里面的子控件的点击事件（单击）
        helper.addOnClickListener(R.id.text_zhuanfa);
        helper.addOnClickListener(R.id.text_pinglun);
        helper.addOnClickListener(R.id.text_dianzan);

        if (!StringUtils.isEmpty(article.getCreateUser())) {//用户昵称
            txt_name.setText(Html.fromHtml(article.getCreateUser()));
        } else if (!StringUtils.isEmpty(article.getDataSource())) {//如果来源不为空
            txt_name.setText(Html.fromHtml(article.getDataSource()));
        }
        GlideUtil.with(article.getDataSourceIcon(),icon_head);

        //发布时间，有认证信息时一并显示
        if (!TextUtils.isEmpty(article.getIdentifyInfo()) && !"null".equals(article.getIdentifyInfo())){
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()) + " · " + article.getIdentifyInfo());
        }else {
            txt_date.setText(DateUtil.getTimestampString(article.getCreateDate()));
        }
        //认证标识
        if ("null".equals(article.getIdentifyInfo()) || StringUtils.isEmpty(article.getIdentifyInfo())){
            img_v.setVisibility(View.GONE);
        }else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v,img_v);
        //问题标题
        txt_content.setText("回答了:"+article.getTitle());
        //问题答案
        tv_answer.setText(article.getContent());
        //转发、评论、点赞数
        if (article.getContentBehavior() != null){
            String follow = article.getContentBehavior().getShareCount() == 0 ? "转发" : (article.getContentBehavior().getShareCount()+"");
            text_zhuanfa.setText(follow);
            String comment = article.getContentBehavior().getCommentCount() == 0 ? "评论" : (article.getContentBehavior().getCommentCount()+"");
            text_pinglun.setText(comment);
            String agree = article.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : (article.getContentBehavior().getAgreeWithCount()+"");
            text_dianzan.setText(agree);
        }
        //是否点赞
        if (article.getIsAgreeByMe() == 1){
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        }else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }

    }

}
