/*
 * Shows the mall home screen: a pull-to-refresh two-column product grid with one header that holds
 * a banner carousel, horizontal column and brand lists, two ad images and shortcut buttons.
 * onCreate binds the views, builds the grid and header through initRecylerView and initHeadView,
 * then calls loadDatas for page 1. A successful page-1 response refills every header section, and
 * any page replaces the product list. The pull callbacks reset or advance pageNo before calling
 * loadDatas again, so pageNo, lastPage and the header adapters are state shared between these
 * methods.
 */
package com.galmera.dailynews.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener: initRecylerView registers it, so pull gestures reach
 * onPullDownToRefresh and onPullUpToRefresh.
 */
public class MallMainActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;

    @BindView(R.id.mSearchTv)
    TextView mSearchTv;

    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;

    // Banners
    private Banner mBanner;

    /**
     * Horizontal list of columns in the header; its adapter starts from columnBeans and is
     * refilled only when page 1 loads.
     */
    private RecyclerView mQualityRecylerView;
    private MallQualityAdapter mallQualityAdapter;
    private ImageView mQualityImg;

    // 品牌
    private RecyclerView mBrandRecylerView;
    /**
     * Adapter for the horizontal brand list; like the column adapter it is cleared and refilled
     * only on page 1.
     */
    private MallBrandAdapter mallBrandAdapter;

    // 功能模块
    private LinearLayout mShoppingType;
    //▲兑换排行榜
    private LinearLayout mExchangeRank;
    private LinearLayout mLookByPiece;
    private LinearLayout mMakingInteger;
    // 兑换订单
    private LinearLayout mOrderRecordLL;

    // 商城列表
    private MallMainAdapter mallMainAdapter;

    // 模块一
    private ImageView mBrand1Img;
    // 模块二
    private ImageView mBrand2Img;

    /**
     * One-based page index sent with each request; pull-down resets it to 1, pull-up increments
     * it, and only the value 1 makes loadDatas refill the header sections.
     */
    private int pageNo = 1;
    /**
     * Sent with every request as the string "10".
     */
    private int pageSize = 10;

    /**
     * While true, onPullUpToRefresh does not advance pageNo; pull-down resets it to false.
     */
    private boolean lastPage;
    // 商品列表
    private List<MallMainBean.DataBean.DetailBean> datas = new ArrayList<>();
    /**
     * Starting list handed to mallQualityAdapter in initHeadView.
     */
    private List<MallMainBean.DataBean.ColumnBean> columnBeans = new ArrayList<>();
    // 品牌
    private List<MallMainBean.DataBean.SupplierBean> supplierBeans = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_mallmain);
        // Binding has to come before initRecylerView, which uses mRefreshReylerView.
        ButterKnife.bind(this);

        setSwipeBackEnable(false);
        initRecylerView();
        // pageNo is still 1 here, so this first load also fills the header.
        loadDatas();
    }

    /**
     * Requests the current pageNo, and on a code-200 response fills the header (page 1 only) and
     * the product grid. Nothing is parsed on failure.
     */
    private void loadDatas() {
        // Every path through both callbacks calls cancel(), which pairs with this show(this).
        show(this);
        // The page number and size go out as strings, with null as the third argument.
        httpProxy.mallHomePage(pageNo+"", pageSize+"", null, new ResponsJsonObjectData<MallMainBean>() {
            @Override
            public void success(MallMainBean object) {
                cancel();
                // A null body returns early without calling onRefreshComplete.
                if (object ==null) {
                    return;
                }

                try {
                    // Only code 200 is handled. Any other code changes nothing except the cancel()
                    // already made.
                    if (object.getCode() == 200) {
                        MallMainBean.DataBean data = object.getData();
                        if (data !=null) {
                            List<MallMainBean.DataBean.ColumnBean> columnBeanList = data.getColumn();
                            List<MallMainBean.DataBean.SupplierBean> supplierBeans = data.getSupplier();
                            List<MallMainBean.DataBean.DetailBean> detailBeans = data.getDetail();
                            List<MallMainBean.DataBean.AdBean> adBeans = data.getAd();
                            List<MallMainBean.DataBean.BannerBean> bannerBeans = data.getCarouselFigure();

                            // The header sections come only from page 1. For example, with pageNo
                            // 2 only the product grid changes.
                            if (pageNo == 1) {
                                mallMainAdapter.getData().clear();

                                mallQualityAdapter.getData().clear();
                                mallBrandAdapter.getData().clear();

                                if (columnBeanList !=null) {
                                    mallQualityAdapter.addData(columnBeanList);
                                }
                                if (supplierBeans !=null) {
                                    mallBrandAdapter.addData(supplierBeans);
                                }

                                // initBanners hides the banner itself when the list is null or
                                // empty.
                                initBanners(bannerBeans);

                                initADs(adBeans);
                            }

                            // Each page's items replace the grid's contents rather than being
                            // appended, so after pageNo 2 loads the grid holds only those items. A
                            // null detail list leaves the grid as it was.
                            if (detailBeans!=null) {
                                datas.clear();
                                datas.addAll(detailBeans);

                                mallMainAdapter.setNewData(datas);
                            }

                            // Only reached when data is non-null, so a code-200 response with no
                            // data leaves the refresh indicator as it was.
                            mRefreshReylerView.onRefreshComplete();
                        }
                    }


                } catch (Exception e) {
                    // Any exception while filling the views is printed and swallowed, so the
                    // screen keeps whatever it had already drawn.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {
                // A failed request only dismisses the dialog. pageNo keeps the value the caller
                // set.
                cancel();
            }
        });
    }

    /**
     * Shows up to two ad images in the header, hiding each one that has no ad or no image URL, and
     * makes each shown image open a web page.
     */
    private void initADs(final List<MallMainBean.DataBean.AdBean> adBeans) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.details_slogan02)
                .error(R.mipmap.details_slogan02);

        // A null list returns before any visibility change, so both images keep their earlier
        // state.
        if (adBeans == null) {
            return;
        }

        // Picks the layout by ad count: 0 hides both images, 1 uses only the first, and 2 or more
        // use the first two and ignore the rest.
        switch (adBeans.size()) {
            case 0 :
                mBrand1Img.setVisibility(View.GONE);
                mBrand2Img.setVisibility(View.GONE);
                break;
            case 1 :
                final MallMainBean.DataBean.AdBean adBean = adBeans.get(0);
                // A null first ad or one without an image URL hides both images, the same as an
                // empty list.
                if (adBean == null || StringUtils.isEmpty(adBean.getImgUrl())){
                    mBrand1Img.setVisibility(View.GONE);
                    mBrand2Img.setVisibility(View.GONE);
                    break;
                }
                mBrand1Img.setVisibility(View.VISIBLE);
                GlideUtil.with(adBean.getImgUrl(), mBrand1Img);
                // 点击
                mBrand1Img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Either link type opens the web screen with the ad's name, link URL and
                        // id.
                        if (adBean.getLinkType() == 1) {
                            UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean.getName(), adBean.getLinkUrl(), adBean.getId());
                        } else {
                            UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean.getName(), adBean.getLinkUrl(), adBean.getId());
                        }
                    }
                });
                mBrand2Img.setVisibility(View.GONE);
                break;
            // With two or more ads, each image is shown or hidden on its own, so the second can
            // appear while the first is hidden.
            default:
                final MallMainBean.DataBean.AdBean adBean1 = adBeans.get(0);
                final MallMainBean.DataBean.AdBean adBean2 = adBeans.get(1);
                if (adBean1 == null || StringUtils.isEmpty(adBean1.getImgUrl())){
                    mBrand1Img.setVisibility(View.GONE);
                } else {
                    mBrand1Img.setVisibility(View.VISIBLE);
                    GlideUtil.with(adBean1.getImgUrl(), mBrand1Img);
                    // 点击
                    mBrand1Img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (adBean1.getLinkType() == 1) {
                                UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean1.getName(), adBean1.getLinkUrl(), adBean1.getId());
                            } else {
                                UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean1.getName(), adBean1.getLinkUrl(), adBean1.getId());
                            }
                        }
                    });
                }
                // The second image's visibility depends only on its URL being non-empty.
                if (!StringUtils.isEmpty(adBeans.get(1).getImgUrl())){
                    mBrand2Img.setVisibility(View.VISIBLE);
                    GlideUtil.with(adBean2.getImgUrl(), mBrand2Img);
                    // 点击
                    mBrand2Img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (adBean2.getLinkType() == 1) {
                                UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean2.getName(), adBean2.getLinkUrl(), adBean2.getId());
                            } else {
                                UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, adBean2.getName(), adBean2.getLinkUrl(), adBean2.getId());
                            }
                        }
                    });
                } else {
                    mBrand2Img.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sets up the pull-to-refresh grid and its single header, looks up the header widgets, and
     * wires product clicks. It must run before loadDatas, which uses these adapters and views.
     */
    private void initRecylerView() {
        // Only pull-down is enabled in this mode.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        // Products are laid out two per row.
        mRefreshReylerView.getRefreshableView().setLayoutManager(new GridLayoutManager(this, 2));

        // HomeList
        mallMainAdapter = new MallMainAdapter();
        // 缺省头部
        View header = LayoutInflater.from(this).inflate(R.layout.head_mall_main, null);
        // As an adapter header, the banner, lists and shortcuts scroll together with the products.
        mallMainAdapter.addHeaderView(header);
        mRefreshReylerView.getRefreshableView().setAdapter(mallMainAdapter);

        // 界面组合
        mBanner = header.findViewById(R.id.mBanner);

        // These widgets are looked up in the inflated header, not in the activity layout, because
        // they exist only in the header.
        mQualityRecylerView = header.findViewById(R.id.mQualityRecylerView);
        mQualityImg = header.findViewById(R.id.mQualityImg);

        mBrandRecylerView = header.findViewById(R.id.mBrandRecylerView);

        mShoppingType = header.findViewById(R.id.mShoppingType);
        mExchangeRank = header.findViewById(R.id.mExchangeRank);
        mLookByPiece = header.findViewById(R.id.mLookByPiece);
        mMakingInteger = header.findViewById(R.id.mMakingInteger);
        mOrderRecordLL = header.findViewById(R.id.mOrderRecordLL);

        mBrand1Img = header.findViewById(R.id.mBrand1Img);
        mBrand2Img = header.findViewById(R.id.mBrand2Img);

        // Has to follow the lookups above, since initHeadView uses those fields.
        initHeadView();

        mallMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallMainBean.DataBean.DetailBean bean = (MallMainBean.DataBean.DetailBean)adapter.getItem(position);
                if (bean != null) {
                    // Opens the detail screen for the clicked product's id, and does nothing if
                    // the adapter returns no item.
                    MallDetailActivity.getInstance(MallMainActivity.this, bean.getId());
                }
            }
        });

    }

    /**
     * Gives the two header lists horizontal layouts and adapters, and sets click handlers for them
     * and for the shortcut buttons.
     */
    private void initHeadView() {
        mQualityRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mallQualityAdapter = new MallQualityAdapter(columnBeans, this);
        mQualityRecylerView.setAdapter(mallQualityAdapter);

        mallQualityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallMainBean.DataBean.ColumnBean bean = (MallMainBean.DataBean.ColumnBean)adapter.getItem(position);
                // A column without an id is ignored. Otherwise its id and name go to
                // MallColumnActivity.
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    MallColumnActivity.getInstance(MallMainActivity.this, bean.getId(), bean.getName());
                }
            }
        });

        mBrandRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mallBrandAdapter = new MallBrandAdapter(supplierBeans, this);
        mBrandRecylerView.setAdapter(mallBrandAdapter);

        mallBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the seller screen without passing which supplier was clicked.
                startActivity(new Intent(MallMainActivity.this, MallSellerActivity.class));
            }
        });

        mShoppingType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallMainActivity.this, GoodsClassActivity.class));
            }
        });

        mExchangeRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallMainActivity.this, ExchangeRankActivity_.class));
            }
        });

        mLookByPiece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallMainActivity.this, GoodsPieceActivity.class));
            }
        });

        mMakingInteger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This shortcut only shows a toast and opens no screen.
                ToastUtil.show("页面开发中，敬请期待...");
            }
        });

        mOrderRecordLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MallMainActivity.this, OrderRecordActivity.class));
            }
        });
    }

    /**
     * Fills and starts the banner carousel, or hides it when there is nothing to show.
     */
    private void initBanners(final List<MallMainBean.DataBean.BannerBean> bannerBeans) {
        if (bannerBeans == null || bannerBeans.size() <= 0) {
            mBanner.setVisibility(View.GONE);
            return;
        }

        mBanner.setVisibility(View.VISIBLE);
        final List<String> images = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Builds image and title lists in the same order as bannerBeans. Null or empty names
        // become "", so every title index matches its image.
        for (int i=0; i<bannerBeans.size(); i++) {
            images.add(bannerBeans.get(i).getHomePageImgurl());
            titles.add(TextUtils.isEmpty(bannerBeans.get(i).getName())?"":bannerBeans.get(i).getName());
        }
        // The loader is set before the images, which it will display.
        mBanner.setImageLoader(new BannerImageLoader());
        // 设置Images
        mBanner.setImages(images);
        // 设置TitlesS
        mBanner.setBannerTitles(titles);
        // 设置轮播动画
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerStyle(0);
        // 轮播Interval
        mBanner.setDelayTime(3000);
        // 开始图片轮播
        mBanner.start();
        // 设置图片轮播监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // images and titles follow bannerBeans' order, so the one position indexes all
                // three the same way.
                MallMainBean.DataBean.BannerBean bean = bannerBeans.get(position);
                UiNavigateUtil.startAboutWebActivity(MallMainActivity.this, titles.get(position), bean.getLinkUrl(), bean.getId());
            }
        });
    }

    @OnClick({R.id.mBackLL, R.id.mSearchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mSearchTv:
                ExchangeRankActivity.getInstance(this);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, the pull-down only shows a toast and stops the refresh indicator,
        // leaving pageNo alone.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The indicator is stopped before the request starts. loadDatas shows its own dialog
            // instead.
            refreshView.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    /**
     * 滑动至底部加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no network, the pull-up only shows a toast. Unlike the pull-down path it does not
        // call onRefreshComplete.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
        } else {
            refreshView.onRefreshComplete();
            // For example, after page 1 loads, a pull-up makes pageNo 2 and requests page 2 with
            // size 10, and the header stays as page 1 set it.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers the case where the header was never inflated.
        if (mBanner != null) {
            mBanner.releaseBanner();
        }

    }
}
