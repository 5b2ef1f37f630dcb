/*
 * Shows a group's members in a pull-up-paged list so the user can select some and remove them from
 * the group. onCreate reads the group id from the "id" extra, builds the adapters, then fetches
 * page 1. Each loadMember response either replaces (page 1) or appends to the shared data list,
 * leaving out members whose role is "creater". Pulling up requests the next page until pageCount
 * reaches pageTotal. The operation button joins the selected member ids and calls removeMember,
 * which on status "200" finishes with RESULT_OK. Both requests share one lazily created loading
 * dialog.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.im.jiguang.chat.adapter.GroupAdapter;
import com.galmera.dailynews.im.jiguang.chat.adapter.SelectAddAdapter;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMemberActivity extends AppCompatActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    @BindView(R.id.finish_btn)
    LinearLayout finish_btn;
    @BindView(R.id.jmui_cancel_btn)
    ImageButton jmui_cancel_btn;
    @BindView(R.id.contact_select_area_grid)
    GridView imageSelectedGridView;
    @BindView(R.id.txt_oper)
    TextView txt_oper;
    @BindView(R.id.contact_select_area)
    HorizontalScrollView scrollViewSelected;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recycler_view;
    @BindView(R.id.title)
    TextView txt_title;
    private GroupAdapter adapter;
    private SelectAddAdapter mGroupAdapter;
    private List<HomeMultiItemEntity> data;

    private HttpProxy httpProxy;
    private int pageTotal;
    private int pageCount = 1;
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        // Every @BindView field stays null until this call, so it must run before any view is
        // touched below.
        ButterKnife.bind(this);
        httpProxy = new HttpProxy();
        id=getIntent().getStringExtra("id");
        txt_title.setText("删除成员");
        txt_oper.setText("删除");
        // The dialog shown here is dismissed by either loadMember callback, success or failure.
        initDialog("加载中...");
        // initData must come before loadMember because the response callback writes into data and
        // notifies adapter, both created there.
        initData();
        initViewEvent();
        loadMember(id,pageCount);
    }
    /**
     * pageIndex is final so the callback can record which page arrived; pageCount is only
     * overwritten with it on a "200" response.
     */
    private void loadMember(String groupId,final int pageIndex){
        HashMap<String,String> params=new HashMap<>();
        params.put("groupId",groupId);
        params.put("pageSize","30");
        params.put("pageNo",pageIndex+"");
        ResponsStringData callBack=new ResponsStringData() {
            @Override
            public void success(String s) {
                dismissDialog();
                try {
                    JSONObject object=new JSONObject(s);
                    String status=object.getString("status");
                    JSONObject dataJson=object.optJSONObject("data");
                    if("200".equals(status)){
                        // pageTotal is the bound that onPullUpToRefresh compares pageCount
                        // against; with total 3, pages 1 to 3 can be fetched.
                        pageTotal=dataJson.getInt("total");
                        pageCount=pageIndex;
                        // A page-1 response starts the list over, so reloading the first page does
                        // not duplicate rows.
                        if (pageCount == 1) {
                            data.clear();
                        }
                        JSONArray arr=dataJson.optJSONArray("rows");
                        if (null != arr) {
                            // Rows are parsed as Member objects; the Member casts below depend on
                            // that.
                            ArrayList<HomeMultiItemEntity> list = new Gson().fromJson(arr.toString(), new TypeToken<ArrayList<Member>>() {
                            }.getType());
                            ArrayList<HomeMultiItemEntity> list1 = new ArrayList<HomeMultiItemEntity>();
                            for (HomeMultiItemEntity user : list) {
                                // Members whose role is "creater" are left out, so they never
                                // reach the adapter and cannot be selected for removal.
                                if(!((Member)user).getRole().equals("creater")) {
                                    ((Member) user).setFileType(1);
                                    list1.add(user);
                                }
                            }
                            data.addAll(list1);
                        }
                        // The adapter is notified even when "rows" is missing and nothing was
                        // added.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after a non-"200" status or a JSON error as well, so the pull indicator
                // always stops on a success callback.
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String s) {
                dismissDialog();
                recycler_view.onRefreshComplete();
            }
        };
        httpProxy.findMembers(params,callBack);
    }
    /**
     * Wires the selected-members grid to mGroupAdapter and the member list to GroupAdapter, which
     * is given the same grid, its adapter and the scroll view around it.
     */
    private void initData() {
        mGroupAdapter = new SelectAddAdapter(this);
        imageSelectedGridView.setAdapter(mGroupAdapter);

        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // Only pulling from the end is enabled, so onPullUpToRefresh drives paging and
        // onPullDownToRefresh stays empty.
        recycler_view.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        recycler_view.setOnRefreshListener(this);
        // This list is shared by reference with GroupAdapter; loadMember mutates it in place, so
        // it must not be reassigned.
        data = new ArrayList<>();
        adapter = new GroupAdapter(data, scrollViewSelected, imageSelectedGridView, mGroupAdapter);
        recycler_view.getRefreshableView().setAdapter(adapter);
    }

    private void initViewEvent() {
        jmui_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //完成按钮点击事件
        txt_oper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are joined with a leading comma that substring(1) strips: ids 7 and 9 give
                // ",7,9" then "7,9".
                String userIds="";
                ArrayList<HomeMultiItemEntity> selectUser=adapter.getSelectedUser();
                // An empty selection sends nothing and only shows a toast.
                if(selectUser.size()>0){
                    for(HomeMultiItemEntity entity:selectUser){
                        userIds +=","+((Member)entity).getId();
                    }
                    if(!TextUtils.isEmpty(userIds)){
                        userIds=userIds.substring(1);
                        initDialog("加载中");
                        removeMember(id,userIds);
                    }else {
                        Intent intent = new Intent();
                        setResult(0, intent);
                        finish();
                    }
                }else {
                    ToastUtil.show("请选择删除对象");
                }
            }
        });
    }
    /**
     * On status "200" the screen closes with RESULT_OK (-1); on any other status, a JSON error or
     * a failure it only dismisses the dialog and stays open.
     */
    private void removeMember(String groupId,String userIds){
        HashMap<String,String> param=new HashMap<>();
        param.put("groupId",groupId);
        param.put("userIds",userIds);
        ResponsStringData callBack=new ResponsStringData() {
            @Override
            public void success(String s) {
                dismissDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    String status = object.getString("status");
                    object.optJSONObject("data");
                    if ("200".equals(status)) {
                        Intent intent = new Intent();
                        setResult(-1, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String s) {
                dismissDialog();
            }
        };
        httpProxy.removeMember(param,callBack);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One dialog instance serves both the member load and the removal request.
     */
    protected LadingDialog dialog;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }

    /**
     * Checks connectivity first, then the page limit; every early return calls onRefreshComplete
     * so the indicator does not stay spinning.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
            return;
        }
        // With pageTotal 2 and pageCount 2, a pull-up only shows a toast and sends no request.
        if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recycler_view.onRefreshComplete();
            return;
        }
        // pageCount is advanced before the request is sent.
        pageCount++;
        loadMember(id,pageCount);
    }

    /**
     * msg is only used when the dialog is first built; later calls reshow the same dialog with its
     * original text.
     */
    public void initDialog(String msg) {
        if (dialog == null) {
            dialog = new LadingDialog(this, R.style.progress_dialog, msg);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    /**
     * Safe to call when no dialog was ever created or it is already hidden.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
