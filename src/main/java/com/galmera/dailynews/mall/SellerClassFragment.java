/*
 * Shows a points-mall screen with a category list and a paged, pull-to-refresh list of goods. On
 * view creation it binds views, sets up both lists, then requests categories; the first category
 * returned is marked selected and its first page of goods is requested. Tapping a category,
 * pulling down and pulling up all go through loadDetails, which reads the shared dataBean, pageNo
 * and lastPage fields: page 1 replaces the goods list, later pages append to it. initRecylerView
 * must run before any response arrives because the callbacks use both adapters.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城的页面
 */
public class SellerClassFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.ll_refrash)
    RelativeLayout llRefrash;
    @BindView(R.id.mClassRecylerView)
    RecyclerView mClassRecylerView;
    @BindView(R.id.mDetailRecylerView)
    PullToRefreshRecyclerView mDetailRecylerView;
    @BindView(R.id.animation_top_left)
    ImageView animationTopLeft;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.main_RecyclerView)
    RelativeLayout mainRecyclerView;

    private SellerClassAdapter sellerClassAdapter;
    private SellerDetailAdapter sellerDetailAdapter;

    /**
     * Backing list handed to sellerClassAdapter; category responses are loaded through the
     * adapter, not by writing here.
     */
    private List<GoodsType.DataBean> datas = new ArrayList<>();
    /**
     * Backing list handed to sellerDetailAdapter.
     */
    private List<GoodsDetail.DataBean.ListBean> datas2 = new ArrayList<>();

    /**
     * Null until categories load, and loadDetails does nothing while it is null.
     */
    private GoodsType.DataBean dataBean;//记录选择商品类型
    /**
     * Reset to 1 for a new category or a pull-down and incremented on pull-up; when it is 1 the
     * next reply replaces the list.
     */
    private int pageNo = 1;//当前加载的页数
    /**
     * Sent with every request, as a string, as the page size.
     */
    private int pageSize = 10;
    /**
     * Copied from each goods reply; pull-up loads nothing while it is true, and it is reset to
     * false whenever pageNo goes back to 1.
     */
    private boolean lastPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_class, container, false);

        // Binding must come before initRecylerView, which uses the bound RecyclerViews.
        unbinder = ButterKnife.bind(this, view);

        initRecylerView();

        loadGoodsType();

        return view;
    }

    /**
     * 请求商品类别数据
     */
    private void loadGoodsType() {
        new HttpProxy().mallActivityType(new ResponsJsonObjectData<GoodsType>() {
            @Override
            public void success(GoodsType data) {
                try {
                    // Only code 200 with a non-empty list changes anything; any other reply leaves
                    // the categories and selection as they were, and exceptions during handling
                    // are printed and swallowed.
                    if (data != null && data.getCode() == 200) {
                        // This local list hides the field of the same name inside the callback.
                        List<GoodsType.DataBean> datas = data.getData();
                        if (datas != null && datas.size() > 0) {
                            // The first category becomes the selection, so the goods list opens on
                            // it.
                            dataBean = datas.get(0);
                            dataBean.setSelect(true);

                            // Clearing before adding replaces earlier categories instead of
                            // appending to them.
                            sellerClassAdapter.getData().clear();
                            sellerClassAdapter.addData(datas);

                            loadDetails();//根据商品类别请求商品详情
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errStr) {

            }
        });

    }

    /**
     * Requests one page for the selected category, sending pageNo, pageSize and the category code;
     * the reply checks pageNo to choose between replacing and appending.
     */
    private void loadDetails() {

        if (dataBean != null) {
            new HttpProxy().mallActivityDetail(pageNo + "", pageSize + "", dataBean.getCode(), new ResponsJsonObjectData<GoodsDetail>() {
                @Override
                public void success(GoodsDetail data) {
                    try {
                        if (data != null && data.getCode() == 200) {
                            // This local dataBean is the reply payload and hides the
                            // selected-category field inside the callback.
                            GoodsDetail.DataBean dataBean = data.getData();
                            if (dataBean != null) {
                                lastPage = dataBean.isIsLastPage();
                                List<GoodsDetail.DataBean.ListBean> list = dataBean.getList();
                                // Page 1 empties the list first so a refresh or a new category
                                // replaces the old goods; for example a pull-up from page 1 sets
                                // pageNo to 2 and that reply is appended after the existing rows.
                                if (pageNo == 1) {
                                    sellerDetailAdapter.getData().clear();
                                    sellerDetailAdapter.notifyDataSetChanged();
                                }
                                // A null or empty page adds nothing, so a page-1 reply with no
                                // goods leaves the list empty.
                                if (list != null && list.size() > 0) {
                                    sellerDetailAdapter.addData(list);
                                    mDetailRecylerView.onRefreshComplete();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String errStr) {

                }
            });

        }

    }

    private void initRecylerView() {

        // Categories are laid out in a single vertical column.
        mClassRecylerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        sellerClassAdapter = new SellerClassAdapter(datas, getActivity());
        mClassRecylerView.setAdapter(sellerClassAdapter);

        // item点击
        sellerClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item becomes the selection that loadDetails reads.
                dataBean = (GoodsType.DataBean) adapter.getData().get(position);

                // Every flag is cleared first so exactly one category is highlighted after the
                // refresh below.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((GoodsType.DataBean) adapter.getData().get(i)).setSelect(false);
                }
                dataBean.setSelect(true);
                // A full refresh is used because the previously selected row also changes its
                // look.
                sellerClassAdapter.notifyDataSetChanged();

                // a new category starts again from its first page
                lastPage = false;
                pageNo = 1;
                loadDetails();//根据商品类别请求商品详情

            }
        });

        // BOTH enables pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        mDetailRecylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mDetailRecylerView.setOnRefreshListener(this);
        mDetailRecylerView.setScrollingWhileRefreshingEnabled(true);
        mDetailRecylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        sellerDetailAdapter = new SellerDetailAdapter(datas2, getActivity());
        mDetailRecylerView.getRefreshableView().setAdapter(sellerDetailAdapter);

    }

    @OnClick({R.id.animation_top_left, R.id.ll_refrash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.animation_top_left:
                break;
            case R.id.ll_refrash:
                break;
        }
    }

    /**
     * 下拉刷新,加载最新数据
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network only a toast is shown and the indicator is closed; paging state is left
        // unchanged.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The indicator is closed at once rather than when the reply arrives.
            refreshView.onRefreshComplete();

            lastPage = false;
            pageNo = 1;
            loadDetails();
        }
    }

    /**
     * 上拉刷新,加载更多数据
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            // Once the last page is loaded a pull-up only closes the indicator; otherwise pageNo
            // advances, for example from 1 to 2, before the request so the reply is appended.
            if (!lastPage) {
                pageNo++;
                loadDetails();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }
}
