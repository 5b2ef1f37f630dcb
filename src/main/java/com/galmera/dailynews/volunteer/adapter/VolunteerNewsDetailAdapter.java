/*
 * Shows one news article as rows of two kinds: view type 0 holds the title and optional author,
 * and any other type holds a web view that renders the article's HTML. convert dispatches on the
 * holder's view type, and both fill methods read from the entry returned by getListBean.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.VolunteerNewsDetail;

import java.util.List;

public class VolunteerNewsDetailAdapter extends BaseMultiItemQuickAdapter<VolunteerNewsDetail, BaseViewHolder> {
    public VolunteerNewsDetailAdapter(List<VolunteerNewsDetail> data) {
        super(data);
        addItemType(0, R.layout.item_volunteer_news_detail_title);
        addItemType(1, R.layout.item_volunteer_news_detail_webview);
    }

    @Override
    protected void convert(BaseViewHolder helper, VolunteerNewsDetail item) {
        if (helper.getItemViewType() == 0) {
            fillItemOne(helper, item);
        } else {
            fillItemThree(helper, item);
        }
    }

    /**
     * Uses the same author rule as the news list: empty, null or "null" hides the author line.
     */
    private void fillItemOne(BaseViewHolder helper, VolunteerNewsDetail item) {
        TextView tv_title = helper.getView(R.id.volunteer_news_title);
        tv_title.setText(item.getListBean().getTitle());
        TextView tv_author = helper.getView(R.id.volunteer_news_author);
        String author = item.getListBean().getAuthor();
        if (!TextUtils.isEmpty(author) && !TextUtils.equals(author, "null")) {
            tv_author.setText(author + " 发布");
            tv_author.setVisibility(View.VISIBLE);
        } else {
            tv_author.setVisibility(View.GONE);
        }
    }

    /**
     * The settings are applied on every bind, so the web view is configured whether the row is new
     * or recycled. JavaScript and pop-up windows are enabled, file and file-URL access are
     * disabled, and text is laid out in a single column with zoom allowed.
     */
    private void fillItemThree(BaseViewHolder helper, VolunteerNewsDetail item) {
        WebView content = helper.getView(R.id.volunteer_news_content);
        WebSettings settings = content.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        // The HTML comes from a string with a null base URL, so relative links and image paths in
        // the content have no base to resolve against. The content is read as UTF-8 text/html.
        content.loadDataWithBaseURL(null, item.getListBean().getContent(), "text/html", "utf-8", null);
    }
}
