/*
 * Shows the current user's audit items in three tabs (pending, processed, copied to me), each
 * backed by its own list that is filled from the server. http_getAuditList sends one request per
 * AuditType. Each successful response replaces the matching list and calls setDate, which restyles
 * every item by its status, updates the pending tab's label and redraws the visible list if that
 * response belongs to the selected tab. Selecting a tab swaps which list the main adapter shows
 * and sets opreatType, which item clicks then pass to the details screen. Searching filters only
 * the selected tab's list into a second adapter that is shown over a mask.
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
import java.util.Map;

public class MyAuditActivity extends BasicActivity implements View.OnClickListener
{
    private TextView                        tvCancelSearch, tvTitle;
    private ImageView                       imgBack, imageRight, imgClose;
    private LinearLayout                    layoutMask, layoutSearch;
    private EditText                        searchview;
    private TabLayout                       tablayout;
    private SmartRefreshLayout              layoutRefresh;
    private RecyclerView                    recyList, recyResult;

    /**
     * Holds the pending items shown on tab 0, filled by the AuditType.pending response.
     */
    private List<HomeItemTypeEntity>        list_submit   = new ArrayList<>();
    /**
     * Holds the processed items shown on tab 1.
     */
    private List<HomeItemTypeEntity>        list_audit    = new ArrayList<>();
    /**
     * Holds the items copied to the user, shown on tab 2 and opened with opreatType Copy.
     */
    private List<HomeItemTypeEntity>        list_aboutme  = new ArrayList<>();

    private View                            lineView;
    private RefreshAdapter                  adapter;
    private RefreshAdapter                  adapter_search;
    /**
     * Starts as Audit to match tab 0, which initTab selects before its listener is attached, so
     * the listener never sets it for that first selection.
     */
    private AuditInfoDetailsActivity.Type   opreatType    = AuditInfoDetailsActivity.Type.Audit;
    private CallActivity                    mCallActivity;

    /**
     * Builds the object directly with its constructor; it does not start the activity.
     */
    public static MyAuditActivity newInstance() {
        return new MyAuditActivity();
    }

    /**
     * Callback that receives the number of pending items each time setDate runs and a listener is
     * set.
     */
    public interface CallActivity {
        void call(int auditSize);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * The code, not the declaration order, is what goes to the server as the "type" parameter,
     * e.g. processed sends "3" even though it is declared third.
     */
    public enum AuditType {
        submited(0), pending(1), processed(3), copytome(2);

        int code;

        AuditType(int code){
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because every findViewById there reads from
        // it.
        setContentView(R.layout.fragment_audit_default);
        // Views and adapters must exist before initData, because the responses write to the tab
        // labels and adapters.
        initView();
        initData();
    }


    protected void initView() {
        imgBack = this.findViewById(R.id.img_back);
        tvTitle = this.findViewById(R.id.tv_title);
        imageRight = this.findViewById(R.id.image_right);
        imgClose = this.findViewById(R.id.img_close);
        layoutSearch = this.findViewById(R.id.layout_search);
        searchview = this.findViewById(R.id.searchview);
        tvCancelSearch = this.findViewById(R.id.tv_cancel_search);
        tablayout = this.findViewById(R.id.tablayout);
        layoutRefresh = this.findViewById(R.id.layout_refresh);
        recyList = this.findViewById(R.id.recy_list);
        layoutMask = this.findViewById(R.id.layout_mask);
        recyResult = this.findViewById(R.id.recy_result);
        // Only pull-to-refresh is used; each request returns a whole list, so there is no page to
        // load more.
        layoutRefresh.setEnableLoadmore(false);
        layoutSearch.setVisibility(View.VISIBLE);
        tablayout.setVisibility(View.VISIBLE);
        tvCancelSearch.setOnClickListener(this);
        // The same listener serves both the mask and the search box; it tells them apart by view
        // id.
        layoutMask.setOnTouchListener(touch);
        searchview.setOnTouchListener(touch);
        imgBack.setOnClickListener(this);
        imageRight.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // initRecy runs before initTab because the tab listener writes to the adapter it creates.
        initRecy();
        initTab();
        initSearchView();
    }

    /**
     * Sends three independent requests; their responses can arrive in any order, and each one
     * updates only its own list.
     */
    protected void initData() {
        http_getAuditList(AuditType.pending, 0);
        http_getAuditList(AuditType.processed, 1);
        http_getAuditList(AuditType.copytome, 2);
    }


    /**
     * Reloads all three lists in the same way as initData, for callers outside this class.
     */
    public void ActivityCall() {
        http_getAuditList(AuditType.pending, 0);
        http_getAuditList(AuditType.processed, 1);
        http_getAuditList(AuditType.copytome, 2);
    }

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
                // Clearing the box by hand empties the results list without a search action.
                if (TextUtils.isEmpty(s.toString())){
                    adapter_search.refresData(null);
                }
            }
        });
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled and consumed; for any other action
                // this returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = searchview.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        List<HomeItemTypeEntity> list = null;
                        // Tab positions 0, 1 and 2 map to list_submit, list_audit and
                        // list_aboutme, the same mapping the tab listener and setDate use.
                        switch (tablayout.getSelectedTabPosition()){
                            case 0: //待处理
                                list = query_data(list_submit, search); break;
                            case 1: //已处理
                                list = query_data(list_audit, search); break;
                            case 2: //抄送我
                                list = query_data(list_aboutme, search); break;
                        }
                        // When nothing matches, only a "nothing found" toast is shown and the
                        // previous results stay on screen.
                        if(list == null || list.size() <= 0){
                            ToastUtil.show("没有找到相关内容");
                        }else{
                            adapter_search.refresData(list);
                        }
                    }else{
                        adapter_search.refresData(null);
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void initTab() {
        String[] tabTexts = {"待处理", "已处理", "抄送我"};
        for (int i = 0; i < tabTexts.length; i++) {
            tablayout.addTab(tablayout.newTab()
                    .setText(tabTexts[i])
                    .setTag(i));
        }
        // Tab 0 is selected before the listener is added, so this first selection does not call
        // refresData; the list stays empty until the first response arrives.
        tablayout.getTabAt(0).select();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        opreatType = AuditInfoDetailsActivity.Type.Audit;
                        adapter.refresData(list_submit);
                        break;
                    case 1:
                        opreatType = AuditInfoDetailsActivity.Type.Audit;
                        adapter.refresData(list_audit);
                        break;
                    case 2:
                        opreatType = AuditInfoDetailsActivity.Type.Copy;
                        adapter.refresData(list_aboutme);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager_search = new LinearLayoutManager(this);
        recyList.setLayoutManager(layoutManager);
        recyResult.setLayoutManager(layoutManager_search);
        adapter = new RefreshAdapter(this, new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // The item is read from the adapter's current data, so the position refers to
                // whichever tab's list was last passed to refresData.
                AuditInfoBean bean = (AuditInfoBean) adapter.getMdata().get(position);
                // opreatType is read at click time, so it reflects the tab selected when the item
                // is tapped.
                AuditInfoDetailsActivity.newInstance(MyAuditActivity.this, bean.getBusinessId(), bean.getHandlerType(), opreatType, bean.getGroupId());
            }
            @Override
            public void onChildBtnClick(View v, int position, int id) {

            }
        });
        adapter_search = new RefreshAdapter(this, new RefreshAdapter.OnItemclicLisenter() {
            @Override
            public void onclick(int position, RecyclerView.ViewHolder holder) {
                // Positions here refer to the filtered search results, not to the full tab list.
                AuditInfoBean bean = (AuditInfoBean) adapter_search.getMdata().get(position);
                AuditInfoDetailsActivity.newInstance(MyAuditActivity.this, bean.getBusinessId(), bean.getHandlerType(), opreatType, bean.getGroupId());
            }

            @Override
            public void onChildBtnClick(View v, int position, int id) {

            }
        });
        layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads all three tabs; each response or failure calls
                // finishRefresh, so the indicator stops at the first reply to arrive.
                http_getAuditList(AuditType.pending, 0);
                http_getAuditList(AuditType.processed, 1);
                http_getAuditList(AuditType.copytome, 2);
            }
        });
        recyList.setAdapter(adapter);
        recyResult.setAdapter(adapter_search);
    }

    /**
     * index is the tab that the finished request belongs to (0 pending, 1 processed, 2 copied to
     * me).
     */
    private void setDate(int index) {
        // All three lists are restyled on every call, not only the one that just changed, so
        // re-running deal_status on an item must give the same result.
        for (int i = 0; i < list_submit.size(); i++) {
            deal_status((AuditInfoBean) list_submit.get(i));
        }
        for (int i = 0; i < list_audit.size(); i++) {
            deal_status((AuditInfoBean) list_audit.get(i));
        }
        for (int i = 0; i < list_aboutme.size(); i++) {
            deal_status((AuditInfoBean) list_aboutme.get(i));
        }
        // The view changes are posted to the UI thread whichever thread delivered the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tablayout.getTabCount() > 0) {
                    // Only the pending tab shows a count, for example "待处理-5" for five items. The
                    // same count goes to mCallActivity, but nothing in this class ever sets that
                    // field, so as written it stays null.
                    if (list_submit.size() > 0)
                        tablayout.getTabAt(0).setText("待处理-" + list_submit.size());
                    else
                        tablayout.getTabAt(0).setText("待处理");
                    if (mCallActivity != null)
                        mCallActivity.call(list_submit.size());
                }
                layoutRefresh.finishRefresh();
                // The adapter is only refreshed for the selected tab's own response. For example,
                // with tab 1 open, a pending response (index 0) updates the tab 0 label but leaves
                // the visible list alone.
                if (tablayout.getSelectedTabPosition() == index) {
                    switch (tablayout.getSelectedTabPosition()) {
                        case 0: // 待处理
                            adapter.refresData(list_submit);
                            break;
                        case 1: // 已处理
                            adapter.refresData(list_audit);
                            break;
                        case 2: // 抄送我
                            adapter.refresData(list_aboutme);
                            break;
                    }
                }

            }
        });
    }

    /**
     * Sets item type 31 on the bean and picks a background and text colour by comparing the status
     * with the three status string resources; any other value gets gray. getStatus must not be
     * null, or equals throws.
     */
    private AuditInfoBean deal_status(AuditInfoBean bean) {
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
     * 查询符合数据
     *
     * @param list
     * @param keyWord
     * @return
     */
    private List<HomeItemTypeEntity> query_data(List<HomeItemTypeEntity> list, String keyWord){
        // A new list is always returned, so callers can check its size without a null check.
        List<HomeItemTypeEntity> resultList = new ArrayList<>();
        if(list == null || list.size() <= 0){
            return resultList;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Every element is cast to AuditInfoBean, so the lists may only hold that type.
            AuditInfoBean bean = (AuditInfoBean) list.get(i);
            // The match is a plain, case-sensitive substring test on name or status; for example,
            // the keyword "port" matches the name "Annual report".
            if(bean.getName().contains(keyWord) || bean.getStatus().contains(keyWord)){
                resultList.add(bean);
            }
        }
        return resultList;
    }

    @Override
    public void onClick(View v) {
        // Back and close both just finish the activity; cancel only hides the search state.
        switch (v.getId()) {
            case R.id.img_back: // 后退
                finish();
                break;
            case R.id.img_close: // 关闭
                finish();
                break;
            case R.id.tv_cancel_search:
                dismisSearchLayout();
                break;
        }

    }

    /**
     * Returning true consumes every event, including ACTION_DOWN. While attached to the search box
     * it keeps the default EditText touch handling from running, and on the mask it stops touches
     * from reaching the list below.
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP)
                switch (v.getId()) {
                    case R.id.searchview: // 显示
                        // On the first tap the search box is activated, and the listener then
                        // removes itself so later taps reach the EditText normally.
                        searchview.setCursorVisible(true);
                        searchview.requestFocus();
                        tvCancelSearch.setVisibility(View.VISIBLE);
                        layoutMask.setVisibility(View.VISIBLE);
                        searchview.setOnTouchListener(null);
                        break;
                    case R.id.layout_mask:
                        dismisSearchLayout();
                        break;
                }
            return true;
        }
    };

    /** 隐藏搜索结果页面 */
    private void dismisSearchLayout(){
        // Clearing the text also fires afterTextChanged, which empties the search results.
        searchview.setText("");
        searchview.clearFocus();
        searchview.setCursorVisible(false);
        // Re-attaching the listener means the next tap on the search box shows the search state
        // again.
        searchview.setOnTouchListener(touch);
        tvCancelSearch.setVisibility(View.GONE);
        layoutMask.setVisibility(View.GONE);
    }


    /**
     * 获取审核列表
     *
     * @param type
     */
    private void http_getAuditList(AuditType type, final int index) {
        // The request carries the logged-in user's id and the type code; index is only handed on
        // to setDate.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getUserID());
        map.put("type", type.getCode() + "");

        httpProxy.checkList(map, new ResponsStringData() {
            @Override
            public void success(String s) {
                Logger.d("getAuditList", s);
                BaseBean bean = JSON.parseObject(s, BaseBean.class);
                // Only status 200 with non-empty data replaces a list; an empty data field or any
                // other status is sent to failure, which only stops the refresh indicator and
                // leaves the old list as it was.
                if (bean.status == 200) {
                    if (!TextUtils.isEmpty(bean.data)) {
                        ArrayList<AuditInfoBean> beans = new ArrayList<>();
                        List<AuditInfoBean> list = JSON.parseArray(bean.data, AuditInfoBean.class);
                        // Each type clears and refills only its own list in place, so the adapters
                        // that were given these same list objects earlier hold the new items too.
                        switch (type) {
                            case pending: // 待处理
                                list_submit.clear();
                                list_submit.addAll(list);
                                break;
                            case processed: // 已处理
                                list_audit.clear();
                                list_audit.addAll(list);
                                break;
                            case copytome: // 抄送我
                                list_aboutme.clear();
                                list_aboutme.addAll(list);
                                break;
                            default:
                                break;
                        }
                        setDate(index);
                    } else
                        failure(bean.message);
                } else
                    failure("获取信息失败");
            }

            @Override
            public void failure(String cause) {
                // No error is shown to the user; failure only ends the refresh animation, on the
                // UI thread.
                MyAuditActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layoutRefresh.finishRefresh();
                    }
                });
            }
        });
    }

}
