/*
 * Lists mall goods filtered by a points-range tab and a search name, with pull-to-refresh paging.
 * onCreate binds the views, sets up the list, loads the first page and then watches the search
 * box, where each change runs the same reset-and-reload as a pull-down. A tab tap sets pointRange,
 * highlights that tab, resets to page 1 and reloads. loadDatas sends pageNo, pageSize, pointRange
 * and name through the inherited httpProxy; page 1 replaces the list and later pages append.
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

public class GoodsPieceActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mTitle1Tv)
    TextView mTitle1Tv;
    @BindView(R.id.mTitle1View)
    View mTitle1View;
    @BindView(R.id.mTiTle1RL)
    RelativeLayout mTiTle1RL;
    @BindView(R.id.mTitle2Tv)
    TextView mTitle2Tv;
    @BindView(R.id.mTitle2View)
    View mTitle2View;
    @BindView(R.id.mTiTle2RL)
    RelativeLayout mTiTle2RL;
    @BindView(R.id.mTitle3Tv)
    TextView mTitle3Tv;
    @BindView(R.id.mTitle3View)
    View mTitle3View;
    @BindView(R.id.mTiTle3RL)
    RelativeLayout mTiTle3RL;
    @BindView(R.id.mTitle4Tv)
    TextView mTitle4Tv;
    @BindView(R.id.mTitle4View)
    View mTitle4View;
    @BindView(R.id.mTiTle4RL)
    RelativeLayout mTiTle4RL;
    @BindView(R.id.mTitle5Tv)
    TextView mTitle5Tv;
    @BindView(R.id.mTitle5View)
    View mTitle5View;
    @BindView(R.id.mTiTle5RL)
    RelativeLayout mTiTle5RL;
    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;
    private GoodsPieceAdapter goodsPieceAdapter;
    private List<GoodsList.DataBean.ListBean> datas = new ArrayList<>();
    private boolean lastPage;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Starts equal to the first tab's range; the fifth tab sets it to null.
     */
    private String pointRange = "1-999";
    /**
     * Null until the search box changes, so the first load sends no name; clearing the box later
     * sends an empty string.
     */
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_piece);
        ButterKnife.bind(this);
        initRecylerView();

        // The first load runs before the text watcher is attached, so it is not repeated by the
        // watcher.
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
                // Runs after every edit, so typing "ab" sends two reloads, each from page 1 with
                // the trimmed text.
                name = mSearchET.getText().toString().trim();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });
    }

    private void loadDatas() {
        // The progress shown here is dismissed by cancel in both the success and the failure
        // callback.
        show(this);
        // Paging values go as strings, e.g. page 2 of size 10 is sent as "2" and "10".
        httpProxy.mallGoodsList(pageNo + "", pageSize + "", "3", pointRange, null, name, new ResponsJsonObjectData<GoodsList>() {
            @Override
            public void success(GoodsList goodsList) {
                cancel();
                if (goodsList != null) {
                    try {
                        if (goodsList.getCode() == 200) {
                            GoodsList.DataBean data = goodsList.getData();
                            if (data != null) {
                                // Stored so a pull-up stops requesting once the server reports the
                                // last page.
                                lastPage = data.isIsLastPage();
                                List<GoodsList.DataBean.ListBean> list = data.getList();
                                // Both branches clear on page 1 and close the indicator, so a
                                // first page with no results empties the list instead of keeping
                                // old items.
                                if (list != null && list.size() > 0) {
                                    if (pageNo == 1) {
                                        goodsPieceAdapter.getData().clear();
                                        goodsPieceAdapter.notifyDataSetChanged();
                                    }
                                    goodsPieceAdapter.addData(list);
                                    mRefreshReylerView.onRefreshComplete();
                                } else {
                                    if (pageNo == 1) {
                                        goodsPieceAdapter.getData().clear();
                                        goodsPieceAdapter.notifyDataSetChanged();
                                    }
                                    goodsPieceAdapter.addData(list);
                                    mRefreshReylerView.onRefreshComplete();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Exceptions while reading the response are printed and the list keeps its
                        // current state.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(String errorMessage) {
                // A failure only hides the progress; no message is shown and the list is left
                // unchanged.
                cancel();
            }
        });
    }

    private void initRecylerView() {
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        mRefreshReylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        goodsPieceAdapter = new GoodsPieceAdapter(datas);
        mRefreshReylerView.getRefreshableView().setAdapter(goodsPieceAdapter);
        goodsPieceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped item using its id.
                GoodsList.DataBean.ListBean listBean = goodsPieceAdapter.getData().get(position);
                MallDetailActivity.getInstance(GoodsPieceActivity.this, listBean.getId());
            }
        });
    }

    @OnClick({R.id.mBackLL, R.id.mTiTle1RL, R.id.mTiTle2RL, R.id.mTiTle3RL, R.id.mTiTle4RL, R.id.mTiTle5RL})
    public void onViewClicked(View view) {
        // Tab switches restart from page 1, so the new range replaces the previous results.
        lastPage = false;
        pageNo = 1;
        switch (view.getId()) {
            case R.id.mBackLL:
                // The back bar shares this handler, so it also resets paging before finishing.
                finish();
                break;
            case R.id.mTiTle1RL:
                pointRange = "1-999";
                setTitleBarBg(mTitle1Tv, mTitle1View);
                loadDatas();
                break;
            case R.id.mTiTle2RL:
                pointRange = "1000-4999";
                setTitleBarBg(mTitle2Tv, mTitle2View);
                loadDatas();
                break;
            case R.id.mTiTle3RL:
                pointRange = "5000-9999";
                setTitleBarBg(mTitle3Tv, mTitle3View);
                loadDatas();
                break;
            case R.id.mTiTle4RL:
                pointRange = "10000-49999";
                setTitleBarBg(mTitle4Tv, mTitle4View);
                loadDatas();
                break;
            case R.id.mTiTle5RL:
                // Null sends no range for this tab, unlike the fixed ranges of the first four.
                pointRange = null;
                setTitleBarBg(mTitle5Tv, mTitle5View);
                loadDatas();
                break;
        }
    }

    /**
     * Every tab is reset to the plain color with its underline hidden before the chosen tab is
     * colored red and underlined, so only one tab looks selected.
     */
    private void setTitleBarBg(TextView textView, View view) {
        mTitle1Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle1View.setVisibility(View.INVISIBLE);
        mTitle2Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle2View.setVisibility(View.INVISIBLE);
        mTitle3Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle3View.setVisibility(View.INVISIBLE);
        mTitle4Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle4View.setVisibility(View.INVISIBLE);
        mTitle5Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle5View.setVisibility(View.INVISIBLE);

        textView.setTextColor(getResources().getColor(R.color.color_red));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Without network the indicator is closed and nothing reloads.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // The indicator is closed before reloading, since loadDatas also closes it only after a
        // successful response.
        refreshView.onRefreshComplete();
        lastPage = false;
        pageNo = 1;
        loadDatas();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        refreshView.onRefreshComplete();
        // At the last page a pull-up only closes the indicator and requests nothing.
        if (!lastPage){
            pageNo++;
            loadDatas();
        }
    }
}
