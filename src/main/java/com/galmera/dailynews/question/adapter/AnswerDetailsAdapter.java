/*
 * Fills the rows below an answer's detail page through a multi-type quick adapter: a summary row
 * with comment and like counts, and one row per comment. The constructor ties each item type to a
 * layout, and convert picks a fill method by type, which casts the entity to the matching
 * NewComents class. A comment row shows a plain comment as HTML in a WebView, or a reply to
 * another comment as styled text. It then sets the image, avatar, like state and reply label.
 * Clickable children are registered so the host handles the taps.
 */
package com.galmera.dailynews.question.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AnswerDetailsAdapter extends BaseMultiItemQuickAdapter<NewDetailMultiItemEntity, BaseViewHolder>

        implements WebViewIntent.ScanInterface {
    private Activity activity;

    /**
     * Must be called before any comment row binds, because fillCommnet reads resources, screen
     * width and WebView settings from this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AnswerDetailsAdapter(List<NewDetailMultiItemEntity> mults) {
        super(mults);
        // BaseMultiItemQuickAdapter inflates the layout registered here for each entity's
        // getItemType value.
        addItemType(410, R.layout.item_content_no_comment);
        addItemType(411, R.layout.item_content_no_all_comment_new);
        addItemType(400, R.layout.item_content_comment);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, NewDetailMultiItemEntity multiItemEntity) {
        // The casts in the fill methods rely on type 400 entities being NewComents.Rows and type
        // 410 entities being NewComents.NoCommet. A mismatch throws ClassCastException.
        switch (multiItemEntity.getItemType()) {
            case 400:
                fillCommnet(baseViewHolder, multiItemEntity);
                break;
            case 410:
                fillNoComment(baseViewHolder, multiItemEntity);
                break;

        }
    }

    private void fillNoComment(BaseViewHolder baseViewHolder, NewDetailMultiItemEntity itemEntity) {
        NewComents.NoCommet commet = (NewComents.NoCommet) itemEntity;

        View view_line = baseViewHolder.getView(R.id.view_line);
        RelativeLayout rl_comment = baseViewHolder.getView(R.id.rl_comment);
        TextView tv_pinlun_num = baseViewHolder.getView(R.id.tv_pinlun_num);
        TextView tv_zan_num = baseViewHolder.getView(R.id.tv_zan_num);

        TextView tv_send_pinglun = baseViewHolder.getView(R.id.tv_send_pinglun);
        tv_pinlun_num.setText("评论  " + commet.getPinlun());
        tv_zan_num.setText("赞  " + commet.getZan());

        // The send-comment prompt and its divider appear only when there are zero comments; any
        // other count hides both.
        if (commet.getPinlun() == 0){
            tv_send_pinglun.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }else {
            tv_send_pinglun.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        // Registers the prompt as a child click so the host's item child click listener receives
        // it.
        baseViewHolder.addOnClickListener(R.id.tv_send_pinglun);
    }

    private void fillCommnet(BaseViewHolder baseViewHolder, NewDetailMultiItemEntity newsEntity) {

        NewComents.Rows rows = (NewComents.Rows) newsEntity;

        WebView mWebView = baseViewHolder.getView(R.id.wv_desc);
        // Runs on every bind of a comment row, so a recycled holder's WebView is set up again and
        // gets the androidIntent bridge with this adapter as its callback.
        WebViewSettingUtil.WebViewSetting(this.activity, mWebView);
        mWebView.setBackgroundColor(activity.getResources().getColor(R.color.item_white));
        mWebView.addJavascriptInterface(new WebViewIntent(this.activity,this,""), "androidIntent");
        ImageView img_comment = baseViewHolder.getView(R.id.img_comment);

        TextView text_name = baseViewHolder.getView(R.id.text_name);
        TextView text_desc = baseViewHolder.getView(R.id.text_desc);
        TextView text_time = baseViewHolder.getView(R.id.text_time);
        TextView text_reply = baseViewHolder.getView(R.id.text_reply);

        CircleImageView image_portrait = baseViewHolder.getView(R.id.image_portrait);
        CircleImageView img_ver = baseViewHolder.getView(R.id.img_ver);

        // The pixel dimension becomes a CSS size: for example, 42 becomes 42px. It is used for the
        // body font in the HTML below.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.textsiz_14px);
        String fontSize = size + "px";
        // Both a null name and the literal text null show the 未知 placeholder.
        if (rows.getUserName() != null && !"null".equals(rows.getUserName())) {
            text_name.setText(rows.getUserName());
        } else {
            text_name.setText("未知");
        }
        if (rows.getParentComment() != null) {
            // Example: content ok, parent user Li and parent content hi give ok//@Li:hi. The @
            // marker starts at index 4 and the colon at index 7, so the color and 16dp size cover
            // only @Li.
            String comnet = rows.getCommentContent() + "//" + "@" + rows.getParentComment().getUserName() + ":" + rows.getParentComment().getCommentContent();
            SpannableString spannableString = new SpannableString(comnet);

            int indexss = comnet.indexOf("@" + rows.getParentComment().getUserName());
            int indexend = comnet.indexOf(":" + rows.getParentComment().getCommentContent());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#19327b")), indexss, indexend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(16, true), indexss, indexend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text_desc.setText(spannableString);
        } else {

            //webview设置
            String css = "<style type='text/css'>" +
                    "img {max-width: 100% !important; max-height:auto !important;}" +
                    "body{" +
                    "color:" + activity.getResources().getString(R.string.webview_txt_color) + ";" +
                    "font-size:" + fontSize + " !important;" +
                    "color:" + activity.getResources().getString(R.string.webview_color) + "!important;" +
                    "word-wrap:break-word;" +
                    "font-family:Arial" +
                    "}" +
                    "video::-webkit-media-controls-enclosure {overflow:hidden;}" +
                    "video::-webkit-media-controls-panel {width: calc(100% + 32px);}" +
                    "video{max-width: 100%;}" +
                    "audio{clear:both;display:block;margin:auto;max-width: 100%;}" +
                    "a{color:#406599}" +
                    "</style>";
            // The comment content goes inside a paragraph after the style block. That block caps
            // image and video width to the page and sets the body font size computed above.
            String html = "<html><body>" + css + "<p>" + rows.getCommentContent() + "</p></body></html>";
            Log.i("html", html);

            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        //webview设置结束
        text_desc.setVisibility(rows.getParentComment() != null ? View.VISIBLE : View.GONE);
        mWebView.setVisibility(rows.getParentComment() != null ? View.GONE : View.VISIBLE);

        // INVISIBLE keeps the badge's space, so the row does not shift when verification info is
        // missing.
        if (StringUtils.isEmpty(rows.getUserIdentifyInfo())) {
            img_ver.setVisibility(View.INVISIBLE);
        } else {
            img_ver.setVisibility(View.VISIBLE);
        }

        final int screenWidth = CommonUtil.getScreenWidth(activity);

        if (!StringUtils.isEmpty(rows.getTitleFilePath())) {
            img_comment.setVisibility(View.VISIBLE);
            GlideApp.with(img_comment.getContext())
                    .asBitmap()
                    .load(UriUtil.checkUri(rows.getTitleFilePath()))
                    .error(R.mipmap.def_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            // An image wider than a third of the screen is narrowed to that third,
                            // and its height is divided by width*3/screenWidth minus 0.6. Example:
                            // a 1080 screen and a 720x700 image give i 2.0, c 1.4, width 360 and
                            // height 500. Narrower images keep their own size.
                            if (width > screenWidth / 3) {
                                float i = (float) (width * 3) / screenWidth;
                                float c = i - 0.6f;
                                width = screenWidth / 3;

                                height = (int) (height / c);
                            }


                            // The cast assumes img_comment's parent in item_content_comment is a
                            // ConstraintLayout.
                            ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) img_comment.getLayoutParams();
                            linearParams.width = width;
                            linearParams.height = height;
                            img_comment.setLayoutParams(linearParams);
                        }
                    });

            // The SimpleTarget above never sets the bitmap on img_comment and only resizes the
            // view. This call gets the same URI together with the view.
            GlideUtil.with(UriUtil.checkUri(rows.getTitleFilePath()), img_comment);
        } else {
            img_comment.setVisibility(View.GONE);
        }

        // replyid holds the comment date, which DateUtil.getTimestampString formats for the time
        // label.
        String replyid = rows.getCommentDate();

        ImageView mImageView = baseViewHolder.getView(R.id.litv_like_in_comment);
        TextView likecount = baseViewHolder.getView(R.id.like_count);

        // Only 1 marks the current user's agreement; any other value shows the normal icon.
        if (rows.getIsAgreeByme() == 1) {
            mImageView.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            mImageView.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }

        // A zero or negative count leaves the label empty rather than showing 0.
        if (rows.getAgreeWithCount() > 0) {
            likecount.setText("" + rows.getAgreeWithCount());
        } else {
            likecount.setText("");
        }

        // A top-level comment, with no top parent id, shows its reply count on a gray background
        // once the count is above zero. A nested reply always shows the plain reply label.
        if (StringUtils.isEmpty(rows.getTopParentId())) {
            if (rows.getReplyCount() == 0) {
                text_time.setText(DateUtil.getTimestampString(replyid) + " · ");
                text_reply.setText("回复");
            } else {
                text_time.setText(DateUtil.getTimestampString(replyid) + " · ");
                text_reply.setText(rows.getReplyCount() + "回复");
                text_reply.setBackgroundResource(R.drawable.shape_20_gray);
            }
        } else {
            text_time.setText(DateUtil.getTimestampString(replyid) + " · ");
            text_reply.setText("回复");
        }


        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.aag)
                .error(R.mipmap.aag);
        Glide.with(image_portrait.getContext())
                .load(rows.getUserPortrait())
                .apply(requestOptions)
                .into(image_portrait);

        // Taps on the like area, reply text, avatar and comment image reach the host through the
        // adapter's item child click listener.
        baseViewHolder.addOnClickListener(R.id.like_click);
        baseViewHolder.addOnClickListener(R.id.text_desc);
        baseViewHolder.addOnClickListener(R.id.image_portrait);
        baseViewHolder.addOnClickListener(R.id.img_comment);
    }

    /**
     * WebViewIntent calls back into this adapter as its ScanInterface, and these callbacks leave
     * the list unchanged.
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
    public void setTitle(String title) {

    }

    @Override
    public void cancleActivity() {

    }
}
