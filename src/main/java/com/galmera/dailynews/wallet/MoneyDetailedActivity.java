/*
 * Loads account log entries with type "2" once, when the screen is created, and shows them in a
 * sticky-header list. The server returns groups, each with a date, three totals and a list of
 * items. initData flattens these groups into the single list the adapter holds, copying each
 * group's date and totals onto each of its items. The list instance is shared with the adapter, so
 * it must be changed in place and then followed by notifyDataSetChanged. showTimeView builds a
 * year-and-month picker bounded by a fixed start and the current day.
 */
package com.galmera.dailynews.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.view.listview.StickyListHeadersListView;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.wallet.adapter.MoneyDetailedListAdapter;
import com.galmera.dailynews.wallet.bean.MoneyDetailedBean;
import com.galmera.dailynews.wallet.bean.MoneyLogBean;

import derson.com.multipletheme.colorUi.widget.ColorLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包详细
 */
public class MoneyDetailedActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.ll_top_padding)
    LinearLayout ll_top_padding;
    @BindView(R.id.toolbar)
    ColorLinearLayout toolbar;
    @BindView(R.id.recycler)
    StickyListHeadersListView recycler;

    /**
     * The adapter holds this same list instance, so the list must be filled in place and never
     * reassigned.
     */
    private MoneyDetailedListAdapter adapter;
    private List<MoneyDetailedBean> list;

    @OnClick({R.id.back_can})
    void click(View v) {
        switch (v.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, MoneyDetailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detailed);
        // Binding has to come before setTitlebarBg, which reads the bound toolbar views.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        setTitlebarBg();

        // The list and adapter are created before initData, because its success callback appends
        // to this list.
        list = new ArrayList<>();
        adapter = new MoneyDetailedListAdapter(this, list);
        recycler.setAdapter(adapter);

        initData();
    }

    private void initData() {
        // The callback parses the body as a JSON object. A missing "status", "data" or "message"
        // key makes getString throw, and that JSONException is caught below with the list left
        // unchanged.
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String successString) {
                try {
                    if (!StringUtils.isEmpty(successString)) {
                        Logger.e("findAccountLog", successString);
                        JSONObject object = new JSONObject(successString);
                        String status = object.getString("status");
                        cancleDialog();
                        // getString returns a numeric status as text, so both 200 and "200" match
                        // here.
                        if ("200".equals(status)) {
                            if (!StringUtils.isEmpty(object.getString("data"))) {
                                // "data" is read as a list of groups, not as flat rows.
                                List<MoneyLogBean> tempList = new Gson().fromJson(object.getString("data"),
                                        new TypeToken<List<MoneyLogBean>>() {
                                        }.getType());
                                if (tempList != null && tempList.size() > 0) {
                                    // Example: a group with three items becomes three rows, each
                                    // carrying that group's date string and its income, recharge
                                    // and cash totals.
                                    for (MoneyLogBean temp : tempList) {
                                        // A group whose item list is null or empty adds no rows.
                                        if (temp.getList() != null && temp.getList().size() > 0) {
                                            for (MoneyDetailedBean item : temp.getList()) {
                                                item.setDateStr(temp.getDateStr());
                                                item.setIncomeCount(temp.getIncomeCount());
                                                item.setRechargeCount(temp.getRechargeCount());
                                                item.setCashCount(temp.getCashCount());
                                                // Rows are appended and the list is never cleared in
                                                // this method, so a second call to initData would
                                                // add the same rows again.
                                                list.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                            // The adapter is notified on every 200 response, including one whose
                            // data is empty.
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(object.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String errorString) {
            }
        };
        // One request with no paging parameters; "type" is fixed at "2".
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("areaId", HttpRequest.getAreaId());
        params.put("type", "2");
        httpProxy.findAccountLog(params, responsData);
    }

    private void showTimeView() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance(); // 起始时间
        Calendar endDate = Calendar.getInstance(); // 终止时间
        // 时间选择器
        startDate.set(2020, 0, 1);
        // The upper bound is today. Calendar months are zero-based, so the start set above is the
        // first day of that year's first month.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        // The picker opens on the end date, the newest month it allows.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false}) // 只显示年、月
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setSubmitText("完成")
                .setSubmitColor(getResources().getColor(R.color.c_B6690E))
                .setCancelColor(Color.GRAY)
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();
        pvTime.show();
    }

    /**
     * 动态设置titlebar背景
     */
    private void setTitlebarBg() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        ll_top_padding.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) ll_top_padding.getLayoutParams();
        llParams.height = statusBarHeight;
        ll_top_padding.setLayoutParams(llParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decor = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The cast requires the toolbar's parent to be a RelativeLayout. The toolbar grows by the
        // status bar height and is padded down by the same amount, so its contents sit below the
        // status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.toolbar_height)+statusBarHeight;
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(params);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.mipmap.wallet_top_bar));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
