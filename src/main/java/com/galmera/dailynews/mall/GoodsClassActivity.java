/*
 * Shows a category list and the goods of the selected category in a paged pull-to-refresh list.
 * Startup loads the categories, marks the first one selected and then fetches its first page of
 * goods. Tapping a category moves the selection and reloads page 1. dataBean holds the selected
 * category, and its code goes with every detail request, so loadDetails does nothing until a
 * category exists. Pull-down restarts at page 1 and pull-up advances pageNo while lastPage is
 * false.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsClassActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mClassRecylerView)
    RecyclerView mClassRecylerView;
    @BindView(R.id.mDetailRecylerView)
    PullToRefreshRecyclerView mDetailRecylerView;

    @BindView(R.id.main_RecyclerView)
    RelativeLayout mainRecyclerView;
    @BindView(R.id.ll_refrash)
    RelativeLayout llRefrash;
    @BindView(R.id.animation_top_left)
    ImageView animationTopLeft;

    private SellerClassAdapter sellerClassAdapter;
    private List<GoodsType.DataBean> datas=new ArrayList<>();
    /**
     * Null until categories load or if the server returns none; loadDetails returns early while it
     * is null.
     */
    private GoodsType.DataBean dataBean;
    private SellerDetailAdapter sellerDetailAdapter;
    private List<GoodsDetail.DataBean.ListBean> datas2=new ArrayList<>();
    /**
     * Shared by loadDetails and both pull handlers; a category tap and a pull-down reset it to 1.
     */
    private int pageNo=1;
    private int pageSize=10;
    private boolean lastPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_class);
        ButterKnife.bind(this);
        initRecylerView();
        // Goods are requested only from this call's success path, after a category has been
        // chosen.
        loadGoodsType();
    }

    private void loadGoodsType() {
        show(GoodsClassActivity.this);
        httpProxy.mallGoodsType(new ResponsJsonObjectData<GoodsType>() {
            @Override
            public void success(GoodsType data) {
                // Progress is dismissed on both success and failure.
                cancel();
                if (data!=null){
                    try {
                        if (data.getCode()==200){
                            List<GoodsType.DataBean>dataBeanList=data.getData();
                            if (dataBeanList!=null&&dataBeanList.size()>0){
                               // The first category becomes the default selection, and its flag
                               // marks the highlighted row.
                               dataBean=dataBeanList.get(0);
                               dataBean.setSelect(true);
                               // Clear, then add, so reloading categories replaces the rows
                               // instead of duplicating them.
                               sellerClassAdapter.getData().clear();
                               sellerClassAdapter.addData(dataBeanList);
                               // pageNo is not reset here; at startup it is already 1.
                               loadDetails();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String msg) {
                cancel();
            }
        });
    }

    private void loadDetails() {
        // A pull gesture before categories arrive, or after an empty category list, sends no
        // request.
        if (dataBean==null){
            return;
        }
        show(GoodsClassActivity.this);
        // Sends the selected category's code with the paging strings; for example, page 2 of size
        // 10 sends "2" and "10".
        httpProxy.mallGoodsDetail(pageNo+"",pageSize+"", dataBean.getCode(),new ResponsJsonObjectData<GoodsDetail>() {
            @Override
            public void success(GoodsDetail data) {
                cancel();
                if (data!=null){
                    try {
                        if (data.getCode()==200){
                            GoodsDetail.DataBean dataBeans=data.getData();
                            if (dataBeans!=null){
                                lastPage=dataBeans.isIsLastPage();
                                List<GoodsDetail.DataBean.ListBean> list=dataBeans.getList();
                                // Page 1 replaces the detail rows and later pages append. An
                                // empty later page leaves the current rows in place.
                                if (pageNo==1){
                                    sellerDetailAdapter.getData().clear();
                                    sellerDetailAdapter.notifyDataSetChanged();
                                }
                                if (list!=null&&list.size()>0){
                                    sellerDetailAdapter.addData(list);
                                    mDetailRecylerView.onRefreshComplete();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String msg) {
                cancel();
            }
        });
    }

    private void initRecylerView() {
        mClassRecylerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        sellerClassAdapter=new SellerClassAdapter(datas,this);
        mClassRecylerView.setAdapter(sellerClassAdapter);
        sellerClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped category is read from the adapter's data, so the position matches the
                // displayed row.
                dataBean=(GoodsType.DataBean) adapter.getData().get(position);
                // Clears every flag before setting the tapped one, so exactly one row stays
                // marked, and notifyDataSetChanged redraws all rows.
                for (int i=0;i<adapter.getData().size();i++){
                    GoodsType.DataBean bean=(GoodsType.DataBean) adapter.getData().get(i);
                    bean.setSelect(false);
                }
                dataBean.setSelect(true);
                sellerClassAdapter.notifyDataSetChanged();
                // Starting again at page 1 makes the new category's goods replace the old ones
                // instead of being appended.
                pageNo=1;
                loadDetails();
            }
        });

        // BOTH enables pull-down and pull-up, which call the two handlers below.
        mDetailRecylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mDetailRecylerView.setOnRefreshListener(this);
        mDetailRecylerView.setScrollingWhileRefreshingEnabled(true);
        mDetailRecylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        sellerDetailAdapter=new SellerDetailAdapter(datas2,this);
        mDetailRecylerView.getRefreshableView().setAdapter(sellerDetailAdapter);
    }


    @OnClick({R.id.mBackLL,2131298112})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without a network, the pull only shows a toast and closes the indicator.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The indicator closes at once and loadDetails shows its own progress.
            refreshView.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDetails();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            // Once the last page is reached, pull-up only closes the indicator and pageNo stays
            // put.
            if (!lastPage) {
                pageNo++;
                loadDetails();
            }
        }
    }
}
