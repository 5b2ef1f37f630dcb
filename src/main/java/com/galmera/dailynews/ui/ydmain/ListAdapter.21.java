package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements
        WebViewIntent.ScanInterface {

   
    /**
     * When 1, fillItem3007 hides the follow button with GONE rather than showing it, so search
     * results carry no follow control at all.
     */
    private int searchType = 0;//搜索类型，为1时不显示关注按钮
    private Activity activity;
    /**
     * Day limit for AnswerNum. A "N天前" time is shown only while N is at most this value, so with
     * 3, "3天前" stays and "4天前" is dropped.
     */
    private int dayNum = 3;
    
    /**
     * Binds a 3007 item: question text with the reader's font size and read colour, author line,
     * follow button, first cover image and share/comment/like counts. Child clicks are routed
     * through the adapter's child-click listener.
     */
    private void fillItem3007(BaseViewHolder holder, Rows item) {

        // The read state comes from the cache, not the item, and is copied back into the item so
        // later code sees the same flag.
        boolean isClicked = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_question = (TextView) holder.getView(R.id.tv_question);
        TextView txt_content = (TextView) holder.getView(R.id.txt_content);
        text_question.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_question);
        // Both branches set the colour, because recycled holders would otherwise keep the previous
        // row's gray or dark title.
        if (isClicked) {
            text_question.setTextColor(text_question.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_question.setTextColor(text_question.getResources().getColor(R.color.user_center_222222));
        }
        TextView fllowView = (TextView) holder.getView(R.id.fllowView);
        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        TextView tv_author_desc = (TextView) holder.getView(R.id.tv_author_desc);
        TextView text_zhuanfa = (TextView) holder.getView(R.id.text_zhuanfa);
        TextView text_pinglun = (TextView) holder.getView(R.id.text_pinglun);
        TextView text_dianzan = (TextView) holder.getView(R.id.text_dianzan);
        ImageView img_v = (ImageView) holder.getView(R.id.img_v);
        ImageView image_source = (ImageView) holder.getView(R.id.image_view);
        CircleImageView icon_head = (CircleImageView) holder.getView(R.id.icon_head);
        holder.addOnClickListener(R.id.image_share);
        holder.addOnClickListener(R.id.fllowView);
        holder.addOnClickListener(R.id.text_zhuanfa);
        holder.addOnClickListener(R.id.text_pinglun);
        holder.addOnClickListener(R.id.text_dianzan);
        setQuestionType(text_question, item);
        setQuestionType(txt_content, item);
        
        GlideUtil.with(item.getDataSourceIcon(), icon_head);
        // The literal "null" is treated like an empty value, so a missing identity shows no
        // verified badge.
        if (!StringUtils.isEmpty(item.getIdentifyInfo()) && !"null".equals(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);
        // The display name falls back from the creator to the data source. If both are empty, the
        // view keeps whatever text it already had.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            tv_author.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            tv_author.setText(Html.fromHtml(item.getDataSource()));
        }
        tv_author_desc.setText(item.getContent());
        // Only the value 1 counts as followed; any other value shows the plain "关注" label.
        if (item.getFollowedByMe() == 1) {
            fllowView.setText("已关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.color_999999));
        } else {
            fllowView.setText("关注");
            fllowView.setTextColor(fllowView.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }
        // 作者未知或是当前用户本人时不显示关注按钮
        if (item.getCreateById() == null || item.getCreateById().equals(LoginKeyUtil.getBizUserId())) {
            // INVISIBLE keeps the button's space in the row, so the layout does not shift for the
            // user's own or anonymous posts. The searchType == 1 case below uses GONE and removes
            // the space.
            fllowView.setVisibility(View.INVISIBLE);
        } else {
            if (searchType == 1) {
                fllowView.setVisibility(View.GONE);
            } else {
                fllowView.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String images = item.getTitleFilePath();
            if (!TextUtils.isEmpty(images)) {
                // The path may hold several comma-separated images; only the first is loaded here.
                // For example, "a.jpg,b.jpg" loads "a.jpg".
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }
        }

        if (item.getContentBehavior() != null) {
            // A zero count shows the action label instead of "0". For example, 0 shares reads "转发"
            // and 12 reads "12".
            text_zhuanfa.setText(item.getContentBehavior().getShareCount() == 0 ? "转发" : item.getContentBehavior().getShareCount() + "");
            text_pinglun.setText(item.getContentBehavior().getCommentCount() == 0 ? "评论" : item.getContentBehavior().getCommentCount() + "");
            text_dianzan.setText(item.getContentBehavior().getAgreeWithCount() == 0 ? "点赞" : item.getContentBehavior().getAgreeWithCount() + "");
        }
        // Only the value 1 counts as liked and gets the red icon; any other value gets the plain
        // one.
        if (item.getIsAgreeByMe() == 1) {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
                    .getDrawable(R.mipmap.icon_zan_red), null, null, null);
        } else {
            text_dianzan.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
                    .getDrawable(R.mipmap.icon_zan), null, null, null);
        }
        // setImgNum fills the image-count badge.
        setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);
    }

    /**
     * 问题及其第一条回答
     */
    private void fillItem3100(BaseViewHolder holder, BizNewEntity.Rows item) {
        // The first entry of the show list is taken as the answer. With a null or empty list
        // nothing is bound, and the holder keeps its previous contents.
        if (item.getShowList() != null && item.getShowList().size() > 0) {
            BizNewEntity.Rows newitem = item.getShowList().get(0);
            CircleImageView icon_head = (CircleImageView) holder.getView(R.id.icon_head);
            GlideUtil.with(newitem.getCreateUserPhoto(), icon_head);
            ImageView img_v = (ImageView) holder.getView(R.id.img_v);
            TextView tv_author_desc = (TextView) holder.getView(R.id.tv_author_desc);
            // An empty identity hides both the description and the badge together; here the "null"
            // string is not treated as empty.
            if (StringUtils.isEmpty(newitem.getIdentifyInfo())) {
                tv_author_desc.setVisibility(View.GONE);
                img_v.setVisibility(View.GONE);
            } else {
                tv_author_desc.setVisibility(View.VISIBLE);
                tv_author_desc.setText(newitem.getIdentifyInfo());
                img_v.setVisibility(View.VISIBLE);
            }

            GlideUtil.withMipmap(R.mipmap.v, img_v);
            TextView tv_author = (TextView) holder.getView(R.id.tv_author);
            //回答者
            if (!StringUtils.isEmpty(newitem.getCreateUser())) {
                tv_author.setText(Html.fromHtml(newitem.getCreateUser()));
            } else if (!StringUtils.isEmpty(newitem.getDataSource())) {
                tv_author.setText(Html.fromHtml(newitem.getDataSource()));
            }

            TextView text_question = (TextView) holder.getView(R.id.tv_question);
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                // The question line shows the answer's content and falls back to the item title
                // when that content is empty.
                text_question.setText(Html.fromHtml(StringUtils.isEmpty(item.getShowList().get(0).getContent()) ? item.getTitle() : item.getShowList().get(0).getContent()));
            } else {
                text_question.setText(Html.fromHtml(item.getTitle()));
            }

            FrameLayout image_layout = (FrameLayout) holder.getView(R.id.image_layout);
            ImageView image_source = (ImageView) holder.getView(R.id.image_view);
            // The container and the image are toggled together so that an item without images
            // collapses fully.
            if (TextUtils.isEmpty(item.getTitleFilePath())) {
                image_layout.setVisibility(View.GONE);
                image_source.setVisibility(View.GONE);
            } else {
                image_layout.setVisibility(View.VISIBLE);
                image_source.setVisibility(View.VISIBLE);
                String images = item.getTitleFilePath();
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }
            setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);
            TextView text_title = (TextView) holder.getView(R.id.text_title);
            if (!StringUtils.isEmpty(item.getTitle())) {
                text_title.setText(Html.fromHtml(item.getTitle()));
            } else {
                text_title.setText("");
            }
            TextView text_source = (TextView) holder.getView(R.id.text_source);
            if (!StringUtils.isEmpty(item.getCreateUser())) {
                text_source.setText(Html.fromHtml(item.getCreateUser()));
            } else if (!StringUtils.isEmpty(item.getDataSource())) {
                text_source.setText(Html.fromHtml(item.getDataSource()));
            }
            TextView tagtxt = (TextView) holder.getView(R.id.text_tag);
            // The answer count is shown as given, including "0人回答".
            tagtxt.setText(item.getSubContentCount() + "人回答");
            TextView tv_time = (TextView) holder.getView(R.id.text_time);
            tv_time.setText(DateUtil.getTimestampString(item.getPublishTime()));
            // The delete button is registered only when the show list is non-empty, because this
            // whole body is skipped otherwise.
            holder.addOnClickListener(R.id.image_delete);
        }
    }

    /**
     * 3004图文混排
     */
    private void fillItem3004(BaseViewHolder helper, BizNewEntity.Rows item) {

        // The read state is mirrored into the item, and both branches set the colour so recycled
        // rows stay correct.
        boolean isClicked = CacheManager.getInstance().isDetailRead(item.getId());//是否已读
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(text_title);
        if (isClicked) {
            text_title.setTextColor(text_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            text_title.setTextColor(text_title.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout rl_view = (RelativeLayout) helper.getView(R.id.rl_view);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout);
        RelativeLayout relativeLayout_ = (RelativeLayout) helper.getView(R.id.relativeLayout_);
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        TextView text_source_ = (TextView) helper.getView(R.id.text_source_);
        ImageView image_source = (ImageView) helper.getView(R.id.image_view);
        CircleImageView image_view_source = (CircleImageView) helper.getView(R.id.image_source);

        Logger.i(TAG, item.toString());
        setQuestionType(text_title, item);
        // 标题占满三行时信息行放在另一处布局
        int lineCount = text_title.getLineCount();
        Logger.e("lineCount", "-----lineCount222------" + lineCount);
        relativeLayout.setVisibility(lineCount == 3 ? View.VISIBLE : View.GONE);
        relativeLayout_.setVisibility(lineCount == 3 ? View.GONE : View.VISIBLE);
        image_view_source.setVisibility(View.GONE);
        // The info text goes into whichever source view belongs to the layout made visible above.
        AnswerNum(lineCount == 3 ? text_source : text_source_, item);
        // Both the image and its container are hidden when there is no cover path, so the title
        // can take the full width.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            image_source.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            image_source.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!TextUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(UriUtil.checkUri(image), image_source);
                }
            }

        }
        setImgNum((LinearLayout) helper.getView(R.id.ll_num), (TextView) helper.getView(R.id.tv_num), item);
    }

    /**
     * 3108 单图回答
     */
    private void fillItem3108(BaseViewHolder helper, BizNewEntity.Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView tv_reply = (TextView) helper.getView(R.id.tv_reply);
        ImageView image_view = (ImageView) helper.getView(R.id.image_view);

        // Answer cards show the parent question as the title and prefix the answer with "答：".
        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!StringUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    // The raw path is passed here without UriUtil.checkUri, unlike the 3004, 3007
                    // and 3008 cards.
                    GlideUtil.with(image,  image_view);
                }
            }
        }
        AnswerNum(tv_reply, item);
    }

    /**
     * 3110 三图回答
     */
    private void fillItem3110(BaseViewHolder helper, BizNewEntity.Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView tv_reply = (TextView) helper.getView(R.id.tv_reply);
        LinearLayout ll_img = (LinearLayout) helper.getView(R.id.ll_img);
        ImageView image_view1 = (ImageView) helper.getView(R.id.image_view1);
        ImageView image_view2 = (ImageView) helper.getView(R.id.image_view2);
        ImageView image_view3 = (ImageView) helper.getView(R.id.image_view3);

        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getTitleFilePath())) {
            ll_img.setVisibility(View.GONE);
        } else {
            ll_img.setVisibility(View.VISIBLE);
            String images = item.getTitleFilePath();
            if (!StringUtils.isEmpty(images)) {
                String[] allImages = images.split(",");
                // Up to three comma-separated images fill the three slots in order. With fewer
                // images, the extra slots are not reloaded; for example, "a,b" fills only slots 1
                // and 2.
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(image, image_view1);
                }
                if (allImages.length > 1) {
                    String image = allImages[1];
                    GlideUtil.with(image, image_view2);
                }
                if (allImages.length > 2) {
                    String image = allImages[2];
                    GlideUtil.with(image,  image_view3);
                }
            }
        }

        AnswerNum(tv_reply, item);
    }

    /**
     * 3111 视频
     */
    private void fillItem3111(BaseViewHolder helper, BizNewEntity.Rows item) {
        TextView text_title = (TextView) helper.getView(R.id.text_title);
        TextView text_content = (TextView) helper.getView(R.id.text_content);
        TextView text_source = (TextView) helper.getView(R.id.text_source);
        TextView text_times = (TextView) helper.getView(R.id.text_times);
        ImageView image_video_bg = (ImageView) helper.getView(R.id.image_video_bg);

        text_title.setText(item.getParentTitle());
        text_content.setText("答：" + item.getContent());

        if (StringUtils.isEmpty(item.getVideoCover())) {
            image_video_bg.setVisibility(View.GONE);
        } else {
            image_video_bg.setVisibility(View.VISIBLE);
            String images = item.getVideoCover();
            if (!StringUtils.isEmpty(images)) {
                // The video cover may be a comma list; only its first entry is used.
                String[] allImages = images.split(",");
                if (allImages.length > 0) {
                    String image = allImages[0];
                    GlideUtil.with(image, image_video_bg);
                }
            }
        }

        AnswerNum(text_source, item);
        // The duration is passed as its string form. A timeLen of 95, for example, is passed as
        // "95".
        setTimeLen(text_times, item.getTimeLen() + "");
    }

    /**
     * 3008 提问
     */
    private void fillItem3008(BaseViewHolder helper, BizNewEntity.Rows item) {


        TextView txt_name = (TextView) helper.getView(R.id.txt_name);
        CircleImageView icon_head = (CircleImageView) helper.getView(R.id.icon_head);
        TextView txt_date = (TextView) helper.getView(R.id.txt_date);
        TextView tv_question = (TextView) helper.getView(R.id.tv_question);
        ImageView img_question = (ImageView) helper.getView(R.id.img_question);
        RelativeLayout rl_answer = (RelativeLayout)helper.getView(R.id.rl_answer);
        helper.addOnClickListener(R.id.rl_answer);
        //是否为v
        ImageView img_v = (ImageView) helper.getView(R.id.img_v);
        // The name falls back from the creator to the data source, the same way as the other
        // cards.
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            txt_name.setText(Html.fromHtml(item.getCreateUser()));
        } else if (!StringUtils.isEmpty(item.getDataSource())) {
            txt_name.setText(Html.fromHtml(item.getDataSource()));
        }

        GlideUtil.with(item.getDataSourceIcon(), icon_head);

        // The identity is appended after the date only when it is neither empty nor the literal
        // "null". For example, the result reads "<date> · <identity>".
        if (TextUtils.isEmpty(item.getIdentifyInfo()) || "null".equals(item.getIdentifyInfo())) {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()));
        } else {
            txt_date.setText(DateUtil.getTimestampString(item.getCreateDate()) + " · " + item.getIdentifyInfo());

        }
        if (!"null".equals(item.getIdentifyInfo())&&!StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.VISIBLE);
        } else {
            img_v.setVisibility(View.GONE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);

        //问题
        tv_question.setText( item.getTitle());
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String imaglocation = item.getTitleFilePath();
            String[] temp = imaglocation.split(",");
            // The question image is made visible only after a first entry exists. With an empty
            // path it is hidden.
            if (temp.length > 0) {
                img_question.setVisibility(View.VISIBLE);
                GlideUtil.with(UriUtil.checkUri(temp[0]), img_question);
            }
        } else {
            img_question.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single info line: creator, one headline count, answer count and publish time,
     * separated by four spaces and rendered as HTML.
     */
    private void AnswerNum(TextView txt_answer_num, BizNewEntity.Rows item) {
        String info = "";
        if (!StringUtils.isEmpty(item.getCreateUser())) {
            info = item.getCreateUser() + "    ";
        }
        if(item.getContentBehavior()!=null){
            // Only one count is shown, by priority: comments at 100 or more, otherwise likes at
            // 1000 or more, otherwise views above 0. For example, 150 comments with 5000 likes
            // shows only the comments.
            if (item.getContentBehavior().getCommentCount() >= 100) {
                info = info + CountUtil.judge(item.getContentBehavior().getCommentCount()) + "评论";
            } else if (item.getContentBehavior().getAgreeWithCount() >= 1000) {
                info = info + CountUtil.judge(item.getContentBehavior().getAgreeWithCount()) + "点赞";
            } else if (item.getContentBehavior().getPageViewCount()>0) {
                info = info + CountUtil.judge(item.getContentBehavior().getPageViewCount()) + "浏览";
            }
        }
        // The answer count is added only when it is positive, unlike the 3100 tag, which always
        // shows it.
        if (item.getSubContentCount() > 0)
            info = info + "    " + item.getSubContentCount() + "人回答";
        info = info + "    " + DateUtil.getTimestampString(item.getPublishTime());

        // 超过dayNum天或按月显示的时间不展示
        if (DateUtil.getTimestampString(item.getPublishTime()).contains("天前")) {
            String time = DateUtil.getTimestampString(item.getPublishTime()).replace("天前", "");
            if (!StringUtils.isEmpty(time)) {
                // The digits before "天前" are parsed as a number and compared with dayNum. For
                // example, "7天前" gives 7 > 3, so the time is removed.
                if (Integer.parseInt(time) > dayNum) {
                    info = info.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
                }
            }
        } else if (DateUtil.getTimestampString(item.getPublishTime()).contains("月")) {
            info = info.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
        }
        Logger.e("AnswerNum", "-------info-------" + info);
        // Html.fromHtml interprets markup in the creator name as well as in the rest of the line.
        txt_answer_num.setText(Html.fromHtml(info));
    }
}
