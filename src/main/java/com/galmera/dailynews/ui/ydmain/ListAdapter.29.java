package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.ui.SimpleWebActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.ReportActionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Activity activity;

    private void fillItem2(BaseViewHolder holder, final Rows item) {
        // 设置字体大小
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textView = holder.getView(R.id.text_title);
        TextView imgmore = holder.getView(R.id.txt_imgmore);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textView);
        // 已读显示
        if (isRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = holder.getView(R.id.text_source);
        Logger.i(TAG, item.toString());
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            // A path ending in a comma still yields at least one element, and a non-empty string
            // always splits to length one or more, so the length check below never fails.
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    ImageView imageView3 = holder.getView(R.id.image_view3);
                    ImageView imageView2 = holder.getView(R.id.image_view2);
                    ImageView imageView1 = holder.getView(R.id.image_view1);
                    // All three slots are reset to the placeholder first because the holder is
                    // recycled; without this a row with fewer images would keep pictures from an
                    // earlier row.
                    imageView1.setImageResource(R.mipmap.def_bg);
                    imageView2.setImageResource(R.mipmap.def_bg);
                    imageView3.setImageResource(R.mipmap.def_bg);
                    // Only the first three comma-separated paths are shown; further paths are
                    // ignored here, and the "+N" badge below reports the full count from getImgNum
                    // instead.
                    if (length > 0) {
                        // Visibility is only ever set to VISIBLE here, never hidden, so a slot
                        // shown for an earlier row stays visible when this row has fewer paths.
                        imageView1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView1);
                    }
                    if (length > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView2);
                    }
                    if (length > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        refreshComment(source, item);

        TextView tagTv = holder.getView(R.id.text_tag);
        if (tagTv != null) {
            ImageUtil.setTextGrayColor(tagTv);
            // Only the exact value "1", in any letter case, counts as pinned; null or any other
            // value hides the tag.
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tagTv.setText("置顶");
                tagTv.setVisibility(View.VISIBLE);
                // A pinned row hides its delete icon with INVISIBLE, not GONE, so the row layout
                // keeps its width; the icon is not shown again for unpinned rows here.
                View deleteView = holder.getView(R.id.image_delete);
                if (deleteView != null) {
                    deleteView.setVisibility(View.INVISIBLE);
                }
            } else {
                tagTv.setVisibility(View.INVISIBLE);
            }
        }
        // The "+N" badge appears only when the item reports more than one image, e.g. getImgNum of
        // 5 shows "+5"; one image or fewer removes it from the layout.
        if (item.getImgNum() > 1) {
            imgmore.setVisibility(View.VISIBLE);
            imgmore.setText("+" + item.getImgNum());
        } else {
            imgmore.setVisibility(View.GONE);
        }
    }

    /**
     * Same binding as fillItem2, except that comment and source text go to two views through
     * refreshComment_ rather than one.
     */
    private void fillItem2_(BaseViewHolder holder, final Rows item) {
        // 设置字体大小
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView textView = holder.getView(R.id.text_title);
        TextView imgmore = holder.getView(R.id.txt_imgmore);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(textView);
        // 已读显示
        if (isRead) {
            textView.setTextColor(textView.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            textView.setTextColor(textView.getResources().getColor(R.color.user_center_222222));
        }
        TextView source = holder.getView(R.id.text_source);
        TextView source_ = holder.getView(R.id.text_source_);
        Logger.i(TAG, item.toString());
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    ImageView imageView3 = holder.getView(R.id.image_view3);
                    ImageView imageView2 = holder.getView(R.id.image_view2);
                    ImageView imageView1 = holder.getView(R.id.image_view1);
                    imageView1.setImageResource(R.mipmap.def_bg);
                    imageView2.setImageResource(R.mipmap.def_bg);
                    imageView3.setImageResource(R.mipmap.def_bg);
                    if (length > 0) {
                        imageView1.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView1);
                    }
                    if (length > 1) {
                        imageView2.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView2);
                    }
                    if (length > 2) {
                        imageView3.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView3);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        refreshComment_(true,source,source_, item);

        TextView tagTv = holder.getView(R.id.text_tag);
        if (tagTv != null) {
            ImageUtil.setTextGrayColor(tagTv);
            if ("1".equalsIgnoreCase(item.getIsTop())) {
                tagTv.setText("置顶");
                tagTv.setVisibility(View.VISIBLE);
                View deleteView = holder.getView(R.id.image_delete);
                if (deleteView != null) {
                    deleteView.setVisibility(View.INVISIBLE);
                }
            } else {
                tagTv.setVisibility(View.INVISIBLE);
            }
        }
        if (item.getImgNum() > 1) {
            imgmore.setVisibility(View.VISIBLE);
            imgmore.setText("+" + item.getImgNum());
        } else {
            imgmore.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a question-style row: up to three images, the answer count and no source avatar or
     * tag. No placeholder reset is done, so recycled slots keep old images until Glide replaces
     * them.
     */
    private void fillItem33(BaseViewHolder holder, Rows item) {
        TextView textView = holder.getView(R.id.text_title);
        TextView source_ = holder.getView(R.id.text_source);
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length != 0) {
                try {
                    if (length > 0) {
                        ImageView imageView = holder.getView(R.id.image_view1);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
                    }
                    if (length > 1) {
                        ImageView imageView = holder.getView(R.id.image_view2);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[1]), imageView);
                    }
                    if (length > 2) {
                        ImageView imageView = holder.getView(R.id.image_view3);
                        imageView.setVisibility(View.VISIBLE);
                        GlideUtil.with(UriUtil.checkUri(images[2]), imageView);
                    }
                } catch (RuntimeException e) {
                }
            }
        }
        // When there is no behaviour data the answer count is left unchanged, so a recycled holder
        // may still show the previous row's count.
        if(item.getContentBehavior()!=null){
            source_.setText(item.getContentBehavior().getCommentCount()+"回答");
        }
        CircleImageView circleImageView = holder.getView(R.id.image_source);
        circleImageView.setVisibility(View.GONE);
        TextView tagTv = holder.getView(R.id.text_tag);
        tagTv.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds a single-image row; only the first comma-separated path is loaded and the image view
     * is not reset when the item has no path.
     */
    private void fillItem34(BaseViewHolder holder, Rows item) {
        TextView textView = holder.getView(R.id.text_title);
        ImageView imageView = holder.getView(R.id.image);
        setQuestionType(textView, item);
        if (!TextUtils.isEmpty(item.getTitleFilePath())) {
            String[] images = item.getTitleFilePath().split(",");
            int length = images.length;
            if (length > 0) {
                GlideUtil.with(UriUtil.checkUri(images[0]), imageView);
            }
        }
    }



    /**
     * Shows a full-screen tip popup; confirming logs the click and opens the service page in
     * SimpleWebActivity with the sharing extras taken from small.
     */
    private void showWebviewPop(View parent, String msg,final String webUrl,final String shareUrl,final SmallServiceEntity.SmallEntiry small,String columnID) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_network_tips, null);
        // The last argument makes the window focusable, so it takes touch and back-key input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(view, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);

        view.findViewById(R.id.close_view);

        TextView cancel = (TextView) view.findViewById(R.id.tv_close);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView content = (TextView) view.findViewById(R.id.tv_msg);
        
        content.setText(msg);
        cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both logs are recorded before the page opens, so a click is counted even if
                // starting the activity fails.
                saveUserLogs(small.getId(), "click");
                new AddSmallLogUtil().addSmallLog(small.getId(),small.getTitle(),columnID,"","4","1");
                Intent intent = new Intent(activity,
                        SimpleWebActivity.class);
                intent.putExtra("title",
                        small.getTitle());
                intent.putExtra("url",
                        webUrl);
                intent.putExtra("shareUrl",
                        shareUrl);

                intent.putExtra("shareTitle",
                        small.getShareTitle());
                intent.putExtra("isShareClose",
                        small.getIsShareClose());
                intent.putExtra("shareImgUrl",
                        small.getShareImgUrl());
                intent.putExtra("type", "4");
                intent.putExtra("contentId", small.getId());
                // The referer extra is taken from the pay URL, not from webUrl.
                intent.putExtra("referer", small.getPayUrl());
                activity.startActivity(intent);
                ReportActionUtils.gotoService(small.getTitle(),
                        small.getH5Url());
                popupWindow.dismiss();
            }
        });

        // Placed at the bottom of the parent's window with no offset; with MATCH_PARENT size it
        // covers the whole screen.
        popupWindow.showAtLocation(
                parent, Gravity.BOTTOM, 0, 0);
    }
}
