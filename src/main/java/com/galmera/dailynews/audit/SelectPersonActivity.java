/*
 * Lets the user pick one member of a group, identified by the "groupId" extra, and returns that
 * member to the calling screen as the activity result. onCreate reads the caller's extras and then
 * fetches the member list through httpProxy.findMembers. Members with a mobile number are wrapped
 * as MsgAddrBean into list_addr, and setData_Addr copies them into list_data for the adapter.
 * Tapping a row returns that bean under "data" with the caller's result code. If the row is the
 * logged-in user or an id that is already selected, a toast is shown instead.
 */
package com.galmera.dailynews.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.model.Member;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPersonActivity extends BasicActivity implements View.OnClickListener {

    private ImageView titleLeft;
    private TextView titleCenter;
    private ImageView titleRight;
    private SearchView searchview;
    private TextView tvAbname;
    private SmartRefreshLayout layoutRefresh;
    private RecyclerView recyList;

    /**
     * Rows the adapter shows, rebuilt from list_addr by setData_Addr; a tap looks up its bean here
     * by position.
     */
    private List<HomeItemTypeEntity> list_data = new ArrayList<>();    //展示的数据

    /**
     * Members that have a mobile number, appended by each successful fetch without being cleared
     * first.
     */
    private List<MsgAddrBean> list_addr = new ArrayList<>();   //通讯录列表
    private RefreshAdapter adapter = null;
    /**
     * When true, the back arrow reloads list_addr instead of closing the screen.
     */
    private boolean isGroupMember = false;
    /**
     * Passed to setResult when a member is picked; taken from the "resultCode" extra, or 0 if that
     * extra is absent.
     */
    private int I_resultCode = 0;   //点击RecyclerView返回值表识
    /**
     * Replaced in onCreate by the "selected" extra; a tapped id found in this set is refused.
     */
    private Set<String> set_selected = new HashSet<>();   //已选择人员id
    /**
     * This default is replaced in onCreate by the "msg" extra.
     */
    private String i_msg = "不能重复添加";
    private String groupId;

    /**
     * requestCode identifies the reply in the caller's onActivityResult, while resultCode is the
     * code this screen passes to setResult on a pick. The set travels as Serializable, so it must
     * be a serializable Set such as HashSet for the cast in onCreate to hold.
     */
    public static void newInstance(Activity activity, int requestCode, int resultCode, Set<String> set_selected,
                                   String msg, String groupId) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("resultCode", resultCode);
        intent.putExtra("selected", (Serializable) set_selected);
        intent.putExtra("msg", msg);
        intent.putExtra("groupId", groupId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_person);

        // Extras are read before initView and initData because the click handler and the request
        // both depend on them.
        I_resultCode = getIntent().getIntExtra("resultCode", 0);
        set_selected = (Set<String>) getIntent().getSerializableExtra("selected");
        i_msg = getIntent().getStringExtra("msg");
        groupId = getIntent().getStringExtra("groupId");

        initView();
        initData();
    }

    public void initView() {
        titleLeft = (ImageView) findViewById(R.id.title_left);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (ImageView) findViewById(R.id.title_right);
        searchview = (SearchView) findViewById(R.id.searchview);
        tvAbname = (TextView) findViewById(R.id.tv_abname);
        layoutRefresh = (SmartRefreshLayout) findViewById(R.id.layout_refresh);
        recyList = (RecyclerView) findViewById(R.id.recy_list);

        titleLeft.setOnClickListener(this);
        titleCenter.setText("审批人");

        // Search and the header label are hidden and both refresh gestures are off, so the list is
        // filled only by the single fetch.
        searchview.setVisibility(View.GONE);
        tvAbname.setVisibility(View.GONE);

        layoutRefresh.setEnableLoadmore(false);
        layoutRefresh.setEnableRefresh(false);

        initRecy();
    }

    private void initRecy() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyList.setLayoutManager(manager);

        adapter = new RefreshAdapter(this, new RefreshAdapter.OnItemclicLisenter() {

            @Override
            public void onclick(int pos, RecyclerView.ViewHolder holder) {
                // The cast holds because setData_Addr puts only MsgAddrBean rows into list_data.
                MsgAddrBean bean = (MsgAddrBean) list_data.get(pos);
                // A member is accepted only if it is neither the current user nor already
                // selected. For example, if set_selected holds "42" and the tapped row's id is
                // "42", i_msg is shown and the screen stays open.
                if (!bean.getId().equals(LoginKeyUtil.getUserID()) &&
                        !set_selected.contains(bean.getId())) {
                    Intent intent = new Intent();
                    intent.putExtra("data", bean);
                    setResult(I_resultCode, intent);
                    finish();
                } else
                    if (!bean.getId().equals(LoginKeyUtil.getUserID())){
                        ToastUtil.show(i_msg);
                    }else {
                        ToastUtil.show("请选择其他转审人");
                    }
            }

            @Override
            public void onChildBtnClick(View v, int pos, int childPos) {
                if (pos == 6)
                    switch (v.getId()) {
                    }
            }
        });
        recyList.setAdapter(adapter);
    }

    public void initData() {
        http_getAddrList();//获取通讯录列表
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                if (isGroupMember) {
                    isGroupMember = false;
                    setData_Addr(list_addr);
                } else
                    finish();
                break;
        }
    }

    //通讯录群
    private void setData_Addr(List<MsgAddrBean> mAddr) {

        // Cleared first so that each call shows exactly the given list, with no rows left over
        // from earlier calls.
        list_data.clear();
        if (mAddr != null) {
            for (int i = 0; i < mAddr.size(); i++) {
                // Each member row gets view type 6; a null list instead yields one placeholder row
                // of type 0.
                mAddr.get(i).setCsstype(6);
                if (mAddr.get(i).getType() == 1) {
                    String id = mAddr.get(i).getId();
                    mAddr.get(i).setCode(id);//保存人员的id
                }
                list_data.add(mAddr.get(i));
            }
        } else {
            MsgAddrBean addrBean = new MsgAddrBean();
            addrBean.setCsstype(0);
            list_data.add(addrBean);
        }


        // The adapter update and the dialog close are posted to the UI thread because this method
        // is also called from the HTTP callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.refresData(list_data);
                cancleDialog();
            }
        });
    }

    //获取群成员列表
    private void http_getAddrList() {
        showProgress();
        HashMap<String, String> map = new HashMap<String, String>();
        // The request carries only the group id.
        map.put("groupId", groupId);
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String data) {
                dismissProgress();
                try {
                    JSONObject object = new JSONObject(data);
                    String status = object.getString("status");
                    JSONObject objData = object.optJSONObject("data");
                    // Status is compared as the string "200". Any other status sends the server's
                    // "message" into failure, which still renders list_addr.
                    if ("200".equals(status)) {

                        // A 200 response with no "data" object is treated like one without rows.
                        JSONArray rows = objData != null ? objData.optJSONArray("rows") : null;

                        if (rows != null) {
                            Gson gson = new Gson();
                            ArrayList<Member> mLists = gson.fromJson(rows.toString(),
                                    new TypeToken<ArrayList<Member>>() {
                                    }.getType());
                            // Members with an empty mobile number are skipped, so 5 rows with 2
                            // empty numbers add 3 beans.
                            for (Member member : mLists) {
                                if (!TextUtils.isEmpty(member.getMobile())){

                                    MsgAddrBean addrBean = new MsgAddrBean();
                                    addrBean.setId(member.getId());
                                    addrBean.setName(member.getNickName());
                                    addrBean.setPhoto(member.getPhoto());
                                    addrBean.setMobile(member.getMobile());
                                    list_addr.add(addrBean);
                                }
                            }

                            // Runs only when rows exist; a 200 response without rows leaves
                            // list_data as it was and only notifies the adapter.
                            setData_Addr(list_addr);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // If the "message" key is missing, getString throws JSONException, which
                        // is caught below, so failure is not called.
                        failure(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                dismissProgress();
                // Renders whatever list_addr already holds. Because it is never null, an empty
                // list shows no rows rather than the placeholder.
                setData_Addr(list_addr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
        // Everything after this point is driven by the callback.
        httpProxy.findMembers(map,responsData);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
