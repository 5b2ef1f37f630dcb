package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.NCHorientalLiveMoveListAdapter;
import com.galmera.dailynews.adapter.NCHorientalVideoListAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.ProductBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type home feed adapter. Each fillItem method binds one header style from a Rows item and
 * its getShowList() or getListProduct() children. Several of them change the type fields of those
 * children in place.
 */
public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {
    private Colum mParam;
    private String banner;
    private boolean sendColor;
    private Activity activity;
    /**
     * Copied onto banner items before opening the detail screen.
     */
    private final boolean model;

    /**
     * 初始化recycleview的轮播新闻
     */
    private void fillItemCZNewBanner(BaseViewHolder helper, final Rows item) {
        final View view_bg = helper.getView(R.id.view_bg);
        final Banner view1 = helper.getView(R.id.banner);
        final TextView tv_title = helper.getView(R.id.tv_title);
        final List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        List<String> indstor = new ArrayList<>();
        if (item.getShowList() == null || item.getShowList().size() == 0) {
            view1.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < item.getShowList().size(); i++) {
                // One empty indicator title is added per slide, so the banner draws indicator dots
                // without its own captions. The caption is shown in tv_title instead.
                indstor.add("");
                if (!TextUtils.isEmpty(item.getShowList().get(i).getTitleFilePath())) {
                    titles.add(item.getShowList().get(i).getTitle());
                    String imagePath;
                    if (StringUtils.isEmpty(item.getShowList().get(i).getVideoCover())) {
                        imagePath = item.getShowList().get(i).getTitleFilePath();
                    } else {
                        imagePath = item.getShowList().get(i).getVideoCover();
                    }
                    if (imagePath.contains(",")) {
                        images.add(imagePath.split(",")[0]);
                    } else {
                        images.add(imagePath);
                    }
                } else {
                    // An empty placeholder is still added when there is no title image. This keeps
                    // images and titles aligned with getShowList() by index, so a banner position
                    // maps to the same list entry on click.
                    images.add("");
                    titles.add("");
                }
            }
            // This return only happens after the list has been checked as non-empty. Since one
            // entry is always added per item, it is not reached in practice.
            if (images.size() == 0 || titles.size() == 0) {
                return;
            }
            if ("23".equals(HttpRequest.getAreaId())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < images.size(); i++) {
                                // Runs on a background thread because Glide's submit().get()
                                // blocks until the bitmap is decoded. Any failure, including one
                                // bad URL, is caught outside the loop, so every later image gets
                                // no color.
                                Bitmap bitmap = Glide.with(activity).asBitmap().load(images.get(i)).submit().get();
                                // The color is sampled at pixel (5, 5) near the top-left corner.
                                // This assumes each decoded bitmap is at least 6 by 6 pixels.
                                int pixel = bitmap.getPixel(5, 5);
                                // colors is filled from this thread and read in onPageSelected, so
                                // it can hold fewer entries than images. A page whose color is not
                                // in yet gets no gradient.
                                colors.add(pixel);
                                Logger.i("bannerColor", pixel + "");
                            }
                        } catch (Exception e) {
                            Logger.e("bannerColor_e", e.getMessage());
                        }
                    }
                }).start();
            }
            // A single slide never fires a page change, so tv_title would never be filled. The
            // title view is hidden instead.
            if (images.size() == 1) {
                tv_title.setVisibility(View.GONE);
            }
            //设置图片加载器
            view1.setImageLoader(new BannerImageLoaderList());
            //设置图片集合
            view1.setImages(images);
            //设置指示点和标题
            view1.setBannerTitles(indstor);
            //设置banner样式
            view1.setBannerAnimation(Transformer.Default);
            view1.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            view1.setIndicatorGravity(BannerConfig.RIGHT);
            //开始轮播
            view1.start();
            view1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The list is checked again at click time because the item may have been
                    // rebound or emptied since the listener was attached.
                    if (item.getShowList() == null || item.getShowList().size() <= 0) {
                        return;
                    }
                    if (item.getShowList().get(position).getFileType() == 1 ||
                            (item.getShowList().get(position).getFileType() == 3 && !StringUtils.isEmpty(item.getShowList().get(position).getVideoCover()))) {
                        item.getShowList().get(position).setModel(model);
                        if (StringUtils.isEmpty(item.getShowList().get(position).getVideoCover())) {
                            UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                        } else {
                            // The item is sent to the detail screen as file type 3 when it has a
                            // video cover, then set back to 1. The shared list item then keeps its
                            // original type for later clicks and binds.
                            item.getShowList().get(position).setFileType(3);
                            UiNavigateUtil.startDetailActivity((FragmentActivity) mContext, item.getShowList().get(position), "1");
                            item.getShowList().get(position).setFileType(1);
                        }
                    } else if (item.getShowList().get(position).getFileType() == 2 && !StringUtils.isEmpty(item.getShowList().get(position).getUrl())) {
                        UiNavigateUtil.startAboutWebActivity((FragmentActivity) mContext,
                                item.getShowList().get(position).getTitle(),
                                item.getShowList().get(position).getUrl(), item.getShowList().get(position).getId());
                    } else if (item.getShowList().get(position).getFileType() == 3) {
                        UiNavigateUtil.startSpecialHomeActivity(mContext, "",
                                item.getShowList().get(position).getId(), item.getShowList().get(position).getTitle());
                    }
                }
            });
            view1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (titles.size() > position) {
                        if (StringUtils.isEmpty(titles.get(position))) {
                            tv_title.setVisibility(View.GONE);
                        } else {
                            tv_title.setVisibility(View.VISIBLE);
                        }
                        tv_title.setText(titles.get(position));
                    }
                    Logger.d("onScrolled_list", position + "===========" + sendColor);
                    // A color is posted only while sendColor is false, only for area "23", and
                    // only for recommend columns. This limits the gradient and SEND_COLOR event to
                    // that case.
                    if (colors.size() > position && !sendColor && "23".equals(HttpRequest.getAreaId())) {
                        if (mParam != null && !StringUtils.isEmpty(mParam.getSpeciaType()) &&
                                mParam.getSpeciaType().contains("recommend")) {
                            // Fades from the sampled banner color at the top to transparent at the
                            // bottom behind the banner.
                            int[] colorsList = new int[]{colors.get(position), Color.TRANSPARENT};
                            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsList);
                            // setBackground exists only from API 16, so older devices use the
                            // deprecated setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT < 16) {
                                view_bg.setBackgroundDrawable(gd);
                            } else {
                                view_bg.setBackground(gd);
                            }
                            EventBussBean eventBussBean = new EventBussBean(EventBussBean.SEND_COLOR);
                            eventBussBean.setMessage(colors.get(position));
                            EventBus.getDefault().post(eventBussBean);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 填充头部包含子元素的数据
     */
    private void fillItemRecommendWz(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        // A null child list leaves the header unbound. An empty list still shows only the trailing
        // "more" card.
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            // Every child is forced to file type 7 so the horizontal adapter treats it as a video
            // card. This changes the shared Rows objects in place.
            rows.setFileType(7);
            list.add(rows);
        }
        // A trailing type-8 entry is appended as the "more" card. Clicking it opens the
        // recommend-video list for this column instead of a player.
        Rows rows_temp = new Rows();
        rows_temp.setFileType(8);
        list.add(rows_temp);
        helper.getView(R.id.view).setVisibility(View.VISIBLE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows.getItemType() == 8) {
                        UiNavigateUtil.startRecommendVideoActivity(activity,
                                item.getColumnId(), 1, "阳光问政往期回顾");
                    } else if (rows.getItemType() == 7) {
                        Intent intent1 = new Intent(activity, NewsPlayerActivity.class);
                        intent1.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                        intent1.putExtra("rows", rows);
                        activity.startActivity(intent1);
                    }
                }
            }
        });
    }

    /**
     * 填充新闻头部包含子元素的数据
     */
    private void fillItemProduct(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getListProduct() == null) {
            return;
        }
        for (int i = 0; i < item.getListProduct().size(); i++) {
            ProductBean rows = item.getListProduct().get(i);
            // Products are marked type 5 and the trailing card type 6. Both currently open the
            // same simple web page, using the card's product URL.
            rows.setItemType(5);
            list.add(rows);
        }
        ProductBean rows_temp = new ProductBean();
        rows_temp.setItemType(6);
        // When the row has no URL, the "more" card falls back to a fixed special-index page so it
        // always has a link.
        if (StringUtils.isEmpty(item.getUrl())) {
            rows_temp.setProduct_url("https://portal.example//specialIndex.html?id=497585869432029184&centerId=23");
        } else {
            rows_temp.setProduct_url(item.getUrl());
        }
        list.add(rows_temp);
        helper.getView(R.id.view).setVisibility(View.VISIBLE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof ProductBean) {
                    ProductBean rows = (ProductBean) adapter.getItem(position);
                    if (rows.getItemType() == 5) {
                        UiNavigateUtil.startSimpleWebActivity(activity, rows.getTitle(), rows.getProduct_url());
                    } else if (rows.getItemType() == 6) {
                        UiNavigateUtil.startSimpleWebActivity(activity, rows.getTitle(), rows.getProduct_url());
                    }
                }
            }
        });
    }

    /**
     * 直播回顾
     */
    private void fillItemLiveLook(BaseViewHolder helper, Rows item) {
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The "XSP-GUESSLOVE" key is passed to setRecommentTitle. The text falls back to "直播回顾"
        // when the row has no title.
        tv_desc.setText(setRecommentTitle(tv_desc, "XSP-GUESSLOVE",
                StringUtils.isEmpty(item.getTitle()) ? "直播回顾" : item.getTitle()));
        tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 滚动直播
     */
    private void fillItemLiveMove(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            // Children default to file type 0. A lone child is switched to type 1, presumably so
            // the live-move adapter can lay out a single item differently.
            rows.setFileType(0);
            list.add(rows);
        }
        if (list.size() == 1) {
            ((Rows) list.get(0)).setFileType(1);
        }
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setVisibility(View.GONE);
        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalLiveMoveListAdapter horientalVideoListAdapter = new NCHorientalLiveMoveListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    UiNavigateUtil.startScrollingPicLiveActivity(activity, rows.getId(),
                            rows.getTitle(), rows.getM3u8Url(), 0, rows.getImRoomId(),
                            rows.getArticleImRoomId(), rows.getLiveType() == 10 ? 1
                                    : rows.getLiveType(), rows.getRemarks(), rows.getCreateUserPhoto(), rows.getCreateUser());
                }
            }
        });
    }

    /**
     * 推荐栏目（推荐直播）
     */
    private void fillItemLive1(BaseViewHolder helper, Rows item) {
        List<HomeMultiItemEntity> list = new ArrayList<>();
        if (item.getShowList() == null) {
            return;
        }
        for (int i = 0; i < item.getShowList().size(); i++) {
            Rows rows = item.getShowList().get(i);
            Log.d("mylog", "getFileType  ==" + rows.getFileType());
            // This sets the file type to its current value, so it leaves it unchanged. Children
            // keep the types the server sent.
            rows.setFileType(rows.getFileType());
            list.add(rows);
        }
        helper.getView(R.id.view).setVisibility(View.VISIBLE);


        TextView tv_desc = helper.getView(R.id.tv_desc);
        // Falls back to "精品推荐" when the row has no title.
        tv_desc.setText(setRecommentTitle(tv_desc, "XSP-GUESSLOVE",
                StringUtils.isEmpty(item.getTitle()) ? "精品推荐" : item.getTitle()));
        tv_desc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


        RecyclerView mHorientalRecylerView = helper.getView(R.id.mHorientalRecylerView);
        LinearLayoutManager ms = new LinearLayoutManager(activity);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHorientalRecylerView.setLayoutManager(ms);
        NCHorientalVideoListAdapter horientalVideoListAdapter = new NCHorientalVideoListAdapter(list);
        mHorientalRecylerView.setAdapter(horientalVideoListAdapter);
        horientalVideoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    Log.d("mylog", "getFileType  ==" + rows.getFileType());
                    // Items without a video cover open the article detail. Covered items with file
                    // type 16 open the picture-live screen using the push URL, and all others open
                    // the video player.
                    if (StringUtils.isEmpty(rows.getVideoCover())) {
                        UiNavigateUtil.startDetailActivity(activity, rows, "");
                    } else {
                        if (rows.getFileType() == 16) {
                            UiNavigateUtil.startScrollingPicLiveActivity(activity, rows.getId(),
                                    rows.getTitle(), rows.getPushUrl(), 0, rows.getImRoomId(),
                                    rows.getArticleImRoomId(), 1, rows.getRemarks(), "", "");
                        } else {
                            Intent intent1 = new Intent(activity, NewsPlayerActivity.class);
                            intent1.putExtra("ID", ((Rows) adapter.getItem(position)).getId());
                            intent1.putExtra("rows", rows);
                            activity.startActivity(intent1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Only registers the live-type label as a child click target. Clicks are handled by the
     * adapter's child-click listener.
     */
    private void fillItemVideo11(BaseViewHolder helper, LiveEntity item) {
        TextView mTvType = helper.getView(R.id.tv_live_type);
        helper.addOnClickListener(R.id.tv_live_type);
    }
}
