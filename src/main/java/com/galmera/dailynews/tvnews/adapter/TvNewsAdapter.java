/*
 * Binds feed entries of three item types into a list, each type with its own layout and fill
 * method. convert reads the item type and casts the entry to Rows before dispatching, so every
 * entry of types 50, 51 and 52 must be a Rows. Type 50 rows show a title, plain-text summary,
 * first image, image-count badge and a meta line from refreshComment. Type 51 rows show a title
 * over a read-state background, and type 52 rows set up a looping video player whose fullscreen
 * button needs an Activity from setActivity. Binding the third-from-last position calls the
 * subclass's lazyRefresh.
 */
package com.galmera.dailynews.tvnews.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Subclasses only have to supply lazyRefresh; the adapter keeps one piece of state, the Activity
 * used for fullscreen video.
 */
public abstract class TvNewsAdapter extends
        BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    /**
     * Stays null until setActivity is called, and the fullscreen click handler returns early while
     * it is null.
     */
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public TvNewsAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        // Each addItemType pairs an entry's item type with the layout inflated for it; convert
        // must switch on the same numbers for those views to be filled.
        addItemType(50, R.layout.item_tv_list_left_image_right_text_1);
        addItemType(51, R.layout.item_today_hot_text);
        addItemType(52, R.layout.item_tv_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMultiItemEntity item) {
        int viewType = item.getItemType();
        Log.i("tag", viewType + "");
        // Type -5 and any unlisted type leave the inflated views untouched; the casts below throw
        // ClassCastException if an entry of type 50, 51 or 52 is not a Rows.
        switch (viewType) {
            case -5:
                break;
            case 50:
                fillItem1(holder, (Rows) item);
                break;
            case 51:
                fillItem2(holder, (Rows) item);
                break;
            case 52:
                fillItem3(holder, (Rows) item);
                break;
        }
    }

    private void fillItem3(BaseViewHolder helper, Rows item) {
        // The player belongs to a recycled row, so every setting below is applied again on each
        // bind.
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = (uiStandardGSYVideoPlayer) helper.getView(R.id.video_player);
        ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.clickStart();
        // An empty cover falls back to a bundled asset image; any exception from loading it is
        // swallowed so the rest of the bind still runs.
        if(TextUtils.isEmpty(item.getVideoCover())){
            try{
                standardGSYVideoPlayer.loadCoverImage("file:///android_asset/pic_empty.png");
            }catch (Exception e){}
        }else {
            standardGSYVideoPlayer.loadCoverImage(item.getVideoCover());
        }

        String titlefilepath = item.getTitlefilepath();
        // With no video path, setUp is skipped, so no new source is handed to the player for this
        // row.
        if(!TextUtils.isEmpty(titlefilepath)){
            standardGSYVideoPlayer.setUp(titlefilepath,
                    true, "");
        }

        standardGSYVideoPlayer.setLooping(true);

        // setOnClickListener replaces the earlier listener, so a recycled row's button always acts
        // on the player captured in this bind.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before setActivity has supplied an Activity do nothing.
                if(mActivity==null)return;
                standardGSYVideoPlayer.startWindowFullscreen(mActivity, true, true);
            }
        });
    }

    private void fillItem2(BaseViewHolder helper, Rows item) {
        RelativeLayout mLlMain = (RelativeLayout) helper.getView(R.id.rl_backgroud);
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        tv.setText(item.getTitle());
        boolean readed = item.isReaded();
        // Both branches set a background because a recycled row still carries the previous entry's
        // one; without the else, unread rows could keep the read highlight.
        if (readed) {
            mLlMain.setBackgroundResource(R.mipmap.tv_hot_check);
        } else {
            mLlMain.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * Fills a text row from one Rows entry: title, stripped summary, meta line, optional first
     * image and image-count badge.
     */
    private void fillItem1(BaseViewHolder holder, Rows item) {
        CacheManager.getInstance().isDetailRead(item.getId());
        Log.e("position", holder.getLayoutPosition() + "");
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        LinearLayout mLlMain = (LinearLayout) holder.getView(R.id.ll_background);
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_content = (TextView) holder.getView(R.id.text_content);
        boolean readed = item.isReaded();
        // As in fillItem2, both read states are set so a recycled row drops the previous entry's
        // highlight.
        if (readed) {
            mLlMain.setBackgroundResource(R.mipmap.tv_video_and_text_bg);
        } else {
            mLlMain.setBackgroundResource(R.color.transparent);
        }
        TextView text_source = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        RelativeLayout rl_view = (RelativeLayout) holder.getView(R.id.rl_view);
        Logger.i(TAG, item.toString());
        // The title may carry markup, so it goes through Html.fromHtml; a null title becomes an
        // empty string first.
        text_title.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        // Blank content becomes an empty string because Html2Text calls replaceAll on its argument
        // before its try block and would throw on null.
        String content = StringUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        text_content.setText(Html2Text(content));

        refreshComment(text_source, item);

        // The image and its container are hidden together when there is no path and shown together
        // otherwise, since a recycled row may arrive in either state.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            rl_view.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
            String titleFilePath = item.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                // The path may list several comma-separated images and only the first is loaded,
                // e.g. "a.jpg,b.jpg" loads a.jpg; split returns an empty array for input such as
                // ",", hence the length check.
                String[] split = titleFilePath.split(",");
                if (split.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(split[0]), image_view);
                }
            }
        }
        setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);

    }

    /**
     * Builds the grey meta line; a non-empty showLimit overrides everything. Otherwise it starts
     * with the publish time, then author or source; older posts add comments when at least 20,
     * else likes when at least 50, else page views when browse count is non-zero.
     */
    private void refreshComment(TextView textView, Rows item) {
        String s = "";
        //提示文说在showLimit里
        if (StringUtils.isEmpty(item.getShowLimit())) {
            // With no behaviour counts the line is the publish time plus the author, or the data
            // source when the author is blank or the literal text "null".
            if (item.getContentBehavior() == null) {
                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                // A creator stored as the string "null" in any letter case counts as missing, so
                // the data source is used instead.
                if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                    if (!StringUtils.isEmpty(item.getDataSource())) {
                        // Each later assignment appends to the publish-time text, so the time
                        // stays in front of the author or source.
                        s += "  |  " + item.getDataSource();
                    }
                } else {
                    s += "  |  " + item.getCreateUser();
                }
            } else {
                // When DateUtil.getMinites returns true for the publish time, no counts are shown
                // and the line is built exactly as in the no-counts case.
                if(DateUtil.getMinites(item.getPublishTime())){
                    s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                    if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                        if (!StringUtils.isEmpty(item.getDataSource())) {
                            s += "  |  " + item.getDataSource();
                        }
                    } else {
                        s += "  |  " + item.getCreateUser();
                    }
                }else {
                    // Counts are tried in a fixed order, comments then likes then views, and only
                    // the first that qualifies appears; e.g. 25 comments and 300 likes shows only
                    // the comment count.
                    if (item.getContentBehavior().getCommentCount() >= 20) {
                        //评论数不少于20
                        s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                        //展示评论数
                        if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                            // A count is appended only together with an author or source, so when
                            // both are missing the line stays at the publish time alone.
                            if (!StringUtils.isEmpty(item.getDataSource())) {
                                s += "  |  " + item.getDataSource() + "  |  评论" + CountUtil.judge(item.getContentBehavior().getCommentCount());
                            }
                        } else {
                            s += "  |  " + item.getCreateUser() + "  |  评论" + CountUtil.judge(item.getContentBehavior().getCommentCount());
                        }
                    } else {
                        if (item.getContentBehavior().getAgreeWithCount() >= 50) {
                            //点赞数不少于50，展示点赞数
                            s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                            if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                                if (!StringUtils.isEmpty(item.getDataSource())) {
                                    s += "  |  " + item.getDataSource() + "  |  点赞" + CountUtil.judge(item.getContentBehavior().getAgreeWithCount());
                                }
                            } else {
                                s += "  |  " + item.getCreateUser() + "  |  点赞" + CountUtil.judge(item.getContentBehavior().getAgreeWithCount());
                            }
                        } else {
                            //浏览量
                            //如果浏览数为0，就展示发布时间
                            if (item.getContentBehavior().getBrowseCount() == 0) {
                                // A zero browse count gives the publish time alone, without author
                                // or source.
                                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                            } else {
                                //有浏览量
                                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                                if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                                    if (!StringUtils.isEmpty(item.getDataSource())) {
                                        // The gate above reads getBrowseCount, while the number
                                        // printed here comes from getPageViewCount.
                                        s += "  |  " + item.getDataSource() + "  |  浏览" + CountUtil.judge(item.getContentBehavior().getPageViewCount());
                                    }
                                } else {
                                    s += "  |  " + item.getCreateUser() + "  |  浏览" + CountUtil.judge(item.getContentBehavior().getPageViewCount());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The showLimit text replaces all of the above, but the activity state and the
            // pinned-time removal below still apply to it.
            s = item.getShowLimit() + "";
        }

        // Appended in every branch, so a non-empty activity state name follows even showLimit
        // text, separated by two spaces.
        if (!TextUtils.isEmpty(item.getActyStateName())) {
            s = s + "  " + item.getActyStateName();
        }

        // Formatted again with the same call used above so the identical text can be found in s
        // and removed.
        String timestampString = DateUtil.getTimestampString(item.getPublishTime());
        //置顶的不显示时间
        if("1".equalsIgnoreCase(item.getIsTop())){
            // For pinned entries (isTop equal to "1", any case) every occurrence of the formatted
            // time is cut out; text that does not contain it, such as most showLimit values, is
            // left unchanged.
            s=s.replace(timestampString,"");
        }

        // Rendered as HTML, so markup inside showLimit, author, source or state text is
        // interpreted rather than shown literally.
        textView.setText(Html.fromHtml(s == null ? "" : s));
    }

    private void setImgNum(LinearLayout ll_img, TextView tv_img, Rows item) {

        // A count of 3 shows the badge reading "3图"; 0 or 1 hides it, which also clears a badge
        // left on a recycled row.
        if (item.getImgNum() > 1) {
            ll_img.setVisibility(View.VISIBLE);
            tv_img.setText(item.getImgNum() + "图");
        } else {
            ll_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Fires when the row third from the end is bound; with 20 entries that is position 17.
        // Lists shorter than 3 never match, and because the test is equality it fires again
        // whenever that exact position is bound anew.
        if (position == mData.size() - 3) {
            lazyRefresh();
        }
    }

    /**
     * Called from onBindViewHolder near the end of the list; the subclass decides what loading it
     * performs.
     */
    public abstract void lazyRefresh(); //加载更多数据

    /**
     * Html2Text：去掉所有Html标签.<br>
     * <p>
     * 方法描述：先把双引号换成单引号，然后去掉script、style及其余Html标签
     */
    public String Html2Text(String htmlStr) {
        // 双引号替换为单引号
        String text = htmlStr.replaceAll("\"", "\'");
        // Script and style blocks are removed before the generic tag pattern so their code does
        // not survive as text; e.g. <p>Hi <b>"x"</b></p> ends up as Hi 'x'.
        try {
            // 定义script的正则表达式
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            // 定义style的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            // 定义HTML标签的正则表达式
            String regEx_html = "<[^>]+>";
            // CASE_INSENSITIVE lets tags such as SCRIPT or Style match, and the lazy [\s\S]*?
            // stops each match at the first closing tag, so text between two separate script
            // blocks is kept.
            Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            text = p_script.matcher(text).replaceAll(""); // 过滤script标签
            Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            text = p_style.matcher(text).replaceAll(""); // 过滤style标签
            // Any remaining tag is removed; a lone < with no later > is left in the text.
            Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            text = p_html.matcher(text).replaceAll(""); // 过滤html标签
            // Only a non-breaking space directly followed by an ordinary space is removed; a
            // single non-breaking space stays.
            text = text.replace("\u00a0 ", "");
            text = text.replace("\n", "");
            text = text.replace("\t", "");
            text = text.trim();
        } catch (Exception e) {
            // A failure anywhere inside the try yields an empty string rather than partly stripped
            // text.
            text = "";
        }
        return text;
    }

}
