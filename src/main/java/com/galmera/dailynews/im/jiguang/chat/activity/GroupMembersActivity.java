/*
 * Lists a group's members in a pull-to-refresh list fetched from the server 20 at a time. onCreate
 * binds the views, builds the list and adapter, shows a loading dialog and requests page 1. Every
 * response goes through loadMember's callback. It updates pageCount and pageTotal, replaces the
 * list on page 1 and appends on later pages, then ends the refresh animation. Pulling down reloads
 * page 1; pulling up asks for the next page only while pageCount is below pageTotal.
 */
package com.galmera.dailynews.im.jiguang.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import com.galmera.dailynews.im.jiguang.chat.adapter.GroupSetAdapter;
import com.galmera.dailynews.im.jiguang.chat.model.Member;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desp 群成员
 */
public class GroupMembersActivity extends AppCompatActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.back_can)
    LinearLayout back_can;
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recycler_view;
    private GroupSetAdapter adapter;
    protected LadingDialog ldialog;
    private String mGroupId;
    /**
     * Backing list shared with the adapter; it is cleared and filled in place so the adapter keeps
     * seeing the same list object.
     */
    private List<HomeMultiItemEntity> data;
    /**
     * Page last loaded successfully; it changes only in the success callback, so a failed request
     * leaves it as it was.
     */
    private int pageCount = 1;
    protected HttpProxy httpProxy;
    /**
     * The total value from the last successful response, compared with pageCount to decide whether
     * another page may be requested.
     */
    private int pageTotal;

    public static void getInstance(Context context, String groupId) {
        Intent newIntent = new Intent(context, GroupMembersActivity.class);
        newIntent.putExtra("groupId", groupId);
        context.startActivity(newIntent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_group_members);
        // Binding must happen before initData, which uses recycler_view.
        ButterKnife.bind(this);
        httpProxy = new HttpProxy();
        mGroupId = getIntent().getStringExtra("groupId");
        // initData creates data and adapter before the first loadMember, whose callback writes to
        // both.
        initData();
        initViewEvent();
        initDialog("加载中");
        loadMember(mGroupId, 1);
    }

    private void initData() {
        recycler_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycler_view.setOnRefreshListener(this);
        data = new ArrayList<>();
        adapter = new GroupSetAdapter(data);
        recycler_view.getRefreshableView().setAdapter(adapter);
    }

    private void initViewEvent() {
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * pager is final because the callback reads it to decide whether to clear the list and to
     * record it as pageCount.
     */
    private void loadMember(String groupId, final int pager) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageSize", "20");
        params.put("pageNo", "" + pager);


        ResponsStringData httpCallBack = new ResponsStringData() {

            @Override
            public void success(String ret) {
                // The dialog is dismissed before parsing, so it closes even if the body is not
                // valid JSON.
                dismissDialog();
                JSONObject json;
                try {
                    json = new JSONObject(ret);
                    String status = json.getString("status");
                    JSONObject data1 = json.optJSONObject("data");

                    if ("200".equals(status)) {

                        pageTotal = data1.getInt("total");
                        pageCount = pager;
                        // Page 1 replaces the list, which is how a pull-down refresh drops old
                        // rows instead of duplicating them.
                        if (pager == 1) {
                            data.clear();
                        }

                        JSONArray dataArray = data1.optJSONArray("rows");
                        if (dataArray != null) {

                            Gson gson = new Gson();
                            Type listType = new TypeToken<ArrayList<Member>>() {
                            }.getType();
                            List<Member> members = gson.fromJson(dataArray.toString(), listType);
                            for (Member user : members) {
                                // Each member is marked with file type 1 before being added to the
                                // adapter's list.
                                user.setFileType(1);
                            }
                            data.addAll(members);

                        }
                        adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try block, so the refresh indicator stops for both good and
                // malformed responses.
                recycler_view.onRefreshComplete();
            }

            @Override
            public void failure(String status) {
                dismissDialog();
                recycler_view.onRefreshComplete();
            }
        };

        httpProxy.findMembers(params, httpCallBack);
    }

    public void initDialog(String title) {
        ldialog = new LadingDialog(GroupMembersActivity.this, R.style.progress_dialog, title);
        ldialog.setCanceledOnTouchOutside(true);
        ldialog.show();
    }

    /**
     * The guard lets both callbacks call this even when the dialog is already closed or was never
     * created.
     */
    public void dismissDialog() {
        if (ldialog != null && ldialog.isShowing()) {
            ldialog.dismiss();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network the refresh is stopped at once, because no request is made whose
        // callback would end it.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else {
            loadMember(mGroupId, 1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycler_view.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            loadMember(mGroupId, pageCount + 1);

        } else {
            ToastUtil.show("已加载全部成员");
            recycler_view.onRefreshComplete();
        }
    }
}
