package com.galmera.dailynews.ui.ydmain;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.HorizontalNewRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.TopNewRowBean;
import com.galmera.dailynews.ui.ydmain.topvewpager.MyTopPagerAdapter;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface {

    private Colum mParam;
    private String banner;

    private final boolean model;

    /**
     * Binds a text-and-image news row. Read items get a gray title and non-read items a dark one,
     * and the row's readed flag is synced from the read cache each time it binds.
     */
    private void fillItem39(BaseViewHolder holder, Rows r) {


        boolean isReaded = CacheManager.getInstance().isDetailRead(r.getId());

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView title = (TextView) holder.getView(R.id.text_title);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        FontsUtil.replaceSingleFont(title);
        if (isReaded) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            r.setReaded(true);
        } else {
            r.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }

        TextView text_source = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        CircleImageView image_source = (CircleImageView) holder.getView(R.id.image_source);
        TextView text_counts = (TextView) holder.getView(R.id.text_counts);
        // The count is suffixed with "图" and hidden below 1, so rows with zero images show no
        // badge.
        text_counts.setText(r.getSubContentCount() + "图");
        if (r.getSubContentCount() < 1) {
            text_counts.setVisibility(View.GONE);
        } else {
            text_counts.setVisibility(View.VISIBLE);
        }

        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        image_source.setVisibility(View.GONE);
        refreshComment(text_source, r);

        TextView text_tag_top = (TextView) holder.getView(R.id.text_tag);
        if (text_tag_top != null) {
            ImageUtil.setTextGrayColor(text_tag_top);
            // A top row hides the delete icon with INVISIBLE, so it keeps its space in the layout.
            // The tag is also INVISIBLE when not on top, so the row height stays stable.
            if ("1".equalsIgnoreCase(r.getIsTop())) {
                text_tag_top.setText("置顶");
                text_tag_top.setVisibility(View.VISIBLE);
                if (holder.getView(R.id.image_delete) != null) {
                    holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                text_tag_top.setVisibility(View.INVISIBLE);
            }
        }
        TextView text_hot = (TextView) holder.getView(R.id.text_hot);
        if (text_hot != null) {
            // The hot label is shown only when the row is hot and not on top, so a row never shows
            // both labels.
            if (!"1".equalsIgnoreCase(r.getIsHot()) || "1".equalsIgnoreCase(r.getIsTop())) {
                text_hot.setVisibility(View.GONE);
            } else {
                text_hot.setText("热");
                text_hot.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String url = r.getTitleFilePath();
            if (!TextUtils.isEmpty(url)) {
                // Only the first path of a comma-separated list is loaded. An image is requested
                // only when the first part exists.
                String[] arr = url.split(",");
                if (arr.length > 0) {
                    GlideUtil.with(UriUtil.checkUri(arr[0]), image_view);
                }
            }
        }
    }

    /**
     * Same as fillItem39, but it also shows the agree count, uses getImgNum() with no suffix, and
     * loads the image with 4-pixel rounding.
     */
    private void fillItem39_(BaseViewHolder holder, Rows r) {


        boolean isReaded = CacheManager.getInstance().isDetailRead(r.getId());

        int fontsize = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());

        TextView title = (TextView) holder.getView(R.id.text_title);

        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontsize);
        FontsUtil.replaceSingleFont(title);
        if (isReaded) {
            title.setTextColor(title.getResources().getColor(R.color.gray));
            r.setReaded(true);
        } else {
            r.setReaded(false);
            title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
        }

        TextView text_content = (TextView) holder.getView(R.id.text_source);
        ImageView image_view = (ImageView) holder.getView(R.id.image_view);
        CircleImageView image_source = (CircleImageView) holder.getView(R.id.image_source);
        TextView txt_zan = (TextView) holder.getView(R.id.txt_zan);
        txt_zan.setText(r.getAgreeCount() + "");

        TextView text_counts = (TextView) holder.getView(R.id.text_counts);
        text_counts.setText(r.getImgNum() + "");
        if (r.getImgNum() < 1) {
            text_counts.setVisibility(View.GONE);
        } else {
            text_counts.setVisibility(View.VISIBLE);
        }

        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        image_source.setVisibility(View.GONE);
        refreshComment(text_content, r);

        TextView text_tag_top = (TextView) holder.getView(R.id.text_tag);
        if (text_tag_top != null) {
            ImageUtil.setTextGrayColor(text_tag_top);
            if ("1".equalsIgnoreCase(r.getIsTop())) {
                text_tag_top.setText("置顶");
                text_tag_top.setVisibility(View.VISIBLE);
                if (holder.getView(R.id.image_delete) != null) {
                    holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
                }
            } else {
                text_tag_top.setVisibility(View.INVISIBLE);
            }
        }
        TextView text_hot = (TextView) holder.getView(R.id.text_hot);
        if (text_hot != null) {
            if (!"1".equalsIgnoreCase(r.getIsHot()) || "1".equalsIgnoreCase(r.getIsTop())) {
                text_hot.setVisibility(View.GONE);
            } else {
                text_hot.setText("热");
                text_hot.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_view.setVisibility(View.GONE);
        } else {
            image_view.setVisibility(View.VISIBLE);
            String url = r.getTitleFilePath();
            if (!TextUtils.isEmpty(url)) {
                String[] arr = url.split(",");
                if (arr.length > 0) {
                    GlideUtil.withRounding(UriUtil.checkUri(arr[0]), image_view, 4);

                }
            }
        }
    }

    /**
     * Binds an ad row. The whole getTitleFilePath() value is loaded as one URI, with no comma
     * split.
     */
    private void fillItem10(BaseViewHolder holder, Rows r) {
        TextView title = (TextView) holder.getView(R.id.text_title);
        ImageView image_ad = (ImageView) holder.getView(R.id.image_ad);
        Logger.i(TAG, r.toString());
        setQuestionType(title, r);

        if (TextUtils.isEmpty(r.getTitleFilePath())) {
            image_ad.setVisibility(View.GONE);
        } else {
            image_ad.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(r.getTitleFilePath()), image_ad);
        }

    }

    /**
     * Rebuilds the horizontal list from scratch on every bind. Removing the old children first
     * stops recycled holders from piling up duplicate views.
     */
    private void fillItem11(BaseViewHolder holder, HorizontalNewRow horizontalNewRow) {
        LinearLayout ll_contain = (LinearLayout) holder.getView(R.id.ll_contain);
        ll_contain.removeAllViews();

        for (int index = 0; index < horizontalNewRow.getList().size(); index++) {
            boolean isReaded = CacheManager.getInstance().isDetailRead(horizontalNewRow.getList().get(index).getId());

            View inflate = View.inflate(ll_contain.getContext(), R.layout.item_main_home_scroll_left_text_right_1_image, null);

            ll_contain.addView(inflate);

            TextView title = (TextView) inflate.findViewById(R.id.text_title);
            if (isReaded) {
                title.setTextColor(title.getResources().getColor(R.color.gray));
                horizontalNewRow.getList().get(index).setReaded(true);
            } else {
                horizontalNewRow.getList().get(index).setReaded(false);
                title.setTextColor(title.getResources().getColor(R.color.user_center_222222));
            }

            TextView text_source = (TextView) inflate.findViewById(R.id.text_source);
            ImageView image_view = (ImageView) inflate.findViewById(R.id.image_view);
            CircleImageView image_source = (CircleImageView) inflate.findViewById(R.id.image_source);

            title.setText(horizontalNewRow.getList().get(index).getTitle());
            if (image_source != null) {
                String photoUrl = horizontalNewRow.getList().get(index).getCreateUserPhoto();
                if (TextUtils.isEmpty(photoUrl)) {
                    image_source.setVisibility(View.GONE);
                } else {
                    image_source.setVisibility(View.VISIBLE);
                    GlideUtil.with(UriUtil.checkUri(photoUrl), image_source);
                }
            }
            String content = "";
            // The literal text "null" is treated like an empty creator so it never reaches the
            // screen.
            if (!TextUtils.isEmpty(horizontalNewRow.getList().get(index).getCreateUser()) && !"null".equalsIgnoreCase(horizontalNewRow.getList().get(index).getCreateUser())) {
                content = content + horizontalNewRow.getList().get(index).getCreateUser() + "   ";
            }
            // Rows without behaviour data show only the publish time. Otherwise the comment count
            // is placed before the time.
            if (horizontalNewRow.getList().get(index).getContentBehavior() == null) {
                content = content + DateUtil.getTimestampString(horizontalNewRow.getList().get(index).getPublishTime());//发布时间
            } else {
                content = content + horizontalNewRow.getList().get(index).getContentBehavior().getCommentCount() + "评论".toString() + "   " + DateUtil.getTimestampString(horizontalNewRow.getList().get(index).getPublishTime());
            }
            if (!TextUtils.isEmpty(horizontalNewRow.getList().get(index).getActyStateName())) {
                content = content + "   " + horizontalNewRow.getList().get(index).getActyStateName();
            }
            if (content == null) {
                content = "";
            }
            // The composed line is parsed as HTML, so markup in creator or state names is rendered
            // and not shown as raw text.
            text_source.setText(Html.fromHtml(content));


            TextView text_tag_top = (TextView) inflate.findViewById(R.id.text_tag);
            ImageUtil.setTextGrayColor(text_tag_top);
            // Every card in this strip is labelled as top, no matter what the item itself says.
            text_tag_top.setText("置顶");
            text_tag_top.setVisibility(View.VISIBLE);
            if (holder.getView(R.id.image_delete) != null) {
                holder.getView(R.id.image_delete).setVisibility(View.INVISIBLE);
            }

            if (TextUtils.isEmpty(horizontalNewRow.getList().get(index).getTitleFilePath())) {
                image_view.setVisibility(View.GONE);
            } else {
                image_view.setVisibility(View.VISIBLE);
                String url = horizontalNewRow.getList().get(index).getTitleFilePath();
                if (!TextUtils.isEmpty(url)) {
                    String[] arr = url.split(",");
                    if (arr.length > 0) {
                        GlideUtil.with(UriUtil.checkUri(arr[0]), image_view);
                    }
                }
            }
        }

    }
    /**
     * A new pager adapter is built on every bind with the row's own list, so the pager never shows
     * pages from a recycled row.
     */
    private void fillItem12(BaseViewHolder holder, TopNewRowBean topNew) {


        // 获取到ViewPager
        ViewPager topviewpager = (ViewPager) holder.getView(R.id.topviewpager);
        topviewpager.removeAllViews();//移除原有view

        MyTopPagerAdapter myTopActivityPagerAdapter = new MyTopPagerAdapter(mContext, topNew.getList());


        topviewpager.setAdapter(myTopActivityPagerAdapter);


    }

    private void fillItem13_(BaseViewHolder holder, final Rows item) {
        Banner banner = (Banner) holder.getView(R.id.banner);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        TextView tv_city = (TextView) holder.getView(R.id.tv_city);
        // The city switch is shown only for the column whose manner id is "23504".
        if (mParam != null && "23504".equals(mParam.getMannerId())) {
            tv_city.setVisibility(View.VISIBLE);
            tv_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UiNavigateUtil.startCityChangeActivity(mContext);
                }
            });
        } else {
            tv_city.setVisibility(View.GONE);
        }
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        View line = holder.getView(R.id.line);
        txt_title.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);


        List list = new ArrayList();
        final List titles = new ArrayList();
        List titles2 = new ArrayList();
        // With no show items the banner is hidden and nothing else is set up. Note that nothing
        // makes it visible again when the holder is reused.
        if (item.getShowList() == null || item.getShowList().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            titles2.add("");
            String url2 = "";
            if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {
                titles.add(item.getShowList().get(i).getTitle());
                if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                    url2 = item.getShowList().get(i).getTitleFilePath();
                } else {
                    url2 = item.getShowList().get(i).getVideoCover();
                }
                // The banner only looks at position 0 of each entry and never drops entries, so
                // every show item gets a slot here. Entries without a cover add an empty URL and
                // an empty title, which keeps the list, titles and click positions aligned with
                // getShowList().
                if (url2.contains(",")) {
                    // Only the first of a comma-separated list of paths is shown. For example,
                    // "a.jpg,b.jpg" shows "a.jpg".
                    list.add(url2.split(",")[0]);
                } else {
                    list.add(url2);
                }
            } else {
                list.add("");
                titles.add("");
            }
        }
        // The loop adds one entry per show item, so after the empty check above these lists are
        // never empty. This return cannot trigger.
        if (list.size() == 0 || titles.size() == 0) {
            return;
        }
        // With a single image no page change fires, so tv_title would keep whatever an earlier
        // bind set. Hiding it avoids a stale caption.
        if (list.size() == 1) {
            tv_title.setVisibility(View.GONE);
        }
        banner.setImageLoader(new BannerImageLoaderList());

        banner.setImages(list);
        // The banner gets blank titles, one per image, so it draws no caption of its own. The real
        // title goes to tv_title in onPageSelected instead.
        banner.setBannerTitles(titles2);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (item.getShowList() == null || item.getShowList().size() <= 0) {
                    return;
                }
                // file type 1, or 3 with a video cover: detail page; 2 with url: web page; other 3: special page
                if (item.getShowList().get(position).getFileType() == 1 || (item.getShowList().get(position).getFileType() == 3
                        && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                    item.getShowList().get(position).setModel(model);
                    if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                        UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                    } else {
                        // The detail page is opened with file type 3 when a video cover exists.
                        // Afterwards the type is reset to 1, so this shared row object keeps type
                        // 1 for later clicks and binds. An item that arrived as type 3 is
                        // therefore left as type 1.
                        item.getShowList().get(position).setFileType(3);
                        UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                        //还原
                        item.getShowList().get(position).setFileType(1);
                    }
                } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                    UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext, item.getShowList().get(position).getTitle(),item.getShowList().get(position).getUrl(),item.getShowList().get(position).getId());
                } else if (item.getShowList().get(position).getFileType() == 3) {
                    UiNavigateUtil.startSpecialHomeActivity(mContext, "",item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                }

            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check guards against a position past the titles list. An empty title
                // hides the caption instead of showing a blank bar.
                if (titles.size() > position) {
                    if (StringUtils.isEmpty((CharSequence) titles.get(position))) {
                        tv_title.setVisibility(View.GONE);
                    } else {
                        tv_title.setVisibility(View.VISIBLE);
                    }
                    tv_title.setText((CharSequence) titles.get(position));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void fillItem13(BaseViewHolder holder, final BannerRow item) {
        Banner banner = (Banner) holder.getView(R.id.banner);
        TextView txt_title = (TextView) holder.getView(R.id.txt_title);
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        View line = holder.getView(R.id.line);
        // The tab name controls both the header and the divider, and the click handler below also
        // uses it to pick the destination.
        if (TextUtils.isEmpty(item.getTabName())) {
            txt_title.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            txt_title.setText(item.getTabName());
            txt_title.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }


        List list = new ArrayList();
        final List titles = new ArrayList();
        List titles2 = new ArrayList();
        // An empty or null list hides the banner and returns before any listener is attached.
        if (item.getList() == null || item.getList().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Each entry in item.getList() adds one image and one title, empty when there is no path.
        // This keeps positions in the banner, titles and click handler matched.
        for (int i = 0; i < item.getList().size(); i++) {
            titles2.add("");
            String url2;
            if (!TextUtils.isEmpty(item.getList().get(i).getTitleFilePath())) {
                titles.add(item.getList().get(i).getTitle());
                if (StringUtils.isEmpty(item.getList().get(i).getVideoCover())) {
                    url2 = item.getList().get(i).getTitleFilePath();
                } else {
                    url2 = item.getList().get(i).getVideoCover();
                }
                // The first comma-separated path is used as the image, and the video cover is
                // preferred over the title file. For example, "x.png,y.png" shows "x.png".
                if (url2.contains(",")) {
                    list.add(url2.split(",")[0]);
                } else {
                    list.add(url2);
                }
            } else {
                list.add("");
                titles.add("");
            }
        }
        if (list.size() == 0 || titles.size() == 0) {
            return;
        }

        banner.setImageLoader(new BannerImageLoaderList());

        banner.setImages(list);
        banner.setBannerTitles(titles2);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A row with no tab name opens the detail page with the adapter's model applied. A
                // row with a tab name opens the special page instead.
                if (TextUtils.isEmpty(item.getTabName())) {
                    item.getList().get(position).setModel(model);
                    UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getList().get(position), "1");
                } else {
                    UiNavigateUtil.startSpecialActivity((FragmentActivity) mContext, item.getList().get(position), "1");
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The caption text is updated on page change. Unlike fillItem13_, this version
                // never hides tv_title when the title is empty.
                if (titles.size() > position) {
                    tv_title.setText((CharSequence) titles.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
