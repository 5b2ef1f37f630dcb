/*
 * Shows the audit items the current user has submitted, with pull-to-refresh and a local search
 * over the loaded items. http_getAuditList fetches the items into list_submit, and setDate styles
 * each one by its status before handing the list to the main adapter on the UI thread. The search
 * box filters list_submit by name or status into a second adapter, shown over a mask while search
 * mode is active. Tapping an item in either list opens AuditInfoDetailsActivity for that item in
 * Self mode.
 */
package com.galmera.dailynews.audit;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AboutMeActivity extends BasicActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imageRight;
    private ImageView imgClose;
    private LinearLayout layoutSearch;
    private EditText searchview;
    private TextView tvCancelSearch;
    private TabLayout tablayout;
    private SmartRefreshLayout layoutRefresh;
    private RecyclerView recyList;
    private LinearLayout layoutMask;
    private RecyclerView recyResult;//点击搜索出现的列表
    private RefreshAdapter adapter;
    private RefreshAdapter adapter_search;
    private View lineView;
    /**
     * Last loaded items; replaced in full on each successful fetch and used as the source for
     * local search.
     */
    private List<HomeItemTypeEntity> list_submit = new ArrayList<>();

    public static AboutMeActivity newInstance() {
        AboutMeActivity fragment = new AboutMeActivity();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_audit_default);
        initView();
        initData();
    }

    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imageRight = (ImageView) findViewById(R.id.image_right);
        imgClose = (ImageView) findViewById(R.id.img_close);
        layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        searchview = (EditText) findViewById(R.id.searchview);
        tvCancelSearch = (TextView) findViewById(R.id.tv_cancel_search);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        layoutRefresh = (SmartRefreshLayout) findViewById(R.id.layout_refresh);
        recyList = (RecyclerView) findViewById(R.id.recy_list);
        layoutMask = (LinearLayout) findViewById(R.id.layout_mask);
        recyResult = (RecyclerView) findViewById(R.id.recy_result);


        // The search bar is always shown, load-more paging is off and the tab bar is hidden, so
        // the page is one list that is refreshed as a whole.
        layoutSearch.setVisibility(View.VISIBLE);
        layoutRefresh.setEnableLoadmore(false);
        tablayout.setVisibility(View.GONE);
        tvCancelSearch.setOnClickListener(this);
        // One touch listener serves both the mask and the search box and tells them apart by view
        // id.
        layoutMask.setOnTouchListener(touch);
        searchview.setOnTouchListener(touch);
        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);

        initRecy();
        initSearchView();
    }

    /**
     * 搜索框初始化（包括搜索框监听）
     */
    private void initSearchView() {
        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text also clears the search results, which includes the clear done
                // by dismisSearchLayout.
                if (TextUtils.isEmpty(s)) {
                    adapter_search.refresData(null);
                }
            }
        });

        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. A match fills the result list and
                // returns true. No match shows a toast and returns false, leaving earlier results
                // in place. Empty text clears the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query_content = searchview.getText().toString();
                    if (!(TextUtils.isEmpty(query_content))) {
                        List<HomeItemTypeEntity> list_type = query_data(list_submit, query_content);
                        if (null != list_type && list_type.size() > 0) {
                            adapter_search.refresData(list_type);
                            return true;
                        } else {
                            ToastUtil.show("没有找到相关内容");
                        }
                    } else {
                        adapter_search.refresData(null);
                    }
                }

                return false;
            }
        });

    }

    /**
     * 初始化recycleview
     */
    private void initRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager_search = new LinearLayoutManager(this);
        recyList.setLayoutManager(manager);
        recyResult.setLayoutManager(manager_search);
        adapter = new RefreshAdapter(this,new RefreshAdapter.OnItemclicLisenter() {

            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // The position indexes the adapter's current data, and the cast relies on that
                // data holding only AuditInfoBean items, as setDate supplies.
                AuditInfoBean infoBean = (AuditInfoBean) adapter.getMdata().get(position);
                AuditInfoDetailsActivity.newInstance(AboutMeActivity.this,infoBean.getBusinessId(),infoBean.getHandlerType(), AuditInfoDetailsActivity.Type.Self,infoBean.getGroupId());
            }

            @Override
            public void onChildBtnClick(View view, int position, int child_position) {
            }
        });

        adapter_search = new RefreshAdapter(this,new RefreshAdapter.OnItemclicLisenter() {

            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                AuditInfoBean data = (AuditInfoBean) adapter_search.getMdata().get(position);
                AuditInfoDetailsActivity.newInstance(AboutMeActivity.this,data.getBusinessId(),data.getHandlerType(), AuditInfoDetailsActivity.Type.Self,data.getGroupId());
            }

            @Override
            public void onChildBtnClick(View view, int position, int child_position) {
            }
        });

        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the same full fetch of submitted items; finishRefresh
                // runs on both the success and the failure path, so the spinner always stops.
                http_getAuditList(MyAuditActivity.AuditType.submited, 0);
            }
        });
        recyList.setAdapter(adapter);
        recyResult.setAdapter(adapter_search);
    }

    protected void initData() {
        http_getAuditList(MyAuditActivity.AuditType.submited, 0);
    }


    /**
     * 重新获取数据
     */
    public void ActivityCall() {
        // Public entry point for a reload; it sends the same request as initData and
        // pull-to-refresh.
        http_getAuditList(MyAuditActivity.AuditType.submited, 0);

    }

    private void setDate() {
        // Every item is restyled before display. The adapter update is posted with runOnUiThread
        // so it runs on the main thread whichever thread delivered the reply.
        for (int i = 0; i < list_submit.size(); i++) {
            deal_status((AuditInfoBean) list_submit.get(i));
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refresData(list_submit);
                layoutRefresh.finishRefresh();
            }
        });
    }

    private AuditInfoBean deal_status(AuditInfoBean bean) {
        // The style depends on an exact match of the status text against the audit_doing,
        // audit_pass and audit_nopass strings, giving blue, green and red styles; any other status
        // text gets gray.
        bean.setCsstype(31);
        if (bean.getStatus().equals(getResources().getString(R.string.audit_doing))) {
            bean.setBgStatus(R.drawable.shape_btn_eage_blue);
            bean.setColorStatus(R.color.blue);
        } else if (bean.getStatus().equals(getResources().getString(R.string.audit_pass))) {
            bean.setBgStatus(R.drawable.shape_btn_eage_green);
            bean.setColorStatus(R.color.green);
        } else if (bean.getStatus().equals(getResources().getString(R.string.audit_nopass))) {
            bean.setBgStatus(R.drawable.shape_btn_eage_red);
            bean.setColorStatus(R.color.red);
        } else {
            bean.setBgStatus(R.drawable.shape_btn_eage_gray);
            bean.setColorStatus(R.color.gray);
        }
        return bean;

    }

    /**
     * 在本地搜索数据源，返回匹配到的结果
     * 仅匹配名字和状态信息
     */
    private List<HomeItemTypeEntity> query_data(List<HomeItemTypeEntity> mList, String queryContent) {
        List<HomeItemTypeEntity> son_results = new ArrayList<>();
        // Matching is a case-sensitive substring test on name or status, e.g. the query "ab"
        // matches the name "xabc"; a null or empty source gives an empty list, never null.
        if (null != mList && mList.size() > 0) {
            int mList_size = mList.size();
            for (int i = 0; i < mList_size; i++) {
                AuditInfoBean bean = (AuditInfoBean) mList.get(i);
                if (bean.getName().contains(queryContent) || bean.getStatus().contains(queryContent)) {
                    son_results.add(bean);
                }
            }
        }
        return son_results;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_cancel_search:
                dismisSearchLayout();
                break;

        }
    }

    /**
     * 取消搜索的状态
     */
    private void dismisSearchLayout() {
        // Leaves search mode. It clears the text, which through the text watcher also clears the
        // results, and drops focus and the cursor. It hides the cancel button and the mask, and it
        // reattaches the touch listener so the next tap on the box enters search mode again.
        searchview.setText("");
        searchview.clearFocus();
        searchview.setCursorVisible(false);
        searchview.setOnTouchListener(touch);
        tvCancelSearch.setVisibility(View.GONE);
        layoutMask.setVisibility(View.GONE);
    }


    private View.OnTouchListener touch = new View.OnTouchListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only when the finger lifts, yet returns true for every event, so while attached
            // it consumes all touches on the view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                switch (v.getId()) {
                    case R.id.layout_mask:
                        dismisSearchLayout();
                        break;
                    case R.id.searchview:
                        searchview.setCursorVisible(true);
                        searchview.requestFocus();
                        tvCancelSearch.setVisibility(View.VISIBLE);
                        layoutMask.setVisibility(View.VISIBLE);
                        // Detaching itself lets later taps reach the EditText's normal handling;
                        // dismisSearchLayout attaches it again.
                        searchview.setOnTouchListener(null);
                        break;
                }
            }
            return true;
        }
    };

    private void http_getAuditList(MyAuditActivity.AuditType type, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", LoginKeyUtil.getUserID());
        params.put("type", "" + type.getCode());

        httpProxy.checkList(params, new ResponsStringData() {
            @Override
            public void success(String jsonString) {
                Logger.d("getAuditList", jsonString);
                final BaseBean bean = JSON.parseObject(jsonString, BaseBean.class);
                // Only status 200 with non-empty data replaces the list. Other replies go through
                // failure, which only ends the refresh animation, so the old list stays and no
                // message is shown.
                if (bean.status == 200) {
                    if (!TextUtils.isEmpty(bean.data)) {
                        List<AuditInfoBean> list = new ArrayList<>();
                        list = JSON.parseArray(bean.data, AuditInfoBean.class);
                        {
                            list_submit.clear();
                            list_submit.addAll(list);
                            setDate();
                        }
                    } else {
                        failure(bean.message);
                    }

                } else {
                    failure("获取信息失败");
                }
            }

            @Override
            public void failure(String errorinfo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutRefresh.finishRefresh();
                    }
                });
            }
        });


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
