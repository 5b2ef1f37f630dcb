/*
 * Binds video entries into a list through one registered item type, 52, whose row shows a title
 * and a cover image kept at a 3:2 width-to-height ratio. convert casts type 52 entries to Rows and
 * fills them with fillItem3; a tap on the cover goes to the adapter's item-child click callback
 * rather than starting playback here. The class also holds text-row fill methods, a meta-line
 * builder, an image-count badge and an HTML stripper that follow the same rules as the news
 * adapter's. Binding the third-from-last position calls the subclass's lazyRefresh.
 */
package com.galmera.dailynews.tvnews.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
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

import java.util.List;
import java.util.regex.Pattern;

public abstract class TvVideoAdapter extends
        BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity mActivity;

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public TvVideoAdapter(List<HomeMultiItemEntity> data) {
        super(data);

        // Only type 52 has a layout in this adapter, so entries of other types have no matching
        // layout registered.
        addItemType(52, R.layout.item_tv_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeMultiItemEntity item) {
        int viewType = item.getItemType();
        Log.i("tag", viewType + "");
        // Type -5 and every other type bind nothing; a type 52 entry that is not a Rows throws
        // ClassCastException.
        switch (viewType) {
            case -5:
                break;

            case 52:
                fillItem3(holder, (Rows) item);
                break;
        }
    }

    private void fillItem3(BaseViewHolder helper, Rows item) {
        final RelativeLayout rl_video = (RelativeLayout)helper.getView(R.id.rl_video);
        final ImageView videoPlayer = (ImageView) helper.getView(R.id.video_player);
        // 布局完成后按高度把宽度设为1.5倍
        rl_video.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before resizing, so it runs once per bind; left
                // registered it would fire on every later layout pass, including the one its own
                // setLayoutParams triggers.
                rl_video.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // This cast holds only while rl_video's parent is a RelativeLayout; a different
                // parent would give other params and throw ClassCastException.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_video.getLayoutParams();
                // Width follows the laid-out height, e.g. a height of 200 px gives 300 px; the int
                // cast drops fractions, so 201 px gives 301.
                lp.width = (int) (rl_video.getHeight()*1.5);
                rl_video.setLayoutParams(lp);
            }
        });

        ((TextView)helper.getView(R.id.tv_title)).setText(item.getTitle());

        // An empty cover loads the bundled placeholder asset into the ImageView; exceptions from
        // that call are swallowed so the click registration below still happens.
        if(TextUtils.isEmpty(item.getVideoCover())){
            try{
                GlideUtil.with("file:///android_asset/pic_empty.png", videoPlayer);
            }catch (Exception e){}
        }else {
            GlideUtil.with(item.getVideoCover(), videoPlayer);
        }

        // Registers the cover as a child view whose taps are delivered to the adapter's item-child
        // click listener together with the row position.
        helper.addOnClickListener(R.id.video_player);
    }

    /**
     * Sets only the title, with no read-state background.
     */
    private void fillItem2(BaseViewHolder helper, Rows item) {
        TextView tv = (TextView) helper.getView(R.id.tv_title);
        tv.setText(item.getTitle());
    }

    /**
     * Fills a text row from one Rows entry: sized title, stripped summary, meta line, optional
     * first image and image-count badge.
     */
    private void fillItem1(BaseViewHolder holder, Rows item) {
        CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView text_title = (TextView) holder.getView(R.id.text_title);
        TextView text_content = (TextView) holder.getView(R.id.text_content);
        // The title size comes from the font preference truncated to whole sp, e.g. 17.8 becomes
        // 17; setting it on each bind keeps recycled rows in step with the current setting.
        text_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        TextView text_source = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        RelativeLayout rl_view = (RelativeLayout) holder.getView(R.id.rl_view);
        Logger.i(TAG, item.toString());
        // Title markup is rendered through Html.fromHtml, with a null title turned into an empty
        // string first.
        text_title.setText(Html.fromHtml(item.getTitle() == null ? "" : item.getTitle()));
        // Blank content is replaced by an empty string because Html2Text dereferences its argument
        // before its try block.
        String content = StringUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        text_content.setText(Html2Text(content));

        refreshComment(text_source, item);

        // Image and container are toggled together in both directions because a recycled row can
        // arrive with either state.
        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
        } else {
            rl_view.setVisibility(View.VISIBLE);
            image_view.setVisibility(View.VISIBLE);
            String titleFilePath = item.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                // Only the first comma-separated path is loaded, e.g. "a.jpg,b.jpg" shows a.jpg;
                // the length check covers input such as "," that splits to an empty array.
                String[] split = titleFilePath.split(",");
                if (split.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(split[0]), image_view);
                }
            }
        }
        setImgNum((LinearLayout) holder.getView(R.id.ll_num), (TextView) holder.getView(R.id.tv_num), item);

    }

    /**
     * Same meta-line rules as the news adapter: showLimit wins; otherwise the publish time, then
     * author or source, then comments at 20 or more, likes at 50 or more, or page views when
     * browse count is non-zero.
     */
    private void refreshComment(TextView textView, Rows item) {
        String s = "";
        //提示文说在showLimit里
        if (StringUtils.isEmpty(item.getShowLimit())) {
            // Without behaviour counts the line is time plus author, or the data source when the
            // author is blank or the literal "null".
            if (item.getContentBehavior() == null) {
                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                    if (!StringUtils.isEmpty(item.getDataSource())) {
                        s += "  |  " + item.getDataSource();
                    }
                } else {
                    s += "  |  " + item.getCreateUser();
                }
            } else {
                // A true result from DateUtil.getMinites for the publish time suppresses all
                // counts, giving the same text as the no-counts case.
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
                    // Only the first qualifying count is shown, in the order comments, likes,
                    // views; e.g. 5 comments and 60 likes shows the like count.
                    if (item.getContentBehavior().getCommentCount() >= 20) {
                        //评论数不少于20
                        s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                        //展示评论数
                        if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                            // When author and source are both missing the count is dropped too,
                            // leaving only the publish time.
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
                                // A browse count of zero leaves just the publish time, with no
                                // author or source.
                                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                            } else {
                                //有浏览量
                                s = "发布时间：" + DateUtil.getTimestampString(item.getPublishTime());
                                if (StringUtils.isEmpty(item.getCreateUser()) || "null".equalsIgnoreCase(item.getCreateUser())) {
                                    if (!StringUtils.isEmpty(item.getDataSource())) {
                                        // The view figure printed comes from getPageViewCount,
                                        // while the branch was chosen by getBrowseCount.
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
            // showLimit text replaces the built line, though the state name and the pinned-time
            // removal below still act on it.
            s = item.getShowLimit() + "";
        }

        // The state name is added after every branch, two spaces after whatever text s already
        // holds.
        if (!TextUtils.isEmpty(item.getActyStateName())) {
            s = s + "  " + item.getActyStateName();
        }

        // The same formatting call as above, so the string matches the time text placed in s.
        String timestampString = DateUtil.getTimestampString(item.getPublishTime());
        //置顶的不显示时间
        if("1".equalsIgnoreCase(item.getIsTop())){
            // For pinned entries (isTop "1", any case) each occurrence of the formatted time is
            // removed; the rest of s stays as built.
            s=s.replace(timestampString,"");
        }

        // Html.fromHtml interprets markup that may come from showLimit, author, source or state
        // text.
        textView.setText(Html.fromHtml(s == null ? "" : s));
    }

    private void setImgNum(LinearLayout ll_img, TextView tv_img, Rows item) {

        // An image count above 1 shows a badge such as "4图" for 4; anything else hides it,
        // clearing a badge left on a recycled row.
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
        // With 10 entries, binding position 7 triggers loading; lists of fewer than 3 never
        // trigger it, and rebinding that position triggers it again.
        if (position == mData.size() - 3) {
            lazyRefresh();
        }
    }

    /**
     * Invoked from onBindViewHolder as the list nears its end; what it loads is up to the
     * subclass.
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
        // Order matters: script and style blocks go first with their contents, then any leftover
        // tag; e.g. <div>A<script>x()</script></div> becomes A.
        try {
            // 定义script的正则表达式
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            // 定义style的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            // 定义HTML标签的正则表达式
            String regEx_html = "<[^>]+>";
            // Case-insensitive matching catches upper- and mixed-case tags, and the lazy body
            // match ends at the first closing tag so separate blocks are removed one by one.
            Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            text = p_script.matcher(text).replaceAll(""); // 过滤script标签
            Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            text = p_style.matcher(text).replaceAll(""); // 过滤style标签
            // The generic pattern strips any remaining tag but leaves a stray < that has no
            // closing >.
            Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            text = p_html.matcher(text).replaceAll(""); // 过滤html标签
            // Removes only a non-breaking space followed by a normal space; newlines and tabs are
            // then deleted outright rather than turned into spaces.
            text = text.replace("\u00a0 ", "");
            text = text.replace("\n", "");
            text = text.replace("\t", "");
            text = text.trim();
        } catch (Exception e) {
            // On any exception the method returns an empty string instead of partly cleaned text.
            text = "";
        }
        return text;
    }

}
