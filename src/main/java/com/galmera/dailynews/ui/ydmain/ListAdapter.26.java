package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anwser.ActivityAnwserQuestions;
import com.galmera.dailynews.anwser.PublishQuestionActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {
    private Activity activity;
    private final boolean model;

    /**
     * Binds a live item. isLive "1" shows the live label and any other value, including null,
     * shows the replay label. The view-count text is always hidden but keeps its space.
     */
    private void fillItem8(BaseViewHolder baseViewHolder, Rows rows) {
        ImageView imageView = baseViewHolder.getView(R.id.image_living);
        TextView textView_livintign = baseViewHolder.getView(R.id.litv_living);
        TextView textView = baseViewHolder.getView(R.id.text_title);
        TextView text_viewerVolume = baseViewHolder.getView(R.id.text_viewer_volume);
        text_viewerVolume.setVisibility(View.INVISIBLE);
        textView.setText(rows.getTitle());
        if ("1".equals(rows.getIsLive())) {
            textView_livintign.setText("直播中");
        } else {
            textView_livintign.setText("回放中");
        }
        GlideUtil.with(rows.getVideoCover(), imageView);

        // Clicks on the delete icon are routed through the adapter's child-click listener rather
        // than handled here.
        baseViewHolder.addOnClickListener(R.id.image_delete);
    }

    /**
     * Binds the image-only item. Rows with an empty title are left unbound, so a recycled holder
     * shows the previous row's content.
     */
    private void fillItem9102(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            Log.e("fillItem_name", rows.getTitle());
            ImageView imageView = baseViewHolder.getView(R.id.image_view);

            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
            LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
            TextView tv_num = baseViewHolder.getView(R.id.tv_num);
            setImgNum(ll_num, tv_num, rows);
        }
    }


    /**
     * Binds the standard text item with an optional cover. Nothing is bound when the title is
     * empty.
     */
    private void fillItem4(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            Log.e("fillItem_name", rows.getTitle());
            // The read flag from the cache is copied onto the row each time it binds, so
            // rows.isReaded follows the cache rather than the other way round.
            boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
            float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            // The stored font size is truncated to whole sp, so 17.8 becomes 17.
            int size = (int) fontsize;
            TextView textView = baseViewHolder.getView(R.id.text_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            FontsUtil.replaceSingleFont(textView);

            //阅读状态
            if (isDetailRead) {
                textView.setTextColor(textView.getResources().getColor(R.color.gray));
                rows.setReaded(true);
            } else {
                rows.setReaded(false);
                textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
            }
            TextView text_source = baseViewHolder.getView(R.id.text_source);
            ImageView imageView = baseViewHolder.getView(R.id.image_view);
            CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
            Logger.i(TAG, rows.toString());

            //设置问答的标识
            setQuestionType(textView, rows);
            sourceImg.setVisibility(View.GONE);
            refreshComment(text_source, rows);

            TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
            if (textView_tag != null) {
                ImageUtil.setTextGrayColor(textView_tag);
                if ("1".equalsIgnoreCase(rows.getIsTop())) {
                    textView_tag.setText("置顶");
                    textView_tag.setVisibility(View.VISIBLE);
                    // Pinned rows hide the delete icon with INVISIBLE, so it keeps its space.
                    // Non-pinned rows never make it visible again here, so a recycled holder keeps
                    // whatever state it had before.
                    if (baseViewHolder.getView(R.id.image_delete) != null) {
                        baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                    }
                } else {
                    textView_tag.setVisibility(View.INVISIBLE);
                }
            }


            /**热点标记*/
            TextView hot = baseViewHolder.getView(R.id.text_hot);
            if (hot != null) {
                // The hot mark never shows on a pinned row, so a row gets at most one of the
                // pinned tag and the hot mark.
                if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                    hot.setText("热");
                    hot.setVisibility(View.VISIBLE);
                } else {
                    hot.setVisibility(View.GONE);
                }
            }


            // Only the first comma-separated entry is used as the cover. For example,
            // "a.jpg,b.jpg" loads a.jpg. An empty path hides the image view.
            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    // split(",") on a non-empty string always returns at least one element, so
                    // this check always passes. For a path like ",b.jpg" the first entry is empty.
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
            LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
            TextView tv_num = baseViewHolder.getView(R.id.tv_num);
            setImgNum(ll_num, tv_num, rows);
        }
    }

    /**
     * Variant of fillItem4 without the empty-title guard. When model is true, the pinned tag and
     * hot mark are always hidden.
     */
    private void fillItem4_(BaseViewHolder baseViewHolder, Rows rows) {
        Log.e("fillItem_name", rows.getTitle());
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_1 = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        //设置问答的标识

        setQuestionType(textView, rows);
        sourceImg.setVisibility(View.GONE);

        // The flag is always true here, whatever the row's image state.
        refreshComment_(true, text_source, text_source_1, rows);

        TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }
        // textView_tag is checked for null above but not here, so when model is true this layout
        // must contain text_tag or binding throws a NullPointerException.
        if (model) { // 关闭推荐,热
            textView_tag.setVisibility(View.GONE);
        }
        /**热点标记*/
        TextView hot = baseViewHolder.getView(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }
        // As with the tag, hot is dereferenced without a null check when model is true, so the
        // layout must contain text_hot.
        if (model) { // 关闭推荐,热
            hot.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }


    /**
     * Unlike the other fillers, this one also hides rl_view, the image container, when there is no
     * cover, so no empty frame is left.
     */
    private void fillItem7102(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        setQuestionType(textView, rows);

        refreshComment(text_source, rows);

        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }

    /**
     * Sets no read color, source text, image count or delete state; pinned rows show tv_top with a
     * red or gray background.
     */
    private void fillItem7101(BaseViewHolder baseViewHolder, Rows rows) {
        if (!StringUtils.isEmpty(rows.getTitle())) {
            float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            int size = (int) fontsize;
            TextView textView = baseViewHolder.getView(R.id.text_title);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            FontsUtil.replaceSingleFont(textView);
            ImageView imageView = baseViewHolder.getView(R.id.image_view);
            setQuestionType(textView, rows);

            TextView textView_tag = baseViewHolder.getView(R.id.tv_top);
            if (textView_tag != null) {
                ImageUtil.setViewGrayBackground(textView_tag, R.drawable.shape_4_radius_bg_red, R.drawable.shape_4_radius_cancel_gray);
                if ("1".equalsIgnoreCase(rows.getIsTop())) {
                    textView_tag.setText("置顶");
                    textView_tag.setVisibility(View.VISIBLE);
                } else {
                    textView_tag.setVisibility(View.GONE);
                }
            }

            if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                String titleFilePath = rows.getTitleFilePath();
                if (!TextUtils.isEmpty(titleFilePath)) {
                    String[] strings = titleFilePath.split(",");
                    if (strings.length > 0) {
                        String url = strings[0];
                        GlideUtil.with(UriUtil.checkUri(url), imageView);
                    }
                }
            }
        }
    }


    /**
     * Chooses between two layouts inside the item based on how many lines the title wrapped to.
     */
    private void fillItem1(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        RelativeLayout relativeLayout_3 = baseViewHolder.getView(R.id.relativeLayout);
        RelativeLayout relativeLayout_0 = baseViewHolder.getView(R.id.relativeLayout_);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_ = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textView, rows);
        // getLineCount() reflects the last layout pass, so on a freshly bound or recycled holder
        // it can still hold the count from the previous row's title; the chosen row variant
        // follows that value.
        int lineCount = textView.getLineCount();
        relativeLayout_3.setVisibility(lineCount == 3 ? View.VISIBLE : View.GONE);
        relativeLayout_0.setVisibility(lineCount == 3 ? View.GONE : View.VISIBLE);
        Logger.e("lineCount", "-----lineCount111------" + textView.getLineCount());
        sourceImg.setVisibility(View.GONE);
        // Only when the title wraps to exactly 3 lines does the source/comment text go into
        // text_source (in relativeLayout); otherwise it goes into text_source_, matching the
        // layout shown by the two lines above.
        refreshComment(lineCount == 3 ? text_source : text_source_, rows);

        // The tag and hot views are looked up by the same line-count rule as the source text, so
        // they land in whichever row variant is visible.
        TextView textView_tag = baseViewHolder.getView(lineCount == 3 ? R.id.text_tag : R.id.text_tag_);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
                // The second delete icon is hidden with GONE, unlike the first, which is hidden
                // with INVISIBLE and keeps its space.
                if (baseViewHolder.getView(R.id.image_delete_) != null) {
                    baseViewHolder.getView(R.id.image_delete_).setVisibility(View.GONE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }


        /**热点标记*/
        TextView hot = baseViewHolder.getView(lineCount == 3 ? R.id.text_hot : R.id.text_hot_);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }


        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }

    /**
     * Like fillItem1, but picks the source text view by whether a cover image exists instead of by
     * line count.
     */
    private void fillItem1_(BaseViewHolder baseViewHolder, Rows rows) {
        boolean isDetailRead = CacheManager.getInstance().isDetailRead(rows.getId());
        float fontsize = PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        int size = (int) fontsize;
        TextView textView = baseViewHolder.getView(R.id.text_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        FontsUtil.replaceSingleFont(textView);
        //阅读状态
        if (isDetailRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            rows.setReaded(true);

        } else {
            rows.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_view);
        TextView text_source = baseViewHolder.getView(R.id.text_source);
        TextView text_source_ = baseViewHolder.getView(R.id.text_source_);
        ImageView imageView = baseViewHolder.getView(R.id.image_view);
        CircleImageView sourceImg = baseViewHolder.getView(R.id.image_source);
        Logger.i(TAG, rows.toString());
        setQuestionType(textView, rows);

        sourceImg.setVisibility(View.GONE);
        // The flag passed is true when the row has no cover image, so refreshComment_ can pick
        // between text_source and text_source_ by image presence; fillItem4_ always passes true.
        refreshComment_(TextUtils.isEmpty(rows.getTitleFilePath()), text_source, text_source_, rows);

        TextView textView_tag = baseViewHolder.getView(R.id.text_tag);
        if (textView_tag != null) {
            ImageUtil.setTextGrayColor(textView_tag);
            if ("1".equalsIgnoreCase(rows.getIsTop())) {
                textView_tag.setText("置顶");
                textView_tag.setVisibility(View.VISIBLE);
                if (baseViewHolder.getView(R.id.image_delete) != null) {
                    baseViewHolder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                textView_tag.setVisibility(View.INVISIBLE);
            }
        }
        // When model is true this overrides the pinned-tag visibility set above, and text_tag must
        // exist in the layout.
        if (model) { // 关闭推荐,热
            textView_tag.setVisibility(View.GONE);
        }


        /**热点标记*/
        TextView hot = baseViewHolder.getView(R.id.text_hot);
        if (hot != null) {
            if ("1".equalsIgnoreCase(rows.getIsHot()) && !"1".equalsIgnoreCase(rows.getIsTop())) {
                hot.setText("热");
                hot.setVisibility(View.VISIBLE);
            } else {
                hot.setVisibility(View.GONE);
            }
        }

        // When model is true this overrides the hot-mark visibility set above, and text_hot must
        // exist in the layout.
        if (model) { // 关闭推荐,热
            hot.setVisibility(View.GONE);
        }


        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
            imageView.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            String titleFilePath = rows.getTitleFilePath();
            if (!TextUtils.isEmpty(titleFilePath)) {
                String[] strings = titleFilePath.split(",");
                if (strings.length > 0) {
                    String url = strings[0];
                    GlideUtil.with(UriUtil.checkUri(url), imageView);
                }
            }
        }
        LinearLayout ll_num = baseViewHolder.getView(R.id.ll_num);
        TextView tv_num = baseViewHolder.getView(R.id.tv_num);
        setImgNum(ll_num, tv_num, rows);
    }


    /**
     * The "N图" badge shows only when there are 2 or more images; 0 or 1 hides it. When ll_num is
     * null the layout has no badge and nothing is touched. tv_num is assumed to exist whenever
     * ll_num does.
     */
    private void setImgNum(LinearLayout ll_num, TextView tv_num, Rows rows) {
        if (ll_num != null) {
            if (rows.getImgNum() > 1) {
                ll_num.setVisibility(View.VISIBLE);
                tv_num.setText(rows.getImgNum() + "图");
            } else {
                ll_num.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Logged-in users see their photo and name, and a null name or the literal string "null" shows
     * "未知". Logged-out users see a login prompt and the avatar keeps whatever image it had.
     */
    private void fillItem31(BaseViewHolder baseViewHolder, Rows rows) {
        CircleImageView headImg = baseViewHolder.getView(R.id.image_answer_title);
        TextView title = baseViewHolder.getView(R.id.txt_answer_title);
        if (LoginKeyUtil.isLogin()) {
            GlideUtil.with(LoginKeyUtil.getUserPhoto(), headImg);
            // The server or cache can return the text "null" instead of a real null, so both are
            // treated as no name.
            if (LoginKeyUtil.getUserName() != null && !LoginKeyUtil.getUserName().equals("null")) {
                title.setText(LoginKeyUtil.getUserName());
            } else {
                title.setText("未知");
            }

        } else {
            title.setText("马上登陆,参与回答");
        }
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_anwser_question);
        RelativeLayout publicQuestionBtn = baseViewHolder.getView(R.id.rl_put_question);
        // New listeners are set on every bind and replace the previous ones. Both clicks open
        // screens without checking login state.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityAnwserQuestions.class);
                activity.startActivity(intent);
            }
        });
        publicQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PublishQuestionActivity.class);
                activity.startActivity(intent);
            }
        });


    }

}
