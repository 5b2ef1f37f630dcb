/*
 * Shows a goods catalogue as a category list next to a pull-to-refresh detail list, paged by
 * pageNo and pageSize for the selected category. onCreateView binds the views, builds both
 * adapters and then requests the categories; on success the first category is selected and its
 * first detail page is loaded. Tapping a category, pulling down or pulling up changes pageNo and
 * lastPage and then calls loadDetails, which replaces the list on page 1 and appends on later
 * pages. The fields dataBean, pageNo and lastPage are shared by every callback and decide which
 * request is sent next.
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

public class GoodsClassFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.mClassRecylerView)
    RecyclerView mClassRecylerView;
    @BindView(R.id.mDetailRecylerView)
    PullToRefreshRecyclerView mDetailRecylerView;
    @BindView(R.id.animation_top_left)
    ImageView animationTopLeft;
    @BindView(R.id.ll_refrash)
    RelativeLayout llRefrash;
    private Unbinder unbinder;
    /**
     * Adapter for the category list; the tap listener relies on its items being
     * GoodsType.DataBean.
     */
    private SellerClassAdapter sellerClassAdapter;
    private List<GoodsType.DataBean> datas = new ArrayList<>();
    private SellerDetailAdapter sellerDetailAdapter;
    private List<GoodsDetail.DataBean.ListBean> datas2 = new ArrayList<>();
    private HttpProxy httpProxy;
    /**
     * Copied from each successful detail response; while true, a pull-up sends no request.
     */
    private boolean lastPage;
    /**
     * One-based page counter sent with every detail request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The selected category, whose code goes with each detail request; it stays null until
     * categories load, and loadDetails does nothing until then.
     */
    private GoodsType.DataBean dataBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before loadGoodsType, because the response callbacks write into the adapters
        // created here.
        initRecylerView();

        loadGoodsType();
        return view;
    }

    private void loadGoodsType() {
        // The proxy is created only here; loadDetails uses it and is only reached once dataBean is
        // set, which happens after this request.
        httpProxy = new HttpProxy();
        httpProxy.mallGoodsType(new ResponsJsonObjectData<GoodsType>() {
            @Override
            public void success(GoodsType goodsType) {
                try {
                    if (goodsType != null) {
                        if (goodsType.getCode() == 200) {
                            List<GoodsType.DataBean> data = goodsType.getData();
                            // A null or empty category list leaves both lists unchanged and loads
                            // no details.
                            if (data != null && data.size() > 0) {
                                dataBean = data.get(0);
                                dataBean.setSelect(true);
                                // Clearing before adding means a repeated load replaces the
                                // categories instead of duplicating them.
                                sellerClassAdapter.getData().clear();
                                sellerClassAdapter.addData(data);
                                loadDetails();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from reading the response is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMessage) {

            }
        });
    }

    private void loadDetails() {
        if (dataBean == null) {
            return;
        }
        // Paging values are sent as strings, e.g. pageNo 2 and pageSize 10 become "2" and "10".
        httpProxy.mallGoodsDetail(pageNo + "", pageSize + "", dataBean.getCode(), new ResponsJsonObjectData<GoodsDetail>() {
            @Override
            public void success(GoodsDetail goodsDetail) {
                try {
                    if (goodsDetail != null) {
                        if (goodsDetail.getCode() == 200) {
                            GoodsDetail.DataBean data = goodsDetail.getData();
                            if (data != null) {
                                lastPage = data.isIsLastPage();
                                List<GoodsDetail.DataBean.ListBean> list = data.getList();
                                // Page 1 replaces the list, later pages append. An empty page
                                // adds nothing and never calls onRefreshComplete.
                                if (pageNo == 1) {
                                    sellerDetailAdapter.getData().clear();
                                    sellerDetailAdapter.notifyDataSetChanged();
                                }
                                if (list != null && list.size() > 0) {
                                    sellerDetailAdapter.addData(list);
                                    mDetailRecylerView.onRefreshComplete();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorMessage) {
                // Undoes the increment made by a pull-up, e.g. a failed request for page 3 sets
                // pageNo back to 2, so the next pull-up asks for page 3 again; page 1 is never
                // lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                ToastUtil.show(errorMessage);
            }
        });
    }

    private void initRecylerView(){
        // Vertical list of categories; the detail list gets its own layout manager below.
        mClassRecylerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        sellerClassAdapter = new SellerClassAdapter(datas, requireContext());
        mClassRecylerView.setAdapter(sellerClassAdapter);
        sellerClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching category resets paging so the new category starts on page 1 and
                // replaces the old list.
                dataBean = (GoodsType.DataBean) adapter.getData().get(position);
                lastPage = false;
                pageNo = 1;
                // Every category is unselected before the tapped one is selected, so exactly one
                // is marked.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    GoodsType.DataBean data = (GoodsType.DataBean) adapter.getData().get(i);
                    data.setSelect(false);
                }
                dataBean.setSelect(true);
                sellerClassAdapter.notifyDataSetChanged();
                loadDetails();
            }
        });

        // BOTH enables pull-down for a reload and pull-up for the next page.
        mDetailRecylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mDetailRecylerView.setOnRefreshListener(this);
        mDetailRecylerView.setScrollingWhileRefreshingEnabled(true);
        mDetailRecylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        sellerDetailAdapter = new SellerDetailAdapter(datas2, requireContext());
        mDetailRecylerView.getRefreshableView().setAdapter(sellerDetailAdapter);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network the refresh indicator is completed and nothing is requested.
        if (NetWorkUtil.getNetStatus(requireContext()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // The indicator is closed before the request, since loadDetails only closes it when a page
        // brings items.
        refreshView.onRefreshComplete();
        lastPage = false;
        pageNo = 1;
        loadDetails();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(requireContext()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // On the last page a pull-up only closes the indicator and loads nothing.
        if (!lastPage){
            pageNo++;
            loadDetails();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed; onCreateView binds them again for a
        // new view.
        unbinder.unbind();
    }
}
