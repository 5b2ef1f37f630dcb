/*
 * Shows a paged ranking of goods from httpProxy.mallGoodsList, filtered by a period tab and an
 * optional search name. Each tab click sets tradeType, highlights its title, resets pageNo to 1
 * and calls loadDatas. Each search edit stores name and goes through onPullDownToRefresh, which
 * also restarts at page 1. Pull-up moves to the next page only while the last response did not
 * report the last page. loadDatas and the pull handlers share pageNo, lastPage, tradeType and name
 * as the state of the current query.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

/**
 * 排行榜
 */

public class ExchangeRankActivity_ extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mTitle1Tv)
    TextView mTitle1Tv;
    @BindView(R.id.mTiTle1RL)
    RelativeLayout mTiTle1RL;
    @BindView(R.id.mTitle2Tv)
    TextView mTitle2Tv;
    @BindView(R.id.mTiTle2RL)
    RelativeLayout mTiTle2RL;
    @BindView(R.id.mTitle3Tv)
    TextView mTitle3Tv;
    @BindView(R.id.mTiTle3RL)
    RelativeLayout mTiTle3RL;

    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;
    /**
     * Handed to GoodsPieceAdapter in initRecylerView; rows are then read and changed through the
     * adapter's getData().
     */
    private List<GoodsList.DataBean.ListBean>datas=new ArrayList<>();
    private GoodsPieceAdapter goodsPieceAdapter;

    /**
     * The page number starts at 1. Page 1 replaces the shown rows and higher pages append. Tab
     * clicks, search edits and pull-down all set it back to 1.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Null until the first edit; after that an emptied box gives an empty string, not null.
     */
    private String name;
    /**
     * Copied from each response's isIsLastPage; while true, pull-up leaves pageNo alone. Pull-down
     * clears it.
     */
    private boolean lastPage;

    /**
     * The first tab sets "month", the second "year" and the third null.
     */
    private String tradeType="month";//month,year
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rank_);
        // Binding must come before initRecylerView, which uses mRefreshReylerView.
        ButterKnife.bind(this);
        initRecylerView();
        // The first request uses "month" and a null name.
        loadDatas();
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads page 1 with the new text, so typing "ab" sends two requests,
                // one for "a" and then one for "ab". Going through the pull-down handler adds its
                // network check and resets lastPage.
                name=mSearchET.getText().toString().trim();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });

    }


    /**
     * Fetches page pageNo with the current period and name. The "2" and the null argument are
     * fixed. Page 1 replaces the rows and later pages append. A null or empty list adds no rows
     * and skips onRefreshComplete.
     */
    private void loadDatas() {
        show(ExchangeRankActivity_.this);
        // Paging values go as strings, so page 3 with size 10 sends "3" and "10".
        httpProxy.mallGoodsList(pageNo+"",pageSize+"","2",null,tradeType,name, new ResponsJsonObjectData<GoodsList>() {
            @Override
            public void success(GoodsList data) {
                // The progress shown before the call is dismissed first, on both success and
                // failure.
                cancel();
                if (data!=null){
                    try {
                        if (data.getCode()==200){
                            GoodsList.DataBean dataBeans=data.getData();
                            if (dataBeans!=null){
                                lastPage=dataBeans.isIsLastPage();
                                List<GoodsList.DataBean.ListBean> list=dataBeans.getList();
                                if (pageNo==1){
                                    goodsPieceAdapter.getData().clear();
                                    goodsPieceAdapter.notifyDataSetChanged();
                                }
                                if (list!=null&&list.size()>0){
                                    goodsPieceAdapter.addData(list);
                                    mRefreshReylerView.onRefreshComplete();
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
        // BOTH enables the two pull directions that drive onPullDownToRefresh and
        // onPullUpToRefresh.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        mRefreshReylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        goodsPieceAdapter=new GoodsPieceAdapter(datas);
        mRefreshReylerView.getRefreshableView().setAdapter(goodsPieceAdapter);
        goodsPieceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken from the adapter's current data, so the position matches what
                // is shown after appends, and its id opens the detail screen.
                GoodsList.DataBean.ListBean bean=goodsPieceAdapter.getData().get(position);
                MallDetailActivity.getInstance(ExchangeRankActivity_.this, bean.getId());
            }
        });
    }


    /**
     * Each tab keeps the current search name and reloads page 1 with its own period.
     */
    @OnClick({R.id.mBackLL, R.id.mTiTle1RL, R.id.mTiTle2RL, R.id.mTiTle3RL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mTiTle1RL:
                tradeType="month";
                setTitleBarBg(mTitle1Tv);
                pageNo=1;
                loadDatas();
                break;
            case R.id.mTiTle2RL:
                tradeType="year";
                setTitleBarBg(mTitle2Tv);
                pageNo=1;
                loadDatas();
                break;
            case R.id.mTiTle3RL:
                tradeType=null;
                setTitleBarBg(mTitle3Tv);
                pageNo=1;
                loadDatas();
                break;
        }
    }

    /**
     * Resets all three titles to textTitle and then paints the given one color_red, so exactly one
     * title stands out.
     */
    private void setTitleBarBg(TextView view) {
        mTitle1Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle2Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle3Tv.setTextColor(getResources().getColor(R.color.textTitle));
        view.setTextColor(getResources().getColor(R.color.color_red));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            // The pull indicator is closed at once and loadDatas shows its own progress instead.
            refreshView.onRefreshComplete();
            lastPage = false;
            pageNo = 1;
            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            // On the last page a pull-up only closes the indicator, so repeated pulls neither skip
            // nor repeat pages.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }
}
