package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import java.util.List;

/**
 * This is the adapter for the multi-type news list. Each fillItem method binds one item layout,
 * mostly for ad content read from the row's AdvetiseContent. Rows whose AdvetiseContent is null
 * fail in the fillItem methods that read it.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {


    private Activity activity;

    /**
     * This binds the video ad row. The player is configured with the title, cover, first file path
     * as source, and looping. It also wires the fullscreen and start buttons, then the source line
     * and tag colour.
     */
    private void fillItem2007(final BaseViewHolder helper, Rows item) {
        // The font size preference is truncated to int, so 17.5 becomes 17. setTextSize(float)
        // below applies it in sp.
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        final TextView textSource = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(fontSize);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView());
        ImageView imageView = helper.getView(R.id.img_v);
        setTimeLen(standardGSYVideoPlayer, "");
        helper.addOnClickListener(R.id.image_share);
        AdvetiseContent advetiseContent = item.getAdvetiseContent();

        // The literal string "null" counts the same as an empty value, so either one hides the
        // identity badge.
        if ("null".equals(item.getIdentifyInfo()) || StringUtils.isEmpty(item.getIdentifyInfo())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, imageView);

        standardGSYVideoPlayer.clickStart();
        if (TextUtils.isEmpty(advetiseContent.getVideoCover())) {
            // Passing an empty cover is wrapped so that any exception from the player's cover
            // loading is ignored and binding goes on.
            try {
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(advetiseContent.getVideoCover());
        }
        List<String> stringList = advetiseContent.getTitleFilepath();
        // This method has no try block. An empty or null file path list throws out of the binding
        // here. At least one entry is expected, and the first entry is taken as the video URL.
        if (!TextUtils.isEmpty(stringList.get(0))) {
            standardGSYVideoPlayer.setUp(stringList.get(0), true, "");
        }
        standardGSYVideoPlayer.getTitleTextView().setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        standardGSYVideoPlayer.setLooping(true);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fullscreen needs an Activity. While the activity field is null, tapping the
                // fullscreen button does nothing.
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of clickStart() is not used. The tap only toggles playback through
                // the player.
                if (standardGSYVideoPlayer.clickStart()) {
                }
            }
        });

        refreshAd(textSource, advetiseContent);

        setTextColor(helper.getView(R.id.text_ad), advetiseContent.getTypeColor());
    }

    /**
     * This only acts when a colour is given. Color.parseColor throws IllegalArgumentException on a
     * malformed value such as "red1". The fillItem methods with a try block swallow that, but
     * fillItem2007 lets it propagate.
     */
    private void setTextColor(TextView mText_ad, String typeColor) {
        if (!StringUtils.isEmpty(typeColor)) {
            mText_ad.setTextColor(Color.parseColor(typeColor));
            // The tag's background must be a GradientDrawable, or this cast throws
            // ClassCastException. The stroke and the text then share the same colour.
            GradientDrawable gradientDrawable = (GradientDrawable) mText_ad.getBackground();
            // The stroke width is the height_1dp dimension converted to whole pixels. For example,
            // it is 3 px at a density of 3.0.
            int size = App.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.height_1dp);
            gradientDrawable.setStroke(size, Color.parseColor(typeColor));
        }
    }

    /**
     * This binds the three-image ad row. It sets the title with its read colour, up to three
     * images, the source line, the call button click, the description, and the tag colour.
     */
    private void fillItem2006(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView mTextTitle = holder.getView(R.id.text_title);

        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(mTextTitle);
        // The read state is kept in two places: the title colour (gray for read, dark for unread)
        // and the readed flag on the row itself. Other code reading the flag depends on this being
        // set on every bind.
        if (isRead) {
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);
        // A null title becomes an empty string. Otherwise the title is parsed as HTML, so tags in
        // it are rendered rather than shown.
        mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            // All three image views are reset to the placeholder before loading. A recycled holder
            // then never shows a previous row's pictures while Glide loads. With an empty list,
            // the views are left exactly as they were.
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                // Each extra path turns on one more image view, in order. For example, two paths
                // fill image_view1 and image_view2 and leave image_view3 untouched.
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }

            refreshAd(mTextSource, advetiseContent);

            holder.addOnClickListener(R.id.text_callTel);

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the single-image ad row, which has two alternative layouts chosen by how many
     * lines the title takes.
     */
    private void fillItem2005(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }
            RelativeLayout mRelMore = holder.getView(R.id.relativeLayout);
            RelativeLayout mRelTwory = holder.getView(R.id.relativeLayout_);
            TextView mTextsourcrThreeLayout = holder.getView(R.id.text_source);
            TextView mTextsourcrTwoLayout = holder.getView(R.id.text_source_);
            ImageView image = holder.getView(R.id.image_view);

            mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));

            // a three-line title uses the first layout, anything else the second
            int mTextTitleLineCount = mTextTitle.getLineCount();
            // getLineCount() reads the title's current layout. Right after setText that layout may
            // not reflect the new text yet, and a TextView with no layout reports 0. In that case
            // the two-line layout is chosen.
            mRelMore.setVisibility(mTextTitleLineCount == 3 ? View.VISIBLE : View.GONE);
            mRelTwory.setVisibility(mTextTitleLineCount == 3 ? View.GONE : View.VISIBLE);
            holder.addOnClickListener(R.id.text_download);
            // The source text and the tag below must come from whichever of the two layouts was
            // just made visible. Otherwise the data is written into the hidden one.
            TextView mTextSource = mTextTitleLineCount != 3 ? mTextsourcrTwoLayout : mTextsourcrThreeLayout;
            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // Only the first path is used in this single-image layout. With an empty list the
            // image keeps its previous content.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            TextView mTextad = holder.getView(R.id.text_ad);
            TextView mTextad_ = holder.getView(R.id.text_ad_);

            // This uses the same three-line test as above, so the tag colour lands in the visible
            // layout.
            setTextColor(mTextTitleLineCount != 3 ? mTextad_ : mTextad, advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the small-image row used for ads, services, activities and mini programs. The
     * title and the tag text depend on the file type.
     */
    private void fillItem2004(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }

            TextView mTextSource = holder.getView(R.id.text_source);

            ImageView image = holder.getView(R.id.image_view);
            // Types 7001 and 7002 are service entries. Their title is wrapped in a fixed Chinese
            // sentence around the service name.
            if (item.getFileType() == 7001 || item.getFileType() == 7002) {
                mTextTitle.setText(android.text.Html.fromHtml("他们都在使用" + (advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()) + "服务"));
            } else {
                mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
            }

            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // Only the first path is shown. With an empty list the image is not reset, so a
            // recycled holder keeps its old picture.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }
            TextView mTextAd = holder.getView(R.id.text_ad);
            // The tag text is chosen by file type. 9001, 8001/8002, 7001/7002 and 8003 each get
            // their own label, and every other type falls back to the generic ad label.
            if (item.getFileType() == 9001) {
                mTextAd.setText("小程序");
            } else if (item.getFileType() == 8001 || item.getFileType() == 8002) {
                mTextAd.setText("活动");
            } else if (item.getFileType() == 7001 || item.getFileType() == 7002) {
                mTextAd.setText("服务");
            } else if (item.getFileType() == 8003) {
                mTextAd.setText("微信小程序");
            } else {
                mTextAd.setText("广告");
            }
            setTextColor(mTextAd, advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the single-image download ad row with its description and download click.
     */
    private void fillItem2003(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        try {
            boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
            int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
            TextView mTextTitle = holder.getView(R.id.text_title);
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            FontsUtil.replaceSingleFont(mTextTitle);
            if (isRead) {
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

                item.setReaded(true);
            } else {
                item.setReaded(false);
                mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
            }

            TextView mTextSource = holder.getView(R.id.text_source);

            ImageView image = holder.getView(R.id.image_view);
            mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
            holder.addOnClickListener(R.id.text_download);
            refreshAd(mTextSource, advetiseContent);
            List<String> stringList = advetiseContent.getTitleFilepath();
            // As in the other single-image layouts, the image is only reset and loaded when at
            // least one path exists.
            if (stringList.size() > 0) {
                image.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image);
                }
            }

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the three-image download ad row. Title styling happens outside the try block, so
     * failures there propagate.
     */
    private void fillItem2002(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView article_title = holder.getView(R.id.text_title);
        article_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(article_title);
        if (isRead) {
            article_title.setTextColor(article_title.getResources().getColor(R.color.gray));
            item.setReaded(true);
        } else {
            item.setReaded(false);
            article_title.setTextColor(article_title.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);

        article_title.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));

        holder.addOnClickListener(R.id.text_download);
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }

            refreshAd(mTextSource, advetiseContent);

            TextView mTextDes = holder.getView(R.id.text_ad_desc);
            mTextDes.setText(advetiseContent.getRemarks());

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

    /**
     * This binds the broadcast row with its title, cover and optional view count.
     */
    private void fillItem1201(BaseViewHolder helper, Rows item) {
        TextView mTextView_NameTitle = helper.getView(R.id.tv_name);
        TextView mTextView_BrowsingVolumes = helper.getView(R.id.tv_num);

        ImageView mImageView_Broadcast = helper.getView(R.id.img_broadcast);
        mTextView_NameTitle.setText(item.getTitle());
        GlideUtil.with(item.getVideoCover(), mImageView_Broadcast);

        //浏览量
        if (item.getContentBehavior() == null) {
            mTextView_BrowsingVolumes.setVisibility(View.GONE);
        } else {
            mTextView_BrowsingVolumes.setVisibility(View.VISIBLE);
            // The raw page view count is formatted by CountUtil before display.
            mTextView_BrowsingVolumes.setText(CountUtil.judge(item.getContentBehavior().getPageViewCount()));
        }

    }


    /**
     * This binds a row that embeds a WebView and loads the row's net link, with JavaScript, file
     * access and zoom enabled.
     */
    private void fillItemWebNews(BaseViewHolder helper, Rows item) {
        WebView webViewMain = helper.getView(R.id.webView);
        WebSettings webSettings = webViewMain.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        // A cached copy is used whenever one exists, even an expired one. The network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webViewMain.getSettings().setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);//是否显示缩放按钮
        //设置默认的文本大小
        webSettings.setDefaultFontSize(16);

        // With an empty link, nothing is loaded. A recycled WebView then keeps showing the page it
        // loaded before.
        if (!TextUtils.isEmpty(item.getContentNetLink())) {
            webViewMain.loadUrl(item.getContentNetLink());
        }
    }

    /**
     * This binds a three-image ad row without a description or any extra clickable child.
     */
    private void fillItem1008(BaseViewHolder holder, Rows item) {
        AdvetiseContent advetiseContent = item.getAdvetiseContent();
        boolean isRead = CacheManager.getInstance().isDetailRead(item.getId());
        int fontSize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView mTextTitle = holder.getView(R.id.text_title);

        mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        FontsUtil.replaceSingleFont(mTextTitle);
        if (isRead) {
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.gray));

            item.setReaded(true);
        } else {
            item.setReaded(false);
            mTextTitle.setTextColor(mTextTitle.getResources().getColor(R.color.user_center_222222));
        }
        TextView mTextSource = holder.getView(R.id.text_source);
        mTextTitle.setText(android.text.Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        List<String> stringList = advetiseContent.getTitleFilepath();
        try {
            if (stringList.size() > 0) {
                ImageView image_3 = holder.getView(R.id.image_view3);
                ImageView image_2 = holder.getView(R.id.image_view2);
                ImageView image_1 = holder.getView(R.id.image_view1);
                image_1.setImageResource(R.mipmap.def_bg);
                image_2.setImageResource(R.mipmap.def_bg);
                image_3.setImageResource(R.mipmap.def_bg);
                if (stringList.size() > 0) {
                    image_1.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(0)), image_1);
                }
                if (stringList.size() > 1) {
                    image_2.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(1)), image_2);
                }
                if (stringList.size() > 2) {
                    image_3.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(stringList.get(2)), image_3);
                }
            }
            refreshAd(mTextSource, advetiseContent);

            setTextColor(holder.getView(R.id.text_ad), advetiseContent.getTypeColor());

        } catch (Exception e) {
        }
    }

}
