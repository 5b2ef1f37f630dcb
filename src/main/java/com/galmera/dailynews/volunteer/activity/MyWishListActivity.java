/*
 * Lists the current user's wishes in a one-column, paged pull-to-refresh list with a search
 * button. pageNo starts at 1. Pull-down clears the search text used for requests and reloads page
 * 1, pull-up loads the next page until lastPage is set, and the search button reloads page 1 with
 * the typed text. Each loadDatas shows a progress dialog and dismisses it on either outcome, and
 * rolls pageNo back when a page after the first fails. Tapping a row opens the wish detail screen
 * for that item's id.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.adapter.MyWishListAdapter;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

import java.util.List;

public class MyWishListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRefreshReylerView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mSearchTv)
    TextView mSearchTv;
    @BindView(R.id.mWishTitleTv)
    TextView mWishTitleTv;

    public static void getInstance(Context context) {
        Intent mIntent = new Intent(context, MyWishListActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * One-based: page 1 is the first page, and a rollback never goes below it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MyWishListAdapter wishListAdapter;
    private boolean lastPage;
    /**
     * Empty means no filter is sent from this screen. It is set only by the search button and
     * cleared by pull-down.
     */
    private String searchName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏标题，要写在setContentView之前，这样隐藏效果才会生效
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.translucent);
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_my_wish_list);
        ButterKnife.bind(this);
        // The title text depends on whether HttpRequest reports the area id "17".
        if(HttpRequest.getAreaId().equals("17")){
            mWishTitleTv.setText("点亮心愿");
        }else{
            mWishTitleTv.setText("我的心愿");
        }
        initRecylerView();
        loadDatas();
    }

    private void loadDatas() {
        // The dialog shown here is closed by cancel() in both success and failure.
        show(this);
        httpProxy.myWishList(searchName,"" + pageNo, "" + pageSize, new ResponsJsonObjectData<WishBridgeList>() {
            @Override
            public void success(WishBridgeList cultureSalonList) {
                cancel();
                if (cultureSalonList != null) {
                    try {
                        Logger.e("myWishList", "" + cultureSalonList.toString());
                        // Only code 0 changes the list. Any other code rolls back a page after the
                        // first.
                        if (cultureSalonList.getCode() == 0) {
                            // A successful page 1 always clears the list, even when it comes back
                            // empty, so an empty search result shows an empty list.
                            if (pageNo == 1) {
                                wishListAdapter.getData().clear();
                            }
                            List<WishBridgeList.DataBean> list = cultureSalonList.getData().getList();
                            if (list != null && list.size() > 0) {
                                wishListAdapter.getData().addAll(list);
                            }
                            wishListAdapter.notifyDataSetChanged();
                            mRefreshReylerView.onRefreshComplete();
                            // The last page is reached once the loaded count reaches the server
                            // total. For example, 20 loaded with a total of 20 gives true.
                            lastPage = !(wishListAdapter.getData().size() < cultureSalonList.getData().getTotal());
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String msg) {
               cancel();
               if (pageNo > 1) {
                   pageNo--;
               }
            }
        });
    }


    private void initRecylerView() {
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRefreshReylerView.getRefreshableView().setLayoutManager(gridLayoutManager);
        // BaseQuickAdapter replaces null data with an empty list, so getData() can be cleared and
        // appended to in loadDatas.
        wishListAdapter = new MyWishListAdapter(null);
        mRefreshReylerView.getRefreshableView().setAdapter(wishListAdapter);
        //点击事件
        wishListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WishBridgeList.DataBean dataBean = (WishBridgeList.DataBean)adapter.getItem(position);
                // The wish id is passed as both arguments.
                WishWallDetailActivity_.getInstance(MyWishListActivity.this,dataBean.getId(),dataBean.getId());
            }
        });
    }

    @OnClick({R.id.back_can, R.id.image_right, R.id.mSearchTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mSearchTv:
                searchName = mEditText.getText().toString();
                // Blank input shows a toast and sends no request, leaving the current list and
                // searchName unchanged.
                if(!StringUtils.isEmpty(searchName)){
                    pageNo = 1;
                    loadDatas();
                }else {
                    ToastUtil.show("请先输入您要搜索的心愿...");
                }

                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // Pull-down drops the search filter for requests but leaves the typed text in mEditText.
        searchName = "";
        //更新显示的label
        refreshView.onRefreshComplete();
        lastPage = false;
        pageNo = 1;
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {//上拉
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }

        refreshView.onRefreshComplete();
        // Once lastPage is true, pull-ups only stop the spinner. Failure or a non-zero code rolls
        // the increment back.
        if (lastPage==false) {
            pageNo++;
            loadDatas();
        }
    }
}
