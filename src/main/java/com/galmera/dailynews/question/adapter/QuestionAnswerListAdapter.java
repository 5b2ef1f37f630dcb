/*
 * Binds question answer rows for a multi-type list, where only item type 405 has a layout and a
 * binding. fillAnswer reads a NewDetail.Data from each item and fills the author header, follow
 * state, HTML content, up to three thumbnails or a video cover, share, comment and like counts,
 * the like names and at most two comments. Tappable child views are registered with the base
 * adapter so their clicks reach its item-child click listener. setWebView renders the author and
 * title as an HTML page whose author link calls back through a JavaScript bridge that takes this
 * adapter as its callback.
 */
package com.galmera.dailynews.question.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QuestionAnswerListAdapter extends BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    public QuestionAnswerListAdapter(List<NewDetailMultiItemEntity> data) {
        super(data);
        // Type 405 is the only one given a layout; convert switches on the same number, and any
        // other type binds nothing.
        addItemType(405, R.layout.item_question_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewDetailMultiItemEntity item) {
        switch (item.getItemType()) {
            case 405:
                fillAnswer(holder, item);
                break;
        }
    }


    private void setWebView(WebView webview, NewDetail.Data data, String h5FontSize) {
        //设置公共属性
        WebViewSettingUtil.WebViewSetting(App.getInstance().getActivity(), webview);
        webview.setBackgroundColor(App.getInstance().getActivity().getResources().getColor(R.color.item_white));
        // The bridge is registered under androidIntent, the same name the onclick script calls,
        // and this adapter is passed as its ScanInterface callback.
        webview.addJavascriptInterface(new WebViewIntent(App.getInstance().getActivity(), this, ""), "androidIntent");
        // Concatenating with "" turns a null id or title into the text "null" instead of failing.
        String anthorId = "" + data.getCreateById();
        String strTitle = "" + data.getTitle();

        StringBuilder tempStringBuilder = new StringBuilder();
        tempStringBuilder.append("<html>");
        tempStringBuilder.append("<body>");

        tempStringBuilder.append("<style type='text/css'>" +
                "img {max-width: 100% !important; max-height:auto !important;}" +
                "body{color:" + App.getInstance().getActivity().getResources().getString(R.string.webview_txt_color) +
                ";font-size:" + h5FontSize + " !important;" +
                "color:" + App.getInstance().getActivity().getResources().getString(R.string.webview_color) + "!important;" +
                "word-wrap:break-word;" +
                "font-family:Arial" +
                "}" +
                "video::-webkit-media-controls-enclosure {" +
                "overflow:hidden;" +
                "}" +
                "video::-webkit-media-controls-panel {width: calc(100% + 32px);}" +
                "video{max-width: 100%;}" +
                "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                "a{color:#406599}" +
                "</style>");

        tempStringBuilder.append("<p>");

        String authorName = "" + data.getCreateUser();
        // Each value is JavaScript-escaped before it is HTML-encoded, because the browser decodes
        // the entities of the onclick attribute first and the script then sees the backslash
        // escapes. For a name O'Neil, the quote becomes \' and then \&#39;, which the attribute
        // decodes back to \' inside the call.
        tempStringBuilder.append("<a id=\'" + TextUtils.htmlEncode(anthorId) + "\' onclick=\"androidIntent.intentAuthorInfo(\'"
                + TextUtils.htmlEncode(escapeJsString(anthorId))
                + "\',\'" + TextUtils.htmlEncode(escapeJsString(authorName)) + "\')\">")
                .append("@" + TextUtils.htmlEncode(authorName)).append("</a>");
        tempStringBuilder.append(":").append(TextUtils.htmlEncode(strTitle)).append("</p>");
        tempStringBuilder.append("</body></html>");
        String string = tempStringBuilder.toString();

        Log.i("html", string);
        webview.loadDataWithBaseURL(null, string, "text/html", "utf-8", null);
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * @description 填充用户的回答列表
     */
    private void fillAnswer(BaseViewHolder holder, NewDetailMultiItemEntity item) {
        // The dimension in pixels becomes a CSS length, so 42 gives "42px".
        int h5FontSize = App.getInstance().getActivity().getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        String h5 = h5FontSize + "px";

        // The cast assumes every type 405 item is a NewDetail.Data.
        final NewDetail.Data newDetail = (NewDetail.Data) item;

        CircleImageView image_portrait = holder.getView(R.id.image_portrait);
        CircleImageView img_ver = holder.getView(R.id.img_ver);
        TextView text_name = holder.getView(R.id.text_name);
        TextView text_time = holder.getView(R.id.text_tag);
        TextView follow = holder.getView(R.id.follow);

        TextView txt_content = holder.getView(R.id.txt_content);
        LinearLayout layout_img = holder.getView(R.id.layout_img);
        ImageView img1 = holder.getView(R.id.img1);
        ImageView img2 = holder.getView(R.id.img2);
        ImageView img3 = holder.getView(R.id.img3);
        RelativeLayout l_img3 = holder.getView(R.id.l_img3);
        TextView txt_imgmore = holder.getView(R.id.txt_imgmore);
        ImageView image_video_bg = holder.getView(R.id.image_video_bg);
        ImageView image_play = holder.getView(R.id.image_play);

        TextView text_zhuanfa = holder.getView(R.id.text_zhuanfa);
        TextView text_pinglun = holder.getView(R.id.text_pinglun);
        TextView text_dianzan = holder.getView(R.id.text_dianzan);

        TextView txt_zanfirst = holder.getView(R.id.txt_zanfirst);
        TextView txt_zansecend = holder.getView(R.id.txt_zansecend);
        ConstraintLayout layout_bottom = holder.getView(R.id.layout_bottom);

        // An empty identify info hides both the tag text and the verified badge, and otherwise
        // both are shown.
        if (StringUtils.isEmpty(newDetail.getIdentifyInfo())) {
            text_time.setVisibility(View.GONE);
            img_ver.setVisibility(View.GONE);
        } else {
            text_time.setVisibility(View.VISIBLE);
            text_time.setText(newDetail.getIdentifyInfo());
            img_ver.setVisibility(View.VISIBLE);
        }

        // A value of 1 shows the followed label in gray, and any other value shows the follow
        // label in the highlight color.
        if (newDetail.getFollowedByMe() == 1) {//已关注
            follow.setText("已关注");
            follow.setTextColor(App.getInstance().getActivity().getResources().getColor(R.color.gray));
        } else {
            follow.setText("关注");
            follow.setTextColor(App.getInstance().getActivity().getResources().getColor(R.color.tab_font_color_select));

        }
        // On the user's own answer the follow button is made INVISIBLE rather than GONE, so it
        // still takes its space and the header keeps its layout.
        if (LoginKeyUtil.getUserID().equals(newDetail.getCreateById())) {
            follow.setVisibility(View.INVISIBLE);
        } else {
            follow.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(newDetail.getCreateUser())) {
            text_name.setText("未知");
        } else {
            text_name.setText(newDetail.getCreateUser());
        }

        // Html.fromHtml turns the content markup into styled text, so tags are not shown as raw
        // characters.
        txt_content.setText(Html.fromHtml(newDetail.getContent()));

        // Resets reused views before the branches below, hiding the video and image views so a
        // recycled row does not keep them visible.
        layout_img.setVisibility(View.GONE);
        txt_imgmore.setVisibility(View.GONE);
        image_play.setVisibility(View.GONE);
        image_video_bg.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        l_img3.setVisibility(View.GONE);
        // Type code 3011 loads the video cover and shows the play overlay, and any other type uses
        // the comma-separated image paths.
        if (newDetail.getFileType() == 3011) {//视频
            GlideUtil.with(newDetail.getVideoCover(), image_video_bg);
            image_play.setVisibility(View.VISIBLE);
            image_video_bg.setVisibility(View.VISIBLE);
        } else {
            if (!StringUtils.isEmpty(newDetail.getTitleFilePath())) {
                // split drops trailing empty strings. So "a,b,c,d,e" gives 5 URLs and the label
                // "+2", while a path made only of commas gives 0 and leaves all images hidden.
                final String[] urls = newDetail.getTitleFilePath().split(",");
                int len = urls.length;
                if (len > 3) {
                    txt_imgmore.setText("+" + (len - 3));
                    txt_imgmore.setVisibility(View.VISIBLE);
                }
                if (len != 0) {
                    layout_img.setVisibility(View.VISIBLE);
                    // All three images are reset to the placeholder first, so a recycled row does
                    // not show the previous row's pictures while the new loads run.
                    img1.setImageResource(R.mipmap.def_bg);
                    img2.setImageResource(R.mipmap.def_bg);
                    img3.setImageResource(R.mipmap.def_bg);
                    if (len > 0) {
                        img1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(urls[0]), img1);
                    }

                    if (len > 1) {
                        img2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(urls[1]), img2);
                    }

                    if (len > 2) {
                        img3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(urls[2]), img3);
                        l_img3.setVisibility(View.VISIBLE);
                    }

                    // Each tap opens the photo browser on the full URL array, starting at the
                    // picture tapped. urls[0] always exists here, because this block runs only
                    // when len is at least 1.
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UiNavigateUtil.startPhotoBrowserActivity(App.getInstance().getActivity(), urls, urls[0]);
                        }
                    });
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If a row has fewer than two URLs, this image is not bound and a
                            // tap does nothing.
                            if (urls.length > 1) {
                                UiNavigateUtil.startPhotoBrowserActivity(App.getInstance().getActivity(), urls, urls[1]);
                            }
                        }
                    });
                    img3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (urls.length > 2) {
                                UiNavigateUtil.startPhotoBrowserActivity(App.getInstance().getActivity(), urls, urls[2]);
                            }
                        }
                    });

                }
            }
        }

        // A count of 0 shows the action's word label instead of a number, and any other count is
        // shown as text.
        if (newDetail.getContentBehavior() != null) {//行为统计
            text_zhuanfa.setText(newDetail.getContentBehavior().getShareCount() == 0 ? "转发" : "" + newDetail.getContentBehavior().getShareCount());
            text_pinglun.setText(newDetail.getContentBehavior().getCommentCount() == 0 ? "评论" : "" + newDetail.getContentBehavior().getCommentCount());
            text_dianzan.setText(newDetail.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : "" + newDetail.getContentBehavior().getAgreeWithCount());
        }

        // Set to true when a like line or comments are shown, and decides at the end whether the
        // bottom area is visible.
        boolean bottom = false;

        // The red like icon marks an answer the current user has liked.
        if (newDetail.getIsAgreeByMe() == 1) {//当前登录用户是否给该资讯点过赞
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(App.getInstance().getActivity().getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(App.getInstance().getActivity().getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
        }


        // The like line is filled only for a logged-in user. If that user liked the answer, their
        // name comes first, and the parent creator is added second when the parent creator also
        // liked it and is a different user. If the user did not like it, the parent creator alone
        // is listed when they did.
        if (LoginKeyUtil.isLogin()) {
            if (newDetail.getIsAgreeByMe() == 1) {//当前登录用户是否给该资讯点过赞
                bottom = true;
                txt_zanfirst.setText(LoginKeyUtil.getBizUserName());
                txt_zanfirst.setVisibility(View.VISIBLE);
                // The tag carries the id of the user whose name is shown, so the id is at hand
                // when this view is tapped.
                txt_zanfirst.setTag(LoginKeyUtil.getBizUserId());
                if (newDetail.getAgreeByParentCreater() == 1) {
                    //当前用户点赞了 判断回复列表是否也点赞了
                    if (!newDetail.getParentCreatByid().equals(LoginKeyUtil.getBizUserId())) {
                        // The leading enumeration comma joins this name to the first one.
                        txt_zansecend.setText("、" + newDetail.getParentCreater());
                        txt_zansecend.setVisibility(View.VISIBLE);
                        txt_zansecend.setTag(newDetail.getParentCreatByid());
                    }
                } else {
                    txt_zansecend.setVisibility(View.GONE);
                }

            } else {
                if (newDetail.getAgreeByParentCreater() == 1) {//回复是否有点过赞
                    bottom = true;
                    txt_zanfirst.setText(newDetail.getParentCreater());
                    txt_zanfirst.setVisibility(View.VISIBLE);
                    txt_zansecend.setVisibility(View.GONE);
                    txt_zanfirst.setTag(newDetail.getParentCreatByid());
                } else {
                    txt_zanfirst.setVisibility(View.GONE);
                    txt_zansecend.setVisibility(View.GONE);
                }
            }

        }

        GlideUtil.with(newDetail.getCreateUserPhoto(), image_portrait);


        LinearLayout ll_comments_contain = holder.getView(R.id.ll_comments_contain);
        if (newDetail.getContentComments() != null && newDetail.getContentComments().size() > 0) {
            ll_comments_contain.setVisibility(View.VISIBLE);
            // Old comment rows are removed before new ones are added, since a recycled row still
            // holds the children of its previous bind.
            ll_comments_contain.removeAllViews();
            for (int i = 0; i < newDetail.getContentComments().size(); i++) {
                // At most two comments are shown, whatever the size of the list.
                if (i >= 2) break;

                View viewChild = LayoutInflater.from(App.getInstance().getActivity()).inflate(R.layout.item_commment, null);
                TextView txt_comment = (TextView) viewChild.findViewById(R.id.txt_content);

                // The Html.fromHtml result is joined into a plain String here, so any styling from
                // the comment's markup is dropped.
                String comment = newDetail.getContentComments().get(i).getUserName() + "：" + Html.fromHtml(newDetail.getContentComments().get(i).getCommentContent());
                SpannableString string = new SpannableString(comment);
                // The span starts after the name and the full-width colon, so for "Ann：hello"
                // start is 4 and only "hello" takes the title color.
                int start = newDetail.getContentComments().get(i).getUserName().length() + 1;
                int end = comment.length();
                string.setSpan(new ForegroundColorSpan(App.getInstance().getActivity().getResources().getColor(R.color.textTitle)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                txt_comment.setText(string);
                final String createid = newDetail.getContentComments().get(i).getCommentUserId();
                final String commentName = newDetail.getContentComments().get(i).getUserName();
                viewChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UiNavigateUtil.startAuthorActivity(App.getInstance().getActivity(), createid, commentName);
                    }
                });

                ll_comments_contain.addView(viewChild);

            }
            // Shown comments also make the bottom area visible.
            bottom = true;
        } else {
            ll_comments_contain.setVisibility(View.GONE);
        }

        if (bottom) {
            layout_bottom.setVisibility(View.VISIBLE);
        } else {
            layout_bottom.setVisibility(View.GONE);
        }

        // These calls register child views with the base adapter, and its item-child click
        // listener then receives their taps.
        holder.addOnClickListener(R.id.image_right);
        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        holder.addOnClickListener(R.id.image_portrait);
        holder.addOnClickListener(R.id.follow);
        holder.addOnClickListener(R.id.txt_zanfirst);
        holder.addOnClickListener(R.id.txt_zansecend);
    }


    /**
     * These are callbacks from the WebViewIntent bridge, and this adapter does nothing for any of
     * them.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }
}
