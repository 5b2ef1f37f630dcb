/*
 * Shows mall order records as a paged list, filtered by a search name and by the current year and
 * month. onCreate writes the month label, sets up the pull-to-refresh list and loads page 1.
 * Search edits, pull-down and pull-up all go through loadDatas, which reads the shared pageNo,
 * pageSize, name, year and month fields. Pull-down resets pageNo to 1, and pull-up advances it
 * while lastPage is false. A success on page 1 replaces the rows, while later pages append to
 * them. Tapping a row opens RecordDetailActivity with that order's id, but only after a login
 * check passes.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderRecordActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mDateTv)
    TextView mDateTv;
    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;

    /**
     * This list is handed to the adapter once; after that, rows change only through the adapter's
     * getData and addData.
     */
    private List<OrderList.DataBean.ListBean> datas=new ArrayList<>();
    private OrderRecordAdapter orderRecordAdapter;
    /**
     * pageNo is 1-based, and pageSize stays at 10 for every request.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * lastPage comes from the server's isLastPage flag and stops pull-up from asking for more
     * pages.
     */
    private boolean lastPage;
    /**
     * The name stays null until the first search edit and is sent to the server as it is.
     */
    private String name;
    private int year;
    private int month;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_rcord);
        ButterKnife.bind(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;

        // Months below 10 get a leading zero, so month 3 shows as "03" in the label.
        if (month < 10) {
            mDateTv.setText(year + "年0" + month + "月");
        } else {
            mDateTv.setText(year + "年" + month + "月");
        }

        initRecylerView();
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
                // Every edit reloads from page 1 with the trimmed text, so typing five characters
                // sends five requests.
                name=mSearchET.getText().toString().trim();
                onPullDownToRefresh(mRefreshReylerView);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadDatas() {
        // The progress shown here is closed by cancel() in both the success and failure callbacks.
        show(this);
        String dateTime;
        // dateTime is the year followed by a two-digit month: month 3 gives the year plus "03",
        // and month 11 gives the year plus "11".
        if (month < 10) {
            dateTime = year + "0" + month;
        } else {
            // The leading "" turns the expression into string concatenation, because year + month
            // on two ints would add them numerically.
            dateTime = "" + year + month;
        }
        httpProxy.mallOrderRecord("" + pageNo, "" + pageSize, name, dateTime, new ResponsJsonObjectData<OrderList>() {
            @Override
            public void success(OrderList obj) {
                cancel();
                try {
                    if (obj != null) {
                        // Only code 200 changes the list; any other code leaves the rows and
                        // lastPage as they were.
                        if (obj.getCode() == 200) {
                            OrderList.DataBean data = obj.getData();
                            if (data != null) {
                                // lastPage is stored before the rows are updated, so the next
                                // pull-up sees the new value.
                                lastPage = data.isIsLastPage();
                                List<OrderList.DataBean.ListBean> list = data.getList();
                                if (pageNo == 1) {
                                    // Clearing the adapter's list on page 1 keeps a reload
                                    // from doubling the rows, and an empty page 1 shows no rows.
                                    orderRecordAdapter.getData().clear();
                                    orderRecordAdapter.notifyDataSetChanged();
                                }
                                // An empty or missing list on a later page leaves the rows in place.
                                if (list != null && list.size() > 0) {
                                    orderRecordAdapter.addData(list);
                                    // The refresh indicator is closed here only when rows arrive;
                                    // both pull handlers have already closed it before loading.
                                    mRefreshReylerView.onRefreshComplete();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Parsing errors are printed and otherwise swallowed, so the list simply keeps
                    // its current rows.
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String e) {
                cancel();
            }
        });
    }

    /**
     * 初始化RecylerView
     */
    private void initRecylerView(){
        // Mode.BOTH turns on both the pull-down and the pull-up callbacks on this activity.
        mRefreshReylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshReylerView.setOnRefreshListener(this);
        mRefreshReylerView.setScrollingWhileRefreshingEnabled(true);
        mRefreshReylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderRecordAdapter = new OrderRecordAdapter(datas);
        mRefreshReylerView.getRefreshableView().setAdapter(orderRecordAdapter);

        orderRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login, the tap only shows a toast and no detail screen opens.
                if(!LoginKeyUtil.isLogin()){
                    ToastUtil.show("请先登录!");
                }else {
                    OrderList.DataBean.ListBean item =(OrderList.DataBean.ListBean) adapter.getItem(position);
                    // The order id goes to the detail screen as the "id" intent extra.
                    RecordDetailActivity.getInstance(OrderRecordActivity.this,item.getId());
                }
            }
        });
    }

    @OnClick({R.id.mBackLL, R.id.mDateTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            // Taps on the date label reach this branch and do nothing more.
            case R.id.mDateTv:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, the indicator is closed and the paging state is left untouched.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
        } else {
            refreshView.onRefreshComplete();
            // Clearing lastPage lets pull-up work again after a reload from page 1.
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
            // Once the last page has loaded, pull-up only closes the indicator and sends no
            // request.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }
}
