/*
 * Shows a paged, pull-to-refresh list of a seller's goods, fetching either activity goods or all
 * goods depending on the type passed to getInstance. onCreateView resets the paging state, builds
 * the list in initRecylerView and requests page 1 through loadDatas. Pull-down restarts at page 1,
 * and pull-up moves pageNo forward unless the last response flagged the last page. pageNo,
 * lastPage and the adapter are shared between the refresh callbacks and the asynchronous response
 * handlers. Those handlers append each page, or replace the rows when page 1 returns.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * @explain:商家商品Fragment
 **/

public class SellerGoodsFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    /**
     * Read from the arguments in onCreateView; it stays 0 when there are no arguments, which
     * selects the all-goods request.
     */
    private int type;//type:1-本店活动商品，其他-本店所有商品
    private List<SellerGoods.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * The 1-based page requested next; it and pageSize are both sent to the server as strings.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private SellerGoodsAdapter sellerGoodsAdapter;
    /**
     * Set from each successful response with data; while it is true, pull-up neither increments
     * pageNo nor loads.
     */
    private boolean lastPage;

    /**
     * Stores fragmentType under the "type" argument key so onCreateView can read it back,
     * including when the framework recreates the fragment from its arguments.
     */
    public static SellerGoodsFragment getInstance(int fragmentType) {
        SellerGoodsFragment fragment = new SellerGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seller_goods, null);
        ButterKnife.bind(this, view);
        // Fields outlive the fragment's view, so a recreated view would otherwise keep old rows
        // and a later page number; resetting here makes the first load fetch page 1.
        datas.clear();
        pageNo = 1;
        lastPage = false;
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The adapter must exist before loadDatas, because the response handlers write into it.
        initRecylerView();
        loadDatas();
        return view;
    }

    /**
     * Both branches handle the response identically and differ only in the endpoint called.
     */
    private void loadDatas() {
        if (type == 1) {
            new HttpProxy().mallActivityGoods(pageNo + "", pageSize + "", new ResponsJsonObjectData<SellerGoods>() {
                @Override
                public void success(SellerGoods sellerGoods) {
                    try {
                        if (sellerGoods != null && sellerGoods.getCode() == 200) {
                            // This local datas is the response's data bean and hides the list
                            // field of the same name.
                            SellerGoods.DataBean datas = sellerGoods.getData();
                            if (datas != null) {
                                lastPage = datas.isIsLastPage();
                                List<SellerGoods.DataBean.ListBean> list = datas.getList();
                                if (list != null && list.size() > 0) {
                                    // Page 1 comes from the first load or a pull-down, so the
                                    // existing rows are dropped before the fresh page is added;
                                    // later pages append.
                                    if (pageNo == 1) {
                                        sellerGoodsAdapter.getData().clear();
                                        sellerGoodsAdapter.notifyDataSetChanged();
                                    }
                                    sellerGoodsAdapter.addData(list);
                                    // Only reached when the page has rows; an empty or
                                    // unsuccessful response adds nothing and leaves lastPage as
                                    // set above.
                                    mRecycleView.onRefreshComplete();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String message) {
                    // Undoes the increment made by pull-up so the same page is requested again
                    // next time; for example, a failing page 3 sets pageNo back to 2, while page 1
                    // stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.show(message);
                }
            });
        } else {
            new HttpProxy().mallAllGoods(pageNo + "", pageSize + "", new ResponsJsonObjectData<SellerGoods>() {
                @Override
                public void success(SellerGoods sellerGoods) {
                    try {
                        if (sellerGoods != null && sellerGoods.getCode() == 200) {
                            SellerGoods.DataBean datas = sellerGoods.getData();
                            if (datas != null) {
                                lastPage = datas.isIsLastPage();
                                List<SellerGoods.DataBean.ListBean> list = datas.getList();
                                if (list != null && list.size() > 0) {
                                    if (pageNo == 1) {
                                        sellerGoodsAdapter.getData().clear();
                                        sellerGoodsAdapter.notifyDataSetChanged();
                                    }
                                    sellerGoodsAdapter.addData(list);
                                    mRecycleView.onRefreshComplete();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String message) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.show(message);
                }
            });
        }
    }

    private void initRecylerView() {
        // BOTH lets the list be pulled down to reload and pulled up to load the next page, routed
        // to the two callbacks below.
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);//刷新
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built over the datas field list.
        sellerGoodsAdapter = new SellerGoodsAdapter(datas);
        mRecycleView.getRefreshableView().setAdapter(sellerGoodsAdapter);
        sellerGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's id opens the goods detail screen.
                SellerGoods.DataBean.ListBean dataBean = (SellerGoods.DataBean.ListBean) adapter.getItem(position);
                MallDetailActivity.getInstance(getActivity(), dataBean.getId());
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network no request is made: a toast is shown and the indicator is closed.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The indicator is closed right away, not when the response arrives.
            refreshView.onRefreshComplete();//结束刷新
            // Clearing lastPage lets pull-up paging resume after a reload.
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();//结束刷新
            // For example, after page 2 with lastPage false, pageNo becomes 3 and that page is
            // requested; once lastPage is true, pulling up only closes the indicator.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }
}
